/*
 * Declares a presenter binding BuyVipPaySuccessArguments to BuyVipPaySuccessViewModel, adding no
 * behaviour of its own to BasePresenter.
 */
package tv.solrozo.modules.main.buy;

import tv.solrozo.base.screen.BasePresenter;

public final class BuyVipPaySuccessPresenter extends BasePresenter<BuyVipPaySuccessArguments, BuyVipPaySuccessViewModel> {

}
