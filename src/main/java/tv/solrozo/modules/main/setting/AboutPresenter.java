/*
 * Presenter for the about page, using a plain BaseViewModel and no arguments. It adds no behaviour
 * of its own.
 */
package tv.solrozo.modules.main.setting;

import tv.solrozo.base.screen.BasePresenter;
import tv.solrozo.base.screen.BaseViewModel;
import tv.solrozo.base.screen.NoneArguments;

public final class AboutPresenter extends BasePresenter<NoneArguments, BaseViewModel<NoneArguments>> {}
