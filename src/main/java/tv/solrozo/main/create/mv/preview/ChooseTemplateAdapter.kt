/*
 * Shows each GetRenderTemplateResponse as a RecyclerView item with its describe_text and
 * template_image. Selection lives in the fragment, not here: clicks go to onItemClick, and border
 * colour comes from isSelected at bind time. After a selection change or a templateList swap, the
 * fragment must notify this adapter, or the borders stay stale.
 */
package tv.solrozo.main.create.mv.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.create.component.GetRenderTemplateResponse
import tv.solrozo.main.create.databinding.CreatePreviewChooseTemplateItemBinding

class ChooseTemplateAdapter(val fragment: ChooseTemplateFragment,
                            var templateList: List<GetRenderTemplateResponse>)
    : RecyclerView.Adapter<ChooseTemplateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseTemplateViewHolder {
        val binding = CreatePreviewChooseTemplateItemBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return ChooseTemplateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChooseTemplateViewHolder, position: Int) {
        val response = templateList[position]
        holder.nameTextView.text = response.describe_text
        // Passing the fragment ties the image load to the fragment's lifecycle.
        GlideApp.with(fragment)
            .load(response.template_image)
            .into(holder.iconImageView)
        // The listener is reset on every bind, so a recycled view reports its current item.
        holder.itemView.setOnClickListener {
            fragment.onItemClick(response)
        }
        // Both branches set a colour, so a recycled holder never keeps an old highlight.
        if (fragment.isSelected(response)) {
            holder.borderContainer.setBorderColor(fragment.selectedBorderColor)
        } else {
            holder.borderContainer.setBorderColor(fragment.borderColor)
        }
    }

    override fun getItemCount(): Int {
        return templateList.size
    }

}
