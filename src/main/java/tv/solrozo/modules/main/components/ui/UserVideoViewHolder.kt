/*
 * Holds the views of one video row, taken from its binding once so the adapter can set them on
 * every bind without looking them up again.
 */
package tv.solrozo.modules.main.components.ui

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.modules.main.databinding.MainUserVideoItemBinding

/**
 * The row's item view is the binding's root.
 */
class UserVideoViewHolder(binding: MainUserVideoItemBinding) : RecyclerView.ViewHolder(binding.root) {

    val coverImageView: ImageView = binding.coverImageView

    val titleTextView: AppCompatTextView = binding.titleTextView

    val dateTextView: AppCompatTextView = binding.dateTextView

    val selectedIconImageView: AppCompatImageView = binding.selectedIconImageView

    val draftContainer: Container = binding.draftContainer

    /**
     * Corners are rounded to 3dp once here, at construction, so binding a recycled row does not
     * repeat it; the definition, top and face-swap labels do the same.
     */
    val scoreTextView: AppCompatTextView =
        binding.scoreTextView.also {
            it.setRoundCornersDp(3f, binding.root.context)
        }

    val definitionTextView: AppCompatTextView =
        binding.definitionTextView.also {
            it.setRoundCornersDp(3f, binding.root.context)
        }

    val draftDeleteImageView: AppCompatImageView =
        binding.draftDeleteImageView

    val topTextView: AppCompatTextView =
        binding.topTextView.also {
            it.setRoundCornersDp(3f, binding.root.context)
        }

    val topFaceSwap: AppCompatTextView =
        binding.topFaceSwap.also {
            it.setRoundCornersDp(3f, binding.root.context)
        }

}
