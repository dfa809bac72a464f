/*
 * Styles a follow button to match a FollowState by switching the add icon, label text, background
 * color and text color. The init block inflates the layout into this view, keeps its icon and
 * label views, rounds the corners, and then reassigns the current state. That reassignment runs
 * the setter, so the default NotFollowed look is drawn as soon as the views exist.
 */
package tv.solrozo.modules.main.components.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlin.jvm.JvmOverloads
import tv.solrozo.components.user.FollowState
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.libraries.ui.view.ConstraintButton
import tv.solrozo.modules.main.databinding.MainUiUserFollowButtonBinding

class FollowButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintButton(context, attrs, defStyleAttr) {
    @set:SuppressLint("SetTextI18n")
    var followState: FollowState = FollowState.NotFollowed
        set(value) {
            field = value
            // Followed and FollowedEachOther share the grey background, dark text and hidden icon,
            // so only their labels differ.
            when (value) {
                FollowState.NotFollowed -> {
                    addIcon.visibility = View.VISIBLE
                    followTextView.text = "加关注"
                    setBackgroundColor(Color.parseColor("#FF5543"))
                    followTextView.setTextColor(Color.parseColor("#FFFFFF"))
                }

                FollowState.Followed -> {
                    addIcon.visibility = View.GONE
                    followTextView.text = "已关注"
                    setBackgroundColor(Color.parseColor("#E3E8EA"))
                    followTextView.setTextColor(Color.parseColor("#242625"))
                }

                FollowState.FollowedEachOther -> {
                    addIcon.visibility = View.GONE
                    followTextView.text = "相互关注"
                    setBackgroundColor(Color.parseColor("#E3E8EA"))
                    followTextView.setTextColor(Color.parseColor("#242625"))
                }
            }
        }
    /**
     * The property initializer for followState writes the backing field directly, so these views
     * are first read when init reassigns the state.
     */
    private lateinit var addIcon: ImageView
    private lateinit var followTextView: TextView

    init {
        MainUiUserFollowButtonBinding.inflate(LayoutInflater.from(context), this).apply {
            this@FollowButton.addIcon = this.addIcon
            this@FollowButton.followTextView = this.followTextView
            this@FollowButton.setRoundCorners()
            // This self-assignment exists only to run the custom setter and apply the starting
            // styling.
            followState = followState
        }
    }
}
