/*
 * Runs a feedback screen where the user picks one of three problem categories, types text and
 * submits it over the network, and can also view a QR image and ask the presenter to save it. The
 * chosen category lives in the view model's feedbackType LiveData: click handlers post to it and
 * an observer restyles the three buttons, so the view model holds the selection. Submission checks
 * the category and the text first, then sends inside viewModelScope behind a loading indicator
 * that is hidden afterwards in every case. The binding is set in onCreateContentView, so
 * requireBinding must not be used before that.
 */
package tv.solrozo.modules.main.setting

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.R
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.main.MainModule
import tv.solrozo.modules.main.databinding.MainMineFeedbackFragmentBinding

class FeedBackFragment : NoneArgumentsScreenFragment<FeedBackViewModel, FeedBackPresenter>() {

    private val bindingHolder = ViewBindingHolder<MainMineFeedbackFragmentBinding>(this)

    private val requireBinding: MainMineFeedbackFragmentBinding
        get() = bindingHolder.requireBinding()

    /**
     * Border color for unselected category buttons; selected ones use base_red instead.
     */
    private val defaultBorderColor = -0x1C1716

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        PageNavigator.finishWithNavigator(navigator)
    }

    /**
     * postValue hands the change to the main thread asynchronously, so feedbackType.value is not
     * yet updated when this returns; the observer does the restyling.
     */
    private fun onPlayTypeClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.feedbackType.postValue(FeedbackType.Play)
    }

    private fun onAccountTypeClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.feedbackType.postValue(FeedbackType.Account)
    }

    private fun onCreateTypeClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.feedbackType.postValue(FeedbackType.Create)
    }

    /**
     * Lets the multi-line text field scroll its own content: on down and move the parent is told
     * not to intercept, and on up it may intercept again. Returning false leaves the event for the
     * field itself to handle.
     */
    private fun onContentTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            // Prevent the parent control from intercepting the event
            v?.parent?.requestDisallowInterceptTouchEvent(true)
        }
        if (event?.action == MotionEvent.ACTION_MOVE) {
            v?.parent?.requestDisallowInterceptTouchEvent(true)
        }
        if (event?.action == MotionEvent.ACTION_UP) {
            // The control is from moving to leaving the touch screen, and the parent does
            // not block touch events
            if (v != null) {
                v.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    private fun onCommitClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // A feedbackType that was never set counts as None, so submission is refused until a
        // category has been picked.
        val type = viewModel.feedbackType.value ?: FeedbackType.None
        if (type == FeedbackType.None) {
            showToast("请选择问题类型")
            return
        }

        val content = requireBinding.contentEditText.text.toString()
        // Only an empty string is rejected here; text made of spaces passes.
        if (content.isEmpty()) {
            showToast("请输入反馈原因")
            return
        }

        // Each tap launches a new request. The screen closes only if send returns without
        // throwing; otherwise the error is shown and the user stays on the page.
        viewModel.viewModelScope.launch {
            try {
                showLoading()

                val requestBody = FeedbackRequest(type, "", content)

                NetworkManager.send(requestBody, EmptyModel::class)

                showToast("提交成功")

                PageNavigator.finishWithNavigator(navigator)
            } catch (e: Throwable) {
                showError(e)
            } finally {
                hideLoading()
            }
        }
    }

    private fun onSaveQrCodeClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.saveQrCode()
    }

    private fun onFeedbackTypeChanged(type: FeedbackType) {
        updateTypeSelection(type)
    }

    /**
     * For Play, Account or Create exactly one button ends up selected with a red border, and None
     * clears all three. For example, Account selects accountTypeButton and resets the other two to
     * defaultBorderColor.
     */
    private fun updateTypeSelection(type: FeedbackType) {
        if (type == FeedbackType.Play) {
            requireBinding.playTypeButton.isSelected = true
            requireBinding.playTypeButton.borderColor = colorOf(R.color.base_red)
        } else {
            requireBinding.playTypeButton.isSelected = false
            requireBinding.playTypeButton.borderColor = defaultBorderColor
        }

        if (type == FeedbackType.Account) {
            requireBinding.accountTypeButton.isSelected = true
            requireBinding.accountTypeButton.borderColor = colorOf(R.color.base_red)
        } else {
            requireBinding.accountTypeButton.isSelected = false
            requireBinding.accountTypeButton.borderColor = defaultBorderColor
        }

        if (type == FeedbackType.Create) {
            requireBinding.createTypeButton.isSelected = true
            requireBinding.createTypeButton.borderColor = colorOf(R.color.base_red)
        } else {
            requireBinding.createTypeButton.isSelected = false
            requireBinding.createTypeButton.borderColor = defaultBorderColor
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingHolder.setBinding(
            MainMineFeedbackFragmentBinding.inflate(
                inflater,
                container,
                false
            )
        )

        title = "反馈和建议"

        navigationBar.apply {
            setLeftIcon(tv.solrozo.components.R.drawable.components_icon_left_black_close)
            setLeftIconOnClickListener(::onBackClick)
        }

        requireBinding.playTypeButton.setOnClickListener(::onPlayTypeClick)

        requireBinding.accountTypeButton.setOnClickListener(::onAccountTypeClick)

        requireBinding.createTypeButton.setOnClickListener(::onCreateTypeClick)

        requireBinding.contentEditText.movementMethod = ScrollingMovementMethod.getInstance()
        requireBinding.contentEditText.setOnTouchListener { v, event -> onContentTouch(v, event) }

        // Styles the buttons right away from the current value, before the observer below is
        // registered.
        viewModel.feedbackType.value?.let(::updateTypeSelection)

        requireBinding.commitButton.setOnClickListener(::onCommitClick)

        // The image address is read from MainModule.config each time the view is created.
        glideWithFragment(this)
            .load(MainModule.config.wechat_QR)
            .into(requireBinding.qrCodeImageView)

        requireBinding.saveQrCodeButton.setOnClickListener(::onSaveQrCodeClick)

        // Observing with viewLifecycleOwner stops updates once this view is destroyed, so a
        // recreated view registers a fresh observer here.
        viewModel.feedbackType.observe(viewLifecycleOwner, ::onFeedbackTypeChanged)

        return requireBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
