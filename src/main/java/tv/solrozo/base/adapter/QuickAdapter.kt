/*
 * Creates every view holder for a BaseQuickAdapter by inflating the one data-binding layout in
 * layoutId, whatever the view type, and wrapping it in QuickViewBindingHolder, so subclasses only
 * bind items to the typed binding.
 */
package tv.solrozo.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter4.BaseQuickAdapter

abstract class QuickAdapter<T : Any, B : ViewDataBinding>(@LayoutRes val layoutId: Int) :
    BaseQuickAdapter<T, QuickViewBindingHolder<B>>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): QuickViewBindingHolder<B> {
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<B>(inflater, layoutId, parent, false)!!
        return QuickViewBindingHolder(binding)
    }

}
