/*
 * Handle to a native device; CPU (0) and GPU (1) are the codes that ArgumentSet's device setters
 * match.
 */
package tv.solrozo.renderer.base.argument

import tv.solrozo.renderer.library.foundation.NativeObject

class Device : NativeObject() {
    companion object {
        const val CPU = 0
        const val GPU = 1
    }

    external fun getType(): Int
    external fun getIndex(): Int

    external fun init(name: String): Device
}
