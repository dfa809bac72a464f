/*
 * Keeps up to 50 saved search keywords, newest first.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.search

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.base.io.saveToModelStore

@Serializable
class OnlineMaterialSearchHistory(
    val words: MutableList<String> = mutableListOf()
) : BaseModel() {
    
    fun addHistory(word: String) {
        // Removes every entry that contains the new word, ignoring case, so adding "rain" also
        // drops "Rainbow".
        words.removeIf {
            it.contains(word, true)
        }
        words.add(0, word)
        while(words.size>50) {
            words.removeLast()
        }

        saveToModelStore(this)
    }
}
