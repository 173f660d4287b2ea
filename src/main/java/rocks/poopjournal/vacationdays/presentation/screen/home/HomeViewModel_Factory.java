/*
 * Builds HomeViewModel instances for Dagger and Hilt. The factory keeps one provider per
 * constructor dependency: the vacation repository, the theme setting and the vacation data use
 * case. Every get() call reads each provider once and passes the values in that order through
 * newInstance to the HomeViewModel constructor. Both create overloads produce the same factory;
 * one takes Dagger providers and the other takes javax.inject providers.
 */
package rocks.poopjournal.vacationdays.presentation.screen.home;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import rocks.poopjournal.vacationdays.domain.repo.VacationRepository;
import rocks.poopjournal.vacationdays.domain.usecase.VacationDataUseCase;
import rocks.poopjournal.vacationdays.presentation.ui.utils.ThemeSetting;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<VacationRepository> vacationRepositoryProvider;

  private final Provider<ThemeSetting> themeSettingProvider;

  private final Provider<VacationDataUseCase> vacationsUseCaseProvider;

  public HomeViewModel_Factory(Provider<VacationRepository> vacationRepositoryProvider,
      Provider<ThemeSetting> themeSettingProvider,
      Provider<VacationDataUseCase> vacationsUseCaseProvider) {
    this.vacationRepositoryProvider = vacationRepositoryProvider;
    this.themeSettingProvider = themeSettingProvider;
    this.vacationsUseCaseProvider = vacationsUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // Nothing is cached here, so each call asks the providers again and gets whatever their
    // bindings return.
    return newInstance(vacationRepositoryProvider.get(), themeSettingProvider.get(), vacationsUseCaseProvider.get());
  }

  public static HomeViewModel_Factory create(
      javax.inject.Provider<VacationRepository> vacationRepositoryProvider,
      javax.inject.Provider<ThemeSetting> themeSettingProvider,
      javax.inject.Provider<VacationDataUseCase> vacationsUseCaseProvider) {
    // The javax.inject providers are wrapped with Providers.asDaggerProvider so all three fields
    // share one provider type.
    return new HomeViewModel_Factory(Providers.asDaggerProvider(vacationRepositoryProvider), Providers.asDaggerProvider(themeSettingProvider), Providers.asDaggerProvider(vacationsUseCaseProvider));
  }

  public static HomeViewModel_Factory create(
      Provider<VacationRepository> vacationRepositoryProvider,
      Provider<ThemeSetting> themeSettingProvider,
      Provider<VacationDataUseCase> vacationsUseCaseProvider) {
    return new HomeViewModel_Factory(vacationRepositoryProvider, themeSettingProvider, vacationsUseCaseProvider);
  }

  /**
   * Builds a view model from dependencies that are already resolved, with no provider involved.
   */
  public static HomeViewModel newInstance(VacationRepository vacationRepository,
      ThemeSetting themeSetting, VacationDataUseCase vacationsUseCase) {
    return new HomeViewModel(vacationRepository, themeSetting, vacationsUseCase);
  }
}
