/*
 * Shows a screen for picking a staff title. The screen builds a vertical list backed by
 * AddStaffAdapter. When a row is picked, it appends a new staff entry to the tail of the shared
 * vlog work and pops back to the previous screen. The work comes from the view model, which
 * AddStaffPresenter fills before the view is needed.
 */
package tv.solrozo.main.create.vlog.script

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.main.create.databinding.CreateVlogScriptAddStaffFragmentBinding
import tv.solrozo.main.create.vlog.model.VLogTailStaff
import tv.solrozo.main.create.vlog.model.VLogTailTitle

class AddStaffFragment : NoneArgumentsScreenFragment<AddStaffViewModel, AddStaffPresenter>() {
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = CreateVlogScriptAddStaffFragmentBinding.inflate(inflater, container, false)
        binding.staffList.adapter = AddStaffAdapter(this)
        binding.staffList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        return binding.root
    }

    /**
     * Appends an entry with the chosen title and an empty name. ScriptFragment's tail card then
     * lets the name be typed.
     */
    fun onItemClicked(adatper: AddStaffAdapter, title: VLogTailTitle) {
        // The entry is added to the shared work object, not to a copy, so nothing is handed back
        // through navigation results.
        viewModel.vLogWorkScopedData.work.userConfig.tail.staff.add(
            VLogTailStaff(
                title.title,
                "",
            ),
        )
        navigator.pop()
    }
}
