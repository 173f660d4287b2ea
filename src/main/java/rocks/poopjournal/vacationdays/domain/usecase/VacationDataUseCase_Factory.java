/*
 * Builds VacationDataUseCase objects for Dagger from four providers: a coroutine scope, the
 * vacation repository, the vacation-number repository and the theme setting. The constructor only
 * stores the providers. Each get() call asks every provider for a value and passes them to
 * newInstance, so each provider's own scoping decides whether instances are shared. The two create
 * overloads differ only in whether javax.inject providers must first be wrapped as Dagger
 * providers.
 */
package rocks.poopjournal.vacationdays.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import kotlinx.coroutines.CoroutineScope;

import rocks.poopjournal.vacationdays.domain.repo.VacationNumberRepository;
import rocks.poopjournal.vacationdays.domain.repo.VacationRepository;
import rocks.poopjournal.vacationdays.presentation.ui.utils.ThemeSetting;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class VacationDataUseCase_Factory implements Factory<VacationDataUseCase> {
  // Providers are held instead of resolved values, so dependencies are resolved at each get()
  // call, not when the factory is built.
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<VacationRepository> vacationRepositoryProvider;

  private final Provider<VacationNumberRepository> vacationNumberRepositoryProvider;

  private final Provider<ThemeSetting> themeSettingProvider;

  public VacationDataUseCase_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<VacationRepository> vacationRepositoryProvider,
      Provider<VacationNumberRepository> vacationNumberRepositoryProvider,
      Provider<ThemeSetting> themeSettingProvider) {
    this.scopeProvider = scopeProvider;
    this.vacationRepositoryProvider = vacationRepositoryProvider;
    this.vacationNumberRepositoryProvider = vacationNumberRepositoryProvider;
    this.themeSettingProvider = themeSettingProvider;
  }

  @Override
  public VacationDataUseCase get() {
    // Argument order must match the VacationDataUseCase constructor: scope, vacation repository,
    // vacation-number repository, then theme setting.
    return newInstance(scopeProvider.get(), vacationRepositoryProvider.get(), vacationNumberRepositoryProvider.get(), themeSettingProvider.get());
  }

  public static VacationDataUseCase_Factory create(
      javax.inject.Provider<CoroutineScope> scopeProvider,
      javax.inject.Provider<VacationRepository> vacationRepositoryProvider,
      javax.inject.Provider<VacationNumberRepository> vacationNumberRepositoryProvider,
      javax.inject.Provider<ThemeSetting> themeSettingProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider to meet the
    // constructor's Dagger Provider parameter types.
    return new VacationDataUseCase_Factory(Providers.asDaggerProvider(scopeProvider), Providers.asDaggerProvider(vacationRepositoryProvider), Providers.asDaggerProvider(vacationNumberRepositoryProvider), Providers.asDaggerProvider(themeSettingProvider));
  }

  public static VacationDataUseCase_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<VacationRepository> vacationRepositoryProvider,
      Provider<VacationNumberRepository> vacationNumberRepositoryProvider,
      Provider<ThemeSetting> themeSettingProvider) {
    return new VacationDataUseCase_Factory(scopeProvider, vacationRepositoryProvider, vacationNumberRepositoryProvider, themeSettingProvider);
  }

  // Skips providers entirely, so callers can hand in dependencies they have already built.
  public static VacationDataUseCase newInstance(CoroutineScope scope,
      VacationRepository vacationRepository, VacationNumberRepository vacationNumberRepository,
      ThemeSetting themeSetting) {
    return new VacationDataUseCase(scope, vacationRepository, vacationNumberRepository, themeSetting);
  }
}
