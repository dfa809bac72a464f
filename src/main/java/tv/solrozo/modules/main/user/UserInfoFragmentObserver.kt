/*
 * Wraps a plain function as a LiveData Observer. Equality and hashCode come from the wrapped
 * function, so two wrappers of the same function compare equal, which Observer lookups such as
 * removal rely on.
 */
package tv.solrozo.modules.main.user

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class UserInfoFragmentObserver(private val function:  (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    override fun equals(other: Any?): Boolean {
        val thisFunctionDelegate = getFunctionDelegate()

        return when {
            other !is Observer<*> -> false
            other !is FunctionAdapter -> false
            else -> thisFunctionDelegate == other.functionDelegate
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
