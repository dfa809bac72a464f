/*
 * Shows course tags, highlighting the tag that the fragment reports as current and asking the
 * fragment to load that tag's courses when another tag is tapped. The adapter keeps no selection
 * of its own; isCurrentTag on the fragment decides it by position.
 */
package tv.solrozo.modules.solrozo.course

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseSongStudyCourseTagItemBinding

class CourseTagAdapter(val fragment: StudyCourseFragment,
                       var tagList: List<CourseTagModel> = listOf()) :
    RecyclerView.Adapter<CourseTagViewHolder>() {

    override fun onBindViewHolder(holder: CourseTagViewHolder, position: Int) {
        val tagModel = tagList[position]
        holder.tagTextView.text = tagModel.name
        // Both branches set the selected state and the text colour, because a recycled holder
        // would otherwise keep the previous row's look.
        if (fragment.isCurrentTag(position)) {
            holder.tagTextView.isSelected = true
            holder.tagTextView.setTextColor(Color.parseColor("#E6FFFFFF"))
        } else {
            holder.tagTextView.isSelected = false
            holder.tagTextView.setTextColor(Color.parseColor("#A5FFFFFF"))
        }
        holder.itemView.setOnClickListener {
            // Tapping the tag that is already selected does nothing, so the current tag's courses
            // are not requested again.
            if (holder.tagTextView.isSelected) {
                return@setOnClickListener
            }
            fragment.requestCourses(tagModel.type, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseTagViewHolder {
        return CourseTagViewHolder(
            SolrozoCreateChooseSongStudyCourseTagItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount() = tagList.size

}
