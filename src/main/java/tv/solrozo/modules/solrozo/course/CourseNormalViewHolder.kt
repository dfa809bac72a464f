/*
 * Holds one normal course row and exposes its cover, title, duration and study-button views from
 * the binding, so an adapter can fill them without looking them up on each bind.
 */
package tv.solrozo.modules.solrozo.course

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseSongStudyCourseNormalItemBinding

class CourseNormalViewHolder(holder: SolrozoCreateChooseSongStudyCourseNormalItemBinding) :
    RecyclerView.ViewHolder(holder.root) {
    val binding = holder
    /**
     * The cover's corners are rounded to 6 dp once, when the holder is built, rather than on every
     * bind.
     */
    val coverImage: AppCompatImageView = binding.coverImageView.also {
        it.setRoundCornersDp(6f, BaseApplication.instance)
    }
    val titleTextView: AppCompatTextView = binding.titleTextView
    val videoDurationTextView: AppCompatTextView = binding.videoDurationTextView
    val studyButton: Button = binding.studyButton
}
