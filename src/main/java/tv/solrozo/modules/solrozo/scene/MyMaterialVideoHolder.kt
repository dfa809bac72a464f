/*
 * Holds the views of one material video list item, read once from its binding for a RecyclerView
 * adapter to fill.
 */
package tv.solrozo.modules.solrozo.scene

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.solrozo.databinding.SolrozoSceneMyMaterialVideoItemBinding

class MyMaterialVideoHolder(binding: SolrozoSceneMyMaterialVideoItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each view reference is fixed at construction, so rebinding this holder to another item
     * reuses the same views.
     */
    val coverImageView: AppCompatImageView = binding.coverImageView
    val titleTextView: AppCompatTextView = binding.titleTextView
    val dateTextView: AppCompatTextView = binding.dateTextView
    val choicestTextView: AppCompatTextView = binding.choicestTextView
    val stateTextView: AppCompatTextView = binding.stateTextView
    val generatingTextView: AppCompatTextView = binding.generatingTextView

}
