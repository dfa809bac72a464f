/*
 * Adapts a fixed list of level models to rows of three columns (level, definition and resolution)
 * with alternating row shading. The adapter never calls any notify method, so the rows show the
 * list as it is when each row is bound.
 */
package tv.solrozo.modules.main.mine.personalcenter.popup

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.main.databinding.MainMinePersonalCenterDefintionLevelItemBinding
import tv.solrozo.modules.main.mine.personalcenter.LevelModel

internal class LevelAdapter(levelList: List<LevelModel>): RecyclerView.Adapter<LevelViewHolder>() {
    private val levels: List<LevelModel> = levelList

    override fun onBindViewHolder(holder: LevelViewHolder, position: Int) {
        val level = this.levels[position]
        holder.levelView.text = level.level
        holder.definitionView.text = level.definition
        holder.resolutionView.text = level.resolution
        // Even positions get the darker shade and odd ones the lighter: row 0 is #EEEEEE and row 1
        // is #FEFEFE. Both branches set all three colors because a recycled holder keeps the
        // colors of whatever row it showed last.
        if (position % 2 == 0) {
            holder.levelView.setBackgroundColor(Color.parseColor("#EEEEEE"))
            holder.definitionView.setBackgroundColor(Color.parseColor("#EEEEEE"))
            holder.resolutionView.setBackgroundColor(Color.parseColor("#EEEEEE"))
        } else {
            holder.levelView.setBackgroundColor(Color.parseColor("#FEFEFE"))
            holder.definitionView.setBackgroundColor(Color.parseColor("#FEFEFE"))
            holder.resolutionView.setBackgroundColor(Color.parseColor("#FEFEFE"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelViewHolder {
        val binding = MainMinePersonalCenterDefintionLevelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LevelViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return this.levels.size
    }
}
