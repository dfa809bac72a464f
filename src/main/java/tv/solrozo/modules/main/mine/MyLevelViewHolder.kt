/*
 * Holds the level text and line view of one grade item, so the adapter can set them without
 * looking them up again.
 */
package tv.solrozo.modules.main.mine

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.modules.main.databinding.MainMineMyLevelItemBinding

class MyLevelViewHolder(
    binding: MainMineMyLevelItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    val levelTextView: AppCompatTextView = binding.levelTextView
    val lineView: View = binding.lineView

}
