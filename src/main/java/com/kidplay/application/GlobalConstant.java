/*
 * Public static, non-final flags, so an app's start-up code can overwrite them.
 */
package com.kidplay.application;

/**
 * App-wide switches that an app may set at start-up.
 */
public class GlobalConstant {
    public static String ME_ACTIVE_LABEL = "";//个人中心样式
    public static boolean ENABLE_REWARD = true;//激励视频开关
}
