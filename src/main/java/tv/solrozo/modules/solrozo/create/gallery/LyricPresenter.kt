package tv.solrozo.modules.solrozo.create.gallery

import tv.solrozo.base.model.RewriteLyricItem

/**
 * Keeps only the text and note range; other item fields are dropped.
 */
fun RewriteLyricItem.toLineItem(): LineItem = LineItem(
    this.content,
    this.start_note_index,
    this.end_note_index
)
