/*
 * Presenter for the template picker; its body adds nothing to BasePresenter.
 */
package tv.solrozo.main.create.vlog.selecttemplate

import tv.solrozo.base.BasePresenter

class SelectTemplatePresenter: BasePresenter<SelectTemplateArguments, SelectTemplateViewModel>(){

}
