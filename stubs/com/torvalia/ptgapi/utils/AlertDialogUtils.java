// Stand-in for the Ptg ad SDK (com.torvalia.adsdk.lib / com.torvalia.ptgapi, vendor AAR, not on Maven
// Central); its download helper is in src/main/java.
package com.torvalia.ptgapi.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public final class AlertDialogUtils {
    private AlertDialogUtils() {
    }

    public static void showDownloadDialog(Activity activity, String message, DialogInterface.OnClickListener listener) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .show();
    }
}
