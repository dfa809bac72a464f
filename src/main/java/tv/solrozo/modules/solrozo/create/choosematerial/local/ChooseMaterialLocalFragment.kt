/*
 * Hosts a photo tab and a video tab as child fragments in one container, and switches between them
 * by showing one and hiding the other. The current tab lives in the view model's LiveData. The two
 * buttons post a new value, and the observer calls switchTab, which updates the button selection
 * and runs a faded show/hide transaction. On the first view creation the tab is seeded from the
 * arguments. requestMediaPermission asks for the read permissions that fit the OS version. Once
 * they are granted it hides the permission panel and tells both children to load their media;
 * otherwise it shows the panel.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.local

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.PermissionState
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ChildFragmentWrapper
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.utils.PermissionUtils
import tv.solrozo.libraries.utils.Permission
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseMaterialLocalFragmentBinding

class ChooseMaterialLocalFragment :
        BaseScreenFragment<ChooseMaterialLocalArguments, ChooseMaterialLocalViewModel, ChooseMaterialLocalPresenter>() {
    /**
     * Both wrappers target the same container, so the tabs are swapped by show/hide rather than by
     * replacing fragments.
     */
    private val photoFragmentWrapper =
            ChildFragmentWrapper(this, R.id.fragment_container, ChooseMaterialLocalPhotoFragment::class.java)
    private val videoFragmentWrapper =
            ChildFragmentWrapper(this, R.id.fragment_container, ChooseMaterialLocalVideoFragment::class.java)

    /**
     * Holds the binding only while a view exists, which lets late callbacks check hasBinding
     * before touching views.
     */
    private val viewBindingHolder = ViewBindingHolder<SolrozoCreateChooseMaterialLocalFragmentBinding>(this)

    override fun isSwipeBackEnabled(): Boolean =
        false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateContentView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = SolrozoCreateChooseMaterialLocalFragmentBinding.inflate(inflater, container, false)
        viewBindingHolder.binding = binding
        binding.photoButton.setOnClickListener {
            viewModel.tab.postValue(ChooseMaterialLocalTab.Photo)
        }
        binding.videoButton.setOnClickListener {
            viewModel.tab.postValue(ChooseMaterialLocalTab.Video)
        }
        binding.permissionBtn.setOnClickListener {
            requestMediaPermission()
        }

        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and is
        // registered again on the next onCreateContentView.
        viewModel.tab.observe(viewLifecycleOwner) {
            switchTab(it)
        }
        // The first view starts on the tab from the arguments; a rebuilt view keeps the tab the
        // view model holds.
        if (viewModel.tab.value == null) {
            // postValue delivers on the main thread after this method returns, so the observer
            // registered above receives the seeded tab.
            viewModel.tab.postValue(viewModel.arguments.tab)
        }

        return binding.root
    }

    fun requestMediaPermission() {
        // From API 33 (TIRAMISU), media access is split into separate video and image permissions;
        // older versions use the single external storage permission.
        val permissions: List<Permission> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(
                Permission(android.Manifest.permission.READ_MEDIA_VIDEO, BaseApplication.instance),
                Permission(android.Manifest.permission.READ_MEDIA_IMAGES, BaseApplication.instance),
            )
        } else {
            listOf(Permission(android.Manifest.permission.READ_EXTERNAL_STORAGE, BaseApplication.instance))
        }
        requireScreenActivity().requestPermissions(permissions, false) {
            // The result can arrive after the fragment detached or its view was destroyed; without
            // this guard requireBinding would throw.
            if (context != null && viewBindingHolder.hasBinding()) {
                when (it) {
                    PermissionState.Granted -> {
                        viewBindingHolder.requireBinding().permissionContainer.visibility = View.GONE
                        // Both lists are loaded regardless of which tab is visible, so the hidden
                        // tab already has data when it is shown.
                        photoFragmentWrapper.fragment.loadPhotos()
                        videoFragmentWrapper.fragment.loadVideos()
                    }
                    else -> {
                        viewBindingHolder.requireBinding().permissionContainer.visibility = View.VISIBLE
                        // Every non-granted state shows the panel, but only NotRequest also opens
                        // the storage dialog.
                        if (it == PermissionState.NotRequest) {
                            PermissionUtils.showStorageDialog(this)
                        }
                    }
                }
            }
        }
    }

    private fun switchTab(tab: ChooseMaterialLocalTab) {
        when (tab) {
            ChooseMaterialLocalTab.Video -> showVideoTab()
            ChooseMaterialLocalTab.Photo -> showPhotoTab()
        }
    }

    private fun showPhotoTab() {
        selectPhotoButton()
        // Hiding a fragment does not destroy it, so each tab keeps its state across switches.
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.fade_in_short, R.anim.fade_out_short)
                .show(photoFragmentWrapper.fragment)
                .hide(videoFragmentWrapper.fragment)
                .commit()
    }

    private fun showVideoTab() {
        selectVideoButton()
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.fade_in_short, R.anim.fade_out_short)
                .show(videoFragmentWrapper.fragment)
                .hide(photoFragmentWrapper.fragment)
                .commit()
    }

    /**
     * Exactly one of the two buttons is marked selected at any time.
     */
    private fun selectPhotoButton() {
        viewBindingHolder.requireBinding().photoButton.isSelected = true
        viewBindingHolder.requireBinding().videoButton.isSelected = false
    }

    private fun selectVideoButton() {
        viewBindingHolder.requireBinding().videoButton.isSelected = true
        viewBindingHolder.requireBinding().photoButton.isSelected = false
    }
}
