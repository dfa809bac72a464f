/*
 * Turns the raw reply of a room-join action into a Result: a null, unparsable or non-zero-coded
 * reply fails with DefaultBusinessException, and only code 0 yields EmptyModel. Every invocation
 * calls the callback exactly once.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.builtins.nullable
import tv.solrozo.base.DefaultBusinessException
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.baseJson
import tv.solrozo.base.screen.BooleanActionResult
import tv.solrozo.base.utils.Result

internal class JoinRoomResponseHandler(private val callback: (Result<EmptyModel, Throwable>) -> Unit) :
    (String?) -> Unit {
    override fun invoke(p1: String?) {
        if (p1 == null) {
            callback(Result(DefaultBusinessException()))
            return
        }
        // A response that cannot be parsed counts as a failed join
        val result = try {
            // The nullable serializer makes a JSON null decode to null rather than throw.
            baseJson.decodeFromString(BooleanActionResult.serializer().nullable, p1)
        } catch (e: Throwable) {
            null
        }
        if (result == null || result.code != 0) {
            callback(Result(DefaultBusinessException()))
            return
        }
        callback(Result(EmptyModel()))
    }
}
