/*
 * Shows the scenes of a work that can take a face swap, how much free or gifted time is left, the
 * price, and a confirm button that submits the swap task. On creation it wires the views and
 * observes two view-model results. Scene data fills the list and the tip text. A submit result
 * broadcasts a ProcessWorkEvent and closes the page. Confirm runs three callback-chained checks
 * (duration pop-up, membership time, diamonds) before submitting. The fragment stays subscribed to
 * the EventBus from onCreate to onDestroy, so a payment success reloads the scene data.
 */
package tv.solrozo.modules.solrozo.create.face

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.PaySuccessEvent
import tv.solrozo.components.ProcessWorkEvent
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateFaceWorkScenesBinding
import kotlin.math.ceil

class FaceWorkScenesFragment : BaseScreenFragment<FaceWorkScenesArguments, FaceWorkScenesViewModel, FaceWorkScenesPresenter>() {
    private val bindingHolder = ViewBindingHolder<SolrozoCreateFaceWorkScenesBinding>(this)

    private val scenesAdapter = ScenesAdapter()

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding goes into the holder before any requireBinding call below, because
        // requireBinding reads it from there.
        val binding = SolrozoCreateFaceWorkScenesBinding.inflate(layoutInflater, container, false).apply {
            bindingHolder.setBinding(this)
        }
        requireBinding().ivBack.setOnClickListener {
            PageNavigator.finishWithNavigator(navigator)
        }
        requireBinding().rvWork.adapter = scenesAdapter
        requireBinding().btnConfirm.setDebouncedClickListener {
            requestSubmit()
        }
        // Using viewLifecycleOwner stops updates once the view is gone. Each scene response,
        // including the reload after a payment, replaces the list and redraws both tip texts.
        viewModel.sceneResult.observe(viewLifecycleOwner) {
            scenesAdapter.replaceScenes(it.scenes)
            bindTimeInfo(it)
        }
        // Every posted submit result is treated as success: listeners are told a work is
        // processing and the page closes.
        viewModel.submitResult.observe(viewLifecycleOwner) {
            EventBus.getDefault().post(ProcessWorkEvent())
            PageNavigator.finishWithNavigator(navigator, false)
        }

        // The presenter may answer from a scene passed in the arguments instead of calling the
        // network.
        presenter.loadFaceScene()

        return requireBinding().root
    }

    public override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    public override fun isNavigationBarHidden2(): Boolean {
        return true
    }

    private fun requireBinding(): SolrozoCreateFaceWorkScenesBinding {
        return bindingHolder.requireBinding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription is tied to the fragment rather than its view, and it is removed in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        // Reloading after a payment refreshes the remaining durations and the pay info used by the
        // submit checks.
        presenter.loadFaceScene()
    }

    private fun bindTimeInfo(info: GetFaceSceneResponse) {
        // Members see free_duration with a label icon; when both flags are true the SVIP icon
        // wins. For example, is_vip=true and is_svip=false gives the VIP label. Non-members see
        // give_duration and no icon.
        val tips = if (info.is_svip || info.is_vip) {
            requireBinding().tvTimeTip.setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(resources, if (info.is_svip) {
                    R.drawable.solrozo_face_svip
                } else {
                    R.drawable.solrozo_create_choose_lyrics_vip_label
                }, null),
                null, null, null
            )
            "今日免费时长剩余 <font color='#FF5543'>${info.free_duration}秒</font>，超出${info.price}秒/钻"
        } else {
            requireBinding().tvTimeTip.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            "今日赠送时长剩余 <font color='#FF0000'>${info.give_duration}秒</font>，超出${info.price}秒/钻"
        }
        // fromHtml renders the font color tags inside the tip string.
        requireBinding().tvTimeTip.text = Html.fromHtml(tips, 0)
        // The duration is rounded up, so a scene_duration of 12.3 is shown as 13 seconds.
        val totalInfo = "<font color='#FF5543'>${info.scene_total}个</font>素材可换脸，共<font color='#FF5543'>${ceil(
            info.scene_duration).toInt()}秒</font>"
        requireBinding().tvTotalInfo.text = Html.fromHtml(totalInfo, 0)
    }

    private fun requestSubmit() {
        // The tap does nothing until scene data has been loaded.
        val data = viewModel.sceneResult.value ?: return
        // The checks run in a fixed order. Each one calls the next only on its approving path, so
        // closing a dialog without confirming ends the chain.
        checkDurationShortage(data) {
            checkFreeDuration(data) {
                checkDiamondShortage(data) {
                    submitTask()
                }
            }
        }
    }

    private fun submitTask() {
        presenter.submitFaceTask()
    }

    private fun checkDiamondShortage(response: GetFaceSceneResponse, function: () -> Unit) {
        // A pay_diamond of zero means no charge, so no dialog is shown.
        if (response.pay.pay_diamond == 0) {
            function.invoke()
        } else {
            val diamondDialog = FaceDiamondShortageView(this, response.pay) {
                // Only is_buy == true sends the user to buy diamonds, and submitting then needs
                // another tap; false or null goes on to submit.
                if (response.pay.is_buy == true) {
                    PageNavigator.navigateToPage("main", "mine/buy_diamond")
                } else {
                    function.invoke()
                }
            }
            diamondDialog.show()
        }
    }

    private fun checkDurationShortage(response: GetFaceSceneResponse, function: () -> Unit) {
        // When pop_up is present the user must confirm the dialog before the chain continues.
        if (response.pop_up != null) {
            val durationDialog = SceneDurationShortageView(this, response.pop_up!!) {
                function.invoke()
            }
            durationDialog.show()
        } else {
            function.invoke()
        }
    }

    private fun checkFreeDuration(response: GetFaceSceneResponse, function: () -> Unit) {
        // The chain continues when nothing is to be paid or the user is a member. Otherwise
        // neither dialog button calls function, so the submit stops here.
        if (response.pay.pay_diamond == 0 || response.is_svip || response.is_vip) {
            function.invoke()
            return
        }
        AlertDialog.Builder(this).apply {
            setTitle("免费时长不足")
            setContent(" SVIP每天赠送300秒，VIP每天赠送60秒免费时长")
            setOkText("购买会员")
            setStyle(AlertDialog.Style.Round)
            setOnOkClick {
                it.dismiss()
                // Opens the membership page with a JSON argument string holding a source label and
                // tabIndex 1.
                PageNavigator.navigateToPage("main", "mine/bought_vip", JsonObject(mapOf(
                    "source" to JsonPrimitive("可换脸素材"),
                    "tabIndex" to JsonPrimitive(1)
                )).toString())
            }
            setCancelText("取消")
            setOnCancelClick {
                it.dismiss()
            }
        }.build().show()
    }
}
