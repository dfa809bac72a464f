/*
 * Read-only native object whose only content is an array of Segment entries; it declares no init
 * and no setters.
 */
package tv.solrozo.renderer.renderer.vlog;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

final public class Strategy extends NativeObject {
    public final native @NotNull Segment[] getSegments();
}
