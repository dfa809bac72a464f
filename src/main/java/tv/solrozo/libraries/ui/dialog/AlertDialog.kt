/*
 * Builds a centered alert dialog from plain settings. Builder holds the title, content, button
 * texts, colors, style and click callbacks. build() inflates the Flat or Round layout, fills in or
 * hides each part, and wraps the view in an AlertDialog that is handed to CenterDialog.
 * createView() must run before the click listeners are attached, because it is what stores the ok
 * and cancel buttons in the builder's fields. Both button handlers run the caller's callback first
 * and then dismiss, so the callback sees the dialog still open.
 */
package tv.solrozo.libraries.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import tv.solrozo.libraries.R
import tv.solrozo.libraries.ui.view.Button

/**
 * Adds no behavior of its own. Its two constructors only pass the host, the built view and the
 * cancel flag on to CenterDialog.
 */
class AlertDialog : CenterDialog {

    /**
     * Picks the layout that createView() inflates. Only Flat toggles the button spacers and the
     * divider, and only Round applies gravity to the content text.
     */
    enum class Style {
        Flat,
        Round
    }

    class Builder {
        private val activity: FragmentActivity
        private var fragment: Fragment? = null

        /**
         * Prefers the fragment's context when a fragment was given. requireContext() throws if
         * that fragment is not attached when the default ok text is looked up.
         */
        private val context: Context
            get() = fragment?.requireContext() ?: activity

        var title: String? = null

        var titleColor: Int? = null

        var content: CharSequence? = null

        var cancelText: String? = null

        var cancelTextColor: Int? = null

        var okText: String? = null

        var onOkClick: ((dialog: AlertDialog) -> Unit)? = null

        var onCancelClick: ((dialog: AlertDialog) -> Unit)? = null

        /**
         * Set by createView() from the inflated layout and read in build() to attach the click
         * listeners. Each build() replaces both with the new view's buttons.
         */
        private var okButton: Button? = null

        private var cancelButton: Button? = null

        var style = Style.Round

        // false makes the dialog non-cancelable; when true, the title is shown in bold
        var cancelable: Boolean? = true

        /**
         * Passed to the dialog constructor as its cancelable argument in build(), together with
         * cancelable.
         */
        var canceledOnTouchOutside: Boolean = true

        /**
         * Applied to the content text only under Style.Round. It has no chained setter, so callers
         * assign the property directly.
         */
        var gravity: Int = Gravity.CENTER

        constructor(activity: FragmentActivity) {
            this.activity = activity
        }

        /**
         * Gets the activity through requireActivity(), which throws for a fragment that is not
         * attached. It then keeps the fragment so the dialog is created on the fragment rather
         * than on the activity.
         */
        constructor(fragment: Fragment) : this(fragment.requireActivity()) {
            this.fragment = fragment
        }

        companion object {
            private fun onOkButtonClick(
                builder: Builder,
                dialog: AlertDialog,
                view: View
            ) {
                builder.onOkClick?.invoke(dialog)
                dialog.dismiss()
            }

            private fun onCancelButtonClick(
                builder: Builder,
                dialog: AlertDialog,
                view: View
            ) {
                builder.onCancelClick?.invoke(dialog)
                dialog.dismiss()
            }
        }

        /** Chained setter forms of the properties above, as the callers write them. */
        @JvmName("title") fun setTitle(value: String?): Builder = apply { title = value }
        @JvmName("titleColor") fun setTitleColor(value: Int?): Builder = apply { titleColor = value }
        @JvmName("content") fun setContent(value: CharSequence?): Builder = apply { content = value }
        @JvmName("okText") fun setOkText(value: String?): Builder = apply { okText = value }
        @JvmName("cancelText") fun setCancelText(value: String?): Builder = apply { cancelText = value }
        @JvmName("cancelTextColor") fun setCancelTextColor(value: Int?): Builder = apply { cancelTextColor = value }
        @JvmName("style") fun setStyle(value: Style): Builder = apply { style = value }
        @JvmName("onOkClick") fun setOnOkClick(value: ((dialog: AlertDialog) -> Unit)?): Builder = apply { onOkClick = value }
        @JvmName("onCancelClick") fun setOnCancelClick(value: ((dialog: AlertDialog) -> Unit)?): Builder = apply { onCancelClick = value }
        @JvmName("cancelable") fun setCancelable(value: Boolean?): Builder = apply { cancelable = value }
        @JvmName("canceledOnTouchOutside") fun setCanceledOnTouchOutside(value: Boolean): Builder = apply { canceledOnTouchOutside = value }

