/*
 * Plain value pairing an integer id with an image string.
 */
package tv.solrozo.modules.ktv.home

class KtvRole(
    val id: Int,
    val image: String
)
