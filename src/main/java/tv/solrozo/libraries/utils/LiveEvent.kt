package tv.solrozo.libraries.utils

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class LiveEvent:MutableLiveData<Int>() {
    fun increment(){
        // A null value counts as 0, so the first increment gives 1; the increment runs on the
        // main thread through setPendingValue, which marks it pending.
        Handler(Looper.getMainLooper()).post { incrementAndSet() }
    }
    private val pending=AtomicBoolean(false)
    @MainThread
     fun setPendingValue(value:Int){
        pending.set(true)
        super.setValue(value)
    }
    fun incrementAndSet(){
        setPendingValue((value ?:0)+1)
    }
    override fun observe(owner: LifecycleOwner, observer: Observer<in Int>) {
        super.observe(owner, Observer<Int> {
            // A non-numeric value throws here. Only the first observer to run receives each
            // pending value.
            val value=(it as Number).toInt()
            if(pending.compareAndSet(true,false)){
                observer.onChanged(value)
            }
        })
    }

    override fun setValue(t: Int?) {
        setPendingValue((t as Number).toInt())
    }

}
