/*
 * Generic abstract NativeObject mapping a double progress to a value of type T.
 */
package tv.solrozo.renderer.library.graphics;

import tv.solrozo.renderer.library.foundation.NativeObject;

public abstract class PathFunction<T> extends NativeObject {

    public abstract T getValue(double progress);

}
