/*
 * Keeps search words newest first, capped at fifty, and saves the whole model through
 * saveToModelStore after each addHistory call.
 */
package tv.solrozo.modules.solrozo.create.choosesong.utils

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.base.io.saveToModelStore

@Serializable
class OnlineSongSearchHistory(
    val words: MutableList<String> = mutableListOf(),
) : BaseModel() {
    fun addHistory(word: String) {
        // Removes any entry starting with the new word, ignoring case, so adding "ab" drops "Abc".
        words.removeIf { it.startsWith(word, ignoreCase = true) }
        words.add(0, word)
        while (words.size > 50) {
            words.removeLast()
        }
        saveToModelStore(this)
    }
}
