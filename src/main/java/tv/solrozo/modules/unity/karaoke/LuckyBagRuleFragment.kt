/*
 * Shows a lucky bag's gift probability table and a popup of lucky bag records. Rules come from
 * viewModel.rules and are drawn as rows under a bold header in levelContainer. Tapping
 * recordContainer opens the popup with the records already cached, or asks the presenter to load
 * them. Each new records emission then opens the popup, except the cached value that LiveData
 * redelivers when a new view starts observing. The popup is built in onCreate, before any view
 * exists.
 */
package tv.solrozo.modules.unity.karaoke

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.R
import tv.solrozo.modules.unity.UnityScreenActivity
import tv.solrozo.modules.unity.databinding.UnityLuckyBagRuleFragmentBinding
import tv.solrozo.modules.unity.databinding.UnityLuckyBagRuleItemBinding

class LuckyBagRuleFragment:BaseScreenFragment<LuckyBagRuleArguments, LuckyBagRuleViewModel, LuckyBagRulePresenter>() {

    private val bindingHolder = ViewBindingHolder<UnityLuckyBagRuleFragmentBinding>(this)
    /**
     * Created in onCreate; while it is still null, a record tap falls back to asking the presenter
     * to load records.
     */
    private var recordPopupView:LuckyBagRecordPopupView ?= null
    /**
     * Holds the records instance cached when the view was created, so that exact redelivery can be
     * skipped once by identity.
     */
    private var redeliveredRecords:List<LuckyBagRecordModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        recordPopupView = LuckyBagRecordPopupView(this)
    }

    /**
     * Inflates a three-column row with no parent. Header rows get fake-bold text, and showDivider
     * set to false removes the divider entirely through GONE.
     */
    private fun createRowView(value1:String, value2:String, value3:String, isHead:Boolean = false, showDivider:Boolean = true):View{
        val binding = UnityLuckyBagRuleItemBinding.inflate(LayoutInflater.from(requireContext()))

        if(isHead){
            binding.textView1.paint.isFakeBoldText = true
            binding.textView2.paint.isFakeBoldText = true
            binding.textView3.paint.isFakeBoldText = true
        }

        binding.textView1.text = value1
        binding.textView2.text = value2
        binding.textView3.text = value3
        binding.dividerView.visibility = if(showDivider) View.VISIBLE else View.GONE
        return binding.root
    }

    fun reload(){
        presenter.loadMoreRecordList()
    }

    private fun showLevels(levels:List<LuckyBagRuleModel>){
        // Cleared first because the rules observer and onCreateContentView can both call this, and
        // rows must not be added twice.
        bindingHolder.requireBinding().levelContainer.removeAllViews()

        bindingHolder.requireBinding().levelContainer.addView(createRowView("礼物", "钻石价格", "中奖概率", true))

        // Only the last row drops its divider; with 3 levels, indices 0 and 1 show one and index 2
        // does not.
        levels.forEachIndexed { index, level ->
            bindingHolder.requireBinding().levelContainer.addView(createRowView(level.name, "${level.price}钻", "${level.arguments}%", showDivider = index != levels.size - 1))
        }
    }

    private fun closePage(view:View){
        (activity as? UnityScreenActivity)?.also {
            it.finish()
        }
    }

    private fun onRecordClick(view:View){
        val value = viewModel.records.value

        // No cached records yet, so nothing opens now; the popup appears when the loaded list
        // reaches onRecordsObserved.
        if(value == null){
            presenter.getRecordList()
        }else{
            recordPopupView?.also {
                it.updateRecords(value)
                it.show()
            } ?: presenter.getRecordList()
        }
    }

    private fun onLevelsObserved(levels:List<LuckyBagRuleModel>){
        showLevels(levels)
    }

    /**
     * Every new emission opens the popup; the cached value LiveData redelivers when a new
     * view starts observing is skipped.
     */
    private fun onRecordsObserved(records:List<LuckyBagRecordModel>){
        // A reference check, not an equality check, so a newly loaded list with equal contents
        // still opens the popup.
        if(records === redeliveredRecords){
            redeliveredRecords = null
            return
        }
        // Cleared on any first callback, so the skip applies at most once per view.
        redeliveredRecords = null
        recordPopupView?.also {
            it.updateRecords(records)
            it.show()
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setTitle("福袋概率")

        // Must come before every requireBinding call below.
        bindingHolder.setBinding(UnityLuckyBagRuleFragmentBinding.inflate(inflater, container, false))

        navigationBar.setLeftIcon(R.drawable.components_icon_left_black_close)
        navigationBar.setLeftIconOnClickListener(::closePage)

        bindingHolder.requireBinding().recordContainer.setOnClickListener(::onRecordClick)

        viewModel.rules.observe(viewLifecycleOwner, ::onLevelsObserved)

        // Read before observe because LiveData hands this same instance back once the view
        // lifecycle starts.
        redeliveredRecords = viewModel.records.value
        viewModel.records.observe(viewLifecycleOwner, ::onRecordsObserved)

        // Cached rules are drawn at once; otherwise the presenter loads them, and they arrive
        // through onLevelsObserved.
        viewModel.rules.value?.also {showLevels(it)} ?: kotlin.run {
            presenter.getLuckyBagRuleData()
        }

        return bindingHolder.requireBinding().root
    }
}
