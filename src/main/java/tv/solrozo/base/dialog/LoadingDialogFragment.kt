/*
 * A modal loading dialog whose optional message travels in the arguments bundle from the companion
 * factories, is read in onCreate and put on the LoadingView in onViewCreated. onStart turns the
 * window into a transparent square sized from the screen width, with a light dim behind it. A
 * cancel listener set by callers is called after the framework's own cancel handling.
 */
package tv.solrozo.base.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import tv.solrozo.base.R
import tv.solrozo.libraries.ui.view.LoadingView

class LoadingDialogFragment : DialogFragment() {
    private var message: String? = null
    /**
     * Lives only in this instance and is not saved, so after recreation it stays null until set
     * again.
     */
    private var cancelListener: DialogInterface.OnCancelListener? = null

    companion object {
        const val TAG = "loading_dialog"

        const val ARG_MSG = "msg"

        fun create(): LoadingDialogFragment {
            return createWithMessage(null)
        }

        fun createWithMessage(message: String?): LoadingDialogFragment {
            val dialog = LoadingDialogFragment()
            val bundle = Bundle()
            bundle.putString(ARG_MSG, message)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener?.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getString with a default returns "" both when the key is absent and when create()
        // stored null, so message is non-null after this.
        arguments?.let { bundle ->
            message = bundle.getString(ARG_MSG, "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(DialogFragment.STYLE_NO_TITLE)
        return inflater.inflate(R.layout.base_dialog_loading, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        message?.let { message -> outState.putString(ARG_MSG, message) }
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                // Example: on a 1080 px wide screen the window becomes 324 by 324 px.
                width  = (resources.displayMetrics.widthPixels * 0.3).toInt()
                height = width 
            }
            setDimAmount(0.2f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val loadingView = view.findViewById<LoadingView>(R.id.loadingView)
        loadingView.text = message ?: ""
        loadingView.hide()
    }

    /**
     * Replaces message with the saved value when one was stored; otherwise the value read from the
     * arguments stays.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val restored = savedInstanceState?.getString(ARG_MSG)
        restored?.let { message = it }
    }

     fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        this.cancelListener = listener
    }
}
