/*
 * Shows one of the user's face materials as a video in a child player fragment, with a seekable
 * progress bar, and offers actions to edit its tags, save it to the album or delete it. The player
 * is wired back to this fragment as its delegate and data source, so it reads the URL from here
 * and reports progress here, which is drawn on the progress bar. Saving works in three steps: a
 * storage permission check, then a pause of playback, then the presenter's download, whose result
 * goes back to the caller's callback. onArgumentsReady must run before onStart, onStop, seeks or
 * pager events, since they all use the player wrapper it creates. The fragment listens on the
 * EventBus from onCreate to onDestroy, so it only plays while its own page in the pager is
 * selected.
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
import tv.solrozo.components.ui.video.player.WorkViewPagerSelectEvent
import tv.solrozo.components.ui.work.ModifyTagArguments
import tv.solrozo.components.ui.work.ModifyTagFragment
import tv.solrozo.components.utils.PermissionUtils
import tv.solrozo.components.work.AlbumWorkData
import tv.solrozo.components.work.SceneManager
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.libraries.ui.dialog.ListBottomDialog
import tv.solrozo.libraries.ui.dialog.ListBottomDialogViewItem
import tv.solrozo.libraries.utils.Permission
import tv.solrozo.modules.solrozo.databinding.SolrozoSceneMySingleFaceMaterialFragmentBinding

class MySingleFaceMaterialFragment : BaseScreenFragment<MySingleFaceMaterialArguments, MySingleFaceMaterialViewModel, MySingleFaceMaterialPresenter>(),
	SingleVideoPlayerFragmentDelegate, SingleVideoPlayerFragmentDataSource {

	/**
	 * Set only in onArgumentsReady; any earlier access throws, since the property is lateinit.
	 */
	private lateinit var playVideoFragmentWrapper: ChildFragmentWrapper<SingleVideoPlayerFragment>

	/**
	 * Keeps the last sheet built by showMaterialOptions.
	 */
	private var optionsDialog: ListBottomDialog? = null

	/**
	 * hasBinding is checked in async callbacks, because they can arrive after the view is gone.
	 */
	private val bindingHolder = ViewBindingHolder<SolrozoSceneMySingleFaceMaterialFragmentBinding>(this)

	companion object {

		private fun passWorkData(function: (AlbumWorkData) -> Unit, it: AlbumWorkData) {
			function(it)
		}

		private fun onDeleteCancelled(it: AlertDialog) {
			it.dismiss()
		}

		// On a permission error this shows the error and stops. Otherwise it pauses playback
		// before the download, and the caller gets the full AlbumWorkData once the presenter has
		// saved the file.
		private fun onAlbumPermissionResult(
			fragment: MySingleFaceMaterialFragment,
			function: (AlbumWorkData) -> Unit,
			e: Throwable?
		) {
			if (e != null) {
				fragment.showError(e)
				return
			}
			fragment.playVideoFragmentWrapper.fragment.pauseVideo()
			fragment.presenter.downloadToAlbum { data ->
				passWorkData(function, data)
			}
		}

		private fun onDeleteConfirmed(function: (Throwable?) -> Unit, it: AlertDialog) {
			it.dismiss()
			function(null)
		}

		private fun passWorkFile(function: (File) -> Unit, it: AlbumWorkData) {
			function(it.localFile)
		}

		// Same flow as onAlbumPermissionResult, but only the downloaded local file reaches the
		// caller; this serves the player's requestVideoFile.
		private fun onDownloadPermissionResult(
			fragment: MySingleFaceMaterialFragment,
			function: (File) -> Unit,
			e: Throwable?
		) {
			if (e != null) {
				fragment.showError(e)
				return
			}
			fragment.playVideoFragmentWrapper.fragment.pauseVideo()
			fragment.presenter.downloadToAlbum { data ->
				passWorkFile(function, data)
			}
		}

		// The result can arrive after the view is destroyed; then it returns without calling
		// function, so the caller's callback never runs. NotRequest shows the storage dialog and
		// also leaves function uncalled. Any other non-granted state passes a BusinessException
		// that says storage access is required.
		private fun onStoragePermissionResult(
			fragment: MySingleFaceMaterialFragment,
			function: (Throwable?) -> Unit,
			state: PermissionState
		) {
			if (fragment.context == null || !fragment.bindingHolder.hasBinding()) {
				return
			}
			when (state) {
				PermissionState.Granted -> function(null)
				PermissionState.NotRequest -> PermissionUtils.showStorageDialog(fragment)
				else -> function(BusinessException("下载、保存作品需要获取到读写存储权限"))
			}
		}

		// Runs on the UI thread through onProgressChanged, and skips the update if the binding has
		// been released.
		private fun updateProgress(fragment: MySingleFaceMaterialFragment, d: Double) {
			if (fragment.bindingHolder.hasBinding()) {
				fragment.bindingHolder.requireBinding().progressBar.progress = d
			}
		}

		// The progress bar's value goes unchanged to the player as the seek position.
		private fun onPlayerSeek(fragment: MySingleFaceMaterialFragment, view: View, d: Double) {
			fragment.playVideoFragmentWrapper.fragment.seekToProgress(d)
		}

		// Makes this fragment both listener and data source, so the player takes its URL from
		// getVideoUrl and reports progress to onProgressChanged.
		private fun attachPlayerDelegates(fragment: MySingleFaceMaterialFragment, it: SingleVideoPlayerFragment) {
			it.delegate = fragment
			it.dataSource = fragment
		}

		// showDeleteConfirm only ever passes null here, so a confirmed delete always reaches the
		// presenter.
		private fun deleteMaterialAndClose(fragment: MySingleFaceMaterialFragment, e: Throwable?) {
			fragment.presenter.delete()
		}

		private fun ignoreAlbumWork(it: AlbumWorkData) {

		}

		// The sheet closes first. The data that comes back is dropped, since the presenter has
		// already shown a saved toast.
		private fun onSaveToAlbumClicked(
			dialog: ListBottomDialog,
			fragment: MySingleFaceMaterialFragment,
			actionDialog: ListBottomDialog,
			item: ListBottomDialogViewItem
		) {
			dialog.dismiss()
			fragment.requestWorkData { data ->
				ignoreAlbumWork(data)
			}
		}

		private fun onDeleteClicked(
			dialog: ListBottomDialog,
			fragment: MySingleFaceMaterialFragment,
			actionDialog: ListBottomDialog,
			item: ListBottomDialogViewItem
		) {
			dialog.dismiss()
			fragment.showDeleteConfirm { e ->
				deleteMaterialAndClose(fragment, e)
			}
		}

		// Tags come from SceneManager, with the material's own tags as the default. Only the first
		// two are passed on, and getOrNull turns a missing one into null; a single tag gives a
		// null second tag.
		private fun onModifyTagClicked(
			dialog: ListBottomDialog,
			fragment: MySingleFaceMaterialFragment,
			actionDialog: ListBottomDialog,
			item: ListBottomDialogViewItem
		) {
			dialog.dismiss()
			val modifyTags = SceneManager.getTagsOrDefault(
				fragment.viewModel.data.material.id, fragment.viewModel.data.material.tags
			)
			PageNavigator.openFragmentIn(
				fragment.navigator, ModifyTagFragment::class.java,
				ModifyTagArguments(fragment.viewModel.data.material.id, modifyTags.getOrNull(0), modifyTags.getOrNull(1))
			)
		}
	}

	/**
	 * The player's arguments are serialized to JSON for the wrapper, and the trailing lambda
	 * attaches the delegates to the child fragment it supplies.
	 */
	override fun onArgumentsReady(arguments: MySingleFaceMaterialArguments) {
		playVideoFragmentWrapper = ChildFragmentWrapper(
			this,
			tv.solrozo.modules.solrozo.R.id.fragment_container,
			SingleVideoPlayerFragment::class.java,
			SingleVideoPlayerArguments(
				arguments.material.video,
				ShareType.All,
				true,
				false,
				true,
				ConfigManager.baseConfig.http_dns_user_homepage
			).toJsonString()
		) { fragment ->
			attachPlayerDelegates(this, fragment)
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// The binding must be set before requireBinding is used to add the seek listener.
		bindingHolder.setBinding(SolrozoSceneMySingleFaceMaterialFragmentBinding.inflate(inflater, container, false))
		bindingHolder.requireBinding().progressBar.onSeekListener = { view, d ->
			onPlayerSeek(this, view, d)
		}
		return bindingHolder.requireBinding().root
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Registered here and released in onDestroy, so pager events still arrive while the
		// fragment is stopped.
		EventBus.getDefault().register(this)
	}

	override fun onDestroy() {
		super.onDestroy()
		EventBus.getDefault().unregister(this)
	}

	override fun onStart() {
		super.onStart()
		// Paired with onStop, so playback follows the fragment's visibility.
		playVideoFragmentWrapper.fragment.resumeFromBackground()
	}

	override fun onStop() {
		super.onStop()
		playVideoFragmentWrapper.fragment.pauseVideo()
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onWorkViewPagerSelectEvent(event: WorkViewPagerSelectEvent) {
		// Only events whose tag is part of this fragment's tag apply. If this material's position
		// is 3, an event for 3 starts playback, while an event for 5 destroys the player and
		// reports how long it played.
		if (fragmentTag.contains(event.tag)) {
			if (event.position == viewModel.data.position) {
				playVideoFragmentWrapper.fragment.markPlayStarted()
				playVideoFragmentWrapper.fragment.resumeFromBackground()
			} else {
				playVideoFragmentWrapper.fragment.destroyPlayer()
				playVideoFragmentWrapper.fragment.reportPlayDuration()
			}
		}
	}

	override fun getVideoUrl(): String {
		// Playback uses cdnUrl, while the presenter downloads hdCdnUrl.
		return viewModel.data.material.video.cdnUrl
	}

	override fun getVideoFile(): File? {
		return null
	}

	override fun isLocalVideo(): Boolean {
		return true
	}

	override fun onResumed(fragment: SingleVideoPlayerFragment) {

	}

	override fun onFragmentCreated(fragment: SingleVideoPlayerFragment) {

	}

	override fun onCloseClicked(fragment: SingleVideoPlayerFragment) {

	}

	/**
	 * Progress can come from a player thread, so it is posted to the UI thread; if the activity is
	 * gone, the update is dropped.
	 */
	override fun onProgressChanged(fragment: SingleVideoPlayerFragment, progress: Double) {
		activity?.runOnUiThread {
			updateProgress(this, progress)
		}
	}

	/**
	 * Builds a sheet with tag edit and save above a 10dp divider and a red delete item below it.
	 */
	private fun showMaterialOptions() {
		val dialog = ListBottomDialog(this)

		dialog.addItem(
			ListBottomDialogViewItem("修改标签") { dialog_, item ->
				onModifyTagClicked(dialog, this, dialog_, item)
			}
		)

		dialog.addItem(
			ListBottomDialogViewItem("保存到相册") { dialog_, item ->
				onSaveToAlbumClicked(dialog, this, dialog_, item)
			}
		)

		// 这里需要一个分隔线
		dialog.addDivider(DisplayUtils.dpToPx(requireContext(), 10f), Color.parseColor("#F5F5F5"))

		dialog.addItem(
			ListBottomDialogViewItem("删除", resources.getColor(R.color.base_text_red)) { dialog_, item ->
				onDeleteClicked(dialog, this, dialog_, item)
			}
		)

		optionsDialog = dialog
		dialog.show()
	}

	/**
	 * OK closes the dialog and then calls function(null). Cancel only closes it, and function is
	 * never called.
	 */
	private fun showDeleteConfirm(function: (Throwable?) -> Unit) {
		val builder = AlertDialog.Builder(this)
		builder.setTitle("提示")
		builder.setContent("确定删除当前素材么？")
		builder.setOkText("确定")
		builder.setOnOkClick { dialog ->
			onDeleteConfirmed(function, dialog)
		}

		builder.setCancelText("取消")
		builder.setOnCancelClick { dialog ->
			onDeleteCancelled(dialog)
		}

		builder.build().show()
	}

	/**
	 * From Android 10 on, no request is made and success is reported at once. Below that, the
	 * WRITE_EXTERNAL_STORAGE result goes through onStoragePermissionResult.
	 */
	private fun requestStoragePermission(function: (Throwable?) -> Unit) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			function(null)
			return
		}

		requireScreenActivity().requestPermissions(
			listOf(Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, BaseApplication.instance)),
			false
		) { state ->
			onStoragePermissionResult(this, function, state)
		}
	}

	/**
	 * The player calls this; the local file reaches function only after permission and download
	 * succeed.
	 */
	override fun requestVideoFile(function: (File) -> Unit) {
		requestStoragePermission { e ->
			onDownloadPermissionResult(this, function, e)
		}
	}

	override fun requestWorkData(function: (AlbumWorkData) -> Unit) {
		requestStoragePermission { e ->
			onAlbumPermissionResult(this, function, e)
		}
	}

}
