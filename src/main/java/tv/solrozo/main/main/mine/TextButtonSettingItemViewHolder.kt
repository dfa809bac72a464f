/*
 * Holder for a text-button settings row that keeps the bound title and subtitle views so their
 * text can be set directly.
 */
package tv.solrozo.main.main.mine

import androidx.appcompat.widget.AppCompatTextView

import tv.solrozo.main.main.databinding.MainSettingTextButtonItemBinding

class TextButtonSettingItemViewHolder(binding: MainSettingTextButtonItemBinding) : SettingViewHolder(binding.root) {
    val titleTextView: AppCompatTextView = binding.titleTextView

    val subtitleTextView: AppCompatTextView = binding.subtitleTextView
}
