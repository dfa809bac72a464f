/*
 * Generic abstract NativeObject declaring a begin value and a value at a given double time.
 */
package tv.solrozo.renderer.library.graphics;

import tv.solrozo.renderer.library.foundation.NativeObject;

public abstract class Animation<T>  extends NativeObject {

    public abstract T getBeginValue();

    public abstract T getValue(double time);

}
