package tv.solrozo.base.screen

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * A child fragment that its parent RootScreenFragment attaches in onCreate, all wrappers in one
 * transaction.
 */
abstract class BaseChildFragmentWrapper {
    abstract fun attachChild(
        bundle: Bundle?,
        fragmentManager: FragmentManager,
        transaction: FragmentTransaction
    )
}
