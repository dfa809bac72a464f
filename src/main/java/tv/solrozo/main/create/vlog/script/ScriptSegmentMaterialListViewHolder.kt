/*
 * Keeps the icon and remove buttons of an inflated material item, so the adapter's bind step can
 * set images, visibility and listeners directly.
 */
package tv.solrozo.main.create.vlog.script

import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.view.ImageButton
import tv.solrozo.main.create.databinding.CreateVlogScriptEditSegmentMaterialItemBinding

class ScriptSegmentMaterialListViewHolder(binding: CreateVlogScriptEditSegmentMaterialItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val iconImageButton: ImageButton = binding.iconImageButton
    val removeButton: ImageButton = binding.removeButton
}
