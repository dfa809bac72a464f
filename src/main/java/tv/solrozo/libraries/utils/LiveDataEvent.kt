/*
 * Delivers each value set here at most once: setValue raises a shared pending flag, and the first
 * wrapped observer to receive the value clears it, so other observers and later re-subscriptions
 * do not see a consumed value again.
 */
package tv.solrozo.libraries.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class LiveDataEvent<T>:MutableLiveData<T>() {
    var lastId:Int?=null
    fun postEvent(value:T){
        postValue(value)
    }
    private val pending=AtomicBoolean(false)
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer<T>{
            if(pending.compareAndSet(true,false)){
                observer.onChanged(it)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }
}
