/*
 * Screen where the user previews a video cover, enters one required and one optional tag, accepts
 * two linked rules and uploads the material. Form input lives in the view model, and the upload
 * runs through the presenter. The button validates input and asks the presenter to check phone
 * binding, then sets the upload state to Start. The state observer then shows the loading dialog
 * and calls presenter.upload, and later states change or close that dialog. Delayed navigation
 * goes through a main-thread handler that is cleared in onDestroy.
 */
package tv.solrozo.modules.solrozo.scene

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.ui.emoji.EmojiInputFilter
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.modules.solrozo.SolrozoModule
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateUploadMaterialFragmentBinding
import tv.solrozo.renderer.Renderer

/**
 * UploadMaterialFragment - 上传素材页
 */
class UploadMaterialFragment : BaseScreenFragment<UploadMaterialArguments, UploadMaterialViewModel, UploadMaterialPresenter>() {

    /**
     * The binding is set in onCreateContentView; callbacks that may run after the view is gone
     * check hasBinding before touching it.
     */
    private val bindingHolder = ViewBindingHolder<SolrozoCreateUploadMaterialFragmentBinding>(this)
    /**
     * Main-thread handler for deferred navigation; onDestroy removes all of its pending callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Created once per fragment instance, so a recreated view reuses the same dialog.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun isSwipeBackEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        Renderer.setup()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        bindingHolder.setBinding(SolrozoCreateUploadMaterialFragmentBinding.inflate(inflater, container, false))

        setTitle("上传素材")

        // Setup agreement text with two clickable links
        val agreementText = SpannableString("已阅读并同意《用户素材分享规则》上传素材需符合《素材审核标准》")
        // Offsets 6 to 16 cover 《用户素材分享规则》 including both brackets: six leading characters, then
        // the opening bracket, eight characters and the closing bracket. Both ranges are counted
        // for this exact string and must be recounted if the text changes.
        agreementText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val params = JSONObject().apply {
                    put("url", SolrozoModule.config.user_video_share_rule)
                    put("shareHidden", true)
                }
                PageNavigator.navigateToPage("solrozo", "h5", params.toString())
            }
        }, 6, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Starts at 23, the opening bracket of 《素材审核标准》, and runs to the end of the text.
        agreementText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val params = JSONObject().apply {
                    put("url", SolrozoModule.config.scene_upload_agreement)
                    put("shareHidden", true)
                }
                PageNavigator.navigateToPage("solrozo", "h5", params.toString())
            }
        }, 23, agreementText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        bindingHolder.requireBinding().uploadAgreementTextView.movementMethod = LinkMovementMethod.getInstance()
        bindingHolder.requireBinding().uploadAgreementTextView.text = agreementText

        // 封面圆角 12dp
        bindingHolder.requireBinding().coverImageView.setRoundCornersDp(12f, requireContext())

        // 重新选择视频
        bindingHolder.requireBinding().chooseVideoButton.setOnClickListener {
            PageNavigator.openFragmentIn(navigationHost(), UploadChooseMaterialFragment::class.java)
        }

        // 标签1 输入
        bindingHolder.requireBinding().tag1EditText.filters =
            bindingHolder.requireBinding().tag1EditText.filters + EmojiInputFilter(4)
        // Text is restored from the view model before the watcher is attached, so the tag survives
        // view recreation.
        bindingHolder.requireBinding().tag1EditText.setText(viewModel.tag1)
        // selectedTab records which tag box has focus, with -1 meaning neither; updateTagStyles
        // redraws both boxes from it.
        bindingHolder.requireBinding().tag1EditText.setOnFocusChangeListener { _, hasFocus ->
            viewModel.selectedTab = if (hasFocus) 1 else -1
            updateTagStyles()
        }
        bindingHolder.requireBinding().tag1EditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Null text is stored as empty, which the upload check treats as a missing tag.
                viewModel.tag1 = s?.toString() ?: ""
            }
        })

        // 标签2 输入
        bindingHolder.requireBinding().tag2EditText.filters =
            bindingHolder.requireBinding().tag2EditText.filters + EmojiInputFilter(4)
        bindingHolder.requireBinding().tag2EditText.setText(viewModel.tag2)
        bindingHolder.requireBinding().tag2EditText.setOnFocusChangeListener { _, hasFocus ->
            viewModel.selectedTab = if (hasFocus) 2 else -1
            updateTagStyles()
        }
        bindingHolder.requireBinding().tag2EditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.tag2 = s?.toString() ?: ""
            }
        })

        // 协议勾选
        bindingHolder.requireBinding().uploadAgreementImageView.isSelected = viewModel.agreed
        // The image's selected state mirrors viewModel.agreed, which is the value the upload check
        // reads.
        bindingHolder.requireBinding().uploadAgreementImageView.setOnClickListener {
            viewModel.agreed = !viewModel.agreed
            bindingHolder.requireBinding().uploadAgreementImageView.isSelected = viewModel.agreed
        }

        // 上传按钮
        bindingHolder.requireBinding().uploadButton.setOnClickListener {
            // Checks run in order: a missing cover leaves the page, while an empty tag1 or no
            // agreement only shows a toast. tag2 may stay empty.
            if (viewModel.coverBitmap == null) {
                showToast("视频封面截取失败")
                PageNavigator.finishWithNavigator(navigationHost())
                return@setOnClickListener
            }
            if (viewModel.tag1.isEmpty()) {
                showToast("请填写素材标签1!")
                return@setOnClickListener
            }
            if (!viewModel.agreed) {
                showToast("请阅读并同意《用户素材分享规则》和《素材审核标准》")
                return@setOnClickListener
            }

            // Only a null error moves the state to Start, and the observer then begins the upload;
            // on error nothing more happens here.
            presenter.queryBindPhone { error ->
                if (error == null) {
                    viewModel.uploadState.value = UploadState.Start
                }
            }
        }

        // Init loading dialog
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }

        // 获取视频封面
        presenter.getCover { error ->
            if (!bindingHolder.hasBinding()) return@getCover
            // Views are updated through runOnUiThread. On failure the page closes.
            if (error == null) {
                activity?.runOnUiThread { updateCoverImage() }
            } else {
                // 封面获取失败 → 返回上一页
                showToast("视频封面获取失败!")
                // Navigation runs at once only when resumed; otherwise it runs 300 ms later
                // through handler, which onDestroy clears.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    PageNavigator.finishWithNavigator(navigationHost())
                } else {
                    handler.postDelayed({ PageNavigator.finishWithNavigator(navigationHost()) }, 300)
                }
            }
        }

        // Applies the starting style from selectedTab; for example, -1 leaves both boxes grey with
        // no border.
        updateTagStyles()

        // 监听上传进度和状态
        viewModel.uploadProgress.observe(viewLifecycleOwner) { progress ->
            updateProgress(progress)
        }
        // Every state change, including the Start set by the upload button, is routed to
        // handleUploadState while the view exists.
        viewModel.uploadState.observe(viewLifecycleOwner) { state ->
            handleUploadState(state)
        }

        return bindingHolder.requireBinding().root
    }

    private fun updateTagStyles() {
        // The focused box gets a transparent background and a 1.5dp blue border. The other box
        // gets grey with no border, and so do both boxes when neither has focus.
        when (viewModel.selectedTab) {
            1 -> {
                bindingHolder.requireBinding().tag1Container.setBackgroundColor(Color.TRANSPARENT)
                bindingHolder.requireBinding().tag1Container.borderWidth = DisplayUtils.dpToPx(requireContext(), 1.5f)
                bindingHolder.requireBinding().tag1Container.borderColor = Color.parseColor("#3B89FF")
                bindingHolder.requireBinding().tag2Container.setBackgroundColor(Color.parseColor("#F5F5F5"))
                bindingHolder.requireBinding().tag2Container.borderWidth = 0
            }
            2 -> {
                bindingHolder.requireBinding().tag1Container.setBackgroundColor(Color.parseColor("#F5F5F5"))
                bindingHolder.requireBinding().tag1Container.borderWidth = 0
                bindingHolder.requireBinding().tag2Container.setBackgroundColor(Color.TRANSPARENT)
                bindingHolder.requireBinding().tag2Container.borderWidth = DisplayUtils.dpToPx(requireContext(), 1.5f)
                bindingHolder.requireBinding().tag2Container.borderColor = Color.parseColor("#3B89FF")
            }
            else -> {
                bindingHolder.requireBinding().tag1Container.setBackgroundColor(Color.parseColor("#F5F5F5"))
                bindingHolder.requireBinding().tag1Container.borderWidth = 0
                bindingHolder.requireBinding().tag2Container.setBackgroundColor(Color.parseColor("#F5F5F5"))
                bindingHolder.requireBinding().tag2Container.borderWidth = 0
            }
        }
    }

    fun updateCoverImage() {
        // Without a cover nothing is shown. Without a positive video size the container keeps its
        // layout height.
        val bitmap = viewModel.coverBitmap ?: return
        if (viewModel.videoWidth > 0 && viewModel.videoHeight > 0) {
            val availableWidth = DisplayUtils.getScreenSize(requireActivity()).width -
                DisplayUtils.dpToPx(requireContext(), 37.5f) * 2 // 左右各 37.5dp
            // Keeps the video aspect ratio across the width left after the 37.5dp margins.
            // Example: an availableWidth of 855 px and a 1080x1920 video give 855*1920/1080 = 1520
            // px. Multiplying first keeps integer division from losing precision.
            val videoHeight = availableWidth * viewModel.videoHeight / viewModel.videoWidth
            val lp = bindingHolder.requireBinding().coverContainer.layoutParams
            lp.height = videoHeight
            bindingHolder.requireBinding().coverContainer.layoutParams = lp
        }
        bindingHolder.requireBinding().coverImageView.setImageBitmap(bitmap)
    }

    override fun onKeyboardHeightChanged(height: Int) {
        if (bindingHolder.hasBinding()) {
            // The blank seatView grows to the keyboard height minus 114dp so the lower fields can
            // move above the keyboard. For example, a 900 px keyboard at 3x density leaves 900 -
            // 342 = 558 px. It is only resized when the result is positive.
            val targetHeight = height - DisplayUtils.dpToPx(requireContext(), 114f)
            if (targetHeight > 0) {
                val blankLp = bindingHolder.requireBinding().seatView.layoutParams
                blankLp.height = targetHeight
                bindingHolder.requireBinding().seatView.layoutParams = blankLp
            }
            // Scrolls toward y 2000 after 100 ms, once the new seat height has been laid out.
            bindingHolder.requireBinding().contentScrollView.postDelayed({
                bindingHolder.requireBinding().contentScrollView.smoothScrollTo(0, 2000)
            }, 100)
        }
    }

    /**
     * Start shows the dialog and begins the upload through the presenter. Upload leaves the dialog
     * as it is while progress arrives through uploadProgress, and Submit only changes the dialog
     * text.
     */
    fun handleUploadState(state: UploadState) {
        when (state) {
            UploadState.None -> dismissLoading()
            UploadState.Start -> {
                showLoading("文件上传中")
                presenter.upload()
            }
            UploadState.Upload -> {}
            UploadState.Submit -> showLoading("提交中...")
            UploadState.Succeed -> {
                dismissLoading()
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    finishUploadSuccess()
                } else {
                    // Defer if not resumed
                    handler.postDelayed({ finishUploadSuccess() }, 300)
                }
            }
            UploadState.Failed -> {
                showToast("上传提交失败，请稍后重试")
                // Resetting to None re-enters handleUploadState and dismisses the dialog, so a
                // later tap can start again.
                viewModel.uploadState.value = UploadState.None
            }
        }
    }

    /**
     * Posts MaterialUploadSucceed on EventBus for any subscribers, then removes
     * UploadChooseMaterialFragment from the navigation host.
     */
    fun finishUploadSuccess() {
        showToast("上传成功")
        EventBus.getDefault().post(MaterialUploadSucceed())
        PageNavigator.removeFragmentIn(navigationHost(), UploadChooseMaterialFragment::class.java)
    }

    /**
     * An already visible dialog only gets new text, so Start followed by Submit reuses one dialog.
     */
    private fun showLoading(text: String) {
        loadingDialog?.setLoadingText(text)
        if (loadingDialog?.isShowing() != true) {
            loadingDialog?.show()
        }
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    private fun updateProgress(progress: Double) {
        loadingDialog?.updateProgress(progress)
    }

    /**
     * Runs the function only when the "check_phone" config value is not "true".
     */
    private fun runUnlessPhoneChecked(function: () -> Unit) {
        if (ConfigManager.getConfigValue("check_phone") != "true") {
            function()
        }
    }

    /**
     * Pending delayed navigation is removed so it cannot run after destruction, and the dialog is
     * closed.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        loadingDialog?.dismiss()
        super.onDestroy()
    }
}
