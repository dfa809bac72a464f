/*
 * Binds coin records to RecyclerView rows for MyCoinFragment, showing description, formatted date
 * and a signed, colored amount. Records with bizType 1 use a month/day layout; all others show a
 * bizType-chosen icon loaded through the fragment's Glide helper. The adapter reads coinList
 * directly, so callers changing it must notify the adapter.
 */
package tv.solrozo.modules.main.mine.personalcenter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainMineMyCoinItemBinding

class MyCoinAdapter(
    val fragment: MyCoinFragment,
    val coinList: ArrayList<MyCoinRecordModel> = ArrayList()
) : RecyclerView.Adapter<MyCoinViewHolder>() {
    /**
     * Shared by both date displays; the bizType 1 branch splits this pattern's output on dots, so
     * changing the pattern breaks that split.
     */
    val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())

    override fun getItemCount(): Int {
        return coinList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCoinViewHolder {
        val binding =
            MainMineMyCoinItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyCoinViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyCoinViewHolder, position: Int) {
        val model = coinList[position]
        holder.titleTextView.text = model.desc
        holder.secondTitleTextView.text = model.desc
        // timeStamp is read as milliseconds since the epoch, as java.util.Date expects.
        holder.dateTextView.text = dateFormat.format(Date(model.timeStamp))
        // Only operation 1 gets a plus sign; every other value, unknown ones included, gets a
        // minus.
        val coinText = if (model.operation == 1) {
            "+ ${model.coinSum}"
        } else {
            "- ${model.coinSum}"
        }
        holder.countTextView.text = coinText
        // Unlisted bizType values fall back to the same drawable as case 2.
        val icon = when (model.bizType) {
            0 -> {//现金兑书币
                R.drawable.main_mine_my_coin_cash_to_coin
            }
            2 -> {//赠送
                R.drawable.main_mine_my_flower_give_flower_bg
            }
            3 -> {
                R.drawable.main_mine_my_wallet_income
            }
            4 -> {//过期
                R.drawable.main_mine_my_coin_coin_expire
            }
            5 -> {//活动
                R.drawable.main_mine_my_flower_activity_flower_bg
            }
            else -> R.drawable.main_mine_my_flower_give_flower_bg
        }
        if (model.operation == 1) {
            holder.countTextView.setTextColor(Color.parseColor("#FF9211"))
        } else {
            holder.countTextView.setTextColor(Color.parseColor("#333333"))
        }
        // Both branches set every visibility because holders are recycled; skipping one would
        // carry the other layout's state into reused rows.
        if (model.bizType == 1) {
            holder.iconImageView.visibility = View.INVISIBLE
            holder.monthDayContainer.visibility = View.VISIBLE
            holder.titleTextView.visibility = View.GONE
            holder.dateTextView.visibility = View.GONE
            holder.secondTitleTextView.visibility = View.VISIBLE
            // With yyyy.MM.dd, split gives [year, month, day], so index 2 is the day; any failure
            // is swallowed, leaving earlier text.
            runCatching {
                val date = dateFormat.format(Date(model.timeStamp)).split(".")
                holder.dayTextView.text = date[2]
                holder.monthTextView.text = date[1] + "月"
            }
        } else {
            holder.iconImageView.visibility = View.VISIBLE
            holder.monthDayContainer.visibility = View.INVISIBLE
            holder.titleTextView.visibility = View.VISIBLE
            holder.dateTextView.visibility = View.VISIBLE
            holder.secondTitleTextView.visibility = View.GONE
            // Only this branch loads an icon; the bizType 1 layout hides the image view instead.
            fragment.glideWithFragment().load(icon).into(holder.iconImageView)
        }
    }
}
