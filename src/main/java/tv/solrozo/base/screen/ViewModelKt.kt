/*
 * Returns a LiveData's current value, throwing NullPointerException when none is set.
 */
package tv.solrozo.base.screen

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.requireValue() : T {
    return this.value!!
}
