/*
 * Shows a vertical list of audio files the user can pick as the vlog's soundtrack. When the view
 * is created, it shows a loading view and asks the presenter to load. The first callback replaces
 * the adapter's whole list, and the second redraws one row by its index. A tapped item is checked
 * on the application thread pool. If that succeeds, its path and metadata become the work's audio
 * setting and are added to the song history, and the screen pops back.
 */
package tv.solrozo.main.create.vlog.choosesong

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.main.create.databinding.CreateVlogChooseSongImportAudioFragmentBinding
import tv.solrozo.main.create.vlog.model.VLogUserConfigAudio
import tv.solrozo.main.io.MediaFile

class ChooseSongImportAudioFragment :
        NoneArgumentsScreenFragment<ChooseSongImportAudioViewModel, ChooseSongImportAudioPresenter>() {
    private lateinit var mediaList: RecyclerView
    private lateinit var adapter: ChooseSongImportAudioAdapter
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CreateVlogChooseSongImportAudioFragmentBinding.inflate(inflater, container, false)
        mediaList = binding.mediaList
        adapter = ChooseSongImportAudioAdapter(this)
        mediaList.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        mediaList.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoadingView()
        // This callback can run twice: once with the cached audios and again after the fresh scan.
        // Each call replaces the adapter's list wholesale.
        presenter.load({
            // The loading view is hidden before the try, so it is cleared even when the result
            // holds an error, which is then shown as a toast.
            hideLoadingView()
            try {
                adapter.mediaFiles = it.get()
                adapter.notifyDataSetChanged()
            } catch (throwable: Throwable) {
                toast(throwable)
            }
        }, {
            // Per-item updates that carry an error are dropped silently; otherwise only the row at
            // result.index is redrawn.
            try {
                val result = it.get()
                adapter.notifyItemChanged(result.index)
            } catch (throwable: Throwable) {
                // ignored
            }
        })
    }

    override fun isChild(): Boolean {
        return true
    }

    fun onItemClicked(adapter: ChooseSongImportAudioAdapter, position: Int, mediaFile: MediaFile) {
        showLoadingView()
        // checkMediaFile may copy a content URI to disk, so it runs off the main thread, and all
        // view and navigation work goes back through runOnUiThread.
        BaseApplication.getInstance().threadPoolExecutor.execute {
            val result = presenter.checkMediaFile(mediaFile)
            activity?.runOnUiThread {
                hideLoadingView()
                // A null result means the URI was neither a content nor a file URI, or the export
                // failed. The screen then stays open without a message.
                if (result != null) {
                    val vLogWorkScopedData = viewModel.vLogWorkScopedData
                    val vLogWork = vLogWorkScopedData.work
                    vLogWork.userConfig.audio = VLogUserConfigAudio(
                            path = result,
                            duration = mediaFile.duration.toInt(),
                            artist = mediaFile.artist,
                            title = mediaFile.title,
                            cover = mediaFile.thumbnail.absolutePath ?: ""
                    )
                    // The history receives the same audio object just set on the work, before the
                    // screen pops back.
                    VLogChooseSongHistory.data.addHistory(vLogWork.userConfig.audio)
                    navigator.pop()
                }
            }
        }
    }
}
