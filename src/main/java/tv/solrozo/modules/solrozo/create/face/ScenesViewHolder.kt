/*
 * Holds one inflated scene item binding so ScenesAdapter can fill its views when binding.
 */
package tv.solrozo.modules.solrozo.create.face

import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateFaceWorkScenesItemBinding

class ScenesViewHolder(
    val binding: SolrozoCreateFaceWorkScenesItemBinding
) : RecyclerView.ViewHolder(binding.root)
