/*
 * Serializable empty arguments type for screens that take no input.
 */
package tv.solrozo.base

import kotlinx.serialization.Serializable

@Serializable
class NoneArguments : BaseArguments()
