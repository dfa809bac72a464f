/*
 * Shows a list of flower records in a RecyclerView. Each row is inflated from its generated
 * binding and filled from the record at its position. The list is a public mutable ArrayList, so
 * code that changes it must also notify the adapter before rows refresh.
 */
package tv.solrozo.modules.main.mine.personalcenter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.R as BaseR
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainMineMyFlowerItemBinding

class MyFlowerAdapter(
    val fragment: MyFlowerFragment,
    val listFlower: ArrayList<MyFlowerRecordModel> = ArrayList()
) : RecyclerView.Adapter<MyFlowerViewHolder>(){

    override fun getItemCount(): Int {
        return listFlower.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyFlowerViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = MainMineMyFlowerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyFlowerViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyFlowerViewHolder, position: Int) {
        val flowerRecordModel = listFlower[position]
        holder.titleTextView.text = flowerRecordModel.desc
        holder.dateTextView.text = flowerRecordModel.time
        holder.remainTextView.text = "剩余鲜花 ${flowerRecordModel.current_amount}"
        val resId: Int
        // Types 1 and 2 are shown as deductions, with a minus sign and dark gray text. Any other
        // value, including an unknown type, falls into the else branch and is shown as a gain in
        // the fixed hex color. For example, type 2 with amount 5 shows "-5".
        when(flowerRecordModel.type) {
            1 -> {
                resId = R.drawable.main_mine_my_flower_give_flower_bg
                holder.countTextView.text = "-${flowerRecordModel.amount}"
                holder.countTextView.setTextColor(ContextCompat.getColor(BaseApplication.instance,
                    BaseR.color.base_text_dark_gray))
            }
            2 -> {
                resId = R.drawable.main_mine_my_flower_expire_bg
                holder.countTextView.text = "-${flowerRecordModel.amount}"
                holder.countTextView.setTextColor(ContextCompat.getColor(BaseApplication.instance,
                    BaseR.color.base_text_dark_gray))
            }
            else -> {
                resId = R.drawable.main_mine_my_flower_activity_flower_bg
                holder.countTextView.text = "+${flowerRecordModel.amount}"
                holder.countTextView.setTextColor(Color.parseColor("#FF9211"))
            }
        }
        // Every branch sets both the icon and the text color, so a recycled row never keeps the
        // previous record's look.
        fragment.glideWithFragment().load(resId).into(holder.iconImageView)
    }

}
