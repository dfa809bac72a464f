/*
 * Describes a text button settings row whose subtitle can be reassigned after creation, with a
 * click callback.
 */
package tv.solrozo.modules.main.setting

class TextButtonSettingItemData(val title: String, var subtitle: String, val onClickedListener: () -> Unit) : SettingItemData(TYPE_TEXT_BUTTON)
