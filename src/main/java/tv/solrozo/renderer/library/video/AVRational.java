/*
 * Wraps a native struct holding two ints, read through getNum and getDen and written through
 * setNum and setDen.
 */
package tv.solrozo.renderer.library.video;

import tv.solrozo.renderer.library.foundation.NativeStruct;

public final class AVRational extends NativeStruct {

    public AVRational() {
    }

    /**
     * The long is handed to NativeStruct, so this object wraps an existing native struct at that
     * address.
     */
    public AVRational(long pointer) {
        super(pointer);
    }

    public final native int getNum();

    public final native int getDen();

    public final native void setNum(int value);

    public final native void setDen(int value);
}
