/*
 * Shows one of the user's own materials as a full page: a child video player fills a container, a
 * seek bar both mirrors and drives its progress, and a bottom dialog offers tag editing, saving to
 * the album and deletion. The fragment is the player's delegate and data source, so the player
 * calls back here for progress and for the video file. Both download paths pass a
 * storage-permission check before the presenter saves to the album. Pager events decide which page
 * is active: only the page whose tag and position match plays or opens its dialog, while the
 * others tear down their player.
 */
package tv.solrozo.modules.solrozo.scene

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BusinessException
import tv.solrozo.base.PermissionState
import tv.solrozo.base.R
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ChildFragmentWrapper
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.ui.video.player.ShareType
import tv.solrozo.components.ui.video.player.SingleVideoPlayerArguments
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragment
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragmentDataSource
import tv.solrozo.components.ui.video.player.SingleVideoPlayerFragmentDelegate
import tv.solrozo.components.ui.video.player.WorkMoreButtonClickedEvent
import tv.solrozo.components.ui.video.player.WorkViewPagerSelectEvent
import tv.solrozo.components.ui.work.ModifyTagArguments
import tv.solrozo.components.ui.work.ModifyTagFragment
import tv.solrozo.components.user.UserInfoManager
import tv.solrozo.components.utils.PermissionUtils
import tv.solrozo.components.work.AlbumWorkData
import tv.solrozo.components.work.SceneManager
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.libraries.ui.dialog.ListBottomDialog
import tv.solrozo.libraries.ui.dialog.ListBottomDialogViewItem
import tv.solrozo.libraries.utils.Permission
import tv.solrozo.modules.solrozo.databinding.SolrozoSceneMySingleMaterialFragmentBinding

