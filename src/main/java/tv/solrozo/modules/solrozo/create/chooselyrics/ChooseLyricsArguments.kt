/*
 * Serializable navigation arguments for the lyrics-choosing screen: a draft, two nullable ids, and
 * an edit flag that defaults to false.
 */
package tv.solrozo.modules.solrozo.create.chooselyrics

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments
import tv.solrozo.modules.solrozo.create.components.draft.model.MVDraft

@Serializable
class ChooseLyricsArguments(
    val draft: MVDraft,
    val sameId: Int?,
    val subjectId: Int?,
    val isEdit: Boolean = false,
) : BaseArguments()
