/*
 * Builds a CoinTransactionMapper from three providers, for a DateFormatter, AppPreferences and
 * Resources, which are held as fields and read only when get is called. The create method and the
 * constructor are equivalent ways to wire it.
 */
package app.transaction.mapper;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.common.prefs.AppPreferences;
import app.util3.DateFormatter;

public final class TripleArgFactory implements Factory<CoinTransactionMapper> {
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<AppPreferences> p2Provider;

  private final Provider<Resources> p3Provider;

  public TripleArgFactory(Provider<DateFormatter> dateFormatterProvider,
      Provider<AppPreferences> p2Provider, Provider<Resources> p3Provider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.p2Provider = p2Provider;
    this.p3Provider = p3Provider;
  }

  public static TripleArgFactory create(Provider<DateFormatter> dateFormatterProvider,
      Provider<AppPreferences> p2Provider, Provider<Resources> p3Provider) {
    return new TripleArgFactory(dateFormatterProvider, p2Provider, p3Provider);
  }

  @Override
  public CoinTransactionMapper get() {
    // Each call fetches the three dependencies again and returns a new mapper, passing them in
    // constructor argument order.
    return new CoinTransactionMapper(dateFormatterProvider.get(), p2Provider.get(), p3Provider.get());
  }
}
