// Stand-in for JPush/JCore (cn.jiguang.sdk:jpush / jcore, not on Maven Central): the privacy
// consent switch; nothing is collected here either way.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
    }
}
