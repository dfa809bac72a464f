/*
 * Shows course videos in a RecyclerView followed by one footer row. Taps on a video's cover or
 * study button are handed back to the fragment with the whole list and the tapped index. The view
 * type chosen for each position decides which binding onCreateViewHolder inflates.
 * onBindViewHolder fills only the normal rows and leaves the footer as inflated.
 */
package tv.solrozo.modules.solrozo.course

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseSongStudyCourseNoMoreItemBinding
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseSongStudyCourseNormalItemBinding

class CourseAdapter(
    val fragment: StudyCourseFragment,
    var videoList: List<CourseVideoModel> = emptyList(),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_NORMAL = 0
        const val VIEW_TYPE_NO_MORE = 1
    }

    override fun getItemCount(): Int {
        // One extra trailing item for the "no more" footer
        return videoList.size + 1
    }

    /**
     * Positions 0 until videoList.size are videos, and the single position equal to size is the
     * footer, so an empty list shows only the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < videoList.size) {
            VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_NO_MORE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders get no binding here, and normal holders only occur below videoList.size,
        // so the index stays in range.
        if (holder is CourseNormalViewHolder) {
            val model = videoList[position]


            glideWithFragment(fragment)
                .load(model.logo_url)
                .into(holder.coverImage)
            holder.titleTextView.text = model.title

            val duration = model.duration.toInt()
            // Formats seconds as minutes:seconds, so 125 gives 2:05, and minutes are not capped at
            // 59, so 3700 gives 61:40.
            holder.videoDurationTextView.text = "${duration / 60}:${(duration % 60).toString().padStart(2, '0')}"

            holder.studyButton.setOnClickListener {
                fragment.openCourse(videoList, position)
            }
            holder.coverImage.setOnClickListener {
                fragment.openCourse(videoList, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == VIEW_TYPE_NORMAL) {
            val itemView = SolrozoCreateChooseSongStudyCourseNormalItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CourseNormalViewHolder(itemView)
        }

        val itemView = SolrozoCreateChooseSongStudyCourseNoMoreItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CourseNoMoreViewHolder(itemView)
    }
}
