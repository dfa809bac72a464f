/*
 * Keeps the selected index of the import screen as a plain int. It starts at 0 until
 * setSelectedIndex changes it, and no observer is notified when it does.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_;

import tv.solrozo.base.screen.BaseViewModel;

public final class ChooseSongImportViewModel extends BaseViewModel<ChooseSongImportArguments> {
    public int selectedIndex;

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
