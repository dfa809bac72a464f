/*
 * Serializable screen arguments extending BaseArguments and carrying one integer tab index.
 */
package tv.solrozo.modules.main

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class MyMaterialArguments(
    val tabIndex: Int,
) : BaseArguments()
