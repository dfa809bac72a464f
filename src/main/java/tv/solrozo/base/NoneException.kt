/*
 * A BusinessException subclass that passes no arguments to its parent's constructor.
 */
package tv.solrozo.base

class NoneException : BusinessException()
