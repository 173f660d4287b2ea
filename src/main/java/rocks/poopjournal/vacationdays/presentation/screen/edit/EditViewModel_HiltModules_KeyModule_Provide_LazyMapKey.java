/*
 * Stores the EditViewModel class name as the string key for the KeyModule key-set entry.
 */
package rocks.poopjournal.vacationdays.presentation.screen.edit;

public final class EditViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "rocks.poopjournal.vacationdays.presentation.screen.edit.EditViewModel";

  static EditViewModel keepFieldType;
}
