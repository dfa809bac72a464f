package tv.solrozo.base.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 业务分发动作Action
 */
@Target(AnnotationTarget.CLASS)
@kotlin.annotation.Retention(value = AnnotationRetention.SOURCE)
annotation class Action(val value: String)
