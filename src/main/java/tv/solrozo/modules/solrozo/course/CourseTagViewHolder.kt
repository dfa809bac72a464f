/*
 * Holds a tag item's text view, which the tag adapter fills with the name and uses to mark and
 * check selection.
 */
package tv.solrozo.modules.solrozo.course

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseSongStudyCourseTagItemBinding

class CourseTagViewHolder(holder: SolrozoCreateChooseSongStudyCourseTagItemBinding) :
    RecyclerView.ViewHolder(holder.root) {
    val tagTextView: AppCompatTextView = holder.tagTextView
}
