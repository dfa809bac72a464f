/*
 * Holds a work's two play address strings, cdn and origin; unlike the sibling request bodies, it
 * is not marked serializable.
 */
package tv.solrozo.components.work

class WorkPlayUrl(
    val cdn:String,
    val origin:String
)
