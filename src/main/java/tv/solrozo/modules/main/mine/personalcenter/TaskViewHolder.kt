/*
 * Wraps one task row for a RecyclerView and caches its container, background image, title,
 * subtitle and button views from the view binding, so an adapter can fill them without looking the
 * views up again.
 */
package tv.solrozo.modules.main.mine.personalcenter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.main.databinding.MainMinePersonalCenterTaskItemBinding

class TaskViewHolder(binding: MainMinePersonalCenterTaskItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The binding parameter has no val, so it is not stored, and only these view references
     * outlive the constructor.
     */
    val taskContainer: ConstraintLayout = binding.taskContainer
    val taskBackgroundImageView: AppCompatImageView = binding.taskBackgroundImageView
    val taskTitle: AppCompatTextView = binding.taskTitle
    val taskSubtitle: AppCompatTextView = binding.taskSubtitle
    val taskButton: Button = binding.taskButton
}
