/*
 * Sets the themeSetting field on a SettingViewModel that already exists. injectMembers reads one
 * value from the stored provider and hands it to the static injectThemeSetting, which writes the
 * field directly. SettingViewModel_Factory calls that static method right after construction. The
 * create overloads accept Dagger or javax.inject providers, and the latter are wrapped with
 * Providers.asDaggerProvider.
 */
package rocks.poopjournal.vacationdays.presentation.screen.settings;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import rocks.poopjournal.vacationdays.presentation.ui.utils.ThemeSetting;

public final class SettingViewModel_MembersInjector implements MembersInjector<SettingViewModel> {
  private final Provider<ThemeSetting> themeSettingProvider;

  public SettingViewModel_MembersInjector(Provider<ThemeSetting> themeSettingProvider) {
    this.themeSettingProvider = themeSettingProvider;
  }

  public static MembersInjector<SettingViewModel> create(
      Provider<ThemeSetting> themeSettingProvider) {
    return new SettingViewModel_MembersInjector(themeSettingProvider);
  }

  public static MembersInjector<SettingViewModel> create(
      javax.inject.Provider<ThemeSetting> themeSettingProvider) {
    return new SettingViewModel_MembersInjector(Providers.asDaggerProvider(themeSettingProvider));
  }

  @Override
  public void injectMembers(SettingViewModel instance) {
    // The provider is read on every call, so injecting a second instance may or may not reuse the
    // same ThemeSetting, depending on its binding.
    injectThemeSetting(instance, themeSettingProvider.get());
  }

  public static void injectThemeSetting(SettingViewModel instance, ThemeSetting themeSetting) {
    // This is a direct field write, so themeSetting must stay accessible from this package and
    // must not be made private.
    instance.themeSetting = themeSetting;
  }
}
