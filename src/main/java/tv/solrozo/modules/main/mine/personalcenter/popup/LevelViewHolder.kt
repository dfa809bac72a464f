/*
 * Holds one level row and keeps direct references to its three text views, so LevelAdapter can set
 * text and background on each bind without looking them up again.
 */
package tv.solrozo.modules.main.mine.personalcenter.popup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.main.databinding.MainMinePersonalCenterDefintionLevelItemBinding

internal class LevelViewHolder(binding: MainMinePersonalCenterDefintionLevelItemBinding):
    RecyclerView.ViewHolder(binding.root) {
    val levelView: AppCompatTextView = binding.levelTextView
    val definitionView: AppCompatTextView = binding.definitionTextView
    val resolutionView: AppCompatTextView = binding.resolutionTextView
}
