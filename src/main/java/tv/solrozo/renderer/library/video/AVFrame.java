/*
 * Wraps a native struct, either newly constructed or located at a given pointer, and exposes only
 * its sample count.
 */
package tv.solrozo.renderer.library.video;

import tv.solrozo.renderer.library.foundation.NativeStruct;

public final class AVFrame extends NativeStruct {

    public AVFrame() {
    }

    public AVFrame(long pointer) {
        super(pointer);
    }

    public final native int getSampleCount();
}
