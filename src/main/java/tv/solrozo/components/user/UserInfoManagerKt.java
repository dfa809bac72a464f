/*
 * Holds one shared constant, defaultLimit, which is fixed at 500.
 */
package tv.solrozo.components.user;

final public class UserInfoManagerKt {
    final static public int defaultLimit = 500;
}
