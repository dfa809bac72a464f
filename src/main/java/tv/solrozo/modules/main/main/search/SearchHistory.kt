/*
 * Keeps the persisted list of recent search words, newest first, with one shared instance loaded
 * lazily from the model store or created empty.
 */
package tv.solrozo.modules.main.main.search

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.base.io.ModelReader
import tv.solrozo.base.io.saveToModelStore

@Serializable
class SearchHistory(val words: MutableList<String> = mutableListOf()) : BaseModel() {

    fun addHistory(word: String) {
        // Removal ignores case and drops every entry that contains the new word, so adding "cat"
        // also removes "Catalog".
        words.removeIf { it.contains(word, true) }
        words.add(0, word)
        // Caps the list at 50 entries, and every add is saved straight away.
        while (words.size > 50) {
            words.removeLast()
        }
        saveToModelStore(this)
    }

    companion object {
        val instance by lazy {
            ModelReader.instance.loadPersistedModel(SearchHistory::class) ?: SearchHistory()
        }
    }
}
