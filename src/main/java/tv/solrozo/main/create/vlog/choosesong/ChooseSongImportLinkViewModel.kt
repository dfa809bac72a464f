/*
 * Holds the state of the link-import screen, which ChooseSongImportLinkPresenter reads and writes
 * while a link is parsed and downloaded.
 */
package tv.solrozo.main.create.vlog.choosesong

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.create.component.lyricsparser.SongLink
import tv.solrozo.main.create.mv.model.NetworkAudio
import tv.solrozo.main.create.vlog.model.VLogWorkScopedData

class ChooseSongImportLinkViewModel : BaseViewModel<NoneArguments>() {

    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var vLogWorkScopedData: VLogWorkScopedData

    /**
     * Starts as a prompt and is replaced by songLink.desc() after a parse succeeds.
     */
    val importUrl: MutableLiveData<String> = MutableLiveData("马上去下方支持的平台导入歌曲吧！点击下方图标可以直接跳转导入。")

    val audio: MutableLiveData<NetworkAudio?> = MutableLiveData<NetworkAudio?>(null)
    /**
     * The link currently being parsed or already parsed. It is null before any parse and after a
     * failed one.
     */
    var songLink: SongLink? = null

}
