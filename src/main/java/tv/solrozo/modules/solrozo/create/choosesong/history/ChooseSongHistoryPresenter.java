/*
 * Presenter for song history that uses the generic BaseViewModel, typed by its arguments, instead
 * of a view model made for this screen.
 */
package tv.solrozo.modules.solrozo.create.choosesong.history;

import tv.solrozo.base.screen.BasePresenter;
import tv.solrozo.base.screen.BaseViewModel;

public final class ChooseSongHistoryPresenter
        extends BasePresenter<ChooseSongHistoryArguments, BaseViewModel<ChooseSongHistoryArguments>> {
}
