/*
 * Marker Scope type with no members of its own.
 */
package tv.solrozo.main.main.component.model

import tv.solrozo.base.Scope

class TemporaryScope : Scope
