/*
 * Holds the date text view of a header row in the album grid.
 */
package tv.solrozo.main.main.mine

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.main.databinding.MainMineMyAlbumHeaderItemBinding

class MyAlbumHeaderViewHolder(binding: MainMineMyAlbumHeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {

    val dateTextView: AppCompatTextView = binding.dateTextView

}
