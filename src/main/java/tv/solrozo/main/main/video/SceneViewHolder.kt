/*
 * Holds one grid cell of the scene list and exposes its logo image for the adapter to fill.
 */
package tv.solrozo.main.main.video

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.main.databinding.MainVideoSceneItemBinding

class SceneViewHolder(binding: MainVideoSceneItemBinding) : RecyclerView.ViewHolder(binding.root) {
    var logoImageView: ImageView = binding.logoImageView
}
