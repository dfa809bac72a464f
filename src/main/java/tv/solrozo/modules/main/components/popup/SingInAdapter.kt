/*
 * Binds each entry of signInModel.list to a day cell. The cell shows its signed or unsigned state,
 * a reward text that depends on VIP status, up to two award icons, and a height rule. The popup
 * shares the same model object, so once it changes items and calls notifyDataSetChanged, the
 * rebound cells show the new state.
 */
package tv.solrozo.modules.main.components.popup

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainSignInItemBinding

class SingInAdapter(val fragment: RootScreenFragment, private val signInModel: SingInModel)
  : RecyclerView.Adapter<SignInViewHolder>() {

  @SuppressLint("SetTextI18n")
  override fun onBindViewHolder(holder: SignInViewHolder, position: Int) {
    val signInItemModel = signInModel.list[position]

    holder.dayTextView.text = signInItemModel.title

    // Holders are recycled, so each branch sets both visibilities and the background again.
    // Otherwise a cell could keep an earlier day's look.
    if (signInItemModel.is_sign_in) {
      holder.descTextView.visibility = View.GONE
      holder.doneContainer.visibility = View.VISIBLE
      holder.binding.signInContainer.setBackgroundColor(Color.parseColor("#F5F5F5"))
    } else {
      holder.descTextView.visibility = View.VISIBLE
      holder.doneContainer.visibility = View.GONE

      // Unsigned cells show vip_desc for VIP users and desc for everyone else.
      if (signInModel.is_vip) {
        holder.descTextView.text = signInItemModel.vip_desc
      } else {
        holder.descTextView.text = signInItemModel.desc
      }

      holder.signInContainer.setBackgroundResource(R.drawable.main_sign_in_item_bg_shape)
    }

    // With no awards, the image request is cleared so a recycled holder does not keep the previous
    // day's icon.
    if (signInItemModel.award.isNotEmpty()) {
      glideWithFragment(fragment)
        .load(signInItemModel.award[0].icon)
        .into(holder.iconImageView)
    } else {
      glideWithFragment(fragment).clear(holder.iconImageView)
    }

    // The second icon and the divider appear only when there are exactly two awards. With three or
    // more, only the first icon is shown.
    if (signInItemModel.award.count() == 2) {
      holder.iconImageView1.visibility = View.VISIBLE
      holder.dividerView.visibility = View.VISIBLE
      glideWithFragment(fragment)
        .load(signInItemModel.award[1].icon)
        .into(holder.iconImageView1)
    } else {
      holder.iconImageView1.visibility = View.GONE
      holder.dividerView.visibility = View.GONE
    }

    val layoutParams = holder.signInContainer.layoutParams as ConstraintLayout.LayoutParams

    // The last cell spans two grid columns and fills the row height. Every other cell has height 0
    // and "w,109:72", so its height follows from its width: a 109px-wide cell is 72px tall.
    if (position == signInModel.list.size - 1) {
      layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    } else {
      layoutParams.height = 0
      layoutParams.dimensionRatio = "w,109:72"
    }

    // Setting the params again makes the container lay itself out with the new height.
    holder.signInContainer.layoutParams = layoutParams
  }

  override fun getItemCount(): Int {
    return signInModel.list.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignInViewHolder {
    val viewBinding = MainSignInItemBinding.inflate(
      LayoutInflater.from(parent.context), parent, false)

    return SignInViewHolder(viewBinding)
  }
}
