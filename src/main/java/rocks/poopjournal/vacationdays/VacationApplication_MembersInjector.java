/*
 * Injects a HiltWorkerFactory into a VacationApplication by assigning its workerFactory field. A
 * provider is held from construction, and each injectMembers call takes one value from it and
 * hands it to the static injectWorkerFactory. That static method can also be called directly with
 * a ready factory.
 */
package rocks.poopjournal.vacationdays;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VacationApplication_MembersInjector implements MembersInjector<VacationApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public VacationApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<VacationApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new VacationApplication_MembersInjector(workerFactoryProvider);
  }

  public static MembersInjector<VacationApplication> create(
      javax.inject.Provider<HiltWorkerFactory> workerFactoryProvider) {
    // Wraps the javax.inject provider so that both create overloads store the same Dagger provider
    // type.
    return new VacationApplication_MembersInjector(Providers.asDaggerProvider(workerFactoryProvider));
  }

  @Override
  public void injectMembers(VacationApplication instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(VacationApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
