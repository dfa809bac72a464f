/*
 * Wraps the empty-row layout's root view. The adapter binds no data to this holder, so it shows
 * the layout as inflated.
 */
package tv.solrozo.modules.ktv.family

import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.ktv.databinding.KtvFamilyDetailShareWorkEmptyItemBinding

class FamilyDetailShareWorkEmptyViewHolder constructor(binding: KtvFamilyDetailShareWorkEmptyItemBinding) :
    RecyclerView.ViewHolder(binding.root)
