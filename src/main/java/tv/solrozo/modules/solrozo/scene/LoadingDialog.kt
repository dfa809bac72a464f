/*
 * Shows a centered dialog that holds a circular progress view from its layout and belongs to a
 * RootScreenFragment. On construction it makes the dialog cancelable, then looks up the progress
 * view and sets it transparent and hidden. updateProgress and setLoadingText only forward to that
 * view and do nothing while it is null.
 */
package tv.solrozo.modules.solrozo.scene

import android.graphics.Color
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.libraries.ui.view.CircleProgressLoadingView
import tv.solrozo.modules.solrozo.R

class LoadingDialog constructor(val fragment: RootScreenFragment) :
    CenterDialog(fragment, R.layout.solrozo_create_upload_loading_dialog, false) {

    /**
     * 进度loading
     */
    private var progressView: CircleProgressLoadingView? = null

    init {
        // This runs before initView, so the dialog can be cancelled, for example with the back
        // key, as soon as it exists.
        dialogView.dialog.setCancelable(true)
        initView()
    }

    private fun initView() {
        progressView = requireViewById(R.id.circle_loading_view)
        progressView?.setBackgroundColor(Color.TRANSPARENT)
        progressView?.hide()
    }

    fun updateProgress(progress: Double) {
        // The value goes through unchanged, with no clamping or scaling here.
        progressView?.setProgress(progress, true)
    }

    fun setLoadingText(text: String) {
        progressView?.text = text
    }

}
