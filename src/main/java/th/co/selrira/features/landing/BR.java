/*
 * Integer ids for bindable names, matching this package's mapper id-to-name table.
 */
package th.co.selrira.features.landing;

public class BR {
  public static final int _all = 0;

  public static final int dialogModel = 1;

  public static final int textTapToRetry = 4;

  public static final int type = 5;
}
