/*
 * Holds the views of one day cell from its view binding. The cell's container gets rounded corners
 * once, when the holder is created, and every later bind of this recycled holder keeps them.
 */
package tv.solrozo.modules.main.components.popup

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.libraries.ui.extension.BoldTextView
import tv.solrozo.modules.main.databinding.MainSignInItemBinding

class SignInViewHolder(val binding: MainSignInItemBinding) : RecyclerView.ViewHolder(binding.root) {
  val dayTextView: BoldTextView = binding.dayTextView
  val doneContainer: LinearLayout = binding.doneContainer
  val descTextView: AppCompatTextView = binding.descTextView
  val iconImageView: AppCompatImageView = binding.iconImageView
  val iconImageView1: AppCompatImageView = binding.iconImageView1
  val dividerView: View = binding.dividerView
  val signInContainer: ConstraintLayout = binding.signInContainer

  init {
    // The 4dp radius is converted to pixels through the application context, so the corners look
    // the same size on any screen density.
    signInContainer.setRoundCorners(DisplayUtils.dpToPx(BaseApplication.instance, 4f).toFloat())
  }
}
