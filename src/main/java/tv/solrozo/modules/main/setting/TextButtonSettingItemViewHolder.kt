/*
 * Holds the title and subtitle text views of a text button settings row, taken from the generated
 * binding whose root becomes the item view.
 */
package tv.solrozo.modules.main.setting

import androidx.appcompat.widget.AppCompatTextView
import tv.solrozo.modules.main.databinding.MainSettingTextButtonItemBinding

class TextButtonSettingItemViewHolder(binding: MainSettingTextButtonItemBinding) : SettingViewHolder(binding.root) {
    val titleTextView: AppCompatTextView = binding.titleTextView
    val subtitleTextView: AppCompatTextView = binding.subtitleTextView
}
