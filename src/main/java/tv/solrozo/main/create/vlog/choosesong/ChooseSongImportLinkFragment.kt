/*
 * Lets the user import a song from a music-platform link into the vlog work that is shared with
 * the script screen. On create it fetches the work's scoped data and observes the view model's
 * link and audio. Each update refreshes the link text and the cover, title and artist. The
 * presenter parses the URL on every resume and on regaining window focus. Buttons open music apps
 * or the help screen. Import either shows a help prompt when no audio was parsed, or downloads the
 * audio and then, on a pool thread, reads its duration, stores it in the work and the history, and
 * pops the screen.
 */
package tv.solrozo.main.create.vlog.choosesong

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.base.scopeId
import tv.solrozo.library.ui.AlertView
import tv.solrozo.library.ui.FullScreenPopupView
import tv.solrozo.library.ui.setCornerRadiusDp
import tv.solrozo.mail.utils.openApp
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.base.model.MusicApp
import tv.solrozo.main.create.choosesong.ChooseSongImportHelpFragment
import tv.solrozo.main.create.databinding.CreateVlogChooseSongImportLinkFragmentBinding
import tv.solrozo.main.create.mv.model.NetworkAudio
import tv.solrozo.main.create.vlog.model.VLogUserConfigAudio
import tv.solrozo.main.create.vlog.model.VLogWorkScopedData
import tv.solrozo.main.create.vlog.script.ScriptFragment
import tv.solrozo.main.ui.ViewBindingHolder

class ChooseSongImportLinkFragment
    : NoneArgumentsScreenFragment<ChooseSongImportLinkViewModel, ChooseSongImportLinkPresenter>(){

    override val isChild = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The data is looked up under the script screen's scope id, so this screen and the script
        // screen hold the same work object, and importMusic writes the chosen audio into it.
        viewModel.vLogWorkScopedData = scopedDataStoreManager.getScopedData(ScriptFragment::class.scopeId(), VLogWorkScopedData::class.java)

        viewModel.importUrl.observe(this) {
            holder.binding.linkTextView.text = it
        }

        viewModel.audio.observe(this) {
            updateAudioInfo(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Parsing again on each resume lets a link obtained while the user was in another app
        // appear on return.
        presenter.parseUrl(requireContext())
    }

    // Holds the binding from onCreateContentView until onDestroyView releases it.
    private val holder = ViewBindingHolder<CreateVlogChooseSongImportLinkFragmentBinding>()

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        holder.binding = CreateVlogChooseSongImportLinkFragmentBinding.inflate(inflater, container, false)

        holder.binding.linkTextView.setCornerRadiusDp(4f, requireContext())
        holder.binding.linkTextView.text = viewModel.importUrl.value
        holder.binding.coverImageView.setCornerRadiusDp(4f, requireContext())
        // The LiveData values may already be set before the view exists, so they are applied here
        // directly. The null guard in updateAudioInfo covers the case where no audio has been
        // parsed yet.
        updateAudioInfo(viewModel.audio.value)

        holder.binding.kgButton.setOnClickListener {
            requireContext().openApp(MusicApp.KG.packageName)
        }

        holder.binding.qqmusicButton.setOnClickListener {
            requireContext().openApp(MusicApp.QQMusic.packageName)
        }

        holder.binding.kugouButton.setOnClickListener {
            requireContext().openApp(MusicApp.Kugou.packageName)
        }

        holder.binding.helpButton.setOnClickListener {
            navigator.pushScreen(ChooseSongImportHelpFragment::class.java)
        }

        // The music button and the import button run the same import.
        holder.binding.musicButton.setOnClickListener {
            importMusic()
        }

        holder.binding.importButton.setOnClickListener {
            importMusic()
        }

        return holder.binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        holder.releaseBinding()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Only gaining focus triggers parsing; losing focus does nothing.
        if (hasFocus) {
            presenter.parseUrl(requireContext())
        }
    }

    private fun updateAudioInfo(audio: NetworkAudio?) {

        // Null audio leaves the previous cover and texts unchanged.
        audio ?: return

        GlideApp.with(this)
            .load(audio.cover)
            .centerCrop()
            .into(holder.binding.coverImageView)

        // In the artist line below, only [em]…[/em] spans with no '[' inside them are removed, so
        // "A[em]x[/em]B" shows as "AB".
        holder.binding.musicTitleTextView.text = audio.title
        // Strip [em]...[/em] markup from the artist name
        holder.binding.musicArtistTextView.text = audio.artist.replace(Regex("\\[em\\][^\\[]*\\[/em\\]"), "")
    }

    private fun importMusic() {

        // Without parsed audio nothing is downloaded. The alert offers the help screen instead,
        // and each of its actions dismisses the popup itself.
        if (viewModel.audio.value == null) {

            val popup = AlertView.Builder(requireActivity())
                .apply {
                    title = "提示"
                    content = "没有找到歌曲链接，请到全民K歌等音乐平台复制歌曲链接"
                    okButtonText = "查看帮助"
                    cancelButtonText = "取消"
                    okAction = {
                        ((it as FullScreenPopupView).dismiss())
                        navigator.pushScreen(ChooseSongImportHelpFragment::class.java)
                    }
                    cancelAction = {
                        ((it as FullScreenPopupView).dismiss())
                    }
                }
                .build()

            popup.show()

            return
        }

        // The download callback hides this loading view first, whether or not the download worked.
        showLoadingView()

        presenter.downloadAudio {
            activity?.runOnUiThread {
                hideLoadingView()
            }
            // Reading the audio info and updating the work run on the pool thread, off the main
            // thread.
            BaseApplication.instance.threadPoolExecutor.execute {
                kotlin.runCatching {
                    // A failing get(), the cast or readAudioInfo all end in getOrElse, which shows
                    // the error as a toast.
                    val audio = it.get() as NetworkAudio
                    val audioInfo = presenter.readAudioInfo(audio.audioSavePath)
                    val work = viewModel.vLogWorkScopedData.work
                    // The duration is converted with toInt, which drops any fraction.
                    work.userConfig.audio = VLogUserConfigAudio(
                        filePath = audio.audioSavePath.absolutePath,
                        duration = audioInfo.duration.toInt(),
                        title = audio.title,
                        coverPath = audio.coverSavePath.absolutePath,
                        artist = audio.artist
                    )
                    // The history records the same audio object that was just stored in the work.
                    VLogChooseSongHistory.data.addHistory(work.userConfig.audio)
                    requireActivity().runOnUiThread {
                        navigator.pop()
                    }
                }.getOrElse {
                    // activity?. skips the toast when the fragment is no longer attached.
                    activity?.runOnUiThread {
                        toast(it)
                    }
                }
            }
        }
    }
}
