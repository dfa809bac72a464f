package tv.solrozo.base.screen

import kotlinx.serialization.Serializable

/** Marker type used when a screen does not need navigation arguments. */
@Serializable
class NoneArguments : BaseArguments()
