/*
 * Holds the binding-variable id table, which has only the catch-all id.
 */
package tv.solrozo.modules.main;

public class BR {
  /**
   * Zero is the id that DataBinderMapperImpl.InnerBrLookup maps back to the name "_all".
   */
  public static final int all = 0;
}
