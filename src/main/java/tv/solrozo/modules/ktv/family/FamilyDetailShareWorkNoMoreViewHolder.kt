/*
 * Holds the view for the list's no-more item; it keeps no fields and binds no data.
 */
package tv.solrozo.modules.ktv.family

import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.ktv.databinding.KtvFamilyDetailShareWorkNoMoreItemBinding

class FamilyDetailShareWorkNoMoreViewHolder(
    binding: KtvFamilyDetailShareWorkNoMoreItemBinding
) : RecyclerView.ViewHolder(binding.root)
