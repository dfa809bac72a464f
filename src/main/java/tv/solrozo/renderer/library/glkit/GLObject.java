/*
 * Non-final native base exposing an int object id, generate/destroy and bind/unbind pairs, and a
 * flag read by isDestroyOnDealloc and written by setDestroyOnDealloc.
 */
package tv.solrozo.renderer.library.glkit;

import tv.solrozo.renderer.library.foundation.NativeObject;

public class GLObject extends NativeObject {

    public final native int getObjectId();

    public final native void generate();

    public final native void destroy();

    public final native void bind();

    public final native void unbind();

    public final native boolean isDestroyOnDealloc();

    public final native void setDestroyOnDealloc(boolean destroyOnDealloc);

}
