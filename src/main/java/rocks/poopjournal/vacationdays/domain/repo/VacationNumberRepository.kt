package rocks.poopjournal.vacationdays.domain.repo

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import rocks.poopjournal.vacationdays.data.VacationNumber
import rocks.poopjournal.vacationdays.domain.service.VacationNumberDao

class VacationNumberRepository @Inject constructor(private val vacationNumberDao: VacationNumberDao) {
    fun getAllVacationNumbers(): Flow<List<VacationNumber>> = vacationNumberDao.getAllVacationNumbers()

    /**
     * Stores the number of vacation days of the year; the row named by that year is replaced, so
     * each year keeps one.
     */
    suspend fun setVacationNumber(year: String, numberOfVacation: Int) {
        val stored = vacationNumberDao.getVacationNumber(year)
        vacationNumberDao.insert(
            stored?.copy(numberOfVacation = numberOfVacation)
                ?: VacationNumber(numberOfVacation = numberOfVacation, name = year, currentYear = year)
        )
    }
}
