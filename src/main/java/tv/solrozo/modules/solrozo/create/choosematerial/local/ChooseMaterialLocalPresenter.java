/*
 * Presenter for the local chooser that adds nothing to BasePresenter beyond fixing its argument
 * and view-model types.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.local;

import tv.solrozo.base.screen.BasePresenter;

public final class ChooseMaterialLocalPresenter
        extends BasePresenter<ChooseMaterialLocalArguments, ChooseMaterialLocalViewModel> {
}
