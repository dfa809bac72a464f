/*
 * Builds a fixed-width, non-cancelable alert popup on top of FullScreenPopupView. The Builder
 * collects title, content, button texts and callbacks. build() then inflates the layout into a
 * white rounded container, hides the views whose texts are null, wraps the result in an AlertView
 * and wires the button clicks. Each click runs its callback with the alert and then dismisses it.
 * buildContentView has to run before the listeners are set, because it is what fills the okButton
 * and cancelButton fields.
 */
package tv.solrozo.library.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.view.Button

class AlertView private constructor(parentActivity: Activity, val contentView: View) : FullScreenPopupView(parentActivity) {

    /**
     * The content text view from the inflated layout, readable after building so callers can reach
     * the message view.
     */
    var contentTextView: TextView
        private set

    init {
        contentTextView = contentView.findViewById(R.id.content)
        isCancelable = false;

        // The popup is 300 dp wide, converted to pixels for this activity, and as tall as its
        // contents. Constraining all four edges to the parent centers it.
        val params = ConstraintLayout.LayoutParams(
            DisplayUtils.dp2px(parentActivity, 300f),
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

        setContentView(contentView, params)
    }

    /**
     * Text properties are read once, when build() runs, so changing them afterwards has no effect
     * on an alert that is already built.
     */
    class Builder(private val parentActivity: Activity) {

        var title: String? = null
        var content: CharSequence? = null
        var okButtonText: String? = null
        var cancelButtonText: String? = null

        var okAction:((AlertView)->Unit)? = null
        var cancelAction:((AlertView)->Unit)? = null

        private var okButton: Button? = null
        private var cancelButton: Button? = null

        private fun buildContentView(): View {
            val container = ConstraintLayout(parentActivity)
            val background = GradientDrawable()
            background.shape = GradientDrawable.RECTANGLE
            background.cornerRadius = DisplayUtils.dp2px(parentActivity, 4f).toFloat()
            background.setColor(Color.WHITE)
            container.background = background
            // Attaching to the root puts the layout's children straight into the container, so
            // they sit on its rounded white background.
            LayoutInflater.from(parentActivity)
                .inflate(R.layout.library_ui_alertview, container, true)
            // A null title or content hides its view entirely instead of leaving an empty line.
            this.title?.let {
                val titleView = container.findViewById<TextView>(R.id.title)
                titleView.visibility = View.VISIBLE
                titleView.text = it
            } ?: let {
                val titleView = container.findViewById<TextView>(R.id.title)
                titleView.visibility = View.GONE
            }

            this.content?.let {
                val contentView = container.findViewById<TextView>(R.id.content)
                contentView.visibility = View.VISIBLE
                contentView.text = it
            } ?: let {
                val contentView = container.findViewById<TextView>(R.id.content)
                contentView.visibility = View.GONE
            }

            // The ok button is always shown; a null text falls back to the string resource.
            this.okButtonText?.let {
                this.okButton = container.findViewById(R.id.ok_button)
                okButton?.text = it
            } ?: let {
                this.okButton = container.findViewById(R.id.ok_button)
                okButton?.text = parentActivity.resources.getString(R.string.libaray_ui_alertview_default_ok_text)
            }

            // The cancel button is looked up even when it will be hidden, so build() still
            // attaches its listener.
            this.cancelButton = container.findViewById(R.id.cancel_button)

            val leftButtonSpacer = container.findViewById<Space>(R.id.left_button_spacer)
            val rightButtonSpacer = container.findViewById<Space>(R.id.right_button_spacer)
            val buttonDivider = container.findViewById<View>(R.id.button_divider)

            // A null cancel text hides the cancel button together with both spacers and the
            // divider, leaving the ok button alone in the row.
            this.cancelButtonText?.let {
                cancelButton?.visibility = View.VISIBLE
                rightButtonSpacer.visibility = View.VISIBLE
                leftButtonSpacer.visibility = View.VISIBLE
                buttonDivider.visibility = View.VISIBLE
                cancelButton?.text = it
            } ?: let {
                cancelButton?.visibility = View.GONE
                rightButtonSpacer.visibility = View.GONE
                leftButtonSpacer.visibility = View.GONE
                buttonDivider.visibility = View.GONE
            }

            return container
        }

        fun build(): AlertView {
            val contentView = buildContentView()
            val alertView = AlertView(parentActivity, contentView)
            // The actions are read from the builder when a button is clicked, not when build()
            // runs, so reassigning okAction or cancelAction afterwards changes what a click
            // invokes. The alert is dismissed even when the action is null.
            okButton?.setOnClickListener {
                okAction?.invoke(alertView)
                alertView.dismiss()
            }
            cancelButton?.setOnClickListener {
                cancelAction?.invoke(alertView)
                alertView.dismiss()
            }
            return alertView
        }
    }
}
