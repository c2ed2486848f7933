/*
 * Builds RecordPresenter instances for dependency injection from five providers held in fixed
 * positions. Each get call asks every provider for a value and passes them, in constructor order,
 * to newPresenter, which can also be called directly with ready objects.
 */
package app.presenter.factory;

import javax.inject.Provider;
import data.DataSource;
import dagger.internal.Factory;
import reporting.Reporter;
import services.Logger;
import services.Navigator;

public final class PresenterFactory implements Factory {
  private final Provider dataSourceProvider;

  private final Provider cacheSourceProvider;

  private final Provider reporterProvider;

  private final Provider navigatorProvider;

  private final Provider loggerProvider;

  /**
   * Arguments are matched by position only, and the first two are both cast to DataSource, so
   * swapping them would still compile and run but would hand the cache source in as the main data
   * source.
   */
  public PresenterFactory(Provider provider0,
      Provider provider1, Provider provider2, Provider provider3,
      Provider provider4) {
    this.dataSourceProvider = provider0;
    this.cacheSourceProvider = provider1;
    this.reporterProvider = provider2;
    this.navigatorProvider = provider3;
    this.loggerProvider = provider4;
  }

  public static PresenterFactory create(Provider provider0, Provider provider1,
      Provider provider2, Provider provider3,
      Provider provider4) {
    return new PresenterFactory(provider0, provider1, provider2, provider3, provider4);
  }

  public static RecordPresenter newPresenter(DataSource dataSource,
      DataSource cacheSource, Reporter reporter, Navigator navigator,
      Logger logger) {
    return new RecordPresenter(dataSource, cacheSource, reporter, navigator, logger);
  }

  @Override
  public RecordPresenter get() {
    // Every provider is queried on every call, so whether two presenters share a dependency
    // depends on how each provider is scoped, not on this factory.
    return newPresenter(((DataSource) this.dataSourceProvider.get()), ((DataSource) this.cacheSourceProvider.get()), ((Reporter) this.reporterProvider.get()), ((Navigator) this.navigatorProvider.get()), ((Logger) this.loggerProvider.get()));
  }
}