        /**
         * The dialog is cancelable only if both flags allow it, and only an explicit false from
         * cancelable blocks it. For example, cancelable=true with canceledOnTouchOutside=false
         * gives false, and cancelable=null with canceledOnTouchOutside=true gives true.
         */
        fun build(): AlertDialog {
            val dialogCancelable = canceledOnTouchOutside && cancelable != false
            // createView() runs once. The fragment branch always yields a dialog, so the activity
            // fallback runs only when no fragment was given.
            val dialog = fragment?.let {
                AlertDialog(it, createView(), dialogCancelable)
            } ?: AlertDialog(activity, createView(), dialogCancelable)

            // listener
            okButton?.setOnClickListener {
                onOkButtonClick(this, dialog, it)
            }
            cancelButton?.setOnClickListener {
                onCancelButtonClick(this, dialog, it)
            }
            return dialog
        }

        @SuppressLint("InflateParams")
        private fun createView(): View {
            // Inflated with no parent view, which is why the InflateParams lint check is
            // suppressed above.
            val view = when (style) {
                Style.Flat -> LayoutInflater.from(activity).inflate(
                    R.layout.libraries_ui_alert_dialog_view_flat,
                    null,
                    false
                )

                Style.Round -> LayoutInflater.from(activity).inflate(
                    R.layout.libraries_ui_alert_dialog_view_round,
                    null,
                    false
                )
            }

            // title
            val titleView = view.findViewById<TextView>(R.id.title)
            // A null title hides the title view. The title is made bold only when cancelable is
            // exactly true, so both null and false keep the layout's typeface.
            title.let {
                if (it == null) {
                    titleView.visibility = View.GONE
                } else {
                    titleView.visibility = View.VISIBLE
                    titleView.text = it
                    titleColor?.let { color ->
                        titleView.setTextColor(color)
                    }
                    if (cancelable == true) {
                        titleView.typeface = Typeface.DEFAULT_BOLD
                    }
                }
            }

            // content
            val contentView = view.findViewById<TextView>(R.id.content)
            // Null content hides the text view. Otherwise the text is set, and for Round only, the
            // builder's gravity (center by default) replaces the layout's gravity.
            content.let {
                if (it == null) {
                    contentView.visibility = View.GONE
                } else {
                    contentView.visibility = View.VISIBLE
                    contentView.text = it
                    if (style == Style.Round) {
                        contentView.gravity = gravity
                    }
                }
            }

            // ok button
            okButton = view.findViewById(R.id.ok_button)
            // A null okText falls back to the library's default string resource. The ok button is
            // never hidden here, so it always has a label.
            okText.let {
                if (it == null) {
                    okButton?.text =
                        context.resources.getString(R.string.libaray_ui_alertview_default_ok_text)
                } else {
                    okButton?.text = it
                }
            }

            // cancel button
            cancelButton = view.findViewById(R.id.cancel_button)
            val leftSpacer = view.findViewById<Space>(R.id.left_button_spacer)
            val rightSpacer = view.findViewById<Space>(R.id.right_button_spacer)
            val divider = view.findViewById<View>(R.id.button_divider)
            // A null cancelText hides the cancel button, which leaves ok as the only button. Under
            // Flat the two spacers and the divider are hidden with it, while Round leaves them as
            // the layout defines them. Both branches set visibility, so the Flat result does not
            // depend on the layout's defaults.
            cancelText.let {
                if (it == null) {
                    cancelButton?.visibility = View.GONE
                    if (style == Style.Flat) {
                        leftSpacer.visibility = View.GONE
                        rightSpacer.visibility = View.GONE
                        divider.visibility = View.GONE
                    }
                } else {
                    cancelButton?.visibility = View.VISIBLE
                    cancelButton?.text = it
                    cancelTextColor?.let { color ->
                        cancelButton?.setTitleColor(color)
                    }
                    if (style == Style.Flat) {
                        leftSpacer.visibility = View.VISIBLE
                        rightSpacer.visibility = View.VISIBLE
                        divider.visibility = View.VISIBLE
                    }
                }
            }
            return view
        }
    }

    constructor(fragment: Fragment, contentView: View, cancelable: Boolean = true) : super(
        fragment,
        contentView,
        cancelable
    )

    constructor(activity: FragmentActivity, contentView: View, cancelable: Boolean = true) : super(
        activity,
        contentView,
        cancelable
    )
}
