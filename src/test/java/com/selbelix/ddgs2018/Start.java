/*
 * Asserts nothing, so its printed output is the result. The ad list is set before any getAdEntity
 * call, so the printed positions come from that list.
 */
package com.selbelix.ddgs2018;

import android.app.Activity;
import android.content.Intent;

import com.kidplay.application.GlobalConstant;
import com.mappkit.flowapp.ads.AdEntity;
import com.mappkit.flowapp.model.IAppModel;
import com.mappkit.flowapp.model.bean.AdBean;
import com.selbelix.ddgs2018.wxapi.WXEntryActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app in its host and does the framework's part: hands the model the ad list given with
 * -Dads (see README), prints what the app sets up, then opens the WeChat callback screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        IAppModel model = ((DApplication) RuntimeEnvironment.getApplication()).getAppModel();
        // Without -Dads this parses "[]", so setAdList still receives an empty list, never null.
        JSONArray json = new JSONArray(System.getProperty("ads", "[]"));
        List<AdBean> ads = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            JSONObject item = json.getJSONObject(i);
            AdBean bean = new AdBean();
            // optInt gives 0 for a missing key, and posId 0 is the article_ad position in the
            // tests, so an item with no posId lands there.
            bean.advertiser = item.optInt("advertiser");
            bean.posId = item.optInt("posId");
            // A missing key gives null rather than an empty string, which prints as adAppId=null.
            bean.appKey = item.optString("appKey", null);
            bean.adId = item.optString("adId", null);
            ads.add(bean);
        }
        model.setAdList(ads);

        System.out.println("ME_ACTIVE_LABEL=" + GlobalConstant.ME_ACTIVE_LABEL + " ENABLE_REWARD="
                + GlobalConstant.ENABLE_REWARD + "\nkeys: " + String.join(" ", model.getUmengAppkey(),
                model.getUmengPushSecret(), model.getAppId(), model.getConfigWxAppKey(),
                model.getConfigWxAppSecret(), model.getConfigQQAppKey(), model.getConfigQQAppSecret())
                + "\nad positions=" + model.getAdPosIds());
        // Example: -Dads='[{"advertiser":3,"posId":10120,"appKey":"a","adId":"b"}]' prints no ad
        // for the first two positions and adUnionID=tt adType=union_ad adUnionType=tt_banner
        // count=0 adAppId=a adPosId=b for video_ad.
        for (String pos : new String[]{"splash_ad", "article_ad", "video_ad"}) {
            AdEntity e = model.getAdEntity(pos);
            System.out.println(pos + ": " + (e == null ? "no ad" : "adUnionID=" + e.adUnionID + " adType=" + e.adType
                    + " adUnionType=" + e.adUnionType + " count=" + e.count + " adAppId=" + e.adAppId
                    + " adPosId=" + e.adPosId));
        }

        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.selbelix.ddgs2018.wxapi.WXEntryActivity");
        // The class is named both in the Intent and to buildActivity; closed=true means it
        // finished itself during setup.
        Activity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        System.out.println("WXEntryActivity opened, closed=" + activity.isFinishing());
    }
}
