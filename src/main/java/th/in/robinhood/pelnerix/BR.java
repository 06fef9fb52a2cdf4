package th.in.robinhood.pelnerix;

/**
 * Binding ids of this module, which the data-binding compiler writes; the bindings here read only
 * _all (0, the id that stands for every property).
 */
public class BR {
  public static final int _all = 0;
}
