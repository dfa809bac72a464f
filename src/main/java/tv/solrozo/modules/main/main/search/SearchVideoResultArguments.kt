/*
 * Serializable arguments naming a scope class and a search type.
 */
package tv.solrozo.modules.main.main.search

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class SearchVideoResultArguments(val scopeClass: String, val searchType: String) : BaseArguments()
