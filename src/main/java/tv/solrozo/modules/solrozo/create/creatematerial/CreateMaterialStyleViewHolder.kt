/*
 * Holds the inflated style item binding so the adapter can reach each cell's views.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMaterialStyleItemBinding

internal class CreateMaterialStyleViewHolder(
    val binding: SolrozoCreateMaterialStyleItemBinding,
) : RecyclerView.ViewHolder(binding.root)
