/*
 * Lists device videos in a three-column grid and opens the crop screen for the one picked. Loading
 * starts only when a GetPermissionSuccessEvent with request code 1 arrives over EventBus, which
 * the fragment listens to between onCreate and onDestroy. The presenter's list result refills the
 * adapter, and its per-item updates refresh single cells. Selections come back through
 * ImportVideoAdapterDelegate.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.utils.Result
import tv.solrozo.components.media.MediaFile
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseSongImportVideoFragmentBinding

@Suppress("PackageName")
class ChooseSongImportVideoFragment : BaseScreenFragment<ChooseSongImportVideoArguments, ChooseSongImportVideoViewModel, ChooseSongImportVideoPresenter>(), ImportVideoAdapterDelegate {

    private val bindingHolder = ViewBindingHolder<SolrozoCreateChooseSongImportVideoFragmentBinding>(this)

    @SuppressLint("NotifyDataSetChanged")
    private fun loadMediaList() {
        // Skips when the view model already holds files, so a repeated permission event neither
        // reloads nor shows loading again.
        if (viewModel.mediaFiles.isNotEmpty()) {
            return
        }
        showLoading()
        presenter.loadMediaFiles(
            { result: Result<List<MediaFile>, Throwable> ->
                hideLoading()
                try {
                    // The result can arrive after the view is gone, so the adapter is touched only
                    // while a binding exists. A failed result throws from get and is shown through
                    // showError.
                    if (bindingHolder.hasBinding()) {
                        bindingHolder.binding.mediaList.adapter.let { it as ImportVideoAdapter }.run {
                            mediaFiles.clear()
                            mediaFiles.addAll(result.get())
                            notifyDataSetChanged()
                        }
                    }
                } catch (e: Throwable) {
                    showError(e)
                }
            },
            { result ->
                try {
                    // Refreshes only the cell at the reported index. Any failure, including a
                    // failed result, is silently ignored.
                    if (bindingHolder.hasBinding()) {
                        bindingHolder.binding.mediaList.adapter.let { it as ImportVideoAdapter }.run {
                            notifyItemChanged(result.get().index)
                        }
                    }
                } catch (_: Throwable) {}
            },
        )
    }

    override fun isNavigationBarHidden2(): Boolean {
        return true
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingHolder.setBinding(SolrozoCreateChooseSongImportVideoFragmentBinding.inflate(inflater, container, false))

        bindingHolder.binding.mediaList.layoutManager = GridLayoutManager(requireActivity(), 3)
        bindingHolder.binding.mediaList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                // Positions 0 to 2 form the first row of the 3-column grid and get 16dp above
                // them, while later rows get 11dp. Adding 5.5dp on each side makes an 11dp gap
                // between neighbouring cells, which matches the row gap.
                if (position < 3) {
                    outRect.top = DisplayUtils.dpToPx(requireContext(), 16f)
                } else {
                    outRect.top = DisplayUtils.dpToPx(requireContext(), 11f)
                }
                outRect.left = DisplayUtils.dpToPx(requireContext(), 5.5f)
                outRect.right = DisplayUtils.dpToPx(requireContext(), 5.5f)
            }
        })
        // The fragment is set as the adapter's delegate, so a tapped video reaches
        // onVideoSelected.
        bindingHolder.binding.mediaList.adapter = ImportVideoAdapter(this).apply {
            delegate = this@ChooseSongImportVideoFragment
            mediaFiles = viewModel.mediaFiles
        }

        return bindingHolder.binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans onCreate to onDestroy, so events can arrive while no view exists. The
        // binding checks in loadMediaList cover that case.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetPermissionSuccessEvent(event: GetPermissionSuccessEvent) {
        // Only request code 1 loads the list; other codes are ignored.
        if (event.requestCode == 1) {
            loadMediaList()
        }
    }

    override fun onVideoSelected(mediaFile: MediaFile) {
        // A video whose duration is below 15 * 1000 gets a toast and does not open the crop
        // screen.
        if (mediaFile.duration < 15 * 1000) {
            showToast("请选择大于等于15秒的视频")
            return
        }

        PageNavigator.openFragmentIn(
            navigator,
            ChooseSongImportVideoCropFragment::class.java,
            ChooseSongImportVideoCropArguments(mediaFile)
        )
    }
}
