package tv.solrozo.modules.main.main;

import tv.solrozo.base.screen.BasePresenter;
import tv.solrozo.base.screen.NoneArguments;

/**
 * Adds nothing to BasePresenter and pairs with MainSolrozoViewModel.
 */
public final class MainSolrozoPresenter extends BasePresenter<NoneArguments, MainSolrozoViewModel> {
}
