/*
 * Shows a centered dialog for a draft: a rounded cover image loaded from the logo address, the
 * draft's name, and edit and delete buttons. Neither button dismisses the dialog. Each one passes
 * this dialog to the caller's callback, so the caller decides when to close it.
 */
package tv.solrozo.modules.main.main.popup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.main.R

class OpenDraftPopupView(fragment: RootScreenFragment, title: String, logo: String, onEditButtonClickListener: (OpenDraftPopupView) -> Unit, onDeleteButtonClickListener: (OpenDraftPopupView) -> Unit) : CenterDialog(fragment, R.layout.main_draft_popup_view) {

    /**
     * Public so callers can reach the buttons; both are assigned in init, so they are set before
     * the constructor returns.
     */
    lateinit var deleteButton: Button
    lateinit var editButton: Button

    init {
        val coverImageView = requireViewById<AppCompatImageView>(R.id.cover_image_view)
        val nameTextView = requireViewById<AppCompatTextView>(R.id.name_text_view)
        deleteButton = requireViewById<Button>(R.id.delete_button).also {
            it.setOnClickListener {
                onDeleteButtonClickListener(this)
            }
        }
        editButton = requireViewById<Button>(R.id.edit_button).also {
            it.setOnClickListener {
                onEditButtonClickListener(this)
            }
        }

        coverImageView.setRoundCornersDp(10f, BaseApplication.getInstance())
        nameTextView.text = title
        // The default component icon shows until the logo loads, and the image is cropped to fill
        // the view.
        glideWithFragment(fragment).load(logo).centerCrop().placeholder(tv.solrozo.components.R.drawable.components_default_icon).into(coverImageView)
    }
}
