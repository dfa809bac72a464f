/*
 * Holds one visitor row. It caches the icon, name and visit-time views from the item binding, so
 * the adapter can fill them on each bind without going through the binding.
 */
package tv.solrozo.main.main.mine

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.main.main.databinding.MainMineMyVisitorItemBinding

class MyVisitorViewHolder(binding: MainMineMyVisitorItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val userIconImageView: AppCompatImageView = binding.userIconImageView
    val userNameTextView: AppCompatTextView = binding.userNameTextView
    val visitTimeTextView: AppCompatTextView = binding.visitTimeTextView
}
