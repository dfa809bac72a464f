/*
 * Renders a segment's files as a strip of thumbnail cells with durations, followed by one add
 * cell, and turns taps into Callback calls. The cell count is the number of files plus one, or
 * zero when the config is null. Positions below the file count are files, and the last position is
 * the add cell. Click listeners capture the position and the config at bind time, so cells must be
 * rebound whenever the order or the count changes.
 */
package tv.solrozo.main.create.vlog.preview

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.create.R
import tv.solrozo.main.create.databinding.CreateVlogPreviewEditSegmentMaterialItemBinding
import tv.solrozo.main.create.vlog.model.VLogUserSegmentConfig

class SegmentMaterialAdapter(
    private val editSegmentMaterialFragment: EditSegmentMaterialFragment,
    var vlogUserSegmentConfig: VLogUserSegmentConfig?,
    private val callback: Callback
) : RecyclerView.Adapter<SegmentMaterialViewHolder>() {

    interface Callback {
        fun addMaterial(adapter: SegmentMaterialAdapter)
        fun removeMaterial(adapter: SegmentMaterialAdapter, userSegmentConfig: VLogUserSegmentConfig, index: Int)
        fun editMaterial(adapter: SegmentMaterialAdapter, userSegmentConfig: VLogUserSegmentConfig, index: Int)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentMaterialViewHolder {
        return LayoutInflater.from(parent.context).run {
            SegmentMaterialViewHolder(CreateVlogPreviewEditSegmentMaterialItemBinding.inflate(this, parent, false))
        }
    }

    override fun onBindViewHolder(holder: SegmentMaterialViewHolder, position: Int) {
        // With no config nothing is bound, and getItemCount then reports zero cells in any case.
        val config = vlogUserSegmentConfig ?: return
        val files = config.files
        val count = files.size
        if (position < count) {
            files[position].apply {
                // Glide is bound to the fragment, so loads follow its lifecycle.
                GlideApp.with(editSegmentMaterialFragment).load(logoPath).into(holder.iconImageButton)
                // One decimal place in the default locale, so 12.34 becomes 12.3 followed by the
                // seconds unit.
                holder.durationTextView.text = String.format(Locale.getDefault(), "%.1f秒", duration)
            }
            holder.removeButton.isVisible = true
        } else {
            // The add cell shows a fixed icon, no duration and no remove button.
            holder.iconImageButton.setImageResource(R.drawable.create_mv_preview_edit_segment_material_add)
            holder.durationTextView.text = ""
            holder.removeButton.isVisible = false
        }

        // A tap on the icon adds material from the trailing cell and edits it from a file cell.
        holder.iconImageButton.setOnClickListener {
            if (position >= count) {
                callback.addMaterial(this)
            } else {
                callback.editMaterial(this, config, position)
            }
        }
        holder.removeButton.setOnClickListener {
            // Skips the add cell, whose remove button is hidden in any case.
            if (position < count) {
                callback.removeMaterial(this, config, position)
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra cell for adding, so 2 files give 3 cells; a null config gives 0.
        return vlogUserSegmentConfig?.run {
            files.size + 1
        } ?: 0
    }
}
