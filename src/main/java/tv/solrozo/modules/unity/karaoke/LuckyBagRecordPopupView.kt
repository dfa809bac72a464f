/*
 * Shows lucky bag records in a bottom dialog opened from a LuckyBagRuleFragment, as a vertical
 * list driven by its own adapter. Views and the adapter are set up once from the constructor, so
 * updateRecords can be called at any time after construction. Scrolling near the end of the list
 * calls the fragment's reload, and updateRecords swaps in whatever list it is given.
 */
package tv.solrozo.modules.unity.karaoke

import android.annotation.SuppressLint

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tv.solrozo.libraries.ui.dialog.BottomDialog
import tv.solrozo.modules.unity.R

class LuckyBagRecordPopupView(private val fragment: LuckyBagRuleFragment) : BottomDialog(fragment, R.layout.unity_lucky_bag_record_pupup_view) {
    private lateinit var adp: LuckyBagRecordAdapter

    init {
        setupViews()
    }

    private fun setupViews() {
        findViewById<AppCompatImageView>(R.id.close_image_view).setOnClickListener {
            dismiss()
        }

        findViewById<RecyclerView>(R.id.record_recycler_view).apply {
            val linearLayoutManager = LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false)
            layoutManager = linearLayoutManager

            adp = LuckyBagRecordAdapter()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Ask the fragment for more when the last visible row nears the end of the list
                    val records = adp.recordList
                    // With 25 records this passes once the last visible index is above 15, and
                    // lists of fewer than 10 records never trigger it.
                    if (records.isNotEmpty() && records.size >= 10 && linearLayoutManager.findLastVisibleItemPosition() > (records.size - 10)) {
                        fragment.reload()
                    }
                }
            })
            setAdapter(adp)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateRecords(contents: List<LuckyBagRecordModel>) {
        // Contents replace the old rows instead of being appended, so each call must pass every
        // record that should be shown.
        adp.recordList.clear()
        adp.recordList += contents
        adp.notifyDataSetChanged()
    }
}
