/*
 * Feeds the home list: each KtvHomeListItem's type index becomes the RecyclerView view type,
 * onCreateViewHolder inflates a carousel, ranking or room layout for it, and onBindViewHolder
 * fills that holder from the matching item subclass. The carousel row runs a ViewPager2 whose page
 * changes go to the delegate and recolour the indicator dots. Its autoplay is started and stopped
 * as the row enters and leaves the window. Banner, ranking tile and room taps are all forwarded to
 * the delegate with this adapter passed as the first argument.
 */
package tv.solrozo.modules.ktv.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.utils.formatCount
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.modules.ktv.databinding.KtvHomeLoopBannerItemBinding
import tv.solrozo.modules.ktv.databinding.KtvHomeRankingItemBinding
import tv.solrozo.modules.ktv.databinding.KtvHomeRoomBannerItemBinding

/**
 * Rows come from items, which is a plain var, so reassigning it does not refresh the list by
 * itself and callers must notify the adapter afterwards. fragment scopes every image load.
 */
@SuppressLint("SetTextI18n")
class KtvHomeListAdapter(
    val fragment: RootScreenFragment,
    var items: List<KtvHomeListItem> = emptyList(),
    val delegate: KtvHomeListAdapterDelegate,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The value is turned back into a type by KtvHomeListItemType.fromIndex in onCreateViewHolder,
     * so each item type needs its own distinct index.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return item.type.index
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The holder kind picks the binder, and the item is then cast to the matching subclass; on
        // a mismatch the row is left unbound instead of throwing.
        if (holder is KTVLoopBannerViewHolder) {
            val loopBanner = item as? KtvLoopBanner ?: return
            onBindLoopBanner(holder, loopBanner.items)
            return
        }
        if (holder is KTVRankingViewHolder) {
            val ranking = item as? KtvRankingBanner ?: return
            onBindRanking(holder, ranking.items)
        }
        if (holder is KTVRoomBannerViewHolder) {
            val banner = item as? KtvRoom ?: return
            onBindRoomBanner(holder, banner)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = KtvHomeListItemType.fromIndex(viewType)
        return when (type) {
            KtvHomeListItemType.LoopBanner -> {
                val binding = KtvHomeLoopBannerItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val b = KTVLoopBannerViewHolder(binding)
                // Registered once per holder here rather than in bind, so rebinding a recycled
                // carousel does not stack extra callbacks.
                b.viewPager.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Any exception from the delegate or the dot loop is swallowed, so a page
                        // change cannot crash the list.
                        runCatching {
                            delegate.onPageChanged(this@KtvHomeListAdapter, position)
                            // Page positions may exceed the dot count; with 3 dots, position 7
                            // gives 7 % 3 = 1. coerceAtLeast(1) avoids dividing by zero when there
                            // are no dots, and the loop then does nothing.
                            val currentIndex = position % b.indicatorContainer.childCount.coerceAtLeast(1)
                            for (i in 0 until b.indicatorContainer.childCount) {
                                // The selected dot gets near-opaque white and every other dot a
                                // faint white.
                                b.indicatorContainer.getChildAt(i).setBackgroundColor(
                                    if (i == currentIndex) {
                                        Color.parseColor("#E5FFFFFF")
                                    } else {
                                        Color.parseColor("#33FFFFFF")
                                    }
                                )
                            }
                        }
                    }
                })
                b
            }

            KtvHomeListItemType.Ranking -> {
                val binding = KtvHomeRankingItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                KTVRankingViewHolder(binding)
            }

            KtvHomeListItemType.Room -> {
                val binding = KtvHomeRoomBannerItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                KTVRoomBannerViewHolder(binding)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is KTVLoopBannerViewHolder) {
            // Autoplay restarts only when the pager holds more than one page, so a single banner
            // stays still.
            if ((holder.viewPager.viewPager2.adapter?.itemCount ?: 0) > 1) {
                holder.viewPager.restartAutoPlay()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is KTVLoopBannerViewHolder) {
            // Stops the carousel timer while the row is off screen; attaching it again restarts
            // the timer.
            holder.viewPager.cancelAutoPlay()
        }
    }

    private fun onBindLoopBanner(holder: KTVLoopBannerViewHolder, items: List<KtvBannerItem>) {
        // Keeps one neighbouring page on each side laid out.
        holder.viewPager.viewPager2.offscreenPageLimit = 1
        holder.viewPager.autoPlayEnabled = items.size > 1
        // A new page adapter is built on every bind, so the pages always match the current items.
        holder.viewPager.viewPager2.adapter =
            LoopBannerAdapter(fragment, items) { _, item ->
                delegate.onBannerClick(this@KtvHomeListAdapter, item)
            }

        // Dots are rebuilt from scratch on each bind so that their count equals items.size; with
        // one banner or none, the strip is hidden.
        holder.indicatorContainer.removeAllViews()
        if (items.size > 1) {
            holder.indicatorContainer.visibility = View.VISIBLE
            // One indicator dot per banner
            for (i in items.indices) {
                // Each dot is a 10 by 4 dp bar with 2 dp rounded corners and a 2 dp margin on each
                // side.
                val dot = Container(holder.itemView.context).apply {
                    cornerRadius = DisplayUtils.dpToPx(BaseApplication.instance, 2f).toFloat()
                }
                val params = LinearLayout.LayoutParams(
                    DisplayUtils.dpToPx(
                        BaseApplication.instance,
                        10f
                    ), DisplayUtils.dpToPx(BaseApplication.instance, 4f)
                )
                params.marginStart = DisplayUtils.dpToPx(BaseApplication.instance, 2f)
                params.marginEnd = DisplayUtils.dpToPx(BaseApplication.instance, 2f)
                holder.indicatorContainer.addView(dot, params)
            }
        } else {
            holder.indicatorContainer.visibility = View.GONE
        }
        // Jumps without animation to the page the delegate returns, so a recycled carousel resumes
        // there rather than at page 0.
        holder.viewPager.viewPager2.setCurrentItem(delegate.getCurrentPage(this@KtvHomeListAdapter), false)
    }

    /**
     * Item 0 always goes to view 0. With at most two items, views 1 and 2 are hidden and item 1
     * takes view 3, so two items fill views 0 and 3. With three or more, items 1, 2 and 3 fill
     * views 1, 2 and 3, and anything past index 3 is not shown.
     */
    private fun onBindRanking(holder: KTVRankingViewHolder, item: List<KtvBannerItem>) {
        val first = item.getOrNull(0)
        if (first != null) {
            glideWithFragment(fragment).load(first.image)
                .centerCrop()
                .into(holder.rankingImageView0)
            holder.rankingImageView0.setOnClickListener {
                onRankingFirstClick(first, it)
            }
        }
        if (item.size <= 2) {
            holder.rankingImageView1.visibility = View.GONE
            holder.rankingImageView2.visibility = View.GONE
            item.getOrNull(1)?.let { second ->
                glideWithFragment(fragment).load(second.image)
                    .centerCrop()
                    .into(holder.rankingImageView3)
                holder.rankingImageView3.setOnClickListener {
                    onRankingSecondClick(second, it)
                }
            }
            return
        }

        // Shows again the views that an earlier short-list bind of this recycled holder may have
        // hidden.
        holder.rankingImageView1.visibility = View.VISIBLE
        holder.rankingImageView2.visibility = View.VISIBLE
        holder.rankingImageView3.visibility = View.VISIBLE
        item.getOrNull(1)?.let { second ->
            glideWithFragment(fragment).load(second.image)
                .centerCrop()
                .into(holder.rankingImageView1)
            holder.rankingImageView1.setOnClickListener {
                onRankingSecondWideClick(second, it)
            }
        }

        item.getOrNull(2)?.let { third ->
            glideWithFragment(fragment).load(third.image)
                .centerCrop()
                .into(holder.rankingImageView2)
            holder.rankingImageView2.setOnClickListener {
                onRankingThirdClick(third, it)
            }
        }

        item.getOrNull(3)?.let { fourth ->
            glideWithFragment(fragment).load(fourth.image)
                .centerCrop()
                .into(holder.rankingImageView3)
            holder.rankingImageView3.setOnClickListener {
                onRankingFourthClick(fourth, it)
            }
        }
    }

    /**
     * Every ranking tile tap reports the tapped item through delegate.onBannerExposed.
     */
    private fun onRankingFirstClick(item: KtvBannerItem, view: View) {
        delegate.onBannerExposed(this@KtvHomeListAdapter, item)
    }

    private fun onRankingSecondClick(item: KtvBannerItem, view: View) {
        delegate.onBannerExposed(this@KtvHomeListAdapter, item)
    }

    private fun onRankingSecondWideClick(item: KtvBannerItem, view: View) {
        delegate.onBannerExposed(this@KtvHomeListAdapter, item)
    }

    private fun onRankingThirdClick(item: KtvBannerItem, view: View) {
        delegate.onBannerExposed(this@KtvHomeListAdapter, item)
    }

    private fun onRankingFourthClick(item: KtvBannerItem, view: View) {
        delegate.onBannerExposed(this@KtvHomeListAdapter, item)
    }

    private fun onBindRoomBanner(holder: KTVRoomBannerViewHolder, item: KtvRoom) {
        holder.titleTextView.text = item.name
        holder.hotTextView.text = formatCount(item.viewers)
        holder.logoContainer.visibility = View.VISIBLE
        holder.backgroundView.visibility = View.VISIBLE
        glideWithFragment(fragment).load(item.icon)
            .centerCrop()
            .into(holder.logoImageView)
        holder.titleTextView.setTextColor(Color.parseColor("#333333"))
        holder.subtitleTextView.setTextColor(Color.parseColor("#666666"))
        // Joins waitingSongCount and userCount; 3 and 12 give 3首待唱 12人.
        holder.subtitleTextView.text =
            "${item.waitingSongCount}首待唱 ${item.userCount}人"
        holder.backgroundView.applyGradient(
            item.capacity,
            item.level
        )
        // The luck-bag icon shows only for live rooms. The badge is hidden for a null or blank URL
        // and loaded otherwise.
        holder.luckBagImageView.visibility = if (item.live) View.VISIBLE else View.GONE
        if (item.badgeUrl.isNullOrBlank()) {
            holder.badgeImage.visibility = View.GONE
        } else {
            holder.badgeImage.visibility = View.VISIBLE
            glideWithFragment(fragment).load(item.badgeUrl).into(holder.badgeImage)
        }
        // The listener is replaced on every bind, so a recycled row always reports the room it now
        // shows.
        holder.itemView.setOnClickListener {
            onRoomClick(item, it)
        }
    }

    private fun onRoomClick(item: KtvRoom, view: View) {
        delegate.onRoomClick(this, item)
    }

}
