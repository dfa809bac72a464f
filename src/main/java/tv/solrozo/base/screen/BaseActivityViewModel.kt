/*
 * Open ViewModel subclass with no members of its own, for extending.
 */
package tv.solrozo.base.screen

import androidx.lifecycle.ViewModel

open class BaseActivityViewModel : ViewModel()
