/*
 * Wraps one inflated choose-song row binding and exposes its six views as fields, so the adapter
 * can fill them on every bind without going back to the binding.
 */
package tv.solrozo.modules.solrozo.create.choosesong.utils

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvChooseSongItemBinding

class ChooseSongItemViewHolder(binding: SolrozoCreateMvChooseSongItemBinding): RecyclerView.ViewHolder(binding.root){
    //logo
    val logoImageView: AppCompatImageView = binding.logoImageView
    //歌名
    val titleTextView: AppCompatTextView = binding.titleTextView
    //歌手名字
    val songArtistTextView: AppCompatTextView = binding.songArtistTextView
    //制作按钮
    val useButton: Button = binding.useButton
    //K歌/诵读按钮
    val karaokeButton: Button = binding.karaokeButton
    //导入进度
    val importButton: Button = binding.importButton

    /**
     * The 4dp corner rounding is applied once, when the holder is created, so recycled rows keep
     * it and onBindViewHolder does not need to redo it.
     */
    init {
        binding.logoImageView.setRoundCornersDp(4f,binding.root.context)
    }
}
