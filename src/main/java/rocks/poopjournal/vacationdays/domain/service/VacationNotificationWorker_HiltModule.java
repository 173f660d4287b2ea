/*
 * Adds the worker's assisted factory to a multibound map keyed by the worker's fully qualified
 * class name, so a lookup by that string finds it.
 */
package rocks.poopjournal.vacationdays.domain.service;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface VacationNotificationWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("rocks.poopjournal.vacationdays.domain.service.VacationNotificationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      VacationNotificationWorker_AssistedFactory factory);
}
