package rocks.poopjournal.vacationdays.presentation.component

import java.time.LocalDate

/** The calendar's selection: nothing, a start, or a start and an end. */
data class DateSelection(
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
)
