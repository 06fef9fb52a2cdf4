/*
 * A single shared factory instance whose get() builds a new ReportMapper each time it is called.
 */
package app.mapping2;

import dagger.internal.Factory;

public final class ModelFactory implements Factory<ReportMapper> {
  private static final ModelFactory INSTANCE = new ModelFactory();

  public static ModelFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public ReportMapper get() {
    return new ReportMapper();
  }
}
