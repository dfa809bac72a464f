/*
 * Binds render templates into rows: the description text, an image loaded with Glide tied to the
 * fragment, and a border whose color depends on whether the fragment reports the template as
 * selected. Clicks go to the fragment's onItemClick. The selection itself lives outside the
 * adapter, so rows change only when they are bound again.
 */
package tv.solrozo.main.create.vlog.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.create.component.GetRenderTemplateResponse
import tv.solrozo.main.create.databinding.CreatePreviewChooseTemplateItemBinding

class ChooseTemplateAdapter(
    val fragment: ChooseTemplateFragment,
    var templateList: List<GetRenderTemplateResponse>
) : RecyclerView.Adapter<ChooseTemplateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseTemplateViewHolder {
        return CreatePreviewChooseTemplateItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).let {
            ChooseTemplateViewHolder(it)
        }
    }

    override fun onBindViewHolder(holder: ChooseTemplateViewHolder, position: Int) {
        val template = templateList[position]
        holder.nameTextView.text = template.describe_text
        GlideApp.with(fragment).load(template.template_image)
            .into(holder.iconImageView)

        holder.itemView.setOnClickListener {
            fragment.onItemClick(template)
        }

        // Both branches set a color because row views are recycled. Without the else, a reused row
        // would keep the border of a previously selected template.
        if (fragment.isSelected(template)) {
            holder.borderContainer.setBorderColor(fragment.selectedBorderColor)
        } else {
            holder.borderContainer.setBorderColor(fragment.borderColor)
        }
    }

    override fun getItemCount() = templateList.size
}
