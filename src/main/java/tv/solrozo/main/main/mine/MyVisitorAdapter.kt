/*
 * Renders visitors in a RecyclerView, inflating one item binding per row, and reports row taps to
 * the owner through the constructor callback. The owning fragment replaces visitorList and
 * notifies the adapter itself. Icons load through GlideApp, bound to that fragment.
 */
package tv.solrozo.main.main.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.main.databinding.MainMineMyVisitorItemBinding

class MyVisitorAdapter(
    val fragment: MyVisitorFragment,
    visitorList: List<VisitorListResponseItem>,
    val onItemClickedListener: (adapter: MyVisitorAdapter, user: VisitorListResponseItem, position: Int) -> Unit
) : RecyclerView.Adapter<MyVisitorViewHolder>() {

    /**
     * Replaced whole by the fragment and never edited here, so whoever swaps it must notify the
     * adapter afterwards.
     */
    var visitorList: List<VisitorListResponseItem> = visitorList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyVisitorViewHolder {
        val itemBinding = MainMineMyVisitorItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyVisitorViewHolder(itemBinding)
    }

    override fun getItemCount() = visitorList.size

    override fun onBindViewHolder(holder: MyVisitorViewHolder, position: Int) {
        val visitor = visitorList[position]

        GlideApp.with(fragment).load(visitor.user_image).into(holder.userIconImageView)
        holder.userNameTextView.text = visitor.user_name
        holder.visitTimeTextView.text = visitor.visit_time_string
        holder.itemView.setOnClickListener {
            onItemClickedListener(this, visitor, position)
        }
    }
}
