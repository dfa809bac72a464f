/*
 * RecyclerView row holder for a diamond price item that keeps direct references to its bound price
 * container, title and subtitle views.
 */
package tv.solrozo.modules.main.buy

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.modules.main.databinding.MainBuyDiamondPriceItemBinding

class DiamondProductHolder(val binding: MainBuyDiamondPriceItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Of the three fields, this one alone is a var and can be reassigned.
     */
    var priceContainer: Container = binding.priceContainer
    val titleTextView: AppCompatTextView = binding.titleTextView
    val subtitleTextView: AppCompatTextView = binding.subtitleTextView
}
