// Stand-in for JPush/JCore (cn.jiguang.sdk:jpush / jcore, not on Maven Central): there is no push
// service here, so init and the debug switch do nothing and no registration id ever arrives.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
