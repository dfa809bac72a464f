/*
 * Bottom dialog that shows a vertical list of tappable text rows and optional divider lines, built
 * up by calls to addItem and addDivider in display order. Both constructors pass the LinearLayout
 * used as content to BottomDialog and keep it as container for later additions. Each row runs its
 * item's action when tapped; nothing here closes the dialog, so the action decides that.
 */
package tv.solrozo.libraries.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import tv.solrozo.libraries.R
import tv.solrozo.libraries.ui.DisplayUtils

class ListBottomDialog : BottomDialog {

    /**
     * Records added items only to tell whether the next row is the first; dividers are not
     * recorded.
     */
    private val items = arrayListOf<ListBottomDialogViewItem>()
    private lateinit var container: LinearLayout
    
    constructor(
        fragment: Fragment,
        contentView: LinearLayout = LinearLayout(fragment.requireContext())
    ) : super(fragment, contentView, true, true) {
        container = contentView
        contentView.setVerticalGravity(Gravity.CENTER_VERTICAL)
        contentView.orientation = LinearLayout.VERTICAL
    }

    constructor(
        activity: FragmentActivity,
        contentView: LinearLayout = LinearLayout(activity)
    ) : super(activity, contentView, true, true) {
        container = contentView
        contentView.setVerticalGravity(Gravity.CENTER_VERTICAL)
        contentView.orientation = LinearLayout.VERTICAL
    }

    /**
     * The divider spans the full width (-1 is MATCH_PARENT) and is height pixels tall, filled with
     * color.
     */
    fun addDivider(height: Int, color: Int) {
        val dividerView = View(container.context)
        dividerView.setBackgroundColor(color)
        container.addView(
            dividerView, LinearLayout.LayoutParams(
                -1,
                height
            )
        )
    }


    fun addItem(item: ListBottomDialogViewItem) {
        val itemView = LayoutInflater.from(container.context).inflate(
            R.layout.libraries_ui_list_bottom_dialog_item,
            container,
            false
        )
        val topLineView = itemView.findViewById<View>(R.id.top_line)
        val bottomLineView = itemView.findViewById<View>(R.id.bottom_line)
        val titleTextView = itemView.findViewById<TextView>(R.id.title_text_view)
        titleTextView.text = item.title
        if (item.textColor != null) {
            titleTextView.setTextColor(item.textColor)
        }

        bottomLineView.visibility = if (item.hideBottomLine) View.GONE else View.VISIBLE
        // Only the first row added shows its top line; later rows use INVISIBLE so every row keeps
        // the same layout. For example, the third addItem call sees two items and hides its top
        // line.
        topLineView.visibility = if (items.isEmpty()) View.VISIBLE else View.INVISIBLE

        itemView.setOnClickListener {
            onItemClick(item, this, it)
        }
        container.addView(itemView, LinearLayout.LayoutParams(
            -1,
            DisplayUtils.dp2px(container.context, 60.0f)
        ))
        container.requestLayout()
        items.add(item)
    }

    companion object {
        private fun onItemClick(item: ListBottomDialogViewItem, dialog: ListBottomDialog, view: View) {
            item.action(dialog, item)
        }
    }

}
