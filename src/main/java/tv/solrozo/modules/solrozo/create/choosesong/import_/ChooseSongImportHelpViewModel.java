package tv.solrozo.modules.solrozo.create.choosesong.import_;

import tv.solrozo.base.screen.BaseViewModel;

/**
 * View model of the import help page; the page keeps no state beyond its arguments.
 */
public final class ChooseSongImportHelpViewModel extends BaseViewModel<ChooseSongImportHelpArguments> {
}
