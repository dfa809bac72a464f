/*
 * Runs the photo-picking step of gallery creation, showing a single photo tab and keeping the
 * selection in viewModel.chooseMaterialData, which the presenter fills. When the view is created
 * it asks for media read permission and shows the permission container until access is granted.
 * Next checks that at least 6 photos are selected. It then runs the presenter's clean-up, metadata
 * and transcode steps in order on a background HandlerThread owned by this fragment. After that it
 * returns to the UI to open the song screen. A preview result with next set re-enters the same
 * path, and onDestroy quits the thread.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.PermissionState
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.Scope
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.components.utils.PermissionUtils
import tv.solrozo.libraries.navigation.NavigatableFragment
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.libraries.utils.Permission
import tv.solrozo.modules.solrozo.databinding.SolrozoGalleryChooseMaterialBinding

class ChooseGalleryMaterialFragment : BaseScreenFragment<ChooseGalleryMaterialArguments, ChooseGalleryMaterialViewModel, ChooseGalleryMaterialPresenter>(),
    Scope {
    // 当前实例使用的线程和Handler
    private val transcodeThread = HandlerThread("Transcode", Process.THREAD_PRIORITY_BACKGROUND).apply { start() }
    /**
     * Tasks posted here run one after another, so a second goNext queues behind the first instead
     * of running alongside it.
     */
    private val transcodeHandler = Handler(transcodeThread.looper)

    private val tabTitles = arrayOf("照片")

    /**
     * Built once with PHOTO-type arguments. The pager returns this same instance, and the
     * permission and change handlers call into it directly. The !! throws during construction if
     * create returns null.
     */
    private val childFragment = NavigatableFragment.create(
        ChooseGalleryMaterialChildFragment::class.java,
        ChooseGalleryMaterialChildArguments(GalleryMaterialType.PHOTO.type).toJsonString()
    )!!

    private val bindingHolder = ViewBindingHolder<SolrozoGalleryChooseMaterialBinding>(this)

    /**
     * Requests read access and uses the resulting state to set whether the permission container
     * shows and whether materials load. It is called on each view creation and again from the
     * permission button.
     */
    fun consumePermission(){
        // API 33 and later need the separate image and video read permissions; older versions use
        // the single storage permission.
        val permissions = if (Build.VERSION.SDK_INT >= 33) {
            listOf(
                Permission("android.permission.READ_MEDIA_VIDEO", BaseApplication.instance),
                Permission("android.permission.READ_MEDIA_IMAGES", BaseApplication.instance)
            )
        } else {
            listOf(Permission("android.permission.READ_EXTERNAL_STORAGE", BaseApplication.instance))
        }
        requireScreenActivity().requestPermissions(permissions, false) { state ->
            if(context != null && bindingHolder.hasBinding()) {
                when(state){
                    // Only Granted hides the container and loads materials into the child.
                    PermissionState.Granted -> {
                        bindingHolder.requireBinding().permissionContainer.visibility = View.GONE
                        childFragment.loadMaterials()
                    }
                    // NotRequest also opens the storage dialog; any other state just keeps the
                    // container visible.
                    PermissionState.NotRequest -> {
                        bindingHolder.requireBinding().permissionContainer.visibility = View.VISIBLE
                        PermissionUtils.showStorageDialog(this)
                    }
                    else -> {
                        bindingHolder.requireBinding().permissionContainer.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override val fragmentBackgroundColor: Int? get() {
        return Color.parseColor("#0D0D13")
    }

    fun goNext() {
        // Checked first so an empty selection gets its own toast. A count of 1 to 5 falls through
        // to the minimum-of-6 toast.
        if (viewModel.chooseMaterialData.materials.isEmpty()) {
            showToast("请选择照片")
            return
        }
        if (viewModel.chooseMaterialData.materials.size < 6) {
            showToast("请选择至少6张照片")
            return
        }
        // Loading stays visible for the whole background block and is hidden only in the attached
        // callback.
        showLoading()
        transcodeHandler.post {
            presenter.removeMissingMaterials()
            presenter.fillVideoMetadata()
            presenter.transcodeMaterials()
            // Runs a second time so that any material whose file is missing after metadata and
            // transcoding is dropped before moving on.
            presenter.removeMissingMaterials()

            // The tracked photo_count is read after both removals, so it can be lower than the
            // count checked above, for example 6 selected and 5 logged.
            postWhenAttached {
                this@ChooseGalleryMaterialFragment.hideLoading()
                PageNavigator.openFragmentIn(navigationHost(), ChooseGallerySongFragment::class.java)
                StatUtils.trackEvent("gallery_select_photo", mapOf("photo_count" to viewModel.chooseMaterialData.materials.size))
            }
        }
    }

    fun openPreview() {
        PageNavigator.openFragmentIn(navigationHost(), GalleryPreviewFragment::class.java)
    }

    fun onMaterialsChanged(type: Int) {
        // Shows the current selection size against 60, for example 12 selected gives 12/60. Only
        // the ALL type refreshes the child adapter.
        title = "选择照片 (${viewModel.chooseMaterialData.materials.size}/60)"
        when (type) {
            GalleryMaterialType.ALL.type -> childFragment.refreshAdapter()
            GalleryMaterialType.PHOTO.type -> {}
            GalleryMaterialType.VIDEO.type -> {}
        }
    }

    override fun isSwipeBackEnabled(): Boolean = false

    override fun isLightStatusBar(): Boolean = false

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        title = "选择照片 (${viewModel.chooseMaterialData.materials.size}/60)"

        // 导航栏背景
        navigationBar.applyLightStyle()
        navigationBar.setBackgroundColor(Color.parseColor("#0D0D13"))


        bindingHolder.setBinding(SolrozoGalleryChooseMaterialBinding.inflate(inflater, container, false))
        // A single page that always returns the shared childFragment.
        bindingHolder.requireBinding().viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 1

            override fun createFragment(position: Int): Fragment {
                return childFragment
            }
        }

        // 绑定 ViewPager2 和 TabLayout
        TabLayoutMediator(
            bindingHolder.requireBinding().tabLayout, bindingHolder.requireBinding().viewPager,
            /*autoRefresh=*/
            false
        ) { tab: TabLayout.Tab, position: Int ->
            tab.setText(tabTitles[position])
        }.attach()

        bindingHolder.requireBinding().permissionBtn.setOnClickListener {
            consumePermission()
        }
        consumePermission()
        bindingHolder.requireBinding().btnNext.setDebouncedClickListener {
            goNext()
        }
        bindingHolder.requireBinding().btnPreview.setDebouncedClickListener {
            openPreview()
        }


        return bindingHolder.requireBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        transcodeThread.quitSafely()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate. A preview result with next true calls goNext, so the size checks
        // apply again.
        onResult<PreviewResult>(GalleryPreviewFragment::class.java) {
            if (it.next) {
                goNext()
            }
        }
    }
}
