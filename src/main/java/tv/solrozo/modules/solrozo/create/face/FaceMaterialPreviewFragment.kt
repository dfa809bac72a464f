/*
 * Plays a muted, looping preview video for a face material and drives the clone-and-swap flow from
 * it. Building the view creates the player, starts it with the argument URL and observes two
 * view-model results. Submit opens a clone selection sheet, and its choice is stored in the view
 * model before the presenter verifies the swap. The verify result opens a shortage dialog that
 * routes to a purchase page or submits the swap, and the swap result pops the screen. The player
 * is paused on stop, resumed or reloaded on start, and destroyed with the view.
 */
package tv.solrozo.modules.solrozo.create.face

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.ui.video.ExoPlayerView
import tv.solrozo.components.ui.video.PlayerView
import tv.solrozo.libraries.navigation.NavigatableFragment
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateFaceMaterialPreviewFragmentBinding

class FaceMaterialPreviewFragment :
    BaseScreenFragment<FaceMaterialPreviewArguments, FaceMaterialPreviewViewModel, FaceMaterialPreviewPresenter>() {

    private val bindingHolder = ViewBindingHolder<SolrozoCreateFaceMaterialPreviewFragmentBinding>(this)
    /**
     * Nullable because onDestroyView destroys and clears it; the later uses go through safe calls,
     * so they do nothing once it is cleared.
     */
    private var player: ExoPlayerView? = null

    /**
     * Returning false opts this screen out of swipe-to-go-back.
     */
    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    // Full screen: the status bar is hidden and no status-bar holder is kept above the content.
    override val fullscreen: Boolean = true

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be stored first, because every later step reads it through
        // requireBinding.
        bindingHolder.setBinding(
            SolrozoCreateFaceMaterialPreviewFragmentBinding.inflate(
                layoutInflater,
                container,
                false
            )
        )
        bindingHolder.requireBinding().ivBack.setOnClickListener {
            PageNavigator.finishWithNavigator(navigator)
        }
        // initPlayer must run before playVideo, which does nothing while player is null.
        initPlayer()
        playVideo(viewModel.arguments.url ?: "")

        bindingHolder.requireBinding().btnSubmit.setDebouncedClickListener {
            showCloneDialog()
        }

        // Each handled result is reset to null, so re-observing after the view is recreated does
        // not show the dialog again, and the null check skips that reset value.
        viewModel.verifyResult.observe(viewLifecycleOwner) { resonse ->
            resonse?.let {
                showDiamondShortageDialog(it)
                viewModel.verifyResult.postValue(null)
            }
        }
        viewModel.swapResult.observe(viewLifecycleOwner) { resonse ->
            resonse?.let {
                onFaceSwapSuccess(it)
                viewModel.swapResult.postValue(null)
            }
        }

        return bindingHolder.requireBinding().root
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initPlayer() {
        val playerView = ExoPlayerView(requireContext())
        player = playerView
        bindingHolder.requireBinding().frameLayout.addView(
            player,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        // Taps on the video area are consumed without any action
        bindingHolder.requireBinding().frameLayout.setOnClickListener { }
        playerView.setVolume(0f)
        // The preview reacts to no player events; the callback is a no-op listener.
        playerView.callback = object : PlayerView.Callback {}
    }

    private fun playVideo(url: String) {
        player?.let {
            it.setDataSource(requireContext(), Uri.parse(url), false)
            // Repeat plus a seek to 0.0 loops the clip from its start.
            it.setRepeat(true)
            it.seek(0.0)
        }
    }

    private fun showCloneDialog() {
        // The sheet gets its arguments as a JSON string with isMaterial set to true. Because
        // create may return null, nothing is shown in that case.
        NavigatableFragment.create(
            CloneSelectFragment::class.java, CloneSelectArguments(
                isMaterial = true,
                isMan = viewModel.arguments.isMan,
                isFemale = viewModel.arguments.isFemale
            ).toJsonString()
        )?.apply {
            // The listener is set before the sheet is added, so a selection calls back into
            // onCloneSelect.
            selectionListener = this@FaceMaterialPreviewFragment::onCloneSelect
            this@FaceMaterialPreviewFragment.navigator?.addFragment(
                this,
                R.anim.bottom_in_short,
                R.anim.bottom_out_short,
                0,
                0
            )
        }
    }

    /**
     * Stores the chosen range in the view model, where either end may be null, before asking the
     * presenter to verify.
     */
    fun onCloneSelect(startTime: Int?, endTime: Int?) {
        viewModel.startTime = startTime
        viewModel.endTime = endTime
        presenter.verifyFaceSwap()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * After release the field is cleared so later lifecycle callbacks skip the player.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        player?.destroy()
        player = null
    }

    /**
     * A destroyed player is reloaded from the URL; otherwise playback resumes where onStop paused
     * it.
     */
    override fun onStart() {
        super.onStart()
        player?.let { player ->
            if (player.isDestroyed) {
                playVideo(viewModel.arguments.url ?: "")
            } else {
                player.resume()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        player?.pause()
    }

    private fun onFaceSwapSuccess(response: FaceSwapResponse) {
        showToast("提交成功")
        PageNavigator.popBackStackIn(navigator)
    }

    /**
     * With residue_amount 0, the VIP page opens if either VIP flag is true. Otherwise the diamond
     * page opens only if is_buy_diamond is true, and else nothing happens. For example, residue 0,
     * is_buy_svip false, is_buy_vip null and is_buy_diamond true leads to buy_diamond. Any
     * non-zero residue submits the swap.
     */
    private fun showDiamondShortageDialog(response: VerifyFaceResponse) {
        FaceDiamondShortageView(this, response.pay) {
            if (response.residue_amount == 0) {
                if (response.pay.is_buy_svip == true || response.pay.is_buy_vip == true) {
                    // The VIP page receives a JSON string with a source label and tabIndex 0.
                    PageNavigator.navigateToPage(
                        "main",
                        "mine/bought_vip",
                        JsonObject(
                            mapOf(
                                "source" to JsonPrimitive("单素材换脸"),
                                "tabIndex" to JsonPrimitive(0)
                            )
                        )
                            .toString()
                    )
                } else {
                    if (response.pay.is_buy_diamond == true)
                        PageNavigator.navigateToPage(
                            "main",
                            "mine/buy_diamond"
                        )
                }
            } else
                presenter.submitFaceSwap()
        }.show()
    }
}
