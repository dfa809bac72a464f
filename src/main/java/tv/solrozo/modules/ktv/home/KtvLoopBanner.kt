/*
 * Carousel row whose items become the pages and indicator dots.
 */
package tv.solrozo.modules.ktv.home

class KtvLoopBanner(
    val items: List<KtvBannerItem>
) : KtvHomeListItem(KtvHomeListItemType.LoopBanner)
