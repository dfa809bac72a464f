/*
 * Empty event posted on the default EventBus after each song history update is saved.
 */
package tv.solrozo.main.create.vlog.choosesong

internal class VLogChooseSongHistoryChangeEvent {}
