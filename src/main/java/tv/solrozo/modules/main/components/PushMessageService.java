/*
 * Receives JPush callbacks and passes a vendor token to JGPushManager.reportVendorToken when a
 * command result with code 10000 arrives, reading the extra bundle's "token" key and falling back
 * to "ttoken".
 */
package tv.solrozo.modules.main.components;

import android.content.Context;
import android.os.BaseBundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class PushMessageService extends JPushMessageReceiver {
    @Override // cn.jpush.android.service.JPushMessageReceiver
    public void onCommandResult(@Nullable Context context, @Nullable CmdMessage cmdMessage) {
        BaseBundle bundle;
        // Null messages, any other command code and a missing extra bundle all return at once.
        if (cmdMessage == null || cmdMessage.cmd != 10000 || (bundle = cmdMessage.extra) == null) {
            return;
        }
        String string = bundle.getString("token");
        // The fallback runs only for a missing or empty "token"; a value such as a single space
        // has length 1, skips the fallback and is then dropped by the blank check.
        if (string == null || string.length() == 0) {
            string = cmdMessage.extra.getString("ttoken");
        }
        // Nothing is reported when neither key gives a value or when it is blank.
        if (string == null || StringsKt.isBlank(string)) {
            return;
        }
        JGPushManager.INSTANCE.reportVendorToken(string);
    }

    @Override // cn.jpush.android.service.JPushMessageReceiver
    public void onRegister(@Nullable Context context, @Nullable String str) {
        super.onRegister(context, str);
        if (str != null) {
            StringsKt.isBlank(str);
        }
    }
}
