/*
 * Constants shared in this package: the adapter's two view types and the fixed positions of its
 * three system rows.
 */
@file:JvmName("MyMessageFragmentKt")

package tv.solrozo.modules.main.chat.message

internal const val systemMessageItemViewType = 0

internal const val userMessageItemViewType = 1

internal const val likeMessagePosition = 0

internal const val commentMessagePosition = 1

internal const val officalMessagePosition = 2
