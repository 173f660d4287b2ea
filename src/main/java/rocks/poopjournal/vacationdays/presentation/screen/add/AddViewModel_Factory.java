/*
 * Builds AddViewModel instances for Dagger and Hilt. The factory keeps one provider per
 * constructor dependency. Each get() call asks every provider for a value and passes the three
 * values, in the order repository, theme setting, use case, to the AddViewModel constructor
 * through newInstance. Both create overloads end in the same constructor; one takes Dagger
 * providers and the other takes javax.inject providers.
 */
package rocks.poopjournal.vacationdays.presentation.screen.add;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import rocks.poopjournal.vacationdays.domain.repo.VacationRepository;
import rocks.poopjournal.vacationdays.domain.usecase.VacationDataUseCase;
import rocks.poopjournal.vacationdays.presentation.ui.utils.ThemeSetting;

public final class AddViewModel_Factory implements Factory<AddViewModel> {
  private final Provider<VacationRepository> vacationRepositoryProvider;

  private final Provider<ThemeSetting> themeSettingProvider;

  private final Provider<VacationDataUseCase> vacationsUseCaseProvider;

  public AddViewModel_Factory(Provider<VacationRepository> vacationRepositoryProvider,
      Provider<ThemeSetting> themeSettingProvider,
      Provider<VacationDataUseCase> vacationsUseCaseProvider) {
    this.vacationRepositoryProvider = vacationRepositoryProvider;
    this.themeSettingProvider = themeSettingProvider;
    this.vacationsUseCaseProvider = vacationsUseCaseProvider;
  }

  @Override
  public AddViewModel get() {
    // No instance is cached here, so whether the dependencies are shared or new on each call
    // depends on how each provider was bound.
    return newInstance(vacationRepositoryProvider.get(), themeSettingProvider.get(), vacationsUseCaseProvider.get());
  }

  public static AddViewModel_Factory create(
      javax.inject.Provider<VacationRepository> vacationRepositoryProvider,
      javax.inject.Provider<ThemeSetting> themeSettingProvider,
      javax.inject.Provider<VacationDataUseCase> vacationsUseCaseProvider) {
    // Each javax.inject.Provider is adapted with Providers.asDaggerProvider, so the fields keep
    // the single dagger.internal.Provider type.
    return new AddViewModel_Factory(Providers.asDaggerProvider(vacationRepositoryProvider), Providers.asDaggerProvider(themeSettingProvider), Providers.asDaggerProvider(vacationsUseCaseProvider));
  }

  public static AddViewModel_Factory create(
      Provider<VacationRepository> vacationRepositoryProvider,
      Provider<ThemeSetting> themeSettingProvider,
      Provider<VacationDataUseCase> vacationsUseCaseProvider) {
    return new AddViewModel_Factory(vacationRepositoryProvider, themeSettingProvider, vacationsUseCaseProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model directly, without going
   * through providers.
   */
  public static AddViewModel newInstance(VacationRepository vacationRepository,
      ThemeSetting themeSetting, VacationDataUseCase vacationsUseCase) {
    return new AddViewModel(vacationRepository, themeSetting, vacationsUseCase);
  }
}
