/*
 * Checks both sides of the project's Result type. A success value goes through map, while a
 * failure skips the mapping lambda and keeps the very same exception object through
 * exceptionOrNull, getOrThrow, getOrNull, getOrDefault and the onSuccess/onFailure chain.
 */
package tv.solrozo.base.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppTestRunner

/** The Result that every request callback and router action hands back. */
@RunWith(AppTestRunner::class)
class ResultTest {

    @Test
    fun successMapsAndFailureKeepsItsError() {
        val ok = Result<Int, Exception>(2).map { it * 10 }
        assertTrue(ok.isSuccess)
        assertEquals(20, ok.get())
        assertNull(ok.exceptionOrNull())

        val error = IllegalStateException("x")
        var mapped = false
        // The mapped flag proves that the lambda never runs on a failure, not only that its result
        // is dropped.
        val failed = Result<Int, IllegalStateException>(error).map { mapped = true; it * 10 }
        assertTrue(failed.isFailure && !mapped)
        assertSame(error, failed.exceptionOrNull())
        assertSame(error, runCatching { failed.getOrThrow() }.exceptionOrNull())
        assertNull(failed.getOrNull())
        assertEquals(7, failed.getOrDefault(7))
        var seen: Throwable? = null
        failed.onSuccess { throw AssertionError() }.onFailure { seen = it }
        assertSame(error, seen)
    }
}
