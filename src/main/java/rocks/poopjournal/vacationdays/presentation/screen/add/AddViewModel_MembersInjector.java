/*
 * Sets the themeSetting field of an AddViewModel from a Dagger Provider: injectMembers fetches a
 * value from the held provider on each call and passes it to the static injectThemeSetting, which
 * does the plain field write.
 */
package rocks.poopjournal.vacationdays.presentation.screen.add;

import dagger.MembersInjector;

import javax.inject.Provider;

import rocks.poopjournal.vacationdays.presentation.ui.utils.ThemeSetting;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddViewModel_MembersInjector implements MembersInjector<AddViewModel> {
  private final Provider<ThemeSetting> themeSettingProvider;

  public AddViewModel_MembersInjector(Provider<ThemeSetting> themeSettingProvider) {
    this.themeSettingProvider = themeSettingProvider;
  }

  public static MembersInjector<AddViewModel> create(Provider<ThemeSetting> themeSettingProvider) {
    return new AddViewModel_MembersInjector(themeSettingProvider);
  }

  @Override
  public void injectMembers(AddViewModel instance) {
    // get() runs once per injection, so each injected instance receives whatever the provider
    // returns at that moment.
    injectThemeSetting(instance, themeSettingProvider.get());
  }

  public static void injectThemeSetting(AddViewModel instance, ThemeSetting themeSetting) {
    instance.themeSetting = themeSetting;
  }
}
