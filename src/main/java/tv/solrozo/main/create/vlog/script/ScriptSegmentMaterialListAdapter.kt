/*
 * Shows a segment's material files as icons, followed by one trailing "add" slot. Images are
 * loaded with Glide, and taps are passed to the callback together with this adapter's segment
 * index.
 */
package tv.solrozo.main.create.vlog.script

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.RootScreenFragment
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.create.R
import tv.solrozo.main.create.databinding.CreateVlogScriptEditSegmentMaterialItemBinding
import tv.solrozo.main.create.vlog.model.VLogUserSegmentConfig

class ScriptSegmentMaterialListAdapter(
    private val fragment: RootScreenFragment,
    var userSegmentConfig: VLogUserSegmentConfig,
    private val segmentIndex: Int,
    private val callback: ScriptSegmentMaterialListAdapterCallback
) : RecyclerView.Adapter<ScriptSegmentMaterialListViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ScriptSegmentMaterialListViewHolder {
        val itemBinding = CreateVlogScriptEditSegmentMaterialItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ScriptSegmentMaterialListViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ScriptSegmentMaterialListViewHolder, position: Int) {
        val files = userSegmentConfig.files
        val size = files.size
        // Positions below files.size are real files, and the position equal to the size is the add
        // slot. For example, with 2 files there are 3 items and position 2 shows the add drawable.
        if (position < size) {
            val vLogUserSegmentFile = files[position]
            GlideApp.with(fragment).load(vLogUserSegmentFile.logoPath).into(holder.iconImageButton)
            holder.removeButton.visibility = View.VISIBLE
        } else {
            // Clears any Glide request left on a recycled view first, so a late image load cannot
            // replace the placeholder.
            GlideApp.with(fragment).clear(holder.iconImageButton)
            holder.iconImageButton.setImageResource(R.drawable.create_vlog_script_add_material)
            holder.removeButton.visibility = View.GONE
        }

        // The position and size used here are captured at bind time, so the listeners go stale
        // after moves until the rows are rebound.
        holder.iconImageButton.setOnClickListener {
            if (position >= size) {
                callback.addMaterial(this, segmentIndex)
            } else {
                callback.editMaterial(this, userSegmentConfig, segmentIndex, position)
            }
        }

        holder.removeButton.setOnClickListener {
            if (position < size) {
                callback.removeMaterial(this, userSegmentConfig, segmentIndex, position)
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra item is the add slot, so an empty file list still yields one item.
        return userSegmentConfig.files.size + 1
    }

    /**
     * Replaces the whole config and rebinds every row, which also refreshes the positions the
     * click listeners captured.
     */
    fun notifyDataSetChanged(segmentConfig: VLogUserSegmentConfig) {
        this.userSegmentConfig = segmentConfig
        notifyDataSetChanged()
    }
}
