/*
 * Class annotation with optional name, package and prefix strings, each defaulting to empty and
 * kept in source only.
 */
package tv.solrozo.base.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.CLASS)
@kotlin.annotation.Retention(value = AnnotationRetention.SOURCE)
annotation class Module(
    val name:String = "",
    val `package`:String = "",
    val prefix:String = ""
)
