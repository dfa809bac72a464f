/*
 * Holds the shared VLog work data for the audio screen. The field is set in
 * SelectAudioFragment.onCreate, so reading it earlier throws.
 */
package tv.solrozo.main.create.vlog.preview

import tv.solrozo.base.BaseViewModel
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.create.vlog.model.VLogWorkScopedData

class SelectAudioViewModel : BaseViewModel<NoneArguments>() {

    lateinit var vLogWorkScopedData: VLogWorkScopedData

}
