/*
 * Shows each FlowerProduct as a card in a RecyclerView list, with its amount and price texts. The
 * adapter stores no selection itself: on each bind it asks the delegate whether the row is
 * selected and colors the border from the answer. Taps are passed on to the delegate.
 */
package tv.solrozo.modules.main.buy

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.modules.main.databinding.MainBuyFlowerItemBinding

class FlowerProductAdapter(
    val fragment: RootScreenFragment,
    var productList: List<FlowerProduct> = listOf(),
    val delegate: FlowerProductAdapterDelegate
) : RecyclerView.Adapter<FlowerProductHolder>()  {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlowerProductHolder {
        val binding = MainBuyFlowerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FlowerProductHolder(binding)
    }

    override fun onBindViewHolder(vh: FlowerProductHolder, position: Int) {
        val item = productList[position]
        vh.apply {
            flowerCountTextView.text = item.amount_desc
            flowerPriceTextView.text = item.price_desc

            // True gives the orange border and false the pale one; a changed answer only shows
            // once the row is bound again.
            val selected = delegate.onItemLongClick(this@FlowerProductAdapter, position, item)
            if (selected) contentView.borderColor = Color.parseColor("#FF9211")
            else contentView.borderColor = Color.parseColor("#FFE9D0")

            // 點擊
            contentView.setOnClickListener {
                delegate.onItemClick(this@FlowerProductAdapter, position, item)
            }
        }
    }
    override fun getItemCount(): Int {
        return productList.size
    }
}
