/*
 * Declares the factory contract that builds a VacationNotificationWorker from a run-time Context
 * and WorkerParameters.
 */
package rocks.poopjournal.vacationdays.domain.service;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface VacationNotificationWorker_AssistedFactory extends WorkerAssistedFactory<VacationNotificationWorker> {
}
