/*
 * Presenter pairing SelectWorkViewModel with no arguments; it adds nothing to BasePresenter.
 */
package tv.solrozo.modules.main.mine.selectwork;

import tv.solrozo.base.screen.BasePresenter;
import tv.solrozo.base.screen.NoneArguments;

public final class SelectWorkPresenter extends BasePresenter<NoneArguments, SelectWorkViewModel> {}
