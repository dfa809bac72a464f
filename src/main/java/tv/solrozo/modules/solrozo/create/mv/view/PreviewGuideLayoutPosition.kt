/*
 * Holds the overlay's window x and y offsets.
 */
package tv.solrozo.modules.solrozo.create.mv.view

class PreviewGuideLayoutPosition(val screenX: Int, val screenY: Int) {
    constructor(location: IntArray) : this(location[0], location[1])
}
