package tv.solrozo.modules.main.setting

/**
 * View type ids for setting rows; each must stay distinct.
 */
const val TYPE_TEXT_BUTTON = 1
const val TYPE_HEADER = 2

//带开关的条目类型
const val TYPE_SWITCH = 3
