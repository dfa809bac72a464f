/*
 * Declares one top-level string constant for use as a key.
 */
package tv.solrozo.base.screen

const val scopeIdKey = "BaseScreenFragmentScopeIdKey"//当前屏幕界面的Scope标识符
