/*
 * Shows the device's videos in a three-column grid, lets the user select one, and turns that video
 * into the work's audio track. The presenter supplies the list, possibly twice (cached, then
 * freshly scanned), and reports updates to single items. The view model holds the single selection
 * that onItemClicked changes and isSelected reads for the adapter. Import resolves a file path off
 * the main thread, then writes the audio config, records it in history and pops the screen.
 */
package tv.solrozo.main.create.vlog.choosesong

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.library.ui.Button
import tv.solrozo.main.create.databinding.CreateVlogChooseSongImportVideoFragmentBinding
import tv.solrozo.main.create.vlog.model.VLogUserConfigAudio
import tv.solrozo.main.io.MediaFile

class ChooseSongImportVideoFragment : NoneArgumentsScreenFragment<ChooseSongImportVideoViewModel, ChooseSongImportVideoPresenter>() {

    private lateinit var mediaList: RecyclerView
    private lateinit var adapter: ChooseSongImportVideoAdapter
    private lateinit var importButton: Button

    override fun isChild() = true

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = CreateVlogChooseSongImportVideoFragmentBinding.inflate(inflater, container, false)

        mediaList = binding.mediaList
        adapter = ChooseSongImportVideoAdapter(this)
        mediaList.layoutManager = GridLayoutManager(requireActivity(), 3, RecyclerView.VERTICAL, false)
        mediaList.adapter = adapter

        importButton = binding.importButton
        // Stays disabled until onItemClicked records a selection, so a click normally has a
        // selected video to import.
        importButton.isEnabled = false
        importButton.setOnClickListener {

            showLoadingView()

            // checkMediaFile may copy a content URI into a cache file, so it runs on the shared
            // pool rather than the main thread.
            BaseApplication.instance.threadPoolExecutor.execute {

                val filePath = presenter.checkMediaFile()

                // When the fragment has lost its activity by now, this whole step is skipped,
                // including hiding the loading view.
                activity?.runOnUiThread {

                    hideLoadingView()

                    // Null means no selection, an unsupported URI or a failed export; the screen
                    // stays open and the work is unchanged.
                    filePath ?: return@runOnUiThread

                    val work = viewModel.vLogWorkScopedData.work

                    // The duration is truncated to Int and falls back to 0 without a selection;
                    // the other numeric fields start at zero.
                    work.userConfig.audio = VLogUserConfigAudio(
                        filePath,
                        viewModel.selectedMediaFile?.duration?.toInt() ?: 0,
                        0,
                        0,
                        0,

                        0.0,

                        "",
                        "视频导入",
                        viewModel.selectedMediaFile?.thumbnail?.absolutePath ?: ""
                    )

                    VLogChooseSongHistory.data.addHistory(work.userConfig.audio)

                    navigator.pop()
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showLoadingView()

        // The first callback can fire twice on a cold load, once with cached videos and once after
        // a fresh scan; each call replaces the whole list.
        presenter.load(
            { result ->

                hideLoadingView()

                try {

                    adapter.mediaFiles = result.get()
                    adapter.notifyDataSetChanged()
                } catch (e: Throwable) {

                    // Any throwable from reading the result is shown as a toast, and the list is
                    // left as it was.
                    toast(e)
                }
            },
            { updatedMediaFile ->

                try {

                    // Redraws only the reported cell; failures here are silently dropped.
                    adapter.notifyItemChanged(updatedMediaFile.get().index)
                } catch (e: Throwable) { /* ignored */ }
            }
        )
    }

    /**
     * Toggles a single selection: tapping the selected video clears it, and tapping another video
     * replaces it.
     */
    fun onItemClicked(adapter: ChooseSongImportVideoAdapter, position: Int, mediaFile: MediaFile) {

        val selectedMediaFile = viewModel.selectedMediaFile
        if ( selectedMediaFile == null ) {

            viewModel.selectedMediaFile = mediaFile

            adapter.notifyItemChanged(position)
        } else {

            if ( selectedMediaFile.uri == mediaFile.uri ) {

                viewModel.selectedMediaFile = null

                adapter.notifyItemChanged(position)
            } else {

                viewModel.selectedMediaFile = mediaFile

                // A full refresh is needed because the old selection's position is not known here,
                // so its highlight must be cleared by redrawing every cell.
                adapter.notifyDataSetChanged()
            }
        }

        importButton.isEnabled = viewModel.selectedMediaFile != null
    }

    fun isSelected(adapter: ChooseSongImportVideoAdapter, mediaFile: MediaFile): Boolean {

        return viewModel.selectedMediaFile?.uri == mediaFile.uri
    }
}
