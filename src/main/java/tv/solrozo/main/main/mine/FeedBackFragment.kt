/*
 * Lets the user pick a feedback category and type a message, then posts both to the server. Each
 * type button stores its choice in the view model and calls updateTypeButton to repaint all three
 * buttons. Commit checks the input, shows the loading view, sends a FeedbackRequest through
 * NetworkManager, and handles the result on the UI thread. The binding lives in holder from
 * onCreateContentView until onDestroyView releases it.
 */
package tv.solrozo.main.main.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import tv.solrozo.base.EmptyModel
import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.base.Result
import tv.solrozo.main.main.R
import tv.solrozo.main.main.databinding.MainMineFeedbackFragmentBinding
import tv.solrozo.main.ui.ViewBindingHolder
import tv.solrozo.network.BaseResponse
import tv.solrozo.network.NetworkException
import tv.solrozo.network.NetworkManager

class FeedBackFragment : NoneArgumentsScreenFragment<FeedBackViewModel, FeedBackPresenter>() {
    private val holder = ViewBindingHolder<MainMineFeedbackFragmentBinding>()
    /**
     * Kotlin types this literal as Long because it exceeds Int.MAX_VALUE, and toInt keeps the same
     * 32 bits as an ARGB int; it is the border colour of unselected buttons.
     */
    private val borderColor = 0xffe3e8ea.toInt()

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = MainMineFeedbackFragmentBinding.inflate(inflater, container, false)
        // The binding must be stored before the listeners are wired, because they and
        // updateTypeButton read holder.binding.
        holder.binding = binding
        title = "反馈和建议"
        holder.binding.playTypeButton.setOnClickListener {
            viewModel.selectedType = FeedbackType.Play
            updateTypeButton()
        }
        holder.binding.accountTypeButton.setOnClickListener {
            viewModel.selectedType = FeedbackType.Account
            updateTypeButton()
        }
        holder.binding.createTypeButton.setOnClickListener {
            viewModel.selectedType = FeedbackType.Create
            updateTypeButton()
        }
        holder.binding.commitButton.setOnClickListener {
            val type = viewModel.selectedType
            val image = ""
            // The type is checked before the content, so with both missing only the type prompt
            // shows, and no request is sent.
            if (type == null) {
                toast("请选择问题类型")
                return@setOnClickListener
            }
            val content: String = holder.binding.contentEditText.text.toString()
            // Only an empty string is rejected; whitespace-only text passes and is sent.
            if (content.isEmpty()) {
                toast("请输入反馈原因")
                return@setOnClickListener
            }
            val request = FeedbackRequest(type, image, content)
            showLoadingView()
            NetworkManager.send(request, EmptyModel::class) { result: Result<BaseResponse<EmptyModel>, NetworkException> ->
                activity?.runOnUiThread {
                    hideLoadingView()
                    try {
                        // get throws on a failed result, so the success toast and pop run only on
                        // success, and any error goes to the catch.
                        result.get()
                        toast("提交成功")
                        navigator.pop()
                    } catch (e: Throwable) {
                        toast(e)
                    }
                }
            }
        }
        return holder.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        holder.releaseBinding()
    }

    /**
     * With selectedType null, all three buttons end unselected with the default border; otherwise
     * exactly the matching button gets base_red.
     */
    fun updateTypeButton() {
        if (viewModel.selectedType == FeedbackType.Play) {
            holder.binding.playTypeButton.isSelected = true
            holder.binding.playTypeButton.setBorderColor(getColor(R.color.base_red))
        } else {
            holder.binding.playTypeButton.isSelected = false
            holder.binding.playTypeButton.setBorderColor(borderColor)
        }
        if (viewModel.selectedType == FeedbackType.Account) {
            holder.binding.accountTypeButton.isSelected = true
            holder.binding.accountTypeButton.setBorderColor(getColor(R.color.base_red))
        } else {
            holder.binding.accountTypeButton.isSelected = false
            holder.binding.accountTypeButton.setBorderColor(borderColor)
        }
        if (viewModel.selectedType == FeedbackType.Create) {
            holder.binding.createTypeButton.isSelected = true
            holder.binding.createTypeButton.setBorderColor(getColor(R.color.base_red))
        } else {
            holder.binding.createTypeButton.isSelected = false
            holder.binding.createTypeButton.setBorderColor(borderColor)
        }
    }
}
