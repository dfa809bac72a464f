/*
 * RecyclerView adapter that shows one image per medal from a fixed list. Each image is loaded from
 * medal_url through the fragment's glideWithFragment loader. Tapping an item marks that medal's
 * is_have flag true, then asks the fragment to show its dialog.
 */
package tv.solrozo.modules.main.mine.personalcenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.main.databinding.MainMinePersonalCenterGainMedalItemBinding

class GainMedalAdapter(
    val fragment: PersonalCenterFragment,
    val medalList: List<PersonalResponseMedalInfo>
) : RecyclerView.Adapter<GainMedalViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GainMedalViewHolder {
        return GainMedalViewHolder(
            MainMinePersonalCenterGainMedalItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = medalList.size

    override fun onBindViewHolder(holder: GainMedalViewHolder, position: Int) {
        // getOrNull yields null for an out-of-range position, so binding is skipped rather than
        // throwing.
        val medal: PersonalResponseMedalInfo = medalList.getOrNull(position) ?: return
        fragment.glideWithFragment()
            .load(medal.medal_url)
            .into(holder.medalImage)
        holder.itemView.setOnClickListener {
            // This changes the medal object held in medalList, so the dialog and any later bind
            // see is_have as true.
            medal.is_have = true
            this.fragment.showMedalDialog(medal)
        }
    }

}
