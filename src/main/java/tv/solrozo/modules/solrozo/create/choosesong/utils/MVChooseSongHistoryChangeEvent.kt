/*
 * Event carrying the song type whose history list was changed or cleared.
 */
package tv.solrozo.modules.solrozo.create.choosesong.utils

import tv.solrozo.modules.solrozo.create.components.draft.model.MVOnlineSongType

public class MVChooseSongHistoryChangeEvent(public val songType: MVOnlineSongType)
