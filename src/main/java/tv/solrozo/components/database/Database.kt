/*
 * Names the database file and exposes SolrozoDatabase's dispatcher as an extension on Dispatchers.
 */
package tv.solrozo.components.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher

const val DB_NAME = "solrozo.db"

fun Dispatchers.solrozoDispatcher(): ExecutorCoroutineDispatcher {
    return SolrozoDatabase.dispatcher
}
