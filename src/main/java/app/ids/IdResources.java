/*
 * Holds two integer constants, fixed once in a static initializer.
 */
package app.ids;

public final class IdResources {
  public static final int primaryId;

  public static final int secondaryId;

  static {
    primaryId = 2131362450;
    secondaryId = 2131362772;
  }
}
