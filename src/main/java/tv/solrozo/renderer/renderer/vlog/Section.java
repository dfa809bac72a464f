package tv.solrozo.renderer.renderer.vlog;

import tv.solrozo.renderer.library.foundation.NativeObject;

/**
 * One section of a vlog Segment; read-only from Java like Segment, every value comes from native
 * code.
 */
public final class Section extends NativeObject {
}
