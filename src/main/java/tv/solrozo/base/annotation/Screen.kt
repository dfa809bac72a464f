/*
 * Class annotation that holds one required string value and is kept in source only.
 */
package tv.solrozo.base.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.CLASS)
@kotlin.annotation.Retention(value = AnnotationRetention.SOURCE)
annotation class Screen(val value: String)
