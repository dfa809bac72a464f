/*
 * Ranking row; the adapter shows at most its first four items.
 */
package tv.solrozo.modules.ktv.home

class KtvRankingBanner(
    val items: List<KtvBannerItem>,
) : KtvHomeListItem(KtvHomeListItemType.Ranking)
