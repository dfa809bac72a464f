/*
 * Base for every home list row; type selects its layout.
 */
package tv.solrozo.modules.ktv.home

open class KtvHomeListItem(
    val type: KtvHomeListItemType
)
