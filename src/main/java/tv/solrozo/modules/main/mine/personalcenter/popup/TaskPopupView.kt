/*
 * Shows a bottom sheet that lists grade tasks, with the same three-quarter-height sizing and close
 * button as the definition popup. For each entry in the document's grade_list it adds a title text
 * view built in code, then one inflated text row for each line of that entry. Everything goes into
 * a single vertical container, so titles and their lines appear in document order. All views are
 * built once, from the constructor.
 */
package tv.solrozo.modules.main.mine.personalcenter.popup

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.dialog.BottomDialog
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainMinePersonalCenterDefinitionTextViewBinding
import tv.solrozo.modules.main.mine.personalcenter.GradeDocResponse

internal class TaskPopupView(val fragment: RootScreenFragment, private val gradeDoc: GradeDocResponse) :
    BottomDialog(fragment, R.layout.main_mine_personal_center_task_popup_view) {

    init {
        this.setupViews()
    }

    private fun setupViews() {
        val activity = this.fragment.requireActivity()
        val screenSize = DisplayUtils.getScreenSize(activity)
        // Integer math multiplies by 3 before dividing by 4, so a 1920 px screen gives a 1440 px
        // content area.
        val contentViewHeight = 3 * screenSize.height / 4
        val contentContainerView = this.findViewById<ConstraintLayout>(R.id.task_content_container)
        val contentContainerViewLayoutParams = contentContainerView.layoutParams
        if (contentContainerViewLayoutParams != null) {
            contentContainerViewLayoutParams.height = contentViewHeight
            contentContainerView.layoutParams = contentContainerViewLayoutParams
        }
        this.findViewById<AppCompatImageView>(R.id.close_image_view).setOnClickListener {
            this.dismiss()
        }
        val textContainer = this.findViewById<LinearLayout>(R.id.text_container)
        val context = this.fragment.requireContext()
        for (item in gradeDoc.grade_list) {
            val textView = AppCompatTextView(context)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F)
            textView.setTextColor(context.resources.getColor(tv.solrozo.base.R.color.base_text_dark_gray))
            textView.text = item.title
            // Titles get explicit wrap-content params with 14 dp above and below to separate the
            // groups; the line rows added after them use the container's defaults.
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = DisplayUtils.dpToPx(context, 14F)
            layoutParams.bottomMargin = DisplayUtils.dpToPx(context, 14F)
            textContainer.addView(textView, layoutParams)
            // Each entry adds one title plus its lines, so entries with 3 lines and 1 line produce
            // 2 + 4 = 6 children. An entry with an empty list still shows its title.
            for (text in item.list) {
                val binding = MainMinePersonalCenterDefinitionTextViewBinding.inflate(
                    LayoutInflater.from(this.fragment.requireContext())
                )
                binding.textTextView.text = text.text
                textContainer.addView(binding.root)
            }
        }
    }
}
