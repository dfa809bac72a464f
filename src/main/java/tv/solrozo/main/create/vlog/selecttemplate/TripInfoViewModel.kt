/*
 * Holds the trip modes picked on the trip screen as a mutable set that starts with only Bus.
 */
package tv.solrozo.main.create.vlog.selecttemplate

import tv.solrozo.base.screen.BaseViewModel
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.main.create.vlog.model.TripMode

class TripInfoViewModel: BaseViewModel<NoneArguments>() {
    val selectedTripMode = hashSetOf<TripMode>(TripMode.Bus)
}
