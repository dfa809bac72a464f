/*
 * Shows process works in a RecyclerView list and passes the tapped entry to a caller-supplied
 * callback. setWorks and addWorks fill the adapter's private list, and every bind reads that list.
 * Each row shows the title, date, status text, cover image, a status color and a type tag.
 */
package tv.solrozo.modules.main.front

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainFrontItemProcessWorkBinding

class ProcessWorkAdapter(
    val onItemClickListener: (ProcessWork)->Unit
): RecyclerView.Adapter<ProcessWorkHolder>(){

    /**
     * Pattern gives year, month and day without zero padding, in the default locale and time zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy年M月d日")

    private val works = mutableListOf<ProcessWork>()

    /**
     * Replaces the whole list, while addWorks appends to it; both redraw every row.
     */
    fun setWorks(list:List<ProcessWork>){
        works.clear()
        works.addAll(list)
        notifyDataSetChanged()
    }

    fun addWorks(list:List<ProcessWork>){
        works.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProcessWorkHolder {
        val binding = MainFrontItemProcessWorkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProcessWorkHolder(binding)
    }

    override fun getItemCount(): Int = works.size

    override fun onBindViewHolder(holder: ProcessWorkHolder, position: Int) {
        val work = works[position]
        val binding = holder.binding
        binding.tvTitle.text = work.title
        // SimpleDateFormat.format accepts the Long as milliseconds since the epoch, so create_time
        // appears only as a calendar date.
        binding.tvDate.text = dateFormat.format(work.create_time)
        binding.tvState.text = work.desc
        Glide.with(binding.imageCover).load(work.logo_url).into(binding.imageCover)

        // Only state 2 gets the green color; any other state, including 0, gets red.
        val stateColor = Color.parseColor(if(work.state == 2) "#11C9A8" else "#FF5543")
        binding.tvState.setTextColor(stateColor)

        // Type 1 and type 2 each show their own tag icon; any other type hides the tag. Recycled
        // rows would otherwise keep the previous row's icon.
        if(work.type == 1){
            binding.imageTag.visibility = View.VISIBLE
            binding.imageTag.setImageResource(R.drawable.main_front_icon_tag_fake_face)
        }else if(work.type == 2){
            binding.imageTag.visibility = View.VISIBLE
            binding.imageTag.setImageResource(R.drawable.main_front_icon_tag_subtitle)
        } else {
            binding.imageTag.visibility = View.GONE
        }

        // The lambda captures the position from bind time, and the click reads works at that index
        // when it fires.
        holder.binding.root.setDebouncedClickListener { onItemClick(position, this) }
    }

    companion object {
        /**
         * Skips NO_POSITION so that index is never used to read works.
         */
        private fun onItemClick(position: Int, adapter: ProcessWorkAdapter) {
            if(position != RecyclerView.NO_POSITION){
                adapter.onItemClickListener(adapter.works[position])
            }
        }
    }
}
