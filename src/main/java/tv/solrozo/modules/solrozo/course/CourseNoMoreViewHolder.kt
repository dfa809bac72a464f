/*
 * Wraps the inflated no-more item binding in a RecyclerView holder whose item view is that
 * binding's root.
 */
package tv.solrozo.modules.solrozo.course

import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseSongStudyCourseNoMoreItemBinding

class CourseNoMoreViewHolder(holder: SolrozoCreateChooseSongStudyCourseNoMoreItemBinding) :
    RecyclerView.ViewHolder(holder.root) {
    val binding = holder

}
