/*
 * Holds the tab bar height, in dp, used to size the profile pager.
 */
@file:JvmName("UserInfoFragmentKt")

package tv.solrozo.main.main.user

internal const val TABBAR_HEIGHT_DP = 45F
