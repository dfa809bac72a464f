/*
 * Shows one row per MVAudio in a RecyclerView list, filling in title, artist and cover, and hands
 * every button tap back to the caller through the three constructor callbacks. onCreateViewHolder
 * inflates the row binding and wraps it in ChooseSongItemViewHolder. onBindViewHolder then reads
 * audioList at that position, picks the button labels from the online song type and decides
 * whether the karaoke button or the import button shows. The adapter keeps no selection state, and
 * because audioList is a var, whoever replaces it must also tell the adapter that its data
 * changed.
 */
package tv.solrozo.modules.solrozo.create.choosesong.utils

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.utils.glide
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.create.components.draft.model.MVOnlineSongType
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvChooseSongItemBinding

class ChooseSongAdapter constructor(
    val fragment: RootScreenFragment,
    var audioList: List<MVAudio>,
    //点击制作按钮
    val onUseButtonClicked:(MVAudio)->Unit,
    //点击K歌/诵读按钮
    val onKaraokeButtonClicked:(MVAudio)->Unit,
    //点击导入按钮
    val onImportButtonClicked:(MVAudio)->Unit
) : RecyclerView.Adapter<ChooseSongItemViewHolder>() {
    override fun getItemCount(): Int {
       return audioList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ChooseSongItemViewHolder, position: Int) {
        // RecyclerView passes a position below the size returned by getItemCount, so this index
        // stays inside audioList as long as the list is not swapped without notifying the adapter.
        val data = audioList[position]
        holder.titleTextView.text = data.title
        holder.songArtistTextView.text = data.artist
        // The cover loads through the fragment's Glide helper, and the default audio icon shows
        // until the image arrives.
        fragment.glide().load(data.cover)
            .placeholder(R.drawable.solrozo_create_mv_icon_default_audio)
            .into(holder.logoImageView)

        val onlineData = data.onlineData
        // A null onlineData, as for a local song, falls back to Song, so that row gets the "做MV"
        // and "K歌" labels. Any other song type gets "制作" and "诵读".
        val songType = onlineData?.songType ?: MVOnlineSongType.Song
        if(songType == MVOnlineSongType.Song){
            holder.useButton.text = "做MV"
            holder.karaokeButton.text = "K歌"
        }else{
            holder.useButton.text = "制作"
            holder.karaokeButton.text = "诵读"
        }

        //点击制作按钮
        holder.useButton.setOnClickListener {
            onUseButtonClicked(data)
        }
        //点击  "K歌/诵读按钮"
        holder.karaokeButton.setOnClickListener {
            onKaraokeButtonClicked(data)
        }
        //导入进度
        holder.importButton.setOnClickListener {
            onImportButtonClicked(data)
        }
        // The karaoke button shows only when onlineData exists, its karaoke flag is true and
        // review mode is off. For example, a local song with null onlineData, or any song while in
        // review mode, gets the import button instead. Exactly one of the two buttons is visible.
        if (onlineData?.karaoke == true && !ConfigManager.baseConfig.is_review_mode){
            //显示K歌/诵读按钮，隐藏导入进度
            holder.karaokeButton.visibility = View.VISIBLE
            holder.importButton.visibility = View.GONE
        }else{
            //隐藏次按钮
            holder.karaokeButton.visibility = View.GONE
            //显示导入进度
            holder.importButton.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseSongItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = SolrozoCreateMvChooseSongItemBinding.inflate(inflater,parent, false)
        return ChooseSongItemViewHolder(binding)
    }
}
