/*
 * Holds the views of one chorus message row, taken from its view binding, so an adapter can fill
 * them and attach listeners on each bind without looking them up again.
 */
package tv.solrozo.modules.main.chat.message

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.libraries.ui.view.ConstraintButton
import tv.solrozo.libraries.ui.view.ImageButton
import tv.solrozo.modules.main.databinding.MainMineChorusMessageItemBinding

class ChorusMessageViewHolder(binding: MainMineChorusMessageItemBinding) :
  RecyclerView.ViewHolder(binding.root) {
  /**
   * The avatar, the container and sendFlowerButton are clickable library widgets; the texts and
   * the cover are plain AppCompat views.
   */
  val userIcon: ImageButton = binding.userIconImageButton
  val userName: AppCompatTextView = binding.userNameTextView
  val chorusMessage: AppCompatTextView = binding.chorusMessageTextView
  val time: AppCompatTextView = binding.timeTextView
  val cover: AppCompatImageView = binding.coverImageView
  val container: ConstraintButton = binding.container
  val sendFlowerButton: Button = binding.sendFlowerButton
}
