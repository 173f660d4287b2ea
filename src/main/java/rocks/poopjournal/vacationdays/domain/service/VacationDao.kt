package rocks.poopjournal.vacationdays.domain.service

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import rocks.poopjournal.vacationdays.data.VacationData

@Dao
interface VacationDao {
    // Replacing keeps the id, so an entry deleted and inserted again comes back as it was.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vacationData: VacationData)

    @Update
    suspend fun update(vacationData: VacationData)

    @Delete
    suspend fun delete(vacationData: VacationData)

    @Query("SELECT * FROM vacationTable")
    fun getAllVacations(): Flow<List<VacationData>>

    @Query("SELECT * FROM vacationTable WHERE id = ?")
    suspend fun getVacationById(id: Int): VacationData?
}
