/*
 * Builds VacationNotificationWorker objects by joining a caller-supplied Context and
 * WorkerParameters with a VacationRepository taken from a provider. get reads the provider once
 * for each worker built. newInstance does the construction and can be called directly with all
 * three values. The javax create overload converts its provider to the Dagger type before storing
 * it.
 */
package rocks.poopjournal.vacationdays.domain.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;
import dagger.internal.Providers;

import rocks.poopjournal.vacationdays.domain.repo.VacationRepository;

public final class VacationNotificationWorker_Factory {
  private final Provider<VacationRepository> vacationRepositoryProvider;

  public VacationNotificationWorker_Factory(
      Provider<VacationRepository> vacationRepositoryProvider) {
    this.vacationRepositoryProvider = vacationRepositoryProvider;
  }

  public VacationNotificationWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, vacationRepositoryProvider.get());
  }

  public static VacationNotificationWorker_Factory create(
      javax.inject.Provider<VacationRepository> vacationRepositoryProvider) {
    return new VacationNotificationWorker_Factory(Providers.asDaggerProvider(vacationRepositoryProvider));
  }

  public static VacationNotificationWorker_Factory create(
      Provider<VacationRepository> vacationRepositoryProvider) {
    return new VacationNotificationWorker_Factory(vacationRepositoryProvider);
  }

  public static VacationNotificationWorker newInstance(Context context,
      WorkerParameters workerParams, VacationRepository vacationRepository) {
    return new VacationNotificationWorker(context, workerParams, vacationRepository);
  }
}
