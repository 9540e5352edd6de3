package com.selbelix.ddgs2018.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

//微信SDK要求Activity或者BroadcastReceiver比如叫做 wxapi.WXEntryActivity,并且在其中处理微信返回的结果
public class WXEntryActivity extends WXCallbackActivity {
}
