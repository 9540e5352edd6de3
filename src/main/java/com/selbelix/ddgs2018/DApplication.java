/*
 * Sets two global constants at startup and gives the framework a lazily built AppModel, created on
 * the first getAppModel call and returned as the same instance afterwards.
 */
package com.selbelix.ddgs2018;

import com.selbelix.ddgs2018.model.AppModel;
import com.kidplay.KidApplication;
import com.kidplay.application.GlobalConstant;
import com.mappkit.flowapp.model.IAppModel;

public class DApplication extends KidApplication {
    private IAppModel appModel;

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConstant.ME_ACTIVE_LABEL = "selbelix_user";//个人中心样式不同的参数
        GlobalConstant.ENABLE_REWARD = false;//激励视频开关
    }

    @Override
    public IAppModel getAppModel() {
        if (appModel == null) {
            appModel = new AppModel();
        }
        return appModel;
    }
}
