/*
 * Shows a bottom sheet that explains grading. It sizes its content area to three quarters of the
 * screen height and wires a close button. It then lists each text line of the grade document and
 * fills a vertical list of level rows through LevelAdapter. All of this happens once in
 * setupViews, which the constructor calls, so the document passed in is read only at construction.
 */
package tv.solrozo.modules.main.mine.personalcenter.popup

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.dialog.BottomDialog
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainMinePersonalCenterDefinitionTextViewBinding
import tv.solrozo.modules.main.mine.personalcenter.GradeDocResponse

internal class DefinitionPopupView(val fragment: RootScreenFragment, private val gradeDoc: GradeDocResponse):
    BottomDialog(fragment, R.layout.main_mine_personal_center_definition_popup_view) {

    init {
        this.setupViews()
    }

    private fun setupViews() {
        val activity = this.fragment.requireActivity()
        val screenSize = DisplayUtils.getScreenSize(activity)
        // Multiplying before dividing keeps integer precision: a 2001 px tall screen gives 6003 /
        // 4 = 1500 px.
        val contentViewHeight = 3 * screenSize.height / 4
        val contentContainerView = this.findViewById<ConstraintLayout>(R.id.definition_content_container)
        val contentContainerViewLayoutParams = contentContainerView.layoutParams
        // The height is applied only when the container already has layout params; otherwise its
        // layout height stays as it was.
        if (contentContainerViewLayoutParams != null) {
            contentContainerViewLayoutParams.height = contentViewHeight
            contentContainerView.layoutParams = contentContainerViewLayoutParams
        }
        this.findViewById<AppCompatImageView>(R.id.close_image_view).setOnClickListener {
            this.dismiss()
        }
        val textContainer = this.findViewById<LinearLayout>(R.id.text_container)
        for (text in gradeDoc.list) {
            // The row is inflated without a parent, so its root's layout attributes are ignored
            // and addView gives it the container's default params.
            val binding = MainMinePersonalCenterDefinitionTextViewBinding.inflate(LayoutInflater.from(this.fragment.requireContext()))
            binding.textTextView.text = text
            textContainer.addView(binding.root)
        }

        this.findViewById<AppCompatTextView>(R.id.definition_title_text_view).text = gradeDoc.table.title
        val levelRecyclerView = this.findViewById<RecyclerView>(R.id.level_recycler_view)
        levelRecyclerView.layoutManager = LinearLayoutManager(this.fragment.requireContext(), LinearLayoutManager.VERTICAL, false)
        levelRecyclerView.adapter = LevelAdapter(gradeDoc.table.list)
    }
}
