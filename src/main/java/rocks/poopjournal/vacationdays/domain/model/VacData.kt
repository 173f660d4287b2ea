package rocks.poopjournal.vacationdays.domain.model

import rocks.poopjournal.vacationdays.data.VacationData

/**
 * The stored entries as the screens collect them: Empty until there is at least one.
 */
sealed interface VacData {
    data object Empty : VacData

    data class Success(val vacations: List<VacationData>) : VacData
}
