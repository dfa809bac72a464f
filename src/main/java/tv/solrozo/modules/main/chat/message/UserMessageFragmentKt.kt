/*
 * Integer view-type tags that separate the current user's messages from the other party's.
 */
package tv.solrozo.modules.main.chat.message

const val MESSAGE_ITEM_TYPE_OWN = 0x01
const val MESSAGE_ITEM_TYPE_OTHER = 0x02
