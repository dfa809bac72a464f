/*
 * Holds the fan list state shared with MyFansPresenter: the posted users, the next page to
 * request, whether more pages exist, and a flag that keeps one page request in flight.
 */
package tv.solrozo.main.main.mine

import androidx.lifecycle.MutableLiveData
import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.main.mine.ui.FollowStateUser

class MyFansViewModel : BaseViewModel<NoneArguments>() {

    // 用于记录页面的数据，比如当前页号、请求得到的结果，还有页面UI用到的变量等等
    // 多个用"viewModel.xxx"来获取
    val users = MutableLiveData<List<FollowStateUser>>()  // 得到的数据
    // 加var表示可修改
    var page = 1 // 现在的page页，默认'页号'从1开始
    var hasMore = true
    var isLoadingMore = false // 锁，需要保证一次只有一个分页请求在发送

}
