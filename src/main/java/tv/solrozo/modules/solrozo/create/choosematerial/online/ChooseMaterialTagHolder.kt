package tv.solrozo.modules.solrozo.create.choosematerial.online

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseMaterialTagItemBinding

/**
 * Keeps the tag's text view and bordered container from the inflated binding, so the tag adapter
 * can restyle both on every bind.
 */
class ChooseMaterialTagHolder(binding: SolrozoCreateChooseMaterialTagItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val tagTextView: AppCompatTextView = binding.tagTextView
    val tagContainer: Container = binding.tagContainer
}
