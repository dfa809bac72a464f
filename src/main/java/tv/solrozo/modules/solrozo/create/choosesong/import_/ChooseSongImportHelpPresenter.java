/*
 * Presenter for the import help screen, bound to its arguments and view model type.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_;

import tv.solrozo.base.screen.BasePresenter;

public final class ChooseSongImportHelpPresenter extends BasePresenter<ChooseSongImportHelpArguments, ChooseSongImportHelpViewModel> {
}
