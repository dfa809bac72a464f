/*
 * Holds the WeChat app id that WXApiManager uses to create and register its API.
 */
@file:JvmName("WXApiManagerKt")

package tv.solrozo.sharesdk

internal const val APP_ID = "YOUR_WECHAT_APP_ID"
