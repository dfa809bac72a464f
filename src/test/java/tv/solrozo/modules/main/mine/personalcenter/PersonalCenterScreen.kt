package tv.solrozo.modules.main.mine.personalcenter

import android.view.View
import androidx.fragment.app.Fragment
import tv.solrozo.AppScreens
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.modules.main.flow.FeedScreens

/**
 * Logs in, opens the personal center as the Mine page opens it, with the server's balances (coins
 * 500, flowers 30, diamonds 8), taps its detail button [button]: the screen that it opens.
 */
internal fun openFromPersonalCenter(button: Int): Fragment {
    val center = openPersonalCenter()
    center.requireView().findViewById<View>(button).performClick()
    return AppScreens.await("the details") { AppScreens.top(center.requireActivity())?.takeIf { it !== center && it.view != null } }
}

/** Logs in and opens the personal center as the Mine page opens it, with the server's balances: the screen, loaded. */
internal fun openPersonalCenter(): PersonalCenterFragment {
    AppScreens.login()
    AppScreens.answer("api/solrozo/userMsg/home/321", """{"id":321,"user_image":"","user_name":"Mei","title":"",
        "grade":1,"gain_exp":0,"next_level_exp":10,"next_level_text":"","definition":"","hd_renderer":0,"skip_text":"",
        "medal_list":[],"limit_exp_text":"","flower":{"amount":30,"expireAmount":0,"rule":[]},
        "coin":{"amount":500,"rule":[]},"diamond":{"amount":8,"rule":[]}}""")
    PageNavigator.startScreen(PersonalCenterFragment::class.java, PersonalCenterArguments(321, false, false))
    val center = AppScreens.top(FeedScreens.follow()) as PersonalCenterFragment
    AppScreens.await("the balances") { center.viewModel.personalLiveData.value }
    return center
}
