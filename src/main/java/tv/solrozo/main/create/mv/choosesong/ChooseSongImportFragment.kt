/*
 * Shows the song link to import and the audio found for it, and turns that audio into an MV work.
 * The view model's importUrl and audio are observed and drawn into the views. presenter.parseUrl
 * refreshes them on every resume and whenever the window regains focus. Either import button
 * checks audio: with none it shows an alert pointing to help, otherwise it downloads the audio,
 * records history and starts the MV while a loading view is shown.
 */
package tv.solrozo.main.create.mv.choosesong

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.applog.AppLog
import tv.solrozo.base.BaseScreenFragment
import tv.solrozo.library.ui.AlertView
import tv.solrozo.library.ui.setCornerRadiusDp
import tv.solrozo.mail.utils.openApp
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.base.model.MusicApp
import tv.solrozo.main.create.choosesong.ChooseSongImportHelpFragment
import tv.solrozo.main.create.component.VideoManager
import tv.solrozo.main.create.databinding.CreateMvChooseSongImportFragmentBinding
import tv.solrozo.main.create.mv.model.MVAudio
import tv.solrozo.main.create.mv.model.MVSongConfig
import tv.solrozo.main.create.mv.model.MVWork
import tv.solrozo.main.ui.ViewBindingHolder

class ChooseSongImportFragment: BaseScreenFragment<ChooseSongImportArguments, ChooseSongImportViewModel, ChooseSongImportPresenter>() {
    /**
     * Owns the view binding: it is set in onCreateContentView and released in onDestroyView, so
     * binding access is only valid between those two calls.
     */
    private val holder = ViewBindingHolder<CreateMvChooseSongImportFragmentBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers are registered once in onCreate with the fragment as owner, and they redraw
        // views from later value changes.
        viewModel.importUrl.observe(this) {
            holder.binding.linkTextView.text = it
        }

        viewModel.audio.observe(this) {
            updateAudioInfo(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Parsing again on each resume means that returning from another app refreshes the link
        // and the audio.
        presenter.parseUrl(requireContext())
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        holder.binding = CreateMvChooseSongImportFragmentBinding.inflate(inflater, container, false)

        holder.binding.linkTextView.setCornerRadiusDp(4f, requireContext())
        // Views are filled from the current values right away, without waiting for the observers
        // to deliver them.
        holder.binding.linkTextView.text = viewModel.importUrl.value
        holder.binding.coverImageView.setCornerRadiusDp(4f, requireContext())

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
            AppLog.onEventV3("choose_song_mv_help_click")
            navigator.pushScreen(ChooseSongImportHelpFragment::class.java)
        }

        holder.binding.musicButton.setOnClickListener {
            AppLog.onEventV3("choose_song_mv_music_click")
            importMusic()
        }

        holder.binding.importButton.setOnClickListener {
            AppLog.onEventV3("choose_song_mv_import_click")
            importMusic()
        }

        return holder.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        holder.releaseBinding()
    }

    override fun isChild(): Boolean {
        return true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus can come back without a resume (for example, when an overlay closes), so parsing
        // runs here as well. Losing focus does nothing.
        if (hasFocus) {
            presenter.parseUrl(requireContext())
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateAudioInfo(audio: MVAudio?) {
        // A null audio leaves whatever the views already show.
        if (audio == null) return
        GlideApp.with(this)
            .load(audio.cover)
            .centerCrop()
            .into(holder.binding.coverImageView)

        holder.binding.musicTitleTextView.text = audio.title
        // Removes every [em]…[/em] span, so "A[em]x[/em]B" becomes "AB". The pattern stops at the
        // first "[" inside a span.
        holder.binding.musicArtistTextView.text = """\[em\][^\[]*\[/em\]""".toRegex().replace(audio.artist, "")
    }

    /**
     * Shared by the music and import buttons, so both behave the same way.
     */
    private fun importMusic() {
        val audio = viewModel.audio.value

        if (audio == null) {
            AppLog.onEventV3("choose_song_mv_alert_pop")
            // An empty songName gives a generic word. Otherwise the name is wrapped in title
            // brackets.
            val songName = if (viewModel.arguments.songName.isEmpty()) "歌曲" else "《${viewModel.arguments.songName}》的"
            AlertView.Builder(requireActivity()).apply {
                setTitle("提示")
                setContent("没有找到${songName}链接，请到全民K歌等音乐平台复制歌曲链接")
                setOkButtonText("查看帮助")
                setCancelButtonText("取消")
                setOkAction {
                    it.dismiss()
                    AppLog.onEventV3("choose_song_mv_alert_help_click")
                    navigator.pushScreen(ChooseSongImportHelpFragment::class.java)
                }
                setCancelAction {
                    it.dismiss()
                    AppLog.onEventV3("choose_song_mv_alert_cancel_click")
                }
            }
                .build()
                .show()
            return
        }

        showLoadingView()
        // The callback is posted to the UI thread. If the fragment has no activity by then,
        // nothing runs.
        presenter.downloadAudio {
            activity?.runOnUiThread {
                hideLoadingView()
                try {
                    // get() throws when the download failed. The catch turns any such error into a
                    // toast.
                    val audio = it.get()
                    // Reuses the work passed in the arguments, or builds a new one from this
                    // audio. In both cases the downloaded audio is assigned to it.
                    val work = viewModel.arguments.work ?: MVWork().apply { initData(MVSongConfig(audio)) }
                    work.songConfig.audio = audio

                    MVChooseSongHistory.data.addHistory(audio, viewModel.arguments.recite)
                    // A second loading view covers startMV until its completion callback hides it
                    // on the UI thread.
                    showLoadingView()
                    VideoManager.startMV(work) {
                        activity?.runOnUiThread { hideLoadingView() }
                    }
                } catch (e: Throwable) {
                    toast(e)
                }
            }
        }
    }
}
