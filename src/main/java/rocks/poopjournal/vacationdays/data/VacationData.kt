package rocks.poopjournal.vacationdays.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One entry of the timeline. Dates are "d/MM/yyyy" strings; an entry without endDate is one day.
 * type is "Vacation" or "Sick".
 */
@Entity(tableName = "vacationTable")
data class VacationData(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val title: String,
    val startDate: String,
    val endDate: String? = null,
    val type: String = "Vacation",
)
