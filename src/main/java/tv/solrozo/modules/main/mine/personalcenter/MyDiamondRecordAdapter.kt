/*
 * Binds diamond record models to list item views. The fragment fills recordList and notifies the
 * adapter; the adapter only reads it. The fragment reference is used to load each record's icon
 * through the fragment's Glide helper.
 */
package tv.solrozo.modules.main.mine.personalcenter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.main.databinding.MainMineMyDiamondRecordItemBinding

class MyDiamondRecordAdapter(
    val fragment: MyDiamondFragment,
    val recordList: ArrayList<MyDiamondRecordModel> = arrayListOf()
) :
    RecyclerView.Adapter<MyDiamondRecordViewHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyDiamondRecordViewHolder, position: Int) {
        // position comes from the RecyclerView and lies within 0 to size minus 1.
        val model = recordList[position]
        holder.titleTextView.text = model.message
        holder.dateTextView.text = model.time
        holder.countTextView.text = model.amount
        // Shows the balance after this record, after a Chinese label.
        holder.remainTextView.text = "钻石余额 ${model.current_amount}"
        fragment.glideWithFragment()
            .load(model.icon)
            .into(holder.iconImageView)
    }

    /**
     * Each item view is inflated without attaching it to the parent, because the RecyclerView
     * attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyDiamondRecordViewHolder {
        return MyDiamondRecordViewHolder(
            MainMineMyDiamondRecordItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The count follows recordList directly, so it matches the displayed items only after the
     * fragment notifies the adapter.
     */
    override fun getItemCount(): Int {
        return recordList.size
    }

}
