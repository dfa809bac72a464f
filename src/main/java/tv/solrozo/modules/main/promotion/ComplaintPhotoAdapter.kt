/*
 * Lists chosen complaint photos as image cells with a delete icon, plus one extra upload cell. The
 * item count is the URI count plus one, and binding a null uri turns a cell into the upload cell.
 */
package tv.solrozo.modules.main.promotion

import android.net.Uri
import android.view.View
import com.bumptech.glide.Glide
import tv.solrozo.base.adapter.QuickAdapter
import tv.solrozo.base.adapter.QuickViewBindingHolder
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainPromotionItemComplaintPhotoBinding

class ComplaintPhotoAdapter : QuickAdapter<Uri, MainPromotionItemComplaintPhotoBinding>(
  R.layout.main_promotion_item_complaint_photo
) {

  // One extra slot for the "upload" cell
  override fun getItemCount(items: List<Uri>): Int {
    return super.getItemCount(items) + 1
  }

  override fun onBindViewHolder(
    holder: QuickViewBindingHolder<MainPromotionItemComplaintPhotoBinding>,
    position: Int,
    uri: Uri?
  ) {
    // All three views are set on every bind so that a recycled holder never keeps the other mode's
    // visibility.
    holder.binding.uploadLayout.visibility = if (uri == null) View.VISIBLE else View.GONE
    holder.binding.ivPhoto.visibility = if (uri != null) View.VISIBLE else View.GONE
    holder.binding.ivDelete.visibility = if (uri == null) View.GONE else View.VISIBLE

    if (uri != null) {
      Glide.with(context).load(uri).into(holder.binding.ivPhoto)
    }
  }

}
