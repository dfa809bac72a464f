/*
 * Holds a list of lyric items as a single value.
 */
package tv.solrozo.modules.solrozo.create.gallery

import tv.solrozo.base.model.RewriteLyricItem

class RenderLineChange(val lyricList: List<RewriteLyricItem>)