class MySingleMaterialFragment : BaseScreenFragment<MySingleMaterialArguments, MySingleMaterialViewModel, MySingleMaterialPresenter>(),
    SingleVideoPlayerFragmentDelegate, SingleVideoPlayerFragmentDataSource {


    private val binding = ViewBindingHolder<SolrozoSceneMySingleMaterialFragmentBinding>(this)
    private lateinit var playVideoFragmentWrapper: ChildFragmentWrapper<SingleVideoPlayerFragment>
    private lateinit var morePopupWindow: ListBottomDialog

    /**
     * On Android 10 (Q) and above the callback gets null at once and nothing is requested; below
     * that, write-storage permission is requested. A null argument means the caller may go ahead.
     */
    private fun requestStoragePermission(callback: (Throwable?) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            callback(null)
            return
        }
        this@MySingleMaterialFragment.requireScreenActivity().requestPermissions(
            listOf(Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, BaseApplication.instance)),
            false
        ) {
            // The result can arrive after the view is gone; in that case no branch runs and the
            // callback is never called.
            if (context != null && binding.hasBinding()) {
                when (it) {
                    PermissionState.Granted -> {
                        callback(null)
                    }
                    // NotRequest shows the storage dialog instead of calling the callback, so the
                    // pending download does not continue.
                    PermissionState.NotRequest -> {
                        PermissionUtils.showStorageDialog(this@MySingleMaterialFragment)
                    }
                    else -> {
                        // Every other state hands back a BusinessException, which both callers
                        // pass to showError.
                        callback(BusinessException("下载、保存作品需要获取到读写存储权限"))
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.setBinding(SolrozoSceneMySingleMaterialFragmentBinding.inflate(inflater, container, false))
        // The dialog is built here and rebuilt on each viewModel.result emission, and each build
        // replaces morePopupWindow. It must exist before onMoreButtonClickedEvent calls show, or
        // the lateinit access throws.
        createMoreDialog()
        binding.requireBinding().downloadButton.setOnClickListener {
            // The callback is empty because the presenter's downloadToAlbum already saves the
            // video; the returned file is not needed here.
            this.requestVideoFile {

            }
        }
        // The seek bar's progress becomes a Double for the player; onProgressChanged carries
        // progress the other way.
        binding.requireBinding().progressBar.onSeekListener = { _, progress ->
            playVideoFragmentWrapper.fragment.seekToProgress(progress.toDouble())
        }
        viewModel.result.observe(viewLifecycleOwner) { _ ->
            createMoreDialog()
        }
        return binding.requireBinding().root
    }

    private fun createMoreDialog() {
        val dialog = ListBottomDialog(this)
        dialog.addItem(ListBottomDialogViewItem("修改标签") { _, _ ->
            dialog.dismiss()
            // Stored tags win, and the material's own tags are the fallback. Only the first two
            // are passed, and getOrNull yields null when the list is shorter: with one tag, the
            // second argument is null.
            val tags = SceneManager.getTagsOrDefault(viewModel.arguments.material.id, viewModel.arguments.material.tags)
            PageNavigator.openFragmentIn(navigationHost(), ModifyTagFragment::class.java, ModifyTagArguments(viewModel.arguments.material.id, tags.getOrNull(0), tags.getOrNull(1)))
        })
        dialog.addItem(ListBottomDialogViewItem("保存到相册") { _, _ ->
            dialog.dismiss()
            this@MySingleMaterialFragment.requestWorkData {  }
        })
        // A 10dp divider sets delete apart from the other actions.
        dialog.addDivider(DisplayUtils.dpToPx(requireContext(), 10f), Color.parseColor("#F5F5F5"))
        dialog.addItem(ListBottomDialogViewItem("删除", resources.getColor(R.color.base_text_red)) { _, _ ->
            dialog.dismiss()
            // Deletion runs only after the user confirms. showDeleteConfirm always passes null, so
            // the argument is ignored.
            showDeleteConfirm {
                this@MySingleMaterialFragment.presenter.delete()
            }
        })
        morePopupWindow = dialog
    }

    override fun getVideoUrl(): String = viewModel.arguments.material.video.cdnUrl

    override fun onArgumentsReady(arguments: MySingleMaterialArguments) {
        // Every later use of playVideoFragmentWrapper (seek, progress, downloads, onStart, onStop,
        // events) needs this to have run first, or the lateinit access throws.
        playVideoFragmentWrapper = ChildFragmentWrapper(this@MySingleMaterialFragment, tv.solrozo.modules.solrozo.R.id.fragment_container, SingleVideoPlayerFragment::class.java,
            SingleVideoPlayerArguments(arguments.material.video, ShareType.All, true, false, true, ConfigManager.baseConfig.http_dns_user_homepage).toJsonString()
        ) {
            // These two assignments route the player's progress and file requests back into this
            // fragment.
            it.delegate = this
            it.dataSource = this
        }
    }

    override fun onFragmentCreated(fragment: SingleVideoPlayerFragment) {
        // If the video has no user, nothing is reported.
        val user = viewModel.arguments.material.video.user ?: return
        UserInfoManager.notifyUserInfo(user.id, user.name, user.icon)
    }

    override fun onResumed(fragment: SingleVideoPlayerFragment) {
    }

    override fun onProgressChanged(fragment: SingleVideoPlayerFragment, progress: Double) {
        // Progress updates are posted to the UI thread. They are dropped if the activity is gone,
        // and the binding check skips them once the view is destroyed.
        this@MySingleMaterialFragment.activity?.runOnUiThread {
            if (binding.hasBinding()) {
                binding.requireBinding().progressBar.progress = progress
            }
        }
    }

    override fun onCloseClicked(fragment: SingleVideoPlayerFragment) {
    }

    /**
     * Same flow as requestWorkData, but only the saved local file reaches the player. The video
     * pauses before the download starts.
     */
    override fun requestVideoFile(callback: (File) -> Unit) {
        requestStoragePermission {
            if (it != null) {
                this@MySingleMaterialFragment.showError(it)
                return@requestStoragePermission
            }
            playVideoFragmentWrapper.fragment.pauseVideo()
            presenter.downloadToAlbum {
                callback(it.localFile)
            }
        }
    }

    /**
     * No file is handed over up front; a file reaches the player only through requestVideoFile.
     */
    override fun getVideoFile(): File? {
        return null
    }

    override fun isLocalVideo(): Boolean {
        return true
    }

    override fun requestWorkData(callback: (AlbumWorkData) -> Unit) {
        requestStoragePermission {
            if (it != null) {
                this@MySingleMaterialFragment.showError(it)
                return@requestStoragePermission
            }
            playVideoFragmentWrapper.fragment.pauseVideo()
            presenter.downloadToAlbum {
                callback(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, so pager events still arrive while the
        // fragment is stopped.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoreButtonClickedEvent(event: WorkMoreButtonClickedEvent) {
        // The tag check is a substring test, and the position must also match, so only this pager
        // page opens its dialog.
        if (fragmentTag.contains(event.tag) && event.position == viewModel.arguments.position) {
            morePopupWindow.show()
        }
    }

    override fun onStart() {
        super.onStart()
        playVideoFragmentWrapper.fragment.resumeFromBackground()
    }

    override fun onStop() {
        super.onStop()
        playVideoFragmentWrapper.fragment.pauseVideo()
    }

    /**
     * The selected page marks the play as started and resumes. Every other page in the same pager
     * destroys its player first and then reports how long it played.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkViewPagerSelectEvent(event: WorkViewPagerSelectEvent) {
        if (!fragmentTag.contains(event.tag)) {
            return
        }
        if (event.position == viewModel.arguments.position) {
            // 当前页面被选中
            playVideoFragmentWrapper.fragment.markPlayStarted()
            playVideoFragmentWrapper.fragment.resumeFromBackground()
            return
        }
        playVideoFragmentWrapper.fragment.destroyPlayer()
        playVideoFragmentWrapper.fragment.reportPlayDuration()
    }

    /**
     * Cancel only dismisses the dialog; OK dismisses it and then calls onDeleteClicked with null.
     */
    private fun showDeleteConfirm(onDeleteClicked: (Throwable?) -> Unit) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("提示")
        builder.setContent("确定删除当前素材么？")
        builder.setOkText("确定")
        builder.setOnOkClick {
            it.dismiss()
            onDeleteClicked(null)
        }
        builder.setCancelText("取消")
        builder.setOnCancelClick {
            it.dismiss()
        }
        builder.build().show()
    }
}
