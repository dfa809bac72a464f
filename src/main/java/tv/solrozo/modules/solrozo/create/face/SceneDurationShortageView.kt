/*
 * Full-screen centered dialog that shows a PopupInfo's title and description and lets the user
 * confirm or cancel. Tapping the background or the cancel button only closes it. Confirm closes it
 * and then runs the onConfirm callback supplied by the hosting FaceWorkScenesFragment.
 */
package tv.solrozo.modules.solrozo.create.face

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.solrozo.R

class SceneDurationShortageView(
    fragment: FaceWorkScenesFragment,
    popInfo: PopupInfo,
    val onConfirm: () -> Unit,
) : CenterDialog(
    fragment,
    R.layout.solrozo_face_scene_duration_shortage_view,
    fullScreen = true,
) {
    init {
        val fillContainer = findViewById<ConstraintLayout>(R.id.fill_container)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val btnCancel = findViewById<Button>(R.id.btn_cancel)
        val btnConfirm = findViewById<Button>(R.id.btn_confirm)

        fillContainer.setOnClickListener(::onBackgroundClick)

        tvTitle.text = popInfo.title
        tvContent.text = popInfo.desc

        // Only the confirm label is set in code; the cancel label comes from the layout.
        btnConfirm.text = "确定"

        btnCancel.setOnClickListener(::onCancelClick)
        btnConfirm.setDebouncedClickListener(::onConfirmClick)
    }

    private fun onBackgroundClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The dialog is dismissed first, so onConfirm always runs with it already closed.
        dismiss()
        onConfirm()
    }
}
