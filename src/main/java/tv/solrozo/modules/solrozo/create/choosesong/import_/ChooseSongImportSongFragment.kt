/*
 * Shows the device's local songs in a vertical list and lets the user pick one to crop. Loading
 * starts only when an EventBus permission-success event with request code 2 arrives, so the
 * fragment registers with EventBus in onCreate and unregisters in onDestroy. The presenter returns
 * the full list through one callback and single-item updates through another, and the fragment
 * applies both to the list adapter. A chosen song must pass a duration check before the presenter
 * opens the crop screen.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.utils.Result
import tv.solrozo.components.media.MediaFile
import tv.solrozo.components.media.UpdatedMediaFile
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseSongImportSongFragmentBinding

/**
 * 从本地导入
 */
class ChooseSongImportSongFragment : BaseScreenFragment<
        ChooseSongImportSongArguments,
        ChooseSongImportSongViewModel,
        ChooseSongImportSongPresenter
        >() {

    private val bindingHolder = ViewBindingHolder<SolrozoCreateChooseSongImportSongFragmentBinding>(this)

    override fun isNavigationBarHidden(): Boolean = true

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingHolder.binding = SolrozoCreateChooseSongImportSongFragmentBinding.inflate(inflater, container, false)
        bindingHolder.requireBinding().songRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The adapter starts with the songs the view model already holds and calls selectSong for
        // a tapped item.
        bindingHolder.requireBinding().songRecyclerView.adapter = ImportSongAdapter(this, viewModel.songs) {
            selectSong(it)
        }

        return bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetPermissionSuccessEvent(event: GetPermissionSuccessEvent) {
        if (event.requestCode != 2)
            return
        loadSongs()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadSongs() {
        // Songs that are already loaded are kept, so a repeated permission event does not trigger
        // a rescan.
        if (viewModel.songs.isNotEmpty()) {
            return
        }
        showLoading()
        presenter.loadMediaFiles({
            hideLoading()
            try {
                // The binding may be gone if the callback runs after the view is destroyed, in
                // which case nothing is updated.
                bindingHolder.getBinding()?.let { binding ->
                    val adapter = binding.songRecyclerView.adapter as ImportSongAdapter
                    adapter.mediaFiles = it.value
                    adapter.notifyDataSetChanged()
                }
            } catch (e: Throwable) {
                showError(e)
            }
        }, {
            try {
                bindingHolder.getBinding()?.let { binding ->
                    val adapter = binding.songRecyclerView.adapter as ImportSongAdapter
                    // Only the item at the reported index is redrawn, and any error here is
                    // ignored.
                    adapter.notifyItemChanged(it.value.index)
                }
            } catch (e: Throwable) {

            }
        })
    }

    fun selectSong(it: MediaFile) {
        // Durations are in milliseconds and anything from 15000 to 600000 inclusive is accepted,
        // so 14999 or 600001 both show the same toast stating the allowed range.
        if (it.duration < 15 * 1000) {
            showToast("请选择大于等于15秒,小于等于10分钟的音频")
            return
        }
        if (it.duration > 10 * 60 * 1000) {
            showToast("请选择大于等于15秒,小于等于10分钟的音频")
            return
        }
        presenter.cropAudio(it)
    }
}
