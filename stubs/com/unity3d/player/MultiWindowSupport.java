// Stand-in for the Unity runtime (unity-classes.jar from the Unity editor, native, never on Maven).
// Multi-window helpers, done as Unity does: the activity's "unity.allow-resizable-window"
// meta-data, and whether multi-window mode has just been entered since saveMultiWindowMode.
package com.unity3d.player;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class MultiWindowSupport {
    private static boolean savedMultiWindowMode;

    private MultiWindowSupport() {
    }

    public static boolean getAllowResizableWindow(Activity activity) {
        try {
            ActivityInfo info = activity.getPackageManager()
                    .getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData != null && metaData.getBoolean("unity.allow-resizable-window", false);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }

    public static void saveMultiWindowMode(Activity activity) {
        savedMultiWindowMode = activity.isInMultiWindowMode();
    }

    public static boolean isMultiWindowModeChangedToTrue(Activity activity) {
        return !savedMultiWindowMode && activity.isInMultiWindowMode();
    }
}
