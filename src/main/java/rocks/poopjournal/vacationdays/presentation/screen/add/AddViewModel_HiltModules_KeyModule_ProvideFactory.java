/*
 * Supplies KeyModule's true marker as a Factory<Boolean>. Both get() and the static provide()
 * delegate to AddViewModel_HiltModules.KeyModule.provide(), and create() returns one shared
 * instance.
 */
package rocks.poopjournal.vacationdays.presentation.screen.add;

import dagger.internal.Factory;

public final class AddViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create() first reads it, and it
   * relies on JVM class initialization to run that once.
   */
  private static final class InstanceHolder {
    static final AddViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
