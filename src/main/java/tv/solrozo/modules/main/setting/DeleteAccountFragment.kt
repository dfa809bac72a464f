/*
 * Shows whether the account is pending deletion and lets the user request or withdraw it. The
 * status lives in the view model's accountStatus LiveData, which the presenter fills; an observer
 * set up in onCreateContentView rerenders through bindStatus on each change. Submit clicks go to
 * the presenter according to the current status, while back and cancel just close the page.
 */
package tv.solrozo.modules.main.setting

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.R
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.main.databinding.MainMineDeleteAccountFragmentBinding

class DeleteAccountFragment : BaseScreenFragment<DeleteAccountArguments, DeleteAccountViewModel, DeleteAccountPresenter>() {

    private val binding = ViewBindingHolder<MainMineDeleteAccountFragmentBinding>(this)

    fun onBackClick(view: View) {
        PageNavigator.finishWithNavigator(navigator)
    }

    fun onSubmitClick(view: View) {
        // Clicks before any status has arrived are ignored, because the action depends on it.
        val status = viewModel.accountStatus.value ?: return
        // A true status means deletion is already pending, so the button withdraws it; otherwise
        // it submits a new request.
        if (status.status) {
            presenter.cancelDeleteAccount()
        } else {
            presenter.deleteAccount()
        }
    }

    fun onCancelClick(view: View) {
        PageNavigator.finishWithNavigator(navigator)
    }

    /**
     * Renders one status into the views; it runs both with a cached value and from the observer,
     * so repeated calls must give the same result.
     */
    @SuppressLint("SetTextI18n")
    fun bindStatus(status: DeleteAccountStatusResponse) {
        binding.requireBinding().titleTextView.text = status.title

        val message = status.message
        val strongText = status.strongMessage
        val ssb = SpannableString(message)
        if (strongText.isNotEmpty()) {
            // Only the first occurrence is coloured, and a missing one gives -1 and no span;
            // message "abcde" with "cd" colours indices 2 to 4 exclusive.
            val start = message.indexOf(strongText)
            if (start >= 0) {
                ssb.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF5543")),
                    start,
                    start + strongText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.requireBinding().subtitleTextView.text = ssb

        if (status.status) {
            binding.requireBinding().submitBtn.text = "取消注销"
            binding.requireBinding().cancelbtn.visibility = View.GONE
            // With cancel hidden, submit gets a fixed 190dp width and zero weight so it does not
            // stretch across the row.
            binding.requireBinding().submitBtn.layoutParams = (binding.requireBinding().submitBtn.layoutParams as LinearLayout.LayoutParams).apply {
                width = tv.solrozo.libraries.ui.DisplayUtils.dpToPx(requireContext(), 190f)
                weight = 0f
            }
        } else {
            binding.requireBinding().submitBtn.text = "确定注销"
            binding.requireBinding().cancelbtn.visibility = View.VISIBLE
            // Zero width with weight 1 lets submit share the row with the visible cancel button.
            binding.requireBinding().submitBtn.layoutParams = (binding.requireBinding().submitBtn.layoutParams as LinearLayout.LayoutParams).apply {
                width = 0
                weight = 1f
            }
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.setBinding(MainMineDeleteAccountFragmentBinding.inflate(inflater, container, false))
        setTitle("注销账号")
        navigationBar.setLeftIcon(R.drawable.components_icon_left_black_close)
        navigationBar.setLeftIconOnClickListener(::onBackClick)

        // A status the view model already holds, as when the view is recreated, is shown at once;
        // it is fetched only when none exists.
        viewModel.accountStatus.value?.let(::bindStatus) ?: presenter.loadDeleteAccountStatus()

        binding.requireBinding().submitBtn.setDebouncedClickListener(::onSubmitClick)
        binding.requireBinding().cancelbtn.setDebouncedClickListener(::onCancelClick)

        viewModel.accountStatus.observe(viewLifecycleOwner) { bindStatus(it) }
        return binding.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
