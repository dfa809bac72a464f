/*
 * Carries a pager position and whether that page should play.
 */
package tv.solrozo.main.create.vlog.selecttemplate

data class TemplateVideoViewPagerSelectEvent(val position:Int, val start:Boolean)
