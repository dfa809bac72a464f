/*
 * Holds the MV work data that the presenter sets in onCreate, and reading it before then throws.
 */
package tv.solrozo.main.create.mv.preview

import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.create.mv.model.MVWorkScopedData

class EditSegmentMaterialViewModel : BaseViewModel<NoneArguments>() {

    lateinit var mvWorkScopedData: MVWorkScopedData

}
