/*
 * RecyclerView adapter that shows face scenes as rows with a cover image, an mm:ss duration and
 * gender icons. Data comes in through replaceScenes, which swaps the whole list and rebinds every
 * row. onBindViewHolder reads the scene at each position and fills that row's ScenesViewHolder
 * binding.
 */
package tv.solrozo.modules.solrozo.create.face

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.text.DecimalFormat
import kotlin.math.floor
import kotlin.math.round
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateFaceWorkScenesItemBinding

class ScenesAdapter : RecyclerView.Adapter<ScenesViewHolder>() {

    /**
     * This list is public and mutable, but editing it directly sends no change notification.
     * replaceScenes is the path that refreshes the rows.
     */
    val scenes = mutableListOf<FaceScene>()

    /**
     * Pads each part to at least two digits, so 5 becomes "05".
     */
    private val durationFormat = DecimalFormat("00")

    private fun formatDuration(durationInSeconds: Double): String {
        // whole minutes, so that the format does not round them up
        val totalSeconds = round(durationInSeconds)
        val rem = floor(totalSeconds / 60)
        // Example: 125.7 s rounds to 126, floor(2.1) = 2, so "02", and 6 gives "06", so "02:06".
        // Minutes over 99 simply widen, so 6000 s gives "100:00".
        return "${durationFormat.format(rem)}:${durationFormat.format(totalSeconds % 60)}"
    }

    override fun onBindViewHolder(holder: ScenesViewHolder, position: Int) {
        val scene = scenes[position]
        holder.binding.apply {
            Glide.with(imageCover).load(scene.logo_url).into(imageCover)

            tvDuration.text = formatDuration(scene.duration)
            // face_type 0 shows only iconMan, 1 shows only iconFemale, 2 shows both, and any other
            // value shows neither.
            iconMan.isVisible = (scene.face_type == 0 || scene.face_type == 2)
            iconFemale.isVisible = (scene.face_type == 1 || scene.face_type == 2)
        }
    }

    override fun getItemCount(): Int {
        return scenes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScenesViewHolder {
        return ScenesViewHolder(
            SolrozoCreateFaceWorkScenesItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun replaceScenes(workList: List<FaceScene>) {
        scenes.clear()
        scenes.addAll(workList)
        notifyDataSetChanged()
    }
}
