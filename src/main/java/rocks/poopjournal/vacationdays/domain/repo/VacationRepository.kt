/*
 * Passes each read and write of vacation entries straight to VacationDao, adding no logic of its
 * own.
 */
package rocks.poopjournal.vacationdays.domain.repo

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import rocks.poopjournal.vacationdays.data.VacationData
import rocks.poopjournal.vacationdays.domain.service.VacationDao

class VacationRepository @Inject constructor(private val vacationDao: VacationDao) {
    /**
     * The flow emits the full list again whenever vacationTable changes.
     */
    fun getAllVacations(): Flow<List<VacationData>> = vacationDao.getAllVacations()

    /**
     * Returns null when no entry has that id.
     */
    suspend fun getVacationById(id: Int): VacationData? = vacationDao.getVacationById(id)

    /**
     * An id of 0 makes the database assign a new one; an id already stored replaces that row.
     */
    suspend fun insertVacation(vacationData: VacationData) = vacationDao.insert(vacationData)

    suspend fun updateVacation(vacationData: VacationData) = vacationDao.update(vacationData)

    suspend fun deleteVacation(vacationData: VacationData) = vacationDao.delete(vacationData)
}
