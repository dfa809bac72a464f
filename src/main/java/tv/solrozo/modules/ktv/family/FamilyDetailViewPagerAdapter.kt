/*
 * Supplies two pages to a ViewPager2 in the family detail activity. Position 0 gets a ranking
 * fragment, and any other position gets the share-work fragment. Each fragment receives the family
 * id as a JSON string under the same bundle key.
 */
package tv.solrozo.modules.ktv.family

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FamilyDetailViewPagerAdapter(
    val fragment: FamilyDetailActivity,
    private val familyId: Int,
) :
    FragmentStateAdapter(fragment) {
    /**
     * With a count of 2, the fall-through return only ever serves position 1.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        if(position == 0) {
            return FamilyDetailRankingFragment().apply {

                arguments = bundleOf(
                    "FRAGMENT_JSON_PARAM_KEY" to
                            FamilyDetailRankingArguments(familyId = familyId).toJsonString(),
                )
            }
        }

        return FamilyDetailShareWorkFragment().apply {

            arguments = bundleOf(
                "FRAGMENT_JSON_PARAM_KEY" to
                        FamilyDetailShareWorkArguments(familyId = familyId).toJsonString(),
            )
        }
    }
}
