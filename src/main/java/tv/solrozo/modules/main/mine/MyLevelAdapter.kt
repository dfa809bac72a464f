/*
 * Shows grade names as selectable tabs. The fragment owns the selection state: the adapter asks it
 * which position is selected and forwards clicks to selectLevel with the adapter, the position and
 * the item width.
 */
package tv.solrozo.modules.main.mine

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.main.databinding.MainMineMyLevelItemBinding

class MyLevelAdapter(
    val fragment: MyLevelFragment,
    val gradeList:ArrayList<KaraokeGradeModel> = ArrayList()
) : RecyclerView.Adapter<MyLevelViewHolder>() {

    override fun getItemCount(): Int = gradeList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyLevelViewHolder =
        MyLevelViewHolder(
            MainMineMyLevelItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyLevelViewHolder, position: Int) {

        // The selected item shows its line at full opacity, and all the others hide the line and
        // drop to half opacity.
        if (fragment.isSelectedPosition(position)) {
            holder.lineView.visibility = View.VISIBLE
            holder.levelTextView.alpha = 1f
        } else {
            holder.lineView.visibility = View.GONE
            holder.levelTextView.alpha = 0.5f
        }

        holder.levelTextView.text = gradeList[position].grade

        // The position is captured at bind time, and the listener is replaced on each rebind.
        holder.itemView.setOnClickListener { view ->
            view.post {
                fragment.selectLevel(this, position, view.width)
            }
        }
    }
}
