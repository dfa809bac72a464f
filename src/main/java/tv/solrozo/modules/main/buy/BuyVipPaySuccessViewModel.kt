package tv.solrozo.modules.main.buy

import tv.solrozo.base.screen.BaseViewModel

/**
 * State of the pay-success screen: only its arguments (the product name shown in the tip).
 */
class BuyVipPaySuccessViewModel : BaseViewModel<BuyVipPaySuccessArguments>()
