/*
 * Binds a list of DiamondProduct items to price cells in a RecyclerView, showing each item's
 * amount and price text. For each item, the delegate's onItemLongClick result picks one of two
 * border colors. A tap hands the adapter, position and product to onItemClick. productList is a
 * public var, so replacing it needs a RecyclerView notify call before rows redraw.
 */
package tv.solrozo.modules.main.buy

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.modules.main.databinding.MainBuyDiamondPriceItemBinding

class DiamondProductAdapter(
    val fragment: RootScreenFragment,
    var productList: List<DiamondProduct>,
    private val delegate: DiamondProductAdapterDelegate,
) : RecyclerView.Adapter<DiamondProductHolder>() {

    override fun onBindViewHolder(holder: DiamondProductHolder, position: Int) {
        val product = this.productList[position]
        holder.titleTextView.text = product.amount_desc
        holder.subtitleTextView.text = product.price_desc
        if (this.delegate.onItemLongClick(this, position, product)) {
            holder.priceContainer.borderColor = Color.parseColor("#FF9211")
        } else {
            holder.priceContainer.borderColor = Color.parseColor("#FFE9D0")
        }
        holder.priceContainer.setOnClickListener { this.delegate.onItemClick(this, position, product) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiamondProductHolder {
        val binding = MainBuyDiamondPriceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DiamondProductHolder(binding)
    }

    override fun getItemCount(): Int {
        return this.productList.size
    }
}
