/*
 * Shows the rules of one activity. initData asks RuleViewModel for the rules of the id taken from
 * the intent. initViews observes viewModel.rules and passes each emitted list through
 * onRulesLoaded to showRules, which joins the rule texts into one string in a TextView.
 */
package tv.solrozo.modules.main.activity

import android.view.View

import tv.solrozo.base.BaseVMActivity
import tv.solrozo.modules.main.databinding.MainActivityRuleBinding

class ActivityRuleActivity : BaseVMActivity<RuleViewModel, MainActivityRuleBinding>() {
    /**
     * The intent is read once, on first access; without an "activityId" extra the id falls back to
     * 2.
     */
    private val activityIdLazy = lazy { readActivityId(activity = this) }

    private val activityId: Int get() = activityIdLazy.value

    override fun initData() {
        viewModel.getActivityRule(activityId)
    }

    override fun initListeners() {
        immersionStatusBar(binding.titleLayout, false)
        binding.ivBack.setOnClickListener { onBackClicked(activity = this, it) }
    }

    override fun initViews() {
        viewModel.rules.observe(this) { rules -> onRulesLoaded(activity = this, rules) }
    }

    fun showRules(rules: List<RuleItem>) {
        val ruleText = StringBuilder()

        // Separate top-level sections with a blank line, except before the first one
        var isFirst = true
        // For levels 1, 2, 1, 2 with texts A, b, C, d the result is "A\nb\n\nC\nd\n". Only the
        // second and later level-1 rules get a preceding blank line.
        rules.forEach { rule ->
            if (rule.level == 1) {
                if (isFirst) isFirst = false
                else ruleText.appendLine()
            }
            ruleText.appendLine(rule.text)
        }

        binding.tvRule.text = ruleText.toString()
    }

    companion object {
        private fun readActivityId(activity: ActivityRuleActivity) =
            activity.intent.getIntExtra("activityId", 2)

        private fun onBackClicked(activity: ActivityRuleActivity, view: View) {
            activity.finish()
        }

        private fun onRulesLoaded(
            activity: ActivityRuleActivity,
            rules: List<RuleItem>,
        ) {
            activity.showRules(rules)
        }
    }
}
