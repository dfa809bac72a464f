/*
 * View model holding the template video arguments; adds nothing to BaseViewModel.
 */
package tv.solrozo.main.create.vlog.selecttemplate

import tv.solrozo.base.screen.BaseViewModel

class TemplateVideoViewModel : BaseViewModel<TemplateVideoArguments>() {


}
