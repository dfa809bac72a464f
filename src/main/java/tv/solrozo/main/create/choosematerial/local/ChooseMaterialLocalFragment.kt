/*
 * Hosts a photo list and a video list as child fragments stacked in one container, and switches
 * between them with two buttons. Both children are added once in onCreate and found again by tag
 * after recreation; switching only shows one and hides the other. The chosen tab lives in the view
 * model's tab LiveData: the arguments seed it, button clicks post to it, and its observer drives
 * showTab. showTab needs both the buttons bound in onCreateContentView and the children set in
 * onCreate.
 */
package tv.solrozo.main.create.choosematerial.local

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.solrozo.base.BaseScreenFragment
import tv.solrozo.library.ui.Button
import tv.solrozo.main.create.R
import tv.solrozo.main.create.databinding.CreateChooseMaterialLocalFragmentBinding

/**
 * These tags let onCreate find the children again after recreation, so each must stay unique
 * within the child fragment manager.
 */
private const val CHOOSE_MATERIAL_LOCAL_PHOTO_FRAGMENT_TAG =
    "CHOOSE_MATERIAL_LOCAL_PHOTO_FRAGMENT_TAG"
private const val CHOOSE_MATERIAL_LOCAL_VIDEO_FRAGMENT_TAG =
    "CHOOSE_MATERIAL_LOCAL_VIDEO_FRAGMENT_TAG"

class ChooseMaterialLocalFragment :
    BaseScreenFragment<ChooseMaterialLocalArguments, ChooseMaterialLocalViewModel, ChooseMaterialLocalPresenter>() {

    private lateinit var photoButton: Button
    private lateinit var videoButton: Button

    override fun isChild(): Boolean {
        return true
    }

    private lateinit var photoFragment: ChooseMaterialLocalPhotoFragment
    private lateinit var videoFragment: ChooseMaterialLocalVideoFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A single transaction adds whichever children could not be found, so both land in the
        // container together; when both are restored, nothing is added.
        val ft = childFragmentManager.beginTransaction()
        // With saved state, the existing child is looked up by tag and reused rather than
        // duplicated. On a first creation the lookup is skipped and a new child is added.
        photoFragment =
            (savedInstanceState?.let { childFragmentManager.findFragmentByTag(CHOOSE_MATERIAL_LOCAL_PHOTO_FRAGMENT_TAG) } as? ChooseMaterialLocalPhotoFragment)
                ?: ChooseMaterialLocalPhotoFragment().also {
                    ft.add(R.id.fragment_container, it, CHOOSE_MATERIAL_LOCAL_PHOTO_FRAGMENT_TAG)
                    ft.show(it)
                }
        videoFragment =
            (savedInstanceState?.let { childFragmentManager.findFragmentByTag(CHOOSE_MATERIAL_LOCAL_VIDEO_FRAGMENT_TAG) } as? ChooseMaterialLocalVideoFragment)
                ?: ChooseMaterialLocalVideoFragment().also {
                    ft.add(R.id.fragment_container, it, CHOOSE_MATERIAL_LOCAL_VIDEO_FRAGMENT_TAG)
                    ft.show(it)
                }
        ft.commit()

        // Seeds the tab from the arguments. This only happens when no tab is set yet, so the
        // current tab value is kept when the fragment is recreated.
        if (viewModel.tab.value == null) {
            viewModel.tab.postValue(viewModel.arguments.tab)
        }

        // The observer is tied to the fragment's lifecycle, so it only runs while the fragment is
        // started. It fires again with the current value after recreation, which reapplies the
        // button selection and child visibility.
        viewModel.tab.observe(this) { showTab(it) }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = CreateChooseMaterialLocalFragmentBinding.inflate(inflater, container, false)

        photoButton = binding.photoButton
        videoButton = binding.videoButton
        photoButton.setOnClickListener {
            viewModel.tab.postValue(ChooseMaterialLocalTab.Photo)
        }
        videoButton.setOnClickListener {
            viewModel.tab.postValue(ChooseMaterialLocalTab.Video)
        }

        // Reapplies an already known tab when the view is rebuilt, because these button instances
        // are new and need their selection set again.
        viewModel.tab.value?.let { showTab(it) }

        return binding.root
    }

    /**
     * Keeps exactly one of the two buttons selected; selectVideoButton mirrors this.
     */
    private fun selectPhotoButton() {
        photoButton.isSelected = true
        videoButton.isSelected = false
    }

    private fun selectVideoButton() {
        videoButton.isSelected = true
        photoButton.isSelected = false
    }

    /**
     * Shows the photo child and hides the video child in one transaction with a short fade. Both
     * stay attached, so their state survives switching.
     */
    private fun showPhotoFragment() {
        selectPhotoButton()

        val ft = childFragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.fade_in_short, R.anim.fade_out_short)
        ft.show(photoFragment)
        ft.hide(videoFragment)
        ft.commit()
    }

    private fun showVideoFragment() {
        selectVideoButton()

        val ft = childFragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.fade_in_short, R.anim.fade_out_short)
        ft.show(videoFragment)
        ft.hide(photoFragment)
        ft.commit()
    }

    private fun showTab(tab: ChooseMaterialLocalTab) {
        when (tab) {
            ChooseMaterialLocalTab.Photo -> showPhotoFragment()
            ChooseMaterialLocalTab.Video -> showVideoFragment()
            else -> {}
        }
    }
}
