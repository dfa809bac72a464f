/*
 * Fills list rows from FaceWork items, showing each item's name, formatted upload date and cover
 * image. onCreateViewHolder inflates one SolrozoCreateSubtitleWorkItemBinding per holder, and
 * onBindViewHolder fills that binding from the item at its position, skipping null items.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import java.text.SimpleDateFormat
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.modules.solrozo.create.face.FaceWork
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateSubtitleWorkItemBinding

class WorkAdapter : BaseQuickAdapter<FaceWork, QuickViewBindingHolder<SolrozoCreateSubtitleWorkItemBinding>>() {

    /**
     * One formatter is shared by every row and writes the year, month and day without zero
     * padding.
     */
    @JvmField
    val dateFormat = SimpleDateFormat("yyyy年M月d日")

    override fun onBindViewHolder(
        holder: QuickViewBindingHolder<SolrozoCreateSubtitleWorkItemBinding>,
        position: Int,
        item: FaceWork?
    ) {
        if (item == null) return
        val binding = holder.binding
        binding.tvName.text = item.name
        // DateFormat.format accepts a Date or a Number of epoch milliseconds and throws for any
        // other type.
        binding.tvDate.text = dateFormat.format(item.upload_time)
        Glide.with(binding.imageCover).load(item.logo_url).into(binding.imageCover)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewBindingHolder<SolrozoCreateSubtitleWorkItemBinding> {
        val binding = SolrozoCreateSubtitleWorkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QuickViewBindingHolder(binding)
    }
}
