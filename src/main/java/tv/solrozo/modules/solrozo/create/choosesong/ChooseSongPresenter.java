/*
 * Presenter for the song chooser that only fixes BasePresenter's argument and view-model types.
 */
package tv.solrozo.modules.solrozo.create.choosesong;

import tv.solrozo.base.screen.BasePresenter;

public final class ChooseSongPresenter extends BasePresenter<ChooseSongArguments, ChooseSongViewModel> {
}
