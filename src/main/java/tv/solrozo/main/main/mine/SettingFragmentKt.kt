/*
 * View-type tags that separate text-button rows from separator rows.
 */
@file:JvmName("SettingFragmentKt")

package tv.solrozo.main.main.mine

private const val SETTING_ITEM_VIEW_TYPE_TEXT_BUTTON = 1

private const val SETTING_ITEM_VIEW_TYPE_SEPARATOR = 2
