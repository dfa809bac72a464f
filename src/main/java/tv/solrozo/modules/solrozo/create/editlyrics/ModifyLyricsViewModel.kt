/*
 * Keeps the editor's current text so the fragment can restore it; the text starts empty.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import tv.solrozo.base.screen.BaseViewModel

class ModifyLyricsViewModel : BaseViewModel<ModifyLyricsArguments>() {

    // 记录用户输入的文本，用于在点击确定前存储
    var lyricsText: String = ""
}
