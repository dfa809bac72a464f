/*
 * Shows FaceWork items in a RecyclerView, each row holding a name, an upload date and a cover
 * image, and passes a tapped row's work to onSelected. Callers push a whole list through setWorks,
 * which replaces the backing list and redraws every row.
 */
package tv.solrozo.modules.solrozo.create.face

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateFaceWorkItemBinding

class FaceWorkAdapter(val onSelected: (FaceWork) -> Unit) :
    RecyclerView.Adapter<FaceViewHolder>() {

    private val works = mutableListOf<FaceWork>()
    /**
     * Uses the default locale and time zone, and M and d are unpadded, so single-digit months and
     * days show as one digit.
     */
    private val dateFormat = SimpleDateFormat("yyyy年M月d日")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaceViewHolder {
        val itemBinding = SolrozoCreateFaceWorkItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FaceViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: FaceViewHolder, position: Int) {
        val item = works[position]
        with(holder.binding) {
            tvName.text = item.name
            tvDate.text = dateFormat.format(item.upload_time)

            Glide.with(imageCover)
                .load(item.logo_url)
                .into(imageCover)

            // The listener is set again on every bind, so a recycled row reports the item it
            // currently shows.
            root.setDebouncedClickListener {
                onSelected(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return works.size
    }

    fun setWorks(workList: List<FaceWork>) {
        works.clear()
        works.addAll(workList)
        notifyDataSetChanged()
    }
}
