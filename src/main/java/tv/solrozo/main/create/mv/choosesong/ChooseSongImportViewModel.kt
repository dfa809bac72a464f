/*
 * Shared state for the import screen. songLink is the current link, importUrl is the text shown to
 * the user, and audio stays null until an import succeeds.
 */
package tv.solrozo.main.create.mv.choosesong

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.BaseViewModel
import tv.solrozo.main.create.component.lyricsparser.SongLink
import tv.solrozo.main.create.mv.model.MVAudio

class ChooseSongImportViewModel : BaseViewModel<ChooseSongImportArguments>() {

    var songLink: SongLink? = null

    val importUrl = MutableLiveData("马上去下方支持的平台导入歌曲吧！点击下方图标可以直接跳转导入。")
    val audio = MutableLiveData<MVAudio?>(null)
}
