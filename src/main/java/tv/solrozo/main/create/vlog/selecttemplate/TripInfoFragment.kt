/*
 * Shows the trip-diary setup screen, where the user enters a destination, toggles one or more
 * travel modes and then starts a vlog from those choices. Every mode button goes through
 * selectMode, which edits the set held by TripInfoViewModel and then repaints all buttons with
 * updateButtonState, so the buttons' look always follows that set. The next button passes the
 * destination text and a list copy of the set to VideoManager.startVLog, and a loading view stays
 * up until the callback comes back.
 */
package tv.solrozo.main.create.vlog.selecttemplate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.library.ui.setCornerRadiusDp
import tv.solrozo.main.create.R
import tv.solrozo.main.create.component.VideoManager
import tv.solrozo.main.create.databinding.CreateVlogSubjectTripInfoFragmentBinding
import tv.solrozo.main.create.vlog.model.TripMode
import tv.solrozo.main.create.vlog.model.VLogType
import tv.solrozo.main.ui.ViewBindingHolder

class TripInfoFragment: NoneArgumentsScreenFragment<TripInfoViewModel, TripInfoPresenter>() {

    /**
     * Owns the view binding, which is set in onCreateContentView and released in onDestroyView, so
     * binding should only be touched between those two calls.
     */
    private val holder = ViewBindingHolder<CreateVlogSubjectTripInfoFragmentBinding>()

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        setTitle("旅行日记")

        holder.binding = CreateVlogSubjectTripInfoFragmentBinding.inflate(inflater, container, false)

        holder.binding.destinationEditText.setCornerRadiusDp(4f, requireContext())

        // Each of the six mode buttons maps to one TripMode, and the plane button maps to
        // TripMode.Airplane.
        holder.binding.optionButtonTrain.setOnClickListener {
            selectMode(TripMode.Train)
        }

        holder.binding.optionButtonCar.setOnClickListener {
            selectMode(TripMode.Car)
        }

        holder.binding.optionButtonBus.setOnClickListener {
            selectMode(TripMode.Bus)
        }

        holder.binding.optionButtonBike.setOnClickListener {
            selectMode(TripMode.Bike)
        }

        holder.binding.optionButtonPlane.setOnClickListener {
            selectMode(TripMode.Airplane)
        }

        holder.binding.optionButtonShip.setOnClickListener {
            selectMode(TripMode.Ship)
        }

        holder.binding.nextButton.setOnClickListener {
            showLoadingView()
            // The set is copied with toList, so later toggles do not change what was passed, and
            // the order follows the hash set's iteration, not the order in which the user tapped.
            VideoManager.startVLog(VLogType.Trip.value, holder.binding.destinationEditText.text.toString(),
                viewModel.selectedTripMode.toList()) {
                // The result is handled inside runOnUiThread because it touches views; if activity
                // is null by then, the block is skipped and the loading view is not hidden.
                activity?.runOnUiThread {
                    hideLoadingView()
                    if (it != null) {
                        toast(it)
                    }
                }
            }
        }

        // Paints the first state from the view model, so Bus starts highlighted on a fresh screen.
        updateButtonState()

        return holder.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        holder.releaseBinding()
    }

    /**
     * Border colour for unselected buttons as a packed ARGB int, while selected buttons use
     * base_red.
     */
    private val borderColor = -1840918

    /**
     * Toggles mode in the shared set; starting from {Bus}, tapping Bus leaves {Bus}, tapping Car
     * gives {Bus, Car}, and then tapping Bus gives {Car}.
     */
    private fun selectMode(mode: TripMode) {
        if (viewModel.selectedTripMode.contains(mode)) {
            // at least one trip mode always stays selected
            if (viewModel.selectedTripMode.size > 1) {
                viewModel.selectedTripMode.remove(mode)
            }
        } else {
            viewModel.selectedTripMode.add(mode)
        }
        updateButtonState()
    }

    /**
     * Sets isSelected and the border colour of all six buttons on each call, so a new mode needs
     * its own block here as well as a listener above.
     */
    private fun updateButtonState() {
        if (viewModel.selectedTripMode.contains(TripMode.Train)) {
            holder.binding.optionButtonTrain.isSelected = true
            holder.binding.optionButtonTrain.setBorderColor(getColor(R.color.base_red))
        } else {
            holder.binding.optionButtonTrain.isSelected = false
            holder.binding.optionButtonTrain.setBorderColor(borderColor)
        }

        if (viewModel.selectedTripMode.contains(TripMode.Car)) {
            holder.binding.optionButtonCar.isSelected = true
            holder.binding.optionButtonCar.setBorderColor(getColor(R.color.base_red))
        } else {
            holder.binding.optionButtonCar.isSelected = false
            holder.binding.optionButtonCar.setBorderColor(borderColor)
        }

        if (viewModel.selectedTripMode.contains(TripMode.Bus)) {
            holder.binding.optionButtonBus.isSelected = true
            holder.binding.optionButtonBus.setBorderColor(getColor(R.color.base_red))
        } else {
            holder.binding.optionButtonBus.isSelected = false
            holder.binding.optionButtonBus.setBorderColor(borderColor)
        }

        if (viewModel.selectedTripMode.contains(TripMode.Bike)) {
            holder.binding.optionButtonBike.isSelected = true
            holder.binding.optionButtonBike.setBorderColor(getColor(R.color.base_red))
        } else {
            holder.binding.optionButtonBike.isSelected = false
            holder.binding.optionButtonBike.setBorderColor(borderColor)
        }

        if (viewModel.selectedTripMode.contains(TripMode.Airplane)) {
            holder.binding.optionButtonPlane.isSelected = true
            holder.binding.optionButtonPlane.setBorderColor(getColor(R.color.base_red))
        } else {
            holder.binding.optionButtonPlane.isSelected = false
            holder.binding.optionButtonPlane.setBorderColor(borderColor)
        }

        if (viewModel.selectedTripMode.contains(TripMode.Ship)) {
            holder.binding.optionButtonShip.isSelected = true
            holder.binding.optionButtonShip.setBorderColor(getColor(R.color.base_red))
        } else {
            holder.binding.optionButtonShip.isSelected = false
            holder.binding.optionButtonShip.setBorderColor(borderColor)
        }

    }
}
