/*
 * RecyclerView adapter for a single-choice role list whose chosen item is drawn with a coloured
 * border. The selection is one index, -1 for none, changed by tapping an item or set from outside.
 * A tap on a new item rebinds both the previous and new rows so only one border shows.
 */
package tv.solrozo.modules.ktv.home.popup

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.components.utils.loadImage
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.modules.ktv.databinding.KtvHomeSelectRoleItemBinding
import tv.solrozo.modules.ktv.home.KtvRole

class RoleAdapter(private val roles: List<KtvRole>): RecyclerView.Adapter<RoleViewHolder>() {

    fun getRoles() = roles

    /**
     * -1 means nothing is chosen; CreateRolePopupView turns it into a null role.
     */
    private var selectedPosition: Int = -1

    fun getSelectedPosition() = selectedPosition

    fun selectPosition(position: Int) {
        // Tapping the already-chosen item does nothing, so a selection cannot be cleared by
        // tapping.
        if (position == selectedPosition) {
            return
        }
        val oldPosition = selectedPosition
        this.selectedPosition = position
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectedPosition)
    }

    /**
     * Sends no change notification, so rows already on screen keep their old border until they are
     * rebound.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun onBindViewHolder(holder: RoleViewHolder, position: Int) {
        if (position == selectedPosition) {
            holder.roleContainer.borderWidth = DisplayUtils.dpToPx(BaseApplication.getInstance(), 2f)
            holder.roleContainer.borderColor = Color.parseColor("#FFD552")
        } else {
            // Reset explicitly because recycled holders may still carry the border from an earlier
            // selected row.
            holder.roleContainer.borderWidth = 0
        }
        holder.roleImageView.loadImage(roles[position].image)
        // Captures the position at bind time, so the tap selects the index this row had when it
        // was bound.
        holder.itemView.setOnClickListener { selectPosition(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoleViewHolder {
        val viewBinding = KtvHomeSelectRoleItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RoleViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return roles.size
    }

}
