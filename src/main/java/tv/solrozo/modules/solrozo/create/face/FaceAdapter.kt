/*
 * Shows a list of FaceInfo items as RecyclerView rows with an icon, a creation date and select and
 * delete controls. Clicks are passed to the IFaceOperaListener. Delete reports the face. Select
 * marks the row and records its id in a set the adapter owns. Because that set outlives recycled
 * views, onBindViewHolder applies the selection again on each bind. Callers fill faces directly,
 * and nothing here notifies the adapter of changes.
 */
package tv.solrozo.modules.solrozo.create.face

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateCloneItemBinding

class FaceAdapter(val listener: IFaceOperaListener) : RecyclerView.Adapter<FaceCloneViewHolder>() {
    val faces = mutableListOf<FaceInfo>()
    private val dateFormat = SimpleDateFormat("yyyy.M.d")

    /**
     * Holds FaceInfo ids, not positions, so a selection stays with its face when rows shift.
     */
    private val selectedIds = mutableSetOf<Int>()

    override fun getItemCount(): Int {
        return faces.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaceCloneViewHolder {

        val binding =
            SolrozoCreateCloneItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)


        // The icon forwards to tvDelete, so both views use the single debounced delete handler set
        // in onBindViewHolder.
        binding.ivDelete.setOnClickListener {

            binding.tvDelete.performClick()

        }

        return FaceCloneViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FaceCloneViewHolder, position: Int) {
        val info = faces[position]

        holder.binding.apply {

            // The lambda captures the info bound now, so a recycled row reports the face it
            // currently shows.
            tvDelete.setDebouncedClickListener {

                listener.onFaceDeleted(info)

            }

            // Only this row's button is updated; other rows keep their marked state until they are
            // bound again.
            selectButton.setDebouncedClickListener {

                selectButton.text = "已选"

                selectButton.isSelected = true

                selectedIds.add(info.id)

                listener.onFaceSelected(info)

            }

            // Views are reused, so selection state must be set on every bind in both directions.
            val isSelected = selectedIds.contains(info.id)

            selectButton.isSelected = isSelected

            selectButton.text = if (isSelected) "已选" else "选择"

            tvDate.text = "生成于 ${dateFormat.format(info.create_time)}"

            Glide.with(holder.binding.imageIcon).load(info.icon).into(holder.binding.imageIcon)
        }
    }

    fun deselect(position: Int) {
        selectedIds.remove(position)

    }

    /**
     * Records the selection and notifies the listener, but no row is refreshed; the button changes
     * on its next bind.
     */
    fun select(faceInfo: FaceInfo) {

        selectedIds.add(faceInfo.id)

        listener.onFaceSelected(faceInfo)

    }
}
