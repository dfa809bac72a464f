/*
 * Shows a bottom dialog listing definition options in a vertical list, where the adapter tracks
 * the selection and selectedIndex reads it back. The close icon dismisses, and the adapter's
 * callback dismisses and passes the fragment's navigator to UserInfoManager with a fixed label.
 * The OK button is only looked up and exposed here and gets no click handler in this class.
 */
package tv.solrozo.modules.solrozo.create.mv.popup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.user.UserInfoManager
import tv.solrozo.libraries.ui.dialog.BottomDialog
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.create.mv.preview.DefinitionInfo

class DefinitionPopupView(
    val fragment: RootScreenFragment,
    val allowHighDefinition: Boolean,
    val definitionList: List<DefinitionInfo>,
): BottomDialog(fragment, R.layout.solrozo_create_mv_work_definition_popup_view) {
    /**
     * Declared before init so its null initializer runs first; placed after init, it would wipe
     * the adapter that setupViews assigns.
     */
    private var adapter: SelectDefinitionAdapter? = null

    lateinit var okButton: Button

    init {
           this.setupViews()
    }

    val selectedIndex: Int
        get() = adapter?.selectedPosition ?: -1

    private fun setupViews() {
        val closeImageView = findViewById<AppCompatImageView>(R.id.close_image_view)
        closeImageView.setOnClickListener { this.dismiss() }
        this.okButton = findViewById<Button>(R.id.ok_button)
        val definitionRecyclerView = findViewById<RecyclerView>(R.id.definition_recycler_view)
        definitionRecyclerView.layoutManager = LinearLayoutManager(fragment.requireActivity(), RecyclerView.VERTICAL, false)
        adapter = SelectDefinitionAdapter(allowHighDefinition, definitionList) {
            dismiss()
            UserInfoManager.notifyNavigator(fragment.navigator, "高清生成")
        }
        definitionRecyclerView.adapter = adapter
    }


}
