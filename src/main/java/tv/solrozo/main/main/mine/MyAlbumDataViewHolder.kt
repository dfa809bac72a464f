/*
 * Holds the cover image, duration text and duration container views from the album item binding,
 * so MyAlbumAdapter can set them on bind without looking them up again.
 */
package tv.solrozo.main.main.mine

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.main.main.databinding.MainMineMyAlbumItemBinding

class MyAlbumDataViewHolder(

        binding: MainMineMyAlbumItemBinding

) : RecyclerView.ViewHolder(binding.root) {

    val coverImageView: ImageView = binding.coverImageView

    val durationTextView: AppCompatTextView = binding.durationTextView

    val durationContainer: Container = binding.durationContainer

}
