/*
 * Screen for editing a scene's two tags. Each text field copies its text and focus into the view
 * model, and the OK button asks the presenter to save. The binding is stored in bindingHolder once
 * it is inflated, and refreshTagViews reads it, so it must be set before the first refresh. A
 * focus change writes selectedTag as 1, 2 or -1 and redraws both containers, so only the focused
 * one gets an outline. The OK button's bottom margin follows the system bottom inset.
 */
package tv.solrozo.components.ui.work

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.databinding.ComponentsModifyTagFragmentBinding
import tv.solrozo.components.ui.emoji.EmojiInputFilter
import tv.solrozo.libraries.ui.DisplayUtils

class ModifyTagFragment : BaseScreenFragment<ModifyTagArguments, ModifyTagViewModel, ModifyTagPresenter>() {

    /**
     * Holds the view binding. hasBinding guards code that can run when no view exists, such as the
     * save callback and inset changes.
     */
    private val bindingHolder = ViewBindingHolder<ComponentsModifyTagFragmentBinding>(this)

    override fun isSwipeBackEnabled(): Boolean = true

    /**
     * Sets the OK button's bottom margin to 24dp with no inset added. Assigning layoutParams again
     * is what makes the view relayout with the new margin.
     */
    fun applyButtonMargin() {
        if (bindingHolder.hasBinding()) {
            (bindingHolder.requireBinding().okButton.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
                lp.bottomMargin = DisplayUtils.dpToPx(requireContext(), 24f)
                bindingHolder.requireBinding().okButton.layoutParams = lp
            }
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        setTitle("修改标签")
        val binding = ComponentsModifyTagFragmentBinding.inflate(inflater, container, false)
        bindingHolder.setBinding(binding)

        // Initialize Emoji filter for both EditText
        binding.tag1EditText.filters = binding.tag1EditText.filters + EmojiInputFilter(4)
        // The filter is appended before setText and the watcher is added after it. The restored
        // text therefore passes through the emoji filter without writing back to the view model.
        binding.tag1EditText.setText(viewModel.tag1Text)
        // Gaining focus sets 1 and losing it sets -1. Each change redraws both containers.
        binding.tag1EditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.selectedTag = 1
            } else {
                viewModel.selectedTag = -1
            }
            refreshTagViews()
        }
        binding.tag1EditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The presenter reads the view model on save, not the field, so every edit is
                // copied there. A null Editable is stored as an empty string.
                viewModel.tag1Text = s?.toString() ?: ""
            }
        })

        binding.tag2EditText.filters = binding.tag2EditText.filters + EmojiInputFilter(4)
        binding.tag2EditText.setText(viewModel.tag2Text)
        binding.tag2EditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.selectedTag = 2
            } else {
                viewModel.selectedTag = -1
            }
            refreshTagViews()
        }
        binding.tag2EditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.tag2Text = s?.toString() ?: ""
            }
        })

        // Draws the starting state from selectedTag, after the binding is set and both fields are
        // restored.
        refreshTagViews()

        // Set up OK button click listener
        binding.okButton.setOnClickListener {
            // Only tag 1 is required, so tag 2 may be left empty.
            if (viewModel.tag1Text.isEmpty()) {
                showToast("请填写素材标签1!")
            } else {
                presenter.saveSceneTags {
                    // The callback comes after the save finishes, when the view may already be
                    // destroyed. Without a binding, the toast and navigation are skipped.
                    if (bindingHolder.hasBinding()) {
                        showToast("修改成功")
                        PageNavigator.popBackStackIn(navigator)
                    }
                }
            }
        }
        return bindingHolder.requireBinding().root
    }

    /**
     * The selected container gets a transparent background with a 1.5dp outline, and the other
     * gets a #F5F5F5 fill with no border. With -1 or any other value, both get the fill.
     */
    private fun refreshTagViews() {
        when (viewModel.selectedTag) {
            1 -> {
                bindingHolder.requireBinding().tag1Container.apply {
                    setBackgroundColor(Color.TRANSPARENT)
                    borderWidth = DisplayUtils.dpToPx(requireContext(), 1.5f)
                    borderColor = Color.parseColor("#3B89FF")
                }
                bindingHolder.requireBinding().tag2Container.apply {
                    setBackgroundColor(Color.parseColor("#F5F5F5"))
                    borderWidth = 0
                }
            }
            2 -> {
                bindingHolder.requireBinding().tag1Container.apply {
                    setBackgroundColor(Color.parseColor("#F5F5F5"))
                    borderWidth = 0
                }
                bindingHolder.requireBinding().tag2Container.apply {
                    setBackgroundColor(Color.TRANSPARENT)
                    borderWidth = DisplayUtils.dpToPx(requireContext(), 1.5f)
                    borderColor = Color.parseColor("#3B89FF")
                }
            }
            else -> {
                bindingHolder.requireBinding().tag1Container.apply {
                    setBackgroundColor(Color.parseColor("#F5F5F5"))
                    borderWidth = 0
                }
                bindingHolder.requireBinding().tag2Container.apply {
                    setBackgroundColor(Color.parseColor("#F5F5F5"))
                    borderWidth = 0
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden whenever the screen pauses.
        this.hideKeyboard()
    }

    override fun onSystemLevelChanged(bottomInset: Int) {
        super.onSystemLevelChanged(bottomInset)
        // The margin is the inset plus 24dp. If dpToPx gives 48 for 24dp, an inset of 300 yields
        // 348, which keeps the button above the inset.
        if (bindingHolder.hasBinding()) {
            (bindingHolder.requireBinding().okButton.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
                lp.bottomMargin = bottomInset + DisplayUtils.dpToPx(requireContext(), 24f)
                bindingHolder.requireBinding().okButton.layoutParams = lp
            }
        }
    }
}
