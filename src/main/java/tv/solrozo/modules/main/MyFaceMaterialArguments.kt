/*
 * Serializable screen arguments holding only a tab index, built on BaseArguments.
 */
package tv.solrozo.modules.main

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class MyFaceMaterialArguments(
    val tabIndex: Int,
) : BaseArguments()
