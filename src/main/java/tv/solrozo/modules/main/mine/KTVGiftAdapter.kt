/*
 * RecyclerView adapter that lists KTV gift records, each row showing a description, creation time
 * and coin amount. Rows are inflated through view binding and wrapped in KTVGiftViewHolder, whose
 * text views are filled on bind.
 */
package tv.solrozo.modules.main.mine

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.main.databinding.MainMineMyKtvGiftItemBinding

class KTVGiftAdapter(fragment: MyKTVGiftFragment, var giftList: ArrayList<KtvGiftModel> = arrayListOf()): RecyclerView.Adapter<KTVGiftViewHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: KTVGiftViewHolder, position: Int) {
        val item = this.giftList[position]
        holder.titleView.text = item.desc
        holder.dateView.text = item.create_time
        // The coin value gets a plus prefix, e.g. coin 5 is shown as "+ 5".
        holder.countView.text = "+ ${item.coin}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KTVGiftViewHolder {
        val viewBinding = MainMineMyKtvGiftItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return KTVGiftViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return this.giftList.size
    }

}
