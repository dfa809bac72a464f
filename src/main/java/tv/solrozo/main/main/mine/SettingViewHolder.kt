/*
 * Shared base holder for settings rows, with nothing beyond the ViewHolder.
 */
package tv.solrozo.main.main.mine

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class SettingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
