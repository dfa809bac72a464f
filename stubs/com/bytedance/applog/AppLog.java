// Stand-in for Bytedance AppLog (com.bytedance.applog:RangersAppLog-Lite-cn, not on Maven Central).
// Analytics go nowhere: events are only passed to the logger the app set (debug builds).
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

public final class AppLog {
    private static volatile ILogger logger;

    private AppLog() {
    }

    public static void init(Context context, InitConfig config) {
        logger = config != null ? config.getLogger() : null;
    }

    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void setUserUniqueID(String id) {
    }

    public static void onEventV3(String event) {
        onEventV3(event, null);
    }

    public static void onEventV3(String event, JSONObject params) {
        ILogger l = logger;
        if (l != null) l.log("onEventV3 " + event + (params != null ? " " + params : ""), null);
    }
}
