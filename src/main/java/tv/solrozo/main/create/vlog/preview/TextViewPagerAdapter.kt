/*
 * Feeds the segment text pager with one page per string. Each page inflates the item layout and
 * shows the string at its adapter position. The adapter keeps a reference to the list it was
 * given. VLogPreviewFragment builds a new adapter from viewModel.textList each time the texts are
 * reloaded.
 */
package tv.solrozo.main.create.vlog.preview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tv.solrozo.main.create.databinding.CreateVlogPreviewTextViewPagerItemBinding

class TextViewPagerAdapter(
    private val textList: List<String>
) : RecyclerView.Adapter<TextViewPagerItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewPagerItemViewHolder {
        val binding = CreateVlogPreviewTextViewPagerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TextViewPagerItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TextViewPagerItemViewHolder, position: Int) {
        holder.textView.text = textList[position]
    }

    override fun getItemCount(): Int {
        return textList.size
    }

}
