/*
 * Builds a three-tab import screen: a pager filled by ImportViewPagerAdapter and three tab
 * containers that drive it. Swiping is turned off, so pages change only through setCurrentItem.
 * Each page change is stored in viewModel.selectedIndex and repaints the tabs through selectTab.
 * The link tab switches at once, while the video and song tabs first ask for media read
 * permissions and switch only when they are granted, also posting GetPermissionSuccessEvent with
 * the target index. All view access goes through bindingHolder, which onCreateContentView sets
 * before it attaches any listener.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.PermissionState
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.utils.PermissionUtils
import tv.solrozo.libraries.utils.Permission
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvChooseSongImportFragmentBinding

class ChooseSongImportFragment :
    BaseScreenFragment<ChooseSongImportArguments, ChooseSongImportViewModel, ChooseSongImportPresenter>() {
    val bindingHolder =
        ViewBindingHolder<SolrozoCreateMvChooseSongImportFragmentBinding>(this)

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingHolder.setBinding(
            SolrozoCreateMvChooseSongImportFragmentBinding.inflate(
                inflater,
                container,
                false
            )
        )

        // Page 0 needs no permission, so this tab moves the pager directly.
        bindingHolder.requireBinding().linkContainer.setOnClickListener {
            bindingHolder.requireBinding().importViewPager.setCurrentItem(0)
        }

        // The index passed here is both the pager page to open and the selectTab case for this
        // container: 1 for video, 2 for song.
        bindingHolder.requireBinding().videoContainer.setOnClickListener {
            requestMediaPermission(1)
        }

        bindingHolder.requireBinding().songContainer.setOnClickListener {
            requestMediaPermission(2)
        }

        // With user input off, the permission check in requestMediaPermission cannot be skipped by
        // swiping to pages 1 or 2.
        bindingHolder.requireBinding().importViewPager.isUserInputEnabled = false
        // Keeps up to two pages on each side of the current one, so all of indexes 0 to 2 stay
        // built while the user switches.
        bindingHolder.requireBinding().importViewPager.offscreenPageLimit = 2
        bindingHolder.requireBinding().importViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // This is the single place that records the page and updates the tab highlight,
            // whether the change comes from a click or a permission grant.
            override fun onPageSelected(position: Int) {
                viewModel.selectedIndex = position
                selectTab(position)
            }

        })
        bindingHolder.requireBinding().importViewPager.adapter = ImportViewPagerAdapter(this)
        // Reopens at the index last stored in the view model, without a scroll animation.
        bindingHolder.requireBinding().importViewPager.setCurrentItem(
            viewModel.selectedIndex,
            false
        )
        return bindingHolder.requireBinding().root
    }

    /**
     * Requests the read permissions that fit the OS level, then opens toIndex and posts
     * GetPermissionSuccessEvent only when they are granted.
     */
    fun requestMediaPermission(toIndex: Int) {
        requireScreenActivity().requestPermissions(
            permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listOf(
                    Permission(
                        Manifest.permission.READ_MEDIA_VIDEO,
                        BaseApplication.instance
                    ),
                    Permission(
                        Manifest.permission.READ_MEDIA_AUDIO,
                        BaseApplication.instance
                    )
                )
            } else {
                listOf(
                    Permission(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        BaseApplication.instance
                    )
                )
            },
            showRationale = false
        ) {
            // The result can arrive after the fragment is detached or its view is gone, so this
            // skips the binding instead of touching one that is no longer set.
            if (context == null || !bindingHolder.hasBinding()) {
                return@requestPermissions
            }
            when (it) {
                PermissionState.Granted -> {
                    bindingHolder.requireBinding().importViewPager.setCurrentItem(toIndex)
                    EventBus.getDefault().post(GetPermissionSuccessEvent(toIndex))
                }
                // NotRequest calls PermissionUtils.showStorageDialog, and every other non-granted
                // state only shows a toast.
                PermissionState.NotRequest -> {
                    PermissionUtils.showStorageDialog(this)
                }
                else -> {
                    showToast("提取本地音乐需要读写存储权限!")
                }
            }
        }
    }

    /**
     * Marks exactly one container selected for indexes 0 to 2. Example: selectTab(1) selects
     * videoContainer and clears the other two. Any other index leaves the selection as it is.
     */
    fun selectTab(toIndex: Int) {
        when (toIndex) {
            0 -> {
                bindingHolder.requireBinding().linkContainer.isSelected = true
                bindingHolder.requireBinding().videoContainer.isSelected = false
                bindingHolder.requireBinding().songContainer.isSelected = false
            }
            1 -> {
                bindingHolder.requireBinding().linkContainer.isSelected = false
                bindingHolder.requireBinding().videoContainer.isSelected = true
                bindingHolder.requireBinding().songContainer.isSelected = false
            }
            2 -> {
                bindingHolder.requireBinding().linkContainer.isSelected = false
                bindingHolder.requireBinding().videoContainer.isSelected = false
                bindingHolder.requireBinding().songContainer.isSelected = true
            }
        }
    }
}
