/*
 * Shows the materials of one lyric segment as thumbnails, followed by one extra add slot that
 * shows the seconds left. updateSegmentConfig must be called to load a segment; it replaces both
 * the config and the copied file list and redraws. Each tap is routed to the delegate with this
 * adapter, the current config and, for materials, the position, so the delegate performs every
 * edit.
 */
package tv.solrozo.modules.solrozo.create.mv.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.R
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserFile
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserSegmentConfig
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvWorkEditSegmentMaterialItemBinding

class MVSegmentMaterialAdapter(
    val fragment: RootScreenFragment,
    val delegate: MVSegmentMaterialAdapterDelegate
) :
    RecyclerView.Adapter<MVSegmentMaterialViewHolder>() {
    /**
     * Starts as a blank config until updateSegmentConfig supplies one; the add slot reads
     * leftSeconds from it.
     */
    private var segmentConfig = MVUserSegmentConfig()
    private val files = arrayListOf<MVUserFile>()

    override fun onBindViewHolder(holder: MVSegmentMaterialViewHolder, position: Int) {
        // Captured at bind time and reused by the click listeners, which use it to tell the add
        // slot from a material.
        val filesSize = files.size
        val text: String
        if (position < filesSize) {
            val file = files[position]
            holder.iconContainer.borderColor = ContextCompat.getColor(holder.itemView.context, R.color.base_white)
            glideWithFragment(fragment)
                .load(file.file.logoPath)
                .into(holder.iconButton)
            val duration = file.data.duration
            // Formats with one decimal in the device locale, so a duration of 2.5 shows as 2.5
            // followed by the seconds suffix, or as 2,5 where commas mark decimals.
            text = String.format(Locale.getDefault(), "%.1f秒", duration)
            holder.durationTextView.text = text
            holder.removeButton.visibility = View.VISIBLE
            holder.durationTextView.bringToFront()
            // face_type 0 shows only the man flag, 1 only the female flag and 2 both, and only
            // when is_face is true.
            holder.fakeFaceFlagMan.isVisible =
                file.is_face && (file.face_type == 0 || file.face_type == 2)
            holder.fakeFaceFlagFemale.isVisible =
                file.is_face && (file.face_type == 1 || file.face_type == 2)
        } else {
            // The extra last item is the "add material" slot showing the remaining time
            text = String.format(Locale.getDefault(), "剩%.1f秒", segmentConfig.leftSeconds)
            holder.iconContainer.borderColor = Color.TRANSPARENT
            holder.iconButton.setImageResource(tv.solrozo.modules.solrozo.R.drawable.solrozo_create_mv_work_edit_segment_material_add)
            holder.durationTextView.text = text
            holder.removeButton.visibility = View.GONE
            holder.iconButton.bringToFront()
            holder.fakeFaceFlagMan.isVisible = false
            holder.fakeFaceFlagFemale.isVisible = false
        }
        holder.iconButton.setOnClickListener {
            if (position >= filesSize) {
                // When the delegate returns true it is told the adapter is ready; otherwise a
                // toast says the segment's materials are full.
                if (delegate.onSegmentLongPress(this, segmentConfig)) {
                    delegate.onAdapterReady(this)
                } else {
                    ToastUtils.showToast(BaseApplication.instance, "本句的素材已满")
                }
            } else {
                delegate.onSegmentDrag(this, segmentConfig, position)
            }
        }
        holder.removeButton.setOnClickListener {
            // The add slot hides this button, and the check keeps it from ever passing a position
            // past the files.
            if (position < filesSize) {
                delegate.onSegmentRemove(this, segmentConfig, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MVSegmentMaterialViewHolder {
        val binding =
            SolrozoCreateMvWorkEditSegmentMaterialItemBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
        return MVSegmentMaterialViewHolder(binding)
    }

    @Synchronized
    fun updateSegmentConfig(mvUserSegmentConfig: MVUserSegmentConfig) {
        // The config is kept by reference for later delegate calls, while its files are copied
        // into the adapter's own list.
        segmentConfig = mvUserSegmentConfig
        files.clear()
        files.addAll(mvUserSegmentConfig.files)
        this.notifyDataSetChanged()
    }

    /**
     * One more than the files for the add slot, so a segment with no files still shows one item.
     */
    override fun getItemCount(): Int = files.size + 1
}
