/*
 * Open base view holder that the settings row holders extend, wrapping one item view.
 */
package tv.solrozo.modules.main.setting

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class SettingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
