/*
 * Binds rewritable lyric rows, each showing the original line and an EditText whose edits are
 * written straight back into the bound RewriteLyricItem. editPosition picks the one row that is
 * editable and focused, and errorRows marks rows drawn with an error background. Both are read
 * only during binding, so rows must be rebound after either changes. Each holder's text watcher
 * finds its item through a position tag set at bind time.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.base.model.RewriteLyricItem
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.databinding.SolrozoGalleryLyricItemBinding

class LyricAdapter : BaseQuickAdapter<RewriteLyricItem, QuickViewBindingHolder<SolrozoGalleryLyricItemBinding>>() {
    /**
     * Positions whose rows get the error background; only key presence is checked, so the Boolean
     * value never changes the drawing.
     */
    val errorRows = mutableMapOf<Int, Boolean>()
    /**
     * Position of the row in edit mode; -1 matches no position, so every row is drawn read-only.
     */
    var editPosition = -1
    
    override fun onBindViewHolder(
        holder: QuickViewBindingHolder<SolrozoGalleryLyricItemBinding>,
        position: Int, 
        item: RewriteLyricItem?
    ) {
        item ?: return
        
        // Set before the setText calls below, because setText fires afterTextChanged, which reads
        // this tag to find the item.
        holder.binding.etLyric.setTag(R.id.etLyric, position)
        holder.binding.tvSource.text = "原歌词：${item.original_content}"
        
        val error = errorRows.containsKey(position)
        
        if (position == editPosition) {
            holder.binding.etMask.visibility = View.GONE
            holder.binding.etLyric.isEnabled = true
            holder.binding.etLyric.setText(item.content)
            holder.binding.etLyric.setSelection(item.content.length)
            holder.binding.etLyric.requestFocus()
            if (error) {
                holder.binding.etLyric.setBackgroundResource(R.drawable.solrozo_lyric_edit_error_bg)
            } else {
                holder.binding.etLyric.setBackgroundColor(Color.parseColor("#0D0D13"))
            }
            holder.binding.ivEdit.setImageResource(R.drawable.icon_lyric_done)
        } else {
            holder.binding.etMask.visibility = View.VISIBLE
            holder.binding.etLyric.isEnabled = false
            holder.binding.etLyric.setText(item.content)
            if (error) {
                holder.binding.etLyric.setBackgroundResource(R.drawable.solrozo_lyric_normal_error_bg)
            } else {
                holder.binding.etLyric.setBackgroundColor(Color.parseColor("#1F1F25"))
            }
            holder.binding.ivEdit.setImageResource(R.drawable.icon_lyric_edit)
        }
    }
    
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewBindingHolder<SolrozoGalleryLyricItemBinding> {
        val binding = SolrozoGalleryLyricItemBinding.inflate(LayoutInflater.from(context), parent, false)
        
        binding.etLyric.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            
            override fun afterTextChanged(s: Editable?) {
                // The watcher is made once per view but views are recycled, so the position comes
                // from the tag; a missing tag or item drops the edit.
                val position = binding.etLyric.getTag(R.id.etLyric) as? Int ?: return
                val item = getItem(position) ?: return
                item.content = s.toString()
                
                // For example, 2 typed characters against a 3-character original gives "2/3字";
                // this also refreshes on every bind, since setText fires it.
                binding.tvCount.text = "${item.content.length}/${item.original_content.length}字"
            }
        })
        
        // Only CJK ideographs are kept in the input
        val filter = InputFilter { source, _, _, _, _, _ ->
            source.replace(Regex("[^\u4e00-\u9fa5]"), "")
        }
        
        // Assigning the array replaces any filters set by the layout; pasted mixed text keeps only
        // its ideographs.
        binding.etLyric.filters = arrayOf(filter)
        
        return QuickViewBindingHolder(binding)
    }
}
