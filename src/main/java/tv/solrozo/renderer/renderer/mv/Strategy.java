/*
 * Native MV planner: init takes a StrategyDataSource and a frame rate. createLayerStrategy and
 * clearLayerStrategy act on the data read through getLayer, getOverlayLayer and getMvLines. The
 * user config is replaced whole or one segment at a time by index, and toJsonString takes a left
 * frame count.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

public final class Strategy extends NativeObject {

    public native @NotNull Strategy init(@NotNull StrategyDataSource dataSource, double frameRate);

    public native void createLayerStrategy();
    public native void clearLayerStrategy();
    public native @NotNull Layer getLayer();
    public native @NotNull OverlayLayer getOverlayLayer();
    public native @NotNull Line[] getMvLines();
    public native @NotNull UserConfig getUserConfig();

    public native void updateUserConfig(@NotNull UserConfig userConfig);
    public native void updateUserSegmentConfig(@NotNull UserConfigSegment segment, int index);

    public native @NotNull String toJsonString(int leftFrameCount);
}
