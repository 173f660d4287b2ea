/*
 * Records AddViewModel's qualified class name as the lazy key for its key-set marker binding.
 */
package rocks.poopjournal.vacationdays.presentation.screen.add;

public final class AddViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddViewModel keepFieldType;

  public static String lazyClassKeyName = "rocks.poopjournal.vacationdays.presentation.screen.add.AddViewModel";
}
