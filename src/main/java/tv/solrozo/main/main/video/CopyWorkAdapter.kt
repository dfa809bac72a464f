/*
 * Shows a list of works as tappable logo tiles in a RecyclerView and forwards each tap to the
 * owning CopyWorkFragment, passing the adapter and the tapped position. Rows come from the mutable
 * works list, and the adapter itself never calls a notify method when that list is reassigned.
 */
package tv.solrozo.main.main.video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.main.main.R
import tv.solrozo.main.main.databinding.MainVideoCopyWorkItemBinding

class CopyWorkAdapter(
    private val fragment: CopyWorkFragment,
    var works: List<VideoItem> = arrayListOf(),
) : RecyclerView.Adapter<CopyWorkViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = CopyWorkViewHolder(
        MainVideoCopyWorkItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
    )

    override fun onBindViewHolder(
        holder: CopyWorkViewHolder,
        position: Int,
    ) {
        val work = works[position]

        with(holder) {
            // Sets the row back to visible on every bind, so a reused view never keeps an earlier
            // visibility.
            itemView.visibility = View.VISIBLE
            itemView.setOnClickListener {
                fragment.onItemClicked(
                    this@CopyWorkAdapter,
                    position,
                )
            }

            // Loads the scene logo through a request tied to the fragment, showing the default
            // icon until it arrives, with dontAnimate skipping any transition.
            GlideApp
                .with(fragment)
                .load(work.scene.logo_url)
                .placeholder(R.drawable.base_default_icon)
                .centerCrop()
                .dontAnimate()
                .into(logoImageView)
        }
    }

    override fun getItemCount() = works.size
}
