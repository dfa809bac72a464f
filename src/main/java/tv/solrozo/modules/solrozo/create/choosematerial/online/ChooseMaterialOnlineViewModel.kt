/*
 * Holds mutable paging and filter values; page starts at 0 and the text fields start empty.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.base.screen.NoneArguments

class ChooseMaterialOnlineViewModel : BaseViewModel<NoneArguments>() {
    var page = 0
    var keyword = ""
    var category = ""
    var subCategory = ""
    var tag = ""

    var sort = ""
}
