/*
 * Fills the themeSetting field of a MainActivity2 from a ThemeSetting provider held since
 * construction. The javax.inject create overload first wraps its provider with
 * Providers.asDaggerProvider. injectMembers asks the provider once per call and passes the result
 * to the static setter.
 */
package rocks.poopjournal.vacationdays;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import rocks.poopjournal.vacationdays.presentation.ui.utils.ThemeSetting;

public final class MainActivity2_MembersInjector implements MembersInjector<MainActivity2> {
  private final Provider<ThemeSetting> themeSettingProvider;

  public MainActivity2_MembersInjector(Provider<ThemeSetting> themeSettingProvider) {
    this.themeSettingProvider = themeSettingProvider;
  }

  public static MembersInjector<MainActivity2> create(
      Provider<ThemeSetting> themeSettingProvider) {
    return new MainActivity2_MembersInjector(themeSettingProvider);
  }

  public static MembersInjector<MainActivity2> create(
      javax.inject.Provider<ThemeSetting> themeSettingProvider) {
    return new MainActivity2_MembersInjector(Providers.asDaggerProvider(themeSettingProvider));
  }

  @Override
  public void injectMembers(MainActivity2 instance) {
    injectThemeSetting(instance, themeSettingProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so themeSetting on MainActivity2 must stay
   * visible to this package.
   */
  public static void injectThemeSetting(MainActivity2 instance, ThemeSetting themeSetting) {
    instance.themeSetting = themeSetting;
  }
}
