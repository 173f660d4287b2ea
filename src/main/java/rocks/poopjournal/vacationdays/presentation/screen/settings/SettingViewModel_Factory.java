/*
 * Builds SettingViewModel instances for Dagger and Hilt in two steps. First the constructor
 * receives the database backup manager and the vacation number repository. Then the theme setting
 * is written into a field through SettingViewModel_MembersInjector. The factory keeps one provider
 * for each of the three dependencies, and the create overloads accept either Dagger or
 * javax.inject providers.
 */
package rocks.poopjournal.vacationdays.presentation.screen.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import rocks.poopjournal.vacationdays.domain.repo.VacationNumberRepository;
import rocks.poopjournal.vacationdays.domain.service.DatabaseBackupManager;
import rocks.poopjournal.vacationdays.presentation.ui.utils.ThemeSetting;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<DatabaseBackupManager> databaseBackupManagerProvider;

  private final Provider<VacationNumberRepository> vacationNumberRepositoryProvider;

  private final Provider<ThemeSetting> themeSettingProvider;

  public SettingViewModel_Factory(Provider<DatabaseBackupManager> databaseBackupManagerProvider,
      Provider<VacationNumberRepository> vacationNumberRepositoryProvider,
      Provider<ThemeSetting> themeSettingProvider) {
    this.databaseBackupManagerProvider = databaseBackupManagerProvider;
    this.vacationNumberRepositoryProvider = vacationNumberRepositoryProvider;
    this.themeSettingProvider = themeSettingProvider;
  }

  @Override
  public SettingViewModel get() {
    // The constructor gets only two of the three dependencies, so any code in the SettingViewModel
    // constructor runs before themeSetting has been assigned by injection.
    SettingViewModel instance = newInstance(databaseBackupManagerProvider.get(), vacationNumberRepositoryProvider.get());
    // Must follow construction; callers that use newInstance alone get a view model whose
    // themeSetting has not been injected.
    SettingViewModel_MembersInjector.injectThemeSetting(instance, themeSettingProvider.get());
    return instance;
  }

  public static SettingViewModel_Factory create(
      javax.inject.Provider<DatabaseBackupManager> databaseBackupManagerProvider,
      javax.inject.Provider<VacationNumberRepository> vacationNumberRepositoryProvider,
      javax.inject.Provider<ThemeSetting> themeSettingProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider before it is stored.
    return new SettingViewModel_Factory(Providers.asDaggerProvider(databaseBackupManagerProvider), Providers.asDaggerProvider(vacationNumberRepositoryProvider), Providers.asDaggerProvider(themeSettingProvider));
  }

  public static SettingViewModel_Factory create(
      Provider<DatabaseBackupManager> databaseBackupManagerProvider,
      Provider<VacationNumberRepository> vacationNumberRepositoryProvider,
      Provider<ThemeSetting> themeSettingProvider) {
    return new SettingViewModel_Factory(databaseBackupManagerProvider, vacationNumberRepositoryProvider, themeSettingProvider);
  }

  /**
   * Takes no theme setting; the field-injection step is left to the caller.
   */
  public static SettingViewModel newInstance(DatabaseBackupManager databaseBackupManager,
      VacationNumberRepository vacationNumberRepository) {
    return new SettingViewModel(databaseBackupManager, vacationNumberRepository);
  }
}
