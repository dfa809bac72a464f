/*
 * Shows CityModel rows in a RecyclerView, one SelectCityViewHolder per row, and reports each
 * tapped row to callback together with the adapter itself, so the caller can replace cityList and
 * notify the adapter.
 */
package tv.solrozo.modules.main.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.main.databinding.MainMineSelectCityItemBinding

internal class SelectCityAdapter(
    var cityList: List<CityModel> = emptyList(),
    val callback: (SelectCityAdapter, CityModel) -> Unit
) : RecyclerView.Adapter<SelectCityViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCityViewHolder {
        val binding = MainMineSelectCityItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SelectCityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SelectCityViewHolder, position: Int) {
        val item = cityList[position]

        // Province wins: a row with province "" and name "A" shows "A", while any non-empty
        // province hides name.
        holder.nameTextView.text = item.province.ifEmpty {
            item.name
        }

        holder.itemView.setOnClickListener {
            callback(this, item)
        }
    }

    override fun getItemCount(): Int = cityList.size
}
