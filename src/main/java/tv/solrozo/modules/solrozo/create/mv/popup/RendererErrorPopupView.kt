/*
 * Shows a centered dialog with a rounded logo, a description line and an OK button. Pressing OK
 * closes the dialog first and then passes the dialog itself to the caller's callback.
 */
package tv.solrozo.modules.solrozo.create.mv.popup

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import tv.solrozo.base.BaseApplication
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.create.mv.preview.MVPreviewFragment

class RendererErrorPopupView(
    val fragment: MVPreviewFragment,
    val logoPath: String,
    val describe: String,
    val onOkButtonClick: (RendererErrorPopupView) -> Unit,
) : CenterDialog(fragment, R.layout.solrozo_create_mv_work_renderer_error_popup_view) {

    private val logoImageView = requireViewById<AppCompatImageView>(R.id.logo_image_view)
    private val subtitleTextView = requireViewById<AppCompatTextView>(R.id.subtitle_text_view)
    private val okButton = requireViewById<Button>(R.id.ok_button)

    /**
     * Dismisses before invoking the callback, so the callback always runs with this dialog already
     * closed.
     */
    private fun onOkClick(view: View) {
        dismiss()
        onOkButtonClick(this)
    }

    init {
        // The corner radius is 10dp converted to pixels through the application context, not the
        // fragment's.
        logoImageView.setRoundCorners(DisplayUtils.dpToPx(BaseApplication.instance, 10f).toFloat())
        // An empty logoPath falls back to the default icon's drawable id, so Glide gets either a
        // path string or a resource id.
        fragment.glideWithFragment()
            .load(logoPath.ifEmpty { tv.solrozo.components.R.drawable.components_default_icon })
            .centerCrop()
            .into(logoImageView)
        subtitleTextView.text = describe
        okButton.setOnClickListener(::onOkClick)
    }
}
