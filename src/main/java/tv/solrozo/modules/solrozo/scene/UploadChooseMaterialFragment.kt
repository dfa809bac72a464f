/*
 * Lets the user pick a local video for upload. Once video or storage read permission is granted,
 * it asks the presenter for the material list and shows it in a three-column grid. Tapping an item
 * checks its duration and resolution, stores it in the view model and hands it to the presenter.
 * The presenter reports progress, compression state and changed item indexes back through the view
 * model's LiveData. The compression state drives the loading and progress dialogs and, on Succeed
 * or Crop, navigation to the next upload screen; those final states are reset to None by writing
 * back into the same LiveData.
 */
package tv.solrozo.modules.solrozo.scene

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tv.solrozo.base.BaseApplication
import tv.solrozo.base.PermissionState
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.utils.Result
import tv.solrozo.components.media.MediaFile
import tv.solrozo.components.media.UpdatedMediaFile
import tv.solrozo.components.utils.PermissionUtils
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.libraries.utils.Permission
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateUploadChooseMaterialFragmentBinding
import tv.solrozo.renderer.Renderer

class UploadChooseMaterialFragment :
    NoneArgumentsScreenFragment<UploadChooseMaterialViewModel, UploadChooseMaterialPresenter>() {

    /**
     * Callbacks check hasBinding before touching views, so asynchronous results that arrive while
     * no binding is set are ignored.
     */
    private val bindingHolder = ViewBindingHolder<SolrozoCreateUploadChooseMaterialFragmentBinding>(this)
    /**
     * Created once in onCreateContentView and kept across view recreations; dismissed in
     * onDestroy.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Shows loading, then passes two callbacks: the first gets the whole list result, the second a
     * single updated file whose row is redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadMediaList() {
        showLoading()
        presenter.loadMaterials({ result ->
            onMediaListLoaded(result)
        }, { result ->
            onMediaUpdateFailed(result)
        })
    }

    override fun isSwipeBackEnabled(): Boolean = true
    override fun isLightStatusBar(): Boolean = false

    /**
     * Any throwable from result.get() or the adapter cast goes to showError instead of escaping
     * the callback.
     */
    private fun onMediaListLoaded(result: Result<List<MediaFile>, Throwable>) {
        hideLoading()
        try {
            if (bindingHolder.hasBinding()) {
                val adapter = bindingHolder.requireBinding().mediaList.adapter as UploadChooseMaterialAdapter

                adapter.items = result.get()
                adapter.notifyDataSetChanged()
            }
        } catch (e: Throwable) {
            showError(e)
        }
    }

    /**
     * Redraws only the row at updateFile.index; any exception, including one from result.get(), is
     * swallowed and the list stays as it was.
     */
    private fun onMediaUpdateFailed(result: Result<UpdatedMediaFile, Throwable>) {
        try {
            if (bindingHolder.hasBinding()) {
                val adapter = bindingHolder.requireBinding().mediaList.adapter as UploadChooseMaterialAdapter

                val updateFile = result.get()
                adapter.notifyItemChanged(updateFile.index)
            }
        } catch (e: Throwable) {
        }
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Renderer.setup runs before super.onCreate, so it is already done when the base class
        // creates the screen.
        Renderer.setup()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setTitle("选择视频素材")
        navigationBar.applyLightStyle()
        // ARGB hex with alpha 0xE6 (230 of 255, about 90% opaque) over white.
        navigationBar.setTitleColor(Color.parseColor("#E6FFFFFF"))

        bindingHolder.setBinding(
            SolrozoCreateUploadChooseMaterialFragmentBinding.inflate(inflater, container, false)
        )

        bindingHolder.requireBinding().mediaList.layoutManager =
            GridLayoutManager(requireActivity(), 3)

        bindingHolder.requireBinding().mediaList.addItemDecoration(object: RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // The first grid row gets a larger top spacing
                if (parent.getChildAdapterPosition(view) < 3) {
                    outRect.top = DisplayUtils.dpToPx(requireContext(), 16f)
                } else {
                    outRect.top = DisplayUtils.dpToPx(requireContext(), 11f)
                }
                // 5.5dp on each side gives 11dp between neighbouring cells, matching the 11dp gap
                // between rows after the first.
                outRect.left = DisplayUtils.dpToPx(requireContext(), 5.5f)
                outRect.right = DisplayUtils.dpToPx(requireContext(), 5.5f)
            }
        })

        bindingHolder.requireBinding().mediaList.adapter = UploadChooseMaterialAdapter(this)

        // onCreateContentView can run again for the same fragment instance, so the null check
        // keeps a single dialog.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }

        bindingHolder.requireBinding().permissionBtn.setOnClickListener {
            onPermissionButtonClick(it)
        }

        // Bound to the view lifecycle: a recreated view re-observes and immediately receives the
        // current values, which is why handleCompressState resets final states.
        viewModel.progress.observe(viewLifecycleOwner, ::onProgressChanged)
        viewModel.compressState.observe(viewLifecycleOwner, ::onCompressStateChanged)
        viewModel.changedIndex.observe(viewLifecycleOwner, ::onItemChangedIndex)

        return bindingHolder.requireBinding().root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Permission is requested on every view creation; only the granted path loads the list.
        requestStoragePermission()
    }

    private fun onPermissionButtonClick(view: View) {
        requestStoragePermission()
    }

    private fun onProgressChanged(it: Double) {
        setLoadingProgress(it)
    }

    private fun onCompressStateChanged(it: CompressState) {
        handleCompressState(it)
    }

    private fun onItemChangedIndex(it: Int) {
        refreshItem(it)
    }

    private fun refreshItem(index: Int) {
        (bindingHolder.requireBinding().mediaList.adapter as? UploadChooseMaterialAdapter)
            ?.notifyItemChanged(index)
    }

    private fun requestStoragePermission() {
        // From Android 13 (TIRAMISU) video access uses READ_MEDIA_VIDEO; older versions use
        // READ_EXTERNAL_STORAGE.
        val writePerm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(Permission(Manifest.permission.READ_MEDIA_VIDEO, BaseApplication.instance))
        } else {
            listOf(
                Permission(Manifest.permission.READ_EXTERNAL_STORAGE, BaseApplication.instance)
            )
        }
        requireScreenActivity()
            .requestPermissions(writePerm, false) {
                onPermissionResult(it)
            }
    }

    private fun onPermissionResult(it: PermissionState) {
        // Returns early when the fragment is detached or has no view, so a late result touches no
        // views.
        if (context == null || !bindingHolder.hasBinding()) {
            return
        }

        when (it) {
            PermissionState.Granted -> {
                bindingHolder.binding?.permissionBtn?.isVisible = false
                loadMediaList()
            }
            else -> {
                bindingHolder.binding?.permissionBtn?.isVisible = true
                if (it == PermissionState.NotRequest) {
                    PermissionUtils.showStorageDialog(this)
                }
            }
        }
    }

    private fun onAlertConfirmed(it: AlertDialog) {
        it.dismiss()
    }

    /**
     * A duration below 3000 is rejected: 2999 fails and 3000 passes.
     */
    fun onMediaClick(adapter: UploadChooseMaterialAdapter, position: Int, mediaFile: MediaFile) {
        if (mediaFile.duration < 3000L) {
            showAlert("请选择大于等于3秒的视频")
            return
        }
        // Stored before the resolution check, so a file rejected for resolution still stays
        // selected; the Succeed and Crop branches read it later.
        viewModel.selectedFile = mediaFile
        // Accept at least 1280x720 in either orientation
        if ((mediaFile.width >= 1280 && mediaFile.height >= 720) ||
            (mediaFile.height >= 1280 && mediaFile.width >= 720)) {
            // 1080x1920 passes via the second clause, while 1280x600 fails both; the presenter
            // also receives the grid position.
            presenter.checkExistsAndCompress(position, mediaFile)
        } else {
            showAlert("请选择视频分辨率大于等于1280x720的素材")
        }
    }

    /**
     * The text is updated even while the dialog is showing, but show is called only when it is
     * not.
     */
    fun showProgressDialog(text: String) {
        loadingDialog?.setLoadingText(text)
        if (loadingDialog?.isShowing() == true) {
            return
        }
        loadingDialog?.show()
    }

    fun showAlert(text: String) {
        val builder = AlertDialog.Builder(this)
        builder.setContent(text)
        builder.setOkText("我知道了")
        builder.setOnOkClick {
            onAlertConfirmed(it)
        }
        builder.build().show()
    }

    /**
     * Fed by the view model's progress LiveData through onProgressChanged.
     */
    fun setLoadingProgress(progress: Double) {
        loadingDialog?.updateProgress(progress)
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Writing None inside an observer makes LiveData dispatch again, so this runs the None branch
     * and dismisses the progress dialog; a recreated view then sees None instead of replaying the
     * old state.
     */
    fun handleCompressState(state: CompressState) {
        when (state) {
            CompressState.None -> dismissLoading()
            CompressState.Start -> showLoading()
            CompressState.Exists -> {
                hideLoading()
                viewModel.compressState.value = CompressState.None
                showToast("视频文件云端已存在，请不要重复上传")
            }
            CompressState.Compress -> {
                hideLoading()
                // Moves from the plain loading state to the progress dialog, whose value is then
                // updated by setLoadingProgress.
                showProgressDialog("视频处理中...")
            }
            CompressState.Succeed -> {
                hideLoading()
                viewModel.compressState.value = CompressState.None
                val media = viewModel.selectedFile
                // Missing selection fields fall back to an empty string or 0; the second and third
                // fields come from the view model's title and description.
                val info = UploadSceneInfo(media?.title ?: "", viewModel.title, viewModel.description, media?.duration ?: 0L, media?.width ?: 0, media?.height ?: 0, media?.extName ?: "")
                PageNavigator.openFragmentIn(navigator, UploadMaterialFragment::class.java, UploadMaterialArguments(info))
            }
            CompressState.Failed -> {
                hideLoading()
                viewModel.compressState.value = CompressState.None
            }
            CompressState.Crop -> {
                hideLoading()
                viewModel.compressState.value = CompressState.None
                // Without a selection the branch stops after the reset. Otherwise the crop screen
                // gets the uri and metadata, with an empty second field and a null third field,
                // unlike the Succeed branch.
                val media = viewModel.selectedFile ?: return
                PageNavigator.openFragmentIn(navigator, UploadCropVideoFragment::class.java, UploadCropVideoArguments(media.uri,
                    UploadSceneInfo(media.title, "", null, media.duration, media.width, media.height,  media.extName)
                ))
            }
        }
    }
}
