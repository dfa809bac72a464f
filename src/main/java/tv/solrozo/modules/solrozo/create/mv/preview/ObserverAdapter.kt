/*
 * Wraps a function as a lifecycle Observer whose equality and hash follow the wrapped function, so
 * wrapping one function object twice gives equal observers.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal fun <T> ObserverAdapter(
    function: (T) -> Unit
): Observer<T> {
    class ObserverAdapter(
        private val function: (T) -> Unit
    ) : Observer<T>, FunctionAdapter {
        override fun onChanged(t: T) {
            function(t)
        }

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Any Observer that also exposes a function delegate is equal when the delegates match,
         * even if it is another adapter class.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return getFunctionDelegate() == other.getFunctionDelegate()
            }
            return false
        }

        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }

    return ObserverAdapter(function)
}
