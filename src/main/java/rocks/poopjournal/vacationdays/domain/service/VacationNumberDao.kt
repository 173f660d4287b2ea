/*
 * Room data access for the yearly vacation-day numbers. getAllVacationNumbers is a Flow that emits
 * again whenever the table changes.
 */
package rocks.poopjournal.vacationdays.domain.service

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import rocks.poopjournal.vacationdays.data.VacationNumber

@Dao
interface VacationNumberDao {
    /**
     * With REPLACE, a row that carries an existing id takes that row's place.
     * VacationNumberRepository relies on this to change a year's number.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vacationNumber: VacationNumber)

    @Delete
    suspend fun deleteVacationNumber(vacationNumber: VacationNumber)

    @Update
    suspend fun update(vacationNumber: VacationNumber)

    @Query("SELECT * FROM vacationNumberTable WHERE id = ?")
    suspend fun getVacationNumberById(id: Int): VacationNumber?

    @Query("SELECT * FROM vacationNumberTable")
    fun getAllVacationNumbers(): Flow<List<VacationNumber>>

    /**
     * Looks the year up by name. If several rows share that name, LIMIT 1 returns just one of
     * them.
     */
    @Query("SELECT * FROM vacationNumberTable WHERE name = ? LIMIT 1")
    suspend fun getVacationNumber(year: String): VacationNumber?

    @Query("SELECT * FROM vacationNumberTable ORDER BY id DESC LIMIT 1")
    suspend fun getLatestVacationNumber(): VacationNumber?
}
