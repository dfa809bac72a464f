/*
 * Shows a fixed list of medals, with one row per entry. Each row loads medal_url as a bitmap
 * through fragment.glideWithFragment() and shows the medal's name. Tapping a row passes that medal
 * to the fragment's showMedalDialog.
 */
package tv.solrozo.modules.main.mine.personalcenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.main.databinding.MainUserHonorDetailMedalItemBinding

internal class HonorDetailMedalAdapter(
    val fragment: UserHonorDetailFragment,
    val medalList: List<PersonalResponseMedalInfo>
) : RecyclerView.Adapter<HonorDetailMedalViewHolder>() {

    override fun onBindViewHolder(holder: HonorDetailMedalViewHolder, position: Int) {
        val medal = medalList[position]
        fragment.glideWithFragment()
            .asBitmap()
            .load(medal.medal_url)
            .into(holder.medalImageView)
        holder.nameTextView.text = medal.name
        // The listener is set again on each bind and replaces the previous one, so a recycled row
        // opens its current medal.
        holder.itemView.setOnClickListener {
            fragment.showMedalDialog(medal)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HonorDetailMedalViewHolder {
        return HonorDetailMedalViewHolder(
            MainUserHonorDetailMedalItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return medalList.size
    }
}
