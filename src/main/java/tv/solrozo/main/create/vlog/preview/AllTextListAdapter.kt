/*
 * Shows a list of text strings in a RecyclerView, asking the Callback for each row's
 * AllTextListItemState to pick its size and color, and reporting taps back through the same
 * Callback. The adapter keeps no selection state of its own, so a caller that changes which row is
 * current or filled must notify the adapter so the rows are bound again.
 */
package tv.solrozo.main.create.vlog.preview

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.create.databinding.CreateVlogPreviewAllTextListItemBinding

class AllTextListAdapter(
    private val textList: List<String>,
    private val callback: Callback
) : RecyclerView.Adapter<AllTextListViewHolder>() {

    interface Callback {
        fun getState(adapter: AllTextListAdapter, position: Int): AllTextListItemState
        fun onChooseText(adapter: AllTextListAdapter, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllTextListViewHolder {
        return CreateVlogPreviewAllTextListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).let {
            AllTextListViewHolder(it)
        }
    }

    override fun onBindViewHolder(holder: AllTextListViewHolder, position: Int) {
        val text = textList[position]
        holder.textView.text = text

        // The state is asked for on every bind. For example, CURRENT gives 18dp text in its own
        // ARGB color, while NONE and FILLED both keep 13dp and differ only in gray versus white.
        when (callback.getState(this, position)) {
            AllTextListItemState.NONE -> {
                holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f)
                holder.textView.setTextColor(Color.GRAY)
            }
            AllTextListItemState.FILLED -> {
                holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f)
                holder.textView.setTextColor(Color.WHITE)
            }
            AllTextListItemState.CURRENT -> {
                holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f)
                holder.textView.setTextColor(0xffff6649.toInt())
            }
        }

        // The position captured here is the one from bind time, and it is passed unchanged to
        // onChooseText.
        holder.itemView.setOnClickListener { callback.onChooseText(this, position) }
    }

    override fun getItemCount() = textList.size
}
