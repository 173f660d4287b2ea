/*
 * Supplies EditViewModel instances from three providers: the repository, the theme setting and the
 * vacation data use case. Each get call reads every provider once, in that fixed order, and passes
 * the values to newInstance, which maps them one to one onto the constructor arguments. The two
 * create overloads differ only in provider type, and the javax one wraps each provider before
 * storing it.
 */
package rocks.poopjournal.vacationdays.presentation.screen.edit;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import rocks.poopjournal.vacationdays.domain.repo.VacationRepository;
import rocks.poopjournal.vacationdays.domain.usecase.VacationDataUseCase;
import rocks.poopjournal.vacationdays.presentation.ui.utils.ThemeSetting;

public final class EditViewModel_Factory implements Factory<EditViewModel> {
  private final Provider<VacationRepository> vacationRepositoryProvider;

  private final Provider<ThemeSetting> themeSettingProvider;

  private final Provider<VacationDataUseCase> vacationsUseCaseProvider;

  public EditViewModel_Factory(Provider<VacationRepository> vacationRepositoryProvider,
      Provider<ThemeSetting> themeSettingProvider,
      Provider<VacationDataUseCase> vacationsUseCaseProvider) {
    this.vacationRepositoryProvider = vacationRepositoryProvider;
    this.themeSettingProvider = themeSettingProvider;
    this.vacationsUseCaseProvider = vacationsUseCaseProvider;
  }

  @Override
  public EditViewModel get() {
    // Every call returns a new EditViewModel. Whether the three dependencies are shared between
    // calls depends on what each provider returns.
    return newInstance(vacationRepositoryProvider.get(), themeSettingProvider.get(), vacationsUseCaseProvider.get());
  }

  public static EditViewModel_Factory create(
      javax.inject.Provider<VacationRepository> vacationRepositoryProvider,
      javax.inject.Provider<ThemeSetting> themeSettingProvider,
      javax.inject.Provider<VacationDataUseCase> vacationsUseCaseProvider) {
    // Each argument is converted separately, so the three stored fields keep the same order as the
    // parameters.
    return new EditViewModel_Factory(Providers.asDaggerProvider(vacationRepositoryProvider), Providers.asDaggerProvider(themeSettingProvider), Providers.asDaggerProvider(vacationsUseCaseProvider));
  }

  public static EditViewModel_Factory create(
      Provider<VacationRepository> vacationRepositoryProvider,
      Provider<ThemeSetting> themeSettingProvider,
      Provider<VacationDataUseCase> vacationsUseCaseProvider) {
    return new EditViewModel_Factory(vacationRepositoryProvider, themeSettingProvider, vacationsUseCaseProvider);
  }

  public static EditViewModel newInstance(VacationRepository vacationRepository,
      ThemeSetting themeSetting, VacationDataUseCase vacationsUseCase) {
    return new EditViewModel(vacationRepository, themeSetting, vacationsUseCase);
  }
}
