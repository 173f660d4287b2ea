/*
 * Implements the worker's assisted factory by forwarding the caller's Context and WorkerParameters
 * to a VacationNotificationWorker_Factory, which adds the injected repository. The two static
 * methods each wrap a new instance in an InstanceFactory, exposing it as either a javax or a
 * Dagger provider. Each call to them makes a separate instance.
 */
package rocks.poopjournal.vacationdays.domain.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class VacationNotificationWorker_AssistedFactory_Impl implements VacationNotificationWorker_AssistedFactory {
  private final VacationNotificationWorker_Factory delegateFactory;

  VacationNotificationWorker_AssistedFactory_Impl(VacationNotificationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VacationNotificationWorker create(Context arg0, WorkerParameters arg1) {
    return delegateFactory.get(arg0, arg1);
  }

  public static Provider<VacationNotificationWorker_AssistedFactory> create(
      VacationNotificationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new VacationNotificationWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<VacationNotificationWorker_AssistedFactory> createFactoryProvider(
      VacationNotificationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new VacationNotificationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
