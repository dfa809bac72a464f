/*
 * Shows a full-screen preview of the current gallery selection with a strip of thumbnails below.
 * Tapping a thumbnail shows that material: photos load into an image view through Glide, and
 * videos play in a looping ExoPlayerView. Each tap also updates the "n/total" title and the
 * selection toggle. The toggle adds the shown material to, or removes it from, the view model's
 * shared materialData, matching by URI. Next needs a non-empty selection and finishes with
 * PreviewResult(true). The player is created with each view, paused on stop, resumed or reloaded
 * on start, and destroyed with the view.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.ui.video.ExoPlayerView
import tv.solrozo.components.ui.video.PlayerView
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.create.components.draft.model.Material
import tv.solrozo.modules.solrozo.create.components.draft.model.MaterialType
import tv.solrozo.modules.solrozo.databinding.SolrozoGalleryPreviewFragmentBinding

class GalleryPreviewFragment :
    BaseScreenFragment<GalleryPreviewArguments, GalleryPreviewViewModel, GalleryPreviewPresenter>() {

    /**
     * Gives access to the binding: requireBinding is used while the view exists, and the player
     * callbacks check hasBinding first.
     */
    private val bindingHolder = ViewBindingHolder<SolrozoGalleryPreviewFragmentBinding>(this)
    private val previewAdapter = PreviewAdapter()
    /**
     * Held on the fragment, not the view, so it survives onDestroyView and a recreated view can
     * reopen the same material.
     */
    private var selectedMaterial: Material? = null
    /**
     * Null from onDestroyView until the next setupPlayerView, so every use of the player goes
     * through a null check.
     */
    private var exoPlayerView: ExoPlayerView? = null

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun isNavigationBarHidden2(): Boolean {
        return true
    }

    override fun onCreateContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        bindingHolder.setBinding(SolrozoGalleryPreviewFragmentBinding.inflate(layoutInflater, container, false))

        bindingHolder.requireBinding().ivBack.setDebouncedClickListener {
            PageNavigator.finishWithNavigator(navigator)
        }
        // Must run before any material is shown, because showMaterial and playVideo do nothing
        // with the player while exoPlayerView is null.
        setupPlayerView()
        previewAdapter.setOnItemClickListener { adapter, view, position ->
            val material = adapter.getItem(position) ?: return@setOnItemClickListener
            selectedMaterial = material
            previewAdapter.setSelectedMaterial(material)
            showMaterial(material)
            // The title is the 1-based position over the strip size, so tapping index 2 in a strip
            // of 5 items shows 3/5.
            bindingHolder.requireBinding().tvTitle.text = "${position + 1}/${previewAdapter.itemCount}"
            updateToggleButton()
        }
        bindingHolder.requireBinding().recyclerView.adapter = previewAdapter
        bindingHolder.requireBinding().selectedToggleButton.setDebouncedClickListener {
            // The toggle matches materials by URI, so it puts the shown material into the shared
            // selection or takes it out.
            val material = selectedMaterial ?: return@setDebouncedClickListener
            if (viewModel.materialData.hasMaterial(material.uri)) {
                viewModel.materialData.removeMaterial(material.uri)
            } else {
                viewModel.materialData.addMaterial(material)
            }
            updateToggleButton()
        }
        bindingHolder.requireBinding().btnNext.setDebouncedClickListener {
            // Next needs at least one selected material; with none, a toast is shown and the
            // screen stays open.
            if (viewModel.materialData.materials.isEmpty()) {
                showToast("请选择照片或视频")
                return@setDebouncedClickListener
            }
            // Puts the result before finishing so that the page that opened this one receives
            // PreviewResult(true).
            putResult(PreviewResult(true))
            PageNavigator.finishWithNavigator(navigator)
        }
        // toList takes a copy, and the adapter keeps that copy, so a material removed with the
        // toggle stays in the strip and can be selected again.
        val materials = viewModel.materialData.materials.toList()
        if (materials.isNotEmpty()) {
            // A selection kept from an earlier view reuses its index. With no earlier selection,
            // or once that material is no longer in the list, the first material is selected at
            // index 0.
            val initialIndex = materials.indexOf(selectedMaterial).takeIf { it >= 0 } ?: run {
                selectedMaterial = materials.first()
                0
            }
            previewAdapter.submitList(materials)
            // Non-null here, because either indexOf found it in the list or the branch above set
            // it to the first material.
            previewAdapter.setSelectedMaterial(selectedMaterial!!)
            bindingHolder.requireBinding().tvTitle.text = "${initialIndex + 1}/${materials.size}"
        }
        selectedMaterial?.let { material ->
            showMaterial(material)
            updateToggleButton()
        }
        return bindingHolder.requireBinding().root
    }

    private fun setupPlayerView() {
        val playerView = ExoPlayerView(requireContext())
        exoPlayerView = playerView
        bindingHolder.requireBinding().frameLayout.addView(
            playerView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER_VERTICAL }
        )
        // The empty listener makes the frame clickable, so taps on it stop at the frame.
        bindingHolder.requireBinding().frameLayout.setOnClickListener { }
        playerView.callback = object : PlayerView.Callback {
            override fun onReady(view: PlayerView) {
                if (bindingHolder.hasBinding()) {
                }
            }

            override fun onProgress(view: PlayerView, percent: Double, duration: Int) {
            }

            override fun onError(view: PlayerView) {
                super.onError(view)
                if (bindingHolder.hasBinding()) {
                }
            }

            override fun onVideoSizeChanged(
                view: PlayerView, width: Int, height: Int, rotationDegrees: Int
            ) {
            }

            override fun onStarted(view: PlayerView) {
            }

            override fun onStopped(view: PlayerView) {
                if (bindingHolder.hasBinding()) {
                }
            }

            override fun onBuffering(view: PlayerView) {
            }

            override fun onPaused(view: PlayerView) {
            }
        }
    }

    private fun showMaterial(material: Material) {
        // Stops the current video first, so no earlier clip keeps running after a switch to a
        // photo or another video.
        exoPlayerView?.stop()
        if (material.type == MaterialType.Photo) {
            glideWithFragment(this).load(material.uri).into(bindingHolder.requireBinding().imagePreview)
            exoPlayerView?.visibility = View.GONE
            bindingHolder.requireBinding().imagePreview.visibility = View.VISIBLE
        } else {
            playVideo(material.uri)
            exoPlayerView?.visibility = View.VISIBLE
            bindingHolder.requireBinding().imagePreview.visibility = View.GONE
        }
    }

    private fun playVideo(uri: Uri) {
        val playerView = exoPlayerView ?: return
        val context = requireContext()
        playerView.setDataSource(context, uri, false)
        // The video loops until another material is shown or the fragment stops.
        playerView.setRepeat(true)
        playerView.seekAndPlay()
    }

    override fun onStart() {
        super.onStart()
        val playerView = exoPlayerView ?: return
        val selectedMaterial = selectedMaterial
        // Only a video needs player work on start; a photo has nothing to resume.
        if (selectedMaterial == null || selectedMaterial.type != MaterialType.Video) return
        // A destroyed player is loaded again from the selected URI; otherwise the paused player
        // resumes.
        if (playerView.isDestroyed) {
            val uri = this.selectedMaterial?.uri ?: return
            playVideo(uri)
        } else {
            playerView.resume()
        }
    }

    override fun onStop() {
        super.onStop()
        val playerView = exoPlayerView ?: return
        // Pauses rather than destroys, so onStart can resume the same player.
        playerView.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released together with the view, and onCreateContentView builds a new one
        // through setupPlayerView.
        exoPlayerView?.destroy()
        exoPlayerView = null
    }

    private fun updateToggleButton() {
        selectedMaterial ?: return
        // The icon shows whether the shown material is in the selection; with no context, no
        // drawable is set.
        if (viewModel.materialData.hasMaterial(selectedMaterial!!.uri)) {
            bindingHolder.requireBinding().selectedToggleButton.setCompoundDrawablesWithIntrinsicBounds(
                context?.resources?.getDrawable(R.drawable.icon_gallery_preview_select), null, null, null
            )
        } else {
            bindingHolder.requireBinding().selectedToggleButton.setCompoundDrawablesWithIntrinsicBounds(
                context?.resources?.getDrawable(R.drawable.solrozo_gallery_material_normal), null, null, null
            )
        }
    }
}
