/*
 * Draws a clickable follow button whose icon, label, background and text color all come from one
 * FollowState value. The init block inflates the layout into this view, stores the two child
 * views, rounds the corners and then assigns followState, whose setter repaints every part.
 */
package tv.solrozo.main.main.component.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import tv.solrozo.library.ui.ConstraintButton
import tv.solrozo.library.ui.setCornerRadiusDp
import tv.solrozo.main.base.component.FollowState
import tv.solrozo.main.main.R
import tv.solrozo.main.main.databinding.MainUserFollowButtonBinding

class FollowButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0)
    : ConstraintButton(context, attrs, defStyleAttr) {
    /**
     * Assigned in init from the binding; the followState setter reads both, so it must not run
     * before that.
     */
    private lateinit var addIcon: ImageView
    private lateinit var followTextView: TextView

    /**
     * The initializer writes the backing field without calling the setter, so init assigns
     * NotFollowed again to paint the starting look.
     */
    var followState: FollowState = FollowState.NotFollowed
        get() {
            return field
        }

        set(value) {
            field = value

            // Each branch sets icon visibility, label, background and text color, so no state
            // leaves any of these from the previous one; only NotFollowed shows the add icon, on
            // red with white text.
            when (value) {
                FollowState.NotFollowed -> {
                    addIcon.visibility = View.VISIBLE
                    followTextView.text = "加关注"
                    setBackgroundColor(ContextCompat.getColor(context, R.color.base_button_red))
                    followTextView.setTextColor(ContextCompat.getColor(
                        context, R.color.base_text_white))
                }

                // Followed and FollowedEachOther share the gray background and black text and
                // differ only in the label.
                FollowState.Followed -> {
                    addIcon.visibility = View.GONE
                    followTextView.text = "已关注"
                    setBackgroundColor(ContextCompat.getColor(context, R.color.base_button_gray))

                    followTextView.setTextColor(ContextCompat.getColor(
                        context, R.color.base_text_black))
                }

                FollowState.FollowedEachOther -> {
                    addIcon.visibility = View.GONE
                    followTextView.text = "相互关注"
                    setBackgroundColor(ContextCompat.getColor(context, R.color.base_button_gray))

                    followTextView.setTextColor(ContextCompat.getColor(
                        context, R.color.base_text_black))
                }
            }
        }

    init {
        MainUserFollowButtonBinding.inflate(LayoutInflater.from(context), this).run {
            this@FollowButton.addIcon = this.addIcon
            this@FollowButton.followTextView = this.followTextView
        }

        // The 4 dp radius is set once here, and no state change resets it.
        setCornerRadiusDp(this, 4.0f, context)
        followState = FollowState.NotFollowed
    }
}
