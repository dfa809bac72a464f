package tv.solrozo.modules.solrozo.create.gallery

import tv.solrozo.base.model.RewriteLyricItem

/**
 * Arguments are positional, so their order must match LyricItem's constructor parameters.
 */
fun RewriteLyricItem.toLyricItem(): LyricItem {
    return LyricItem(content, track_no, start_note_index, end_note_index)
}
