/*
 * Pairs a fixed list of MyWork items with an optional draft that starts as null and can be
 * reassigned later.
 */
package tv.solrozo.modules.main.mine

import tv.solrozo.components.database.DraftEntity

class MyWorkData(
    var draft: DraftEntity? = null,
    val works: List<MyWork>
)
