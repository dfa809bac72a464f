/*
 * Pairs a display title with an integer shape index.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

class DisplayShape(val title: String, val shapeIndex: Int) {
}
