/*
 * Describes a switch settings row, with its title, initial checked state and a callback taking a
 * Boolean, typed as TYPE_SWITCH.
 */
package tv.solrozo.modules.main.setting

class SwitchSettingItemData(val title: String, val checked: Boolean, val onSwitchChanged: (Boolean) -> Unit) : SettingItemData(TYPE_SWITCH)
