/*
 * Base row model, where viewType decides which holder renders the row.
 */
package tv.solrozo.main.main.mine

open class SettingItemData(val viewType: Int)
