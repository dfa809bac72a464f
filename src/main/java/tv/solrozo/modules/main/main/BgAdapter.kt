/*
 * Supplies a long run of identical background rows in which every position shows the same
 * drawable, whatever items are submitted.
 */
package tv.solrozo.modules.main.main

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainGalleryBgItemBinding

class BgAdapter :
    BaseQuickAdapter<Int, QuickViewBindingHolder<MainGalleryBgItemBinding>>() {
    // Fixed item count, independent of the submitted items.
    override fun getItemCount(items: List<Int>): Int {
        // Positions 0 through 999 all bind even when the list is empty, because the binder never
        // reads the item argument.
        return 1000
    }

    override fun onBindViewHolder(
        holder: QuickViewBindingHolder<MainGalleryBgItemBinding>,
        position: Int,
        item: Int?
    ) {
        // Glide ties this load to the image view, and the same drawable is loaded on every bind
        // regardless of position.
        Glide.with(holder.binding.imageViewBg)
            .load(R.drawable.gallery_home_bg)
            .into(holder.binding.imageViewBg)
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): QuickViewBindingHolder<MainGalleryBgItemBinding> {
        // With attachToRoot false, the RecyclerView does the attaching itself.
        val binding = MainGalleryBgItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return QuickViewBindingHolder(binding)
    }
}
