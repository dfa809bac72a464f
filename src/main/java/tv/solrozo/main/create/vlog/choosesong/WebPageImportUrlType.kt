/*
 * Names two kinds of web page import link: ImageText and ShotContent.
 */
package tv.solrozo.main.create.vlog.choosesong

enum class WebPageImportUrlType {
    ImageText,
    ShotContent
}
