/*
 * Declares an abstract RecyclerView view holder for user-message rows; each subclass must hand
 * back its row's container layout, time text, icon image and name text views.
 */
package tv.solrozo.modules.main.chat.message

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

abstract class BaseUserMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun getTimeView(): TextView

    abstract fun getItemLayout(): ConstraintLayout

    abstract fun getIconView(): AppCompatImageView

    abstract fun getNameView(): TextView
}
