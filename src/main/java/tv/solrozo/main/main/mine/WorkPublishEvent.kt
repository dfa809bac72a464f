/*
 * Event class with no fields, so its type alone is the signal it carries.
 */
package tv.solrozo.main.main.mine

class WorkPublishEvent
