/*
 * Passes six StateFlow<Int> values from VacationDataUseCase straight through, without combining
 * them, so each widget reads the same flows the use case exposes and sees their updates as they
 * happen.
 */
package rocks.poopjournal.vacationdays.presentation.widgets

import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import rocks.poopjournal.vacationdays.domain.usecase.VacationDataUseCase

/**
 * The numbers that the home-screen widgets show, reached through each provider's entry point.
 */
class AppWidgetViewModel @Inject constructor(vacationDataUseCase: VacationDataUseCase) {
    val vacationDaysTaken: StateFlow<Int> = vacationDataUseCase.vacationDaysTaken
    val vacationDaysPlanned: StateFlow<Int> = vacationDataUseCase.vacationDaysPlanned
    val sickStats: StateFlow<Int> = vacationDataUseCase.sickStats
    val countdownToNextVacation: StateFlow<Int> = vacationDataUseCase.countdownToNextVacation
    val remainingVacationDays: StateFlow<Int> = vacationDataUseCase.remainingVacationDays
    val workDays: StateFlow<Int> = vacationDataUseCase.workDays
}
