// Stand-in for the Umeng share SDK's WeChat callback screen, which no registry here serves:
// opened with WeChat's reply, it closes; it shares and signs in nothing.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
