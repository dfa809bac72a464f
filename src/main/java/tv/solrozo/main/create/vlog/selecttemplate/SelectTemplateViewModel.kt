/*
 * View model for the template picker; its body adds nothing to BaseViewModel.
 */
package tv.solrozo.main.create.vlog.selecttemplate

import tv.solrozo.base.BaseViewModel

class SelectTemplateViewModel: BaseViewModel<SelectTemplateArguments>() {

}
