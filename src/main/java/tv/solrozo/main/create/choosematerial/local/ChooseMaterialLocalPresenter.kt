/*
 * Binds ChooseMaterialLocalArguments and ChooseMaterialLocalViewModel to BasePresenter, adding no
 * behavior.
 */
package tv.solrozo.main.create.choosematerial.local

import tv.solrozo.base.BasePresenter

class ChooseMaterialLocalPresenter :
    BasePresenter<ChooseMaterialLocalArguments, ChooseMaterialLocalViewModel>() {
}
