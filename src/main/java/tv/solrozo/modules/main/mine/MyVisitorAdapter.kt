/*
 * Binds a list of visitor records to RecyclerView rows. Each row shows the user's image, name and
 * visit time, and a tap passes the adapter, the record and its position to the supplied callback.
 * The list is swapped by assigning visitorList, and the caller must then notify the adapter
 * itself.
 */
package tv.solrozo.modules.main.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.main.databinding.MainMineMyVisitorItemBinding

class MyVisitorAdapter(
    val fragment: MyVisitorFragment,
    var visitorList: List<VisitorListResponseItem>,
    val onItemClickedListener: (MyVisitorAdapter, VisitorListResponseItem, Int) -> Unit
) :
    RecyclerView.Adapter<MyVisitorViewHolder>() {
    override fun onBindViewHolder(holder: MyVisitorViewHolder, position: Int) {
        val vr = visitorList[position]
        // The image is loaded through the owning fragment passed to the constructor, not through
        // the row's own context.
        fragment.glideWithFragment().load(vr.user_image).into(holder.iconView)
        holder.nameView.text = vr.user_name
        holder.timeView.text = vr.visit_time_string

        // The position handed to the callback is the one captured when this row was last bound.
        holder.itemView.setOnClickListener {
            this.onItemClickedListener(this, vr, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyVisitorViewHolder {
        return MyVisitorViewHolder(
            MainMineMyVisitorItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return visitorList.size
    }
}
