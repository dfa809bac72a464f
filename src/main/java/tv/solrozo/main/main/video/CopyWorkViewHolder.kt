/*
 * Holds the logo image view of one work cell in the copy-work grid.
 */
package tv.solrozo.main.main.video

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.main.databinding.MainVideoCopyWorkItemBinding

class CopyWorkViewHolder(binding: MainVideoCopyWorkItemBinding) : RecyclerView.ViewHolder(binding.root) {
    var logoImageView: ImageView = binding.logoImageView
}
