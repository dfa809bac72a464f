/*
 * Fragment that Navigator can push and pop. It carries a random UUID string used as its fragment
 * and back-stack tag, plus empty hooks called before it is covered or removed.
 */
package tv.solrozo.navigation

import androidx.fragment.app.Fragment
import java.util.UUID

open class NavigatableFragment : Fragment() {
    val navigateTag = UUID.randomUUID().toString()

    open fun willPop() {

    }

    open fun willPush(fragment : NavigatableFragment) {

    }

}
