/*
 * Presenter for the template video page; adds nothing to BasePresenter.
 */
package tv.solrozo.main.create.vlog.selecttemplate

import tv.solrozo.base.screen.BasePresenter

class TemplateVideoPresenter : BasePresenter<TemplateVideoArguments,TemplateVideoViewModel>() {



}
