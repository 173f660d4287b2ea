/*
 * Records SettingViewModel's qualified class name as the lazy key for its ViewModel map binding.
 */
package rocks.poopjournal.vacationdays.presentation.screen.settings;

public final class SettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SettingViewModel keepFieldType;

  public static String lazyClassKeyName = "rocks.poopjournal.vacationdays.presentation.screen.settings.SettingViewModel";
}
