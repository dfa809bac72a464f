/*
 * Holds the switch row's title text view and switch button, taken once from the generated binding
 * so they can be bound without repeated lookups.
 */
package tv.solrozo.modules.main.setting

import androidx.appcompat.widget.AppCompatTextView
import tv.solrozo.libraries.ui.view.SwitchButton
import tv.solrozo.modules.main.databinding.MainSettingSwitchItemBinding

class SwitchButtonSettingItemVideHolder(binding: MainSettingSwitchItemBinding) : SettingViewHolder(binding.root) {
    val titleTextView: AppCompatTextView = binding.titleTextView
    val switchButton: SwitchButton = binding.switchButton
}
