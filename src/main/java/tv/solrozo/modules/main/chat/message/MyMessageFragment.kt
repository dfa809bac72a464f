/*
 * The message screen sets its title, adds a text action on the right of the navigation bar, and
 * lists MyMessageAdapter's rows vertically. The binding is kept in a ViewBindingHolder, set in
 * onCreateContentView and cleared in onDestroyView, so it can only be used between those calls.
 */
package tv.solrozo.modules.main.chat.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.modules.main.databinding.MainMineMyMessageFragmentBinding
import tv.solrozo.base.screen.ViewBindingHolder

class MyMessageFragment : NoneArgumentsScreenFragment<MyMessageViewModel, MyMessagePresenter>() {
    private val holder = ViewBindingHolder<MainMineMyMessageFragmentBinding>(this)

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        holder.binding = MainMineMyMessageFragmentBinding.inflate(inflater, container, false)
        setTitle("我的消息")
        // The action's click handler is empty, so tapping it does nothing.
        navigationBar.addRightText("全部已读") {
        }
        holder.binding.listView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        holder.binding.listView.adapter = MyMessageAdapter()
        return holder.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding along with the destroyed view.
        holder.clearBinding()
    }
}
