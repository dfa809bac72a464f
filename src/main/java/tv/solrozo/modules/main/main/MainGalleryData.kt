/*
 * Pairs the gallery's optional draft, which can be cleared in place, with its works.
 */
package tv.solrozo.modules.main.main

import tv.solrozo.components.database.DraftEntity
import tv.solrozo.modules.main.mine.MyWork

class MainGalleryData(
    var draft: DraftEntity? = null,
    val works: List<MyWork> = emptyList()
)
