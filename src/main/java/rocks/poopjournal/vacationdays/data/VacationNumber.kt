package rocks.poopjournal.vacationdays.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The number of vacation days of one year; name holds that year, such as "2031".
 */
@Entity(tableName = "vacationNumberTable")
data class VacationNumber(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val numberOfVacation: Int,
    val name: String?,
    val currentYear: String?,
)
