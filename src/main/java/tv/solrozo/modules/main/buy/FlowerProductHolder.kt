/*
 * Holds the views of one inflated flower item, so the adapter can bind them without looking them
 * up again.
 */
package tv.solrozo.modules.main.buy

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.modules.main.databinding.MainBuyFlowerItemBinding

class FlowerProductHolder(val binding: MainBuyFlowerItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * This card gets a new border color and click listener on every bind.
     */
    var contentView: Container = binding.contentView
    val flowerCountTextView: AppCompatTextView = binding.flowerCountTextView
    val flowerPriceTextView: AppCompatTextView = binding.flowerPriceTextView
}
