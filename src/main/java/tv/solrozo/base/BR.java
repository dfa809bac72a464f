/*
 * Holds one integer constant, _all, set to zero.
 */
package tv.solrozo.base;

public class BR {
  public BR() {
  }

  public static final int _all = 0;
}
