/*
 * Fixes Animation's type to Vector3 and implements both the begin-value and timed-value accessors
 * natively.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public abstract class Vector3Animation extends Animation<Vector3> {

        @Override
        @NotNull
        public native Vector3 getBeginValue();

        @Override
        @NotNull
        public native Vector3 getValue(double time);

}
