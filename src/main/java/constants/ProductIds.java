/*
 * Holds six fixed int values in a public array shared by all callers.
 */
package constants;

public final class ProductIds {
  public static final int[] ids = {
    1996554240,
    1996554241,
    1996554242,
    1996554243,
    1996554244,
    1996554245,
  };
}
