/*
 * Wraps home list items together with a separately stored count value.
 */
package tv.solrozo.modules.ktv.home

class KtvHomeList(
    val items: List<KtvHomeListItem>,
    val count: Int
)
