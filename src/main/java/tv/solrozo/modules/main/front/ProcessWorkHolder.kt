/*
 * View holder that exposes the inflated item binding so the adapter can fill its views.
 */
package tv.solrozo.modules.main.front

import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.main.databinding.MainFrontItemProcessWorkBinding

class ProcessWorkHolder(
    val binding:MainFrontItemProcessWorkBinding
): RecyclerView.ViewHolder(binding.root)
