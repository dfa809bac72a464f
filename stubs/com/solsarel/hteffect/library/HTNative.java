// Stand-in for the HTEffect beauty/face-effect SDK (com.solsarel.hteffect, native, not on Maven
// Central); its Java front (HTEffect, HTNet, ...) is in src/main/java.
// The native engine: there is none, so the licence check always refuses (-1), no renderer
// starts, frames pass through unchanged and no face is ever tracked.
package com.solsarel.hteffect.library;

import android.content.Context;

import com.solsarel.hteffect.model.HTFaceDetectionReport;

public final class HTNative {
    public static final int AUTH_REFUSED = -1;

    private HTNative() {
    }

    public static int authorizeSDK(String license, Context context, String baseDir) {
        return AUTH_REFUSED;
    }

    /**
     * Both version strings are empty here, while the SDK reports its own.
     */
    public static String getVersion() {
        return "";
    }

    public static String getVersionCode() {
        return "";
    }

    public static boolean initBufferRenderer(int imageFormat, int width, int height, int strideBytes, boolean isPortrait, int numBuffers) {
        return false;
    }

    public static void processBuffer(byte[] buffer) {
    }

    public static void releaseBufferRenderer() {
    }

    public static boolean initTextureRenderer(int texture, int width, int rotation, boolean renderFacing, int numBuffers) {
        return false;
    }

    public static int processTexture(int texture) {
        return texture;
    }

    public static void releaseTextureRenderer() {
    }

    public static boolean initTextureOESRenderer(int texture, int width, int rotation, boolean renderFacing, int numBuffers) {
        return false;
    }

    public static int processTextureOES(int texture) {
        return texture;
    }

    public static void releaseTextureOESRenderer() {
    }

    public static int isTracking() {
        return 0;
    }

    public static HTFaceDetectionReport[] getFaceDetectionReport() {
        return new HTFaceDetectionReport[0];
    }

    /**
     * This setter and every one after it ignore their arguments, so no beauty, filter,
     * segmentation, gesture, AR or watermark setting is ever applied.
     */
    public static void setBeauty(int type, int value) {
    }

    public static void setReshape(int type, int value) {
    }

    public static void setHairStyling(int type, int value) {
    }

    public static void setExtremeLimitEnable(boolean enable) {
    }

    public static void setStyle(int style) {
    }

    public static void setFilter(int type, String name) {
    }

    public static void setAISegEffect(String name) {
    }

    public static void setGSSegEffectCurtain(String name) {
    }

    public static void setGSSegEffectScene(String name) {
    }

    public static void setGSSegEffectSimilarity(int value) {
    }

    public static void setGSSegEffectSmoothness(int value) {
    }

    public static void setGSSegEffectTransparency(int value) {
    }

    public static void setGestureEffect(String name) {
    }

    public static void setARItem(int type, String name) {
    }

    public static void setWatermarkParam(float x, float y, float w, float h, float r, float alpha, float sw, float sh) {
    }

    public static void setRenderEnable(boolean enable) {
    }
}
