/*
 * Presenter with no arguments over MainViewModel. It adds nothing to BasePresenter.
 */
package tv.solrozo.modules.main.main;

import tv.solrozo.base.screen.BasePresenter;
import tv.solrozo.base.screen.NoneArguments;

public final class MainPresenter extends BasePresenter<NoneArguments, MainViewModel> {
}
