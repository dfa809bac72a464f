/*
 * Declares a file-private constant of 50 named for history item count.
 */
@file:JvmName("ChooseSongHistoryPresenterKt")

package tv.solrozo.main.create.vlog.choosesong

private const val MAX_HISTORY_ITEM_COUNT = 50
