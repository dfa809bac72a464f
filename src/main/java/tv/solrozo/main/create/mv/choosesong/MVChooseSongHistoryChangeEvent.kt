/*
 * Empty marker event that addHistory posts after a history list changes.
 */
package tv.solrozo.main.create.mv.choosesong

class MVChooseSongHistoryChangeEvent
