/*
 * Data-binding property id table with a single entry, all, set to 0.
 */
package tv.solrozo.modules.ktv;

public class BR {
  public static final int all = 0;
}
