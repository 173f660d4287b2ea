/*
 * Works like the add-screen injector, but for HomeViewModel: injectMembers asks the held
 * ThemeSetting provider for a value and writes the result straight into the view model's
 * themeSetting field.
 */
package rocks.poopjournal.vacationdays.presentation.screen.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import rocks.poopjournal.vacationdays.presentation.ui.utils.ThemeSetting;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<ThemeSetting> themeSettingProvider;

  public HomeViewModel_MembersInjector(Provider<ThemeSetting> themeSettingProvider) {
    this.themeSettingProvider = themeSettingProvider;
  }

  public static MembersInjector<HomeViewModel> create(Provider<ThemeSetting> themeSettingProvider) {
    return new HomeViewModel_MembersInjector(themeSettingProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    injectThemeSetting(instance, themeSettingProvider.get());
  }

  // Static so a caller that already holds a ThemeSetting can set the field without a provider;
  // there is no null check, so a null argument is stored as is.
  public static void injectThemeSetting(HomeViewModel instance, ThemeSetting themeSetting) {
    instance.themeSetting = themeSetting;
  }
}
