/*
 * Lists a segment's chosen materials followed by one trailing add cell. Each material cell shows
 * its thumbnail and duration, and the add cell shows the remaining seconds. Clicks are not handled
 * here but forwarded through Callback: the add cell asks to add, a material cell asks to edit, and
 * its remove button asks to remove. Each call passes this adapter so the receiver can refresh it.
 * mvUserSegmentConfig is public and mutable, and the item count and every binding read it
 * directly, so the caller must change or replace it and then notify the adapter.
 */
package tv.solrozo.main.create.mv.preview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.AppLog
import java.util.Locale
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.create.R
import tv.solrozo.main.create.databinding.CreateMvPreviewEditSegmentMaterialItemBinding
import tv.solrozo.main.create.mv.model.MVUserSegmentConfig

class SegmentMaterialAdapter(private val editSegmentMaterialFragment: EditSegmentMaterialFragment,
                             var mvUserSegmentConfig: MVUserSegmentConfig,
                             private val callback: Callback)
    : RecyclerView.Adapter<SegmentMaterialViewHolder>() {

    interface Callback {
        fun addMaterial(adapter: SegmentMaterialAdapter)
        fun editMaterial(adapter: SegmentMaterialAdapter,
                         mvUserSegmentConfig: MVUserSegmentConfig,
                         index: Int)
        fun removeMaterial(adapter: SegmentMaterialAdapter,
                           mvUserSegmentConfig: MVUserSegmentConfig,
                           index: Int)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: SegmentMaterialViewHolder, position: Int) {
        // Positions below the file count are materials, and the single position equal to it is the
        // add cell. For example, 3 files give positions 0–2 as materials and position 3 as the add
        // cell.
        val materialFileSize = mvUserSegmentConfig.files.size
        if (position < materialFileSize) {
            val file = mvUserSegmentConfig.files[position]
            GlideApp
                .with(editSegmentMaterialFragment)
                .load(file.logoPath)
                .into(holder.iconImageButton)
            holder.durationTextView.text = String.format(Locale.getDefault(), "%.1f秒", file.duration)
            holder.removeButton.visibility = View.VISIBLE
        } else {
            holder.iconImageButton.setImageResource(R.drawable.create_mv_preview_edit_segment_material_add)
            holder.durationTextView.text = String.format(Locale.getDefault(), "剩余%.1f秒", mvUserSegmentConfig.leftSeconds)
            // Hidden on the add cell so there is nothing to remove there; the listener below
            // checks the position again as well.
            holder.removeButton.visibility = View.GONE
        }
        // position and materialFileSize are captured when the cell is bound, so after an insert or
        // removal the cells must be rebound before these indexes match the list again.
        holder.iconImageButton.setOnClickListener {
            if (position >= materialFileSize) {
                AppLog.onEventV3("preview_mv_add_materail_click")
                // 添加素材
                callback.addMaterial(this)
            } else {
                // 编辑素材
                AppLog.onEventV3("preview_mv_edit_materail_click")
                callback.editMaterial(this, mvUserSegmentConfig, position)
            }
        }
        holder.removeButton.setOnClickListener {
            if (position < materialFileSize) {
                // 移除素材
                callback.removeMaterial(this, mvUserSegmentConfig, position)
            }
        }
    }

    override fun getItemCount(): Int {
        // One more than the file count for the trailing add cell, so an empty config still shows
        // one item.
        return mvUserSegmentConfig.files.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentMaterialViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CreateMvPreviewEditSegmentMaterialItemBinding
                .inflate(layoutInflater, parent, false)
        return SegmentMaterialViewHolder(binding)
    }
}
