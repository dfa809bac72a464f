/*
 * Builds the on-device folders for each kind of effect resource, and holds the shared online
 * resource address and an enabled flag as static state. Every folder is the base folder under the
 * app's private files directory plus one fixed subfolder name, so all of them move together if
 * getBaseDir changes.
 */
package com.solsarel.hteffect;

import android.content.Context;

import java.io.File;

public class HTConfig {
    //SDK资源
    public static String resourceUrl = "";
    //AISeg特效
    public static String getAISegEffectDir(Context context) {
        return getBaseDir(context) + File.separator + "aiseg_effect";
    }
    //美颜
    public static String getBeautyDir(Context context) {
        return getBaseDir(context) + File.separator + "beauty";
    }
    //滤镜
    public static String getFilterDir(Context context) {
        return getBaseDir(context) + File.separator + "filter";
    }
    //GSSeg特效
    public static String getGSSegEffectDir(Context context) {
        return getBaseDir(context) + File.separator + "gsseg_effect";
    }
    //Gest特效
    public static String getGestureEffectDir(Context context) {
        return getBaseDir(context) + File.separator + "gesture_effect";
    }
    //礼物特效
    public static String getGiftDir(Context context) {
        return getBaseDir(context) + File.separator + "gift";
    }
    //授权
    public static String getLicDir(Context context) {
        return getBaseDir(context) + File.separator + "lic";
    }
    //面具
    public static String getMaskDir(Context context) {
        return getBaseDir(context) + File.separator + "mask";
    }
    //推理
    public static String getModelDir(Context context) {
        return getBaseDir(context) + File.separator + "model";
    }
    //贴纸
    public static String getStickerDir(Context context) {
        return getBaseDir(context) + File.separator + "sticker";
    }
    //水印
    public static String getWatermarkDir(Context context) {
        return getBaseDir(context) + File.separator + "watermark";
    }
    //根目录
    public static String getBaseDir(Context context) {
        // Goes through the application context, so any Context passed in resolves to the same
        // app-wide files directory.
        File filesDir = context.getApplicationContext().getFilesDir();
        if (filesDir != null) {
            return filesDir.getAbsolutePath() + File.separator + "hteffect";
        }
        // When the files directory is unavailable this returns null, and HTEffect passes that null
        // on as the base path to HTNative.authorizeSDK.
        return null;
    }

    public static boolean enabled = true;
}
