/*
 * Result returned for a chosen subtitle template, where an isSelected of false means a
 * deselection.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import tv.solrozo.base.screen.BaseResultData

class ChooseSubtitleResultData(val type: Int, val item: SubTitleItem, val isSelected: Boolean) : BaseResultData()
