/*
 * A banner entry pairing an image string with a scheme string.
 */
package tv.solrozo.modules.ktv.home

class KtvBannerItem(
    val image: String,
    val scheme: String
)
