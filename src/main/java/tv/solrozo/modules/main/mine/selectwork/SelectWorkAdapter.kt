/*
 * Shows activity works in a RecyclerView with single selection. Binding fills each row's cover,
 * name, upload date and optional score. Tapping a row moves the selection, and only the old and
 * new selected rows are redrawn. Callers read the chosen work through selectedItem, which is null
 * while nothing is selected.
 */
package tv.solrozo.modules.main.mine.selectwork

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.main.databinding.MainMineSelectWorkItemBinding

class SelectWorkAdapter(val fragment: RootScreenFragment, val activityWorks: ArrayList<ActivityWorkModel> = arrayListOf()) :
    RecyclerView.Adapter<SelectWorkViewHolder>() {
    /**
     * Formats upload_time to day precision in the device's default locale; Date reads the value as
     * milliseconds since the epoch.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Starts at NO_POSITION, so selectedItem stays null until a row is tapped.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    private fun setSelectedPosition(position: Int) {
        // Tapping the row that is already selected returns early, so no rebind is triggered.
        if (selectedPosition == position) return;

        val lastPosition = selectedPosition
        selectedPosition = position
        // Both rows are refreshed so the old highlight clears and the new one appears.
        notifyItemChanged(lastPosition)
        notifyItemChanged(selectedPosition)
    }

    val selectedItem: ActivityWorkModel?
        get() = activityWorks.getOrNull(selectedPosition)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectWorkViewHolder {
        val binding = MainMineSelectWorkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectWorkViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SelectWorkViewHolder, position: Int) {
        val item = activityWorks[position]
        // Drives the selected-state look of the cover container for the highlighted row only.
        holder.coverContainer.isSelected = selectedPosition == position
        fragment.glideWithFragment().load(item.logo_url).into(holder.coverImage)
        holder.nameText.text = item.name
        holder.dateText.text = dateFormat.format(Date(item.upload_time))
        // An empty score_text hides the score area, and GONE also removes the space it takes.
        if (item.score_text.isNotEmpty()) {
            holder.scoreText.text = item.score_text
            holder.scoreContainer.visibility = View.VISIBLE
        } else {
            holder.scoreContainer.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            // Uses the position captured at bind time.
            setSelectedPosition(position)
        }
    }

    override fun getItemCount(): Int {
        return activityWorks.size
    }
}
