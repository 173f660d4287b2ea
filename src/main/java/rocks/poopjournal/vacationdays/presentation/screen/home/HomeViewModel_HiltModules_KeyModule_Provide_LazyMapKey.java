/*
 * Records HomeViewModel's qualified class name as the lazy key for its key-set marker binding.
 */
package rocks.poopjournal.vacationdays.presentation.screen.home;

public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HomeViewModel keepFieldType;

  public static String lazyClassKeyName = "rocks.poopjournal.vacationdays.presentation.screen.home.HomeViewModel";
}
