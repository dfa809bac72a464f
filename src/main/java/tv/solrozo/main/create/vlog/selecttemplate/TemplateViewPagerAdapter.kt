/*
 * Feeds ViewPager2 one TemplateVideoFragment for each entry in data. The router receives the
 * template and its index as a JSON string, and that index is later compared with the position in
 * pager select events.
 */
package tv.solrozo.main.create.vlog.selecttemplate

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import tv.solrozo.base.router
import tv.solrozo.main.base.model.VideoTemplate

class TemplateViewPagerAdapter( fragment: Fragment, var data: List<VideoTemplate>): FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return data.size;
    }

    override fun createFragment(position: Int): Fragment {
        val videoTemplate = data[position]
        // The !! throws if the router returns null instead of a fragment.
        return router.createFragment(TemplateVideoFragment::class.java,
            TemplateVideoArguments(videoTemplate,position).toJsonString())!!
    }
}
