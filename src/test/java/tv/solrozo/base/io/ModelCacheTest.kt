package tv.solrozo.base.io

import kotlinx.serialization.Serializable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppTestRunner
import tv.solrozo.base.BaseModel

@Serializable
class CachedList(val ids: List<Int>) : BaseModel()

/** The model cache that screens read before the network answers (e.g. BlackListManager, the flow's first work). */
@RunWith(AppTestRunner::class)
class ModelCacheTest {

    @Test
    fun aModelFileMovesIntoTheStoreAndDeleteRemovesBoth() {
        ModelWriter.deleteModelCache(CachedList::class)
        // an older version kept the model as a file
        ModelWriter.saveModel(CachedList(listOf(1, 2)))
        val file = FileManager.getModelCacheFile(CachedList::class)

        assertEquals(listOf(1, 2), ModelReader.loadModel(CachedList::class)?.ids)
        assertFalse(file.exists())
        saveToModelCache(CachedList(listOf(3)))
        assertEquals(listOf(3), ModelReader.loadModel(CachedList::class)?.ids)

        ModelWriter.deleteModelCache(CachedList::class)
        assertNull(ModelReader.loadModel(CachedList::class))
    }
}
