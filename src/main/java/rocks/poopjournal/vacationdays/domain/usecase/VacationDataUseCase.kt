/*
 * Turns the stored entries, the yearly numbers and the exclude-weekends setting into flows for the
 * screens. countsFlow recounts everything through countDays, which builds on days and
 * nextVacation, and each per-widget flow reads one field of it. All flows start eagerly in the
 * injected scope and run as long as it does. Today is read only when an input emits, so the counts
 * keep the date of the last change.
 */
package rocks.poopjournal.vacationdays.domain.usecase

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import rocks.poopjournal.vacationdays.data.VacationData
import rocks.poopjournal.vacationdays.data.VacationNumber
import rocks.poopjournal.vacationdays.domain.model.VacData
import rocks.poopjournal.vacationdays.domain.repo.VacationNumberRepository
import rocks.poopjournal.vacationdays.domain.repo.VacationRepository
import rocks.poopjournal.vacationdays.presentation.ui.utils.ThemeSetting

/**
 * The day counts of this year, as the widgets show them.
 */
data class VacationCounts(
    val vacationDaysTaken: Int = 0,
    val vacationDaysPlanned: Int = 0,
    val sickDays: Int = 0,
    val countdownToNextVacation: Int = 0,
    val remainingVacationDays: Int = 0,
    val workDays: Int = 0,
)

class VacationDataUseCase @Inject constructor(
    scope: CoroutineScope,
    vacationRepository: VacationRepository,
    vacationNumberRepository: VacationNumberRepository,
    themeSetting: ThemeSetting,
) {
    val vacationsFlow: Flow<VacData> = vacationRepository.getAllVacations().map { vacations ->
        if (vacations.isEmpty()) VacData.Empty else VacData.Success(vacations)
    }

    /** Recounted whenever an entry, a yearly number or the exclude-weekends setting changes. */
    val countsFlow: StateFlow<VacationCounts> = combine(
        vacationRepository.getAllVacations(),
        vacationNumberRepository.getAllVacationNumbers(),
        themeSetting.isExcludeWeekendsEnabledFlow,
    ) { vacations, numbers, excludeWeekends ->
        countDays(vacations, numbers, excludeWeekends, LocalDate.now())
    }.stateIn(scope, SharingStarted.Eagerly, VacationCounts())

    val vacationDaysTaken = countsFlow.part(scope) { it.vacationDaysTaken }
    val vacationDaysPlanned = countsFlow.part(scope) { it.vacationDaysPlanned }
    val sickStats = countsFlow.part(scope) { it.sickDays }
    val countdownToNextVacation = countsFlow.part(scope) { it.countdownToNextVacation }
    val remainingVacationDays = countsFlow.part(scope) { it.remainingVacationDays }
    val workDays = countsFlow.part(scope) { it.workDays }

    /**
     * Each field becomes its own StateFlow, seeded with the field's current value so collectors
     * don't see a zero first. Because StateFlow drops equal values, it emits only when that field
     * changes.
     */
    private fun StateFlow<VacationCounts>.part(scope: CoroutineScope, select: (VacationCounts) -> Int) =
        map(select).stateIn(scope, SharingStarted.Eagerly, select(value))

    companion object {
        const val SICK = "Sick"
        // The day is written without padding and the month padded. "5/01/2031" parses; "5/1/2031"
        // fails, and its entry then counts as no days.
        private val formatter = DateTimeFormatter.ofPattern("d/MM/yyyy")

        /** The days of an entry, first to last; none if a date can't be read. */
        fun days(vacation: VacationData): List<LocalDate> = try {
            val start = LocalDate.parse(vacation.startDate, formatter)
            val end = vacation.endDate?.let { LocalDate.parse(it, formatter) } ?: start
            // Example: "30/12/2031" to "2/01/2032" gives four days across the year end. An end
            // date before the start gives none, since the start itself already fails takeWhile.
            generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }.toList()
        } catch (e: DateTimeParseException) {
            emptyList()
        }

        /** The vacation that starts first after today, or null. */
        fun nextVacation(vacations: List<VacationData>, today: LocalDate): Pair<VacationData, LocalDate>? =
            vacations.filter { it.type != SICK }
                .mapNotNull { vacation -> days(vacation).firstOrNull()?.let { vacation to it } }
                .filter { (_, start) -> start.isAfter(today) }
                .minByOrNull { (_, start) -> start }

        /**
         * Counts this year's days: vacation days up to today are taken, later ones planned; sick
         * days and work days (days of the year so far that were neither) up to today. A day that
         * two entries share counts once. With excludeWeekends, Saturdays and Sundays don't count.
         */
        fun countDays(
            vacations: List<VacationData>,
            numbers: List<VacationNumber>,
            excludeWeekends: Boolean,
            today: LocalDate,
        ): VacationCounts {
            // An entry that reaches into another year counts only its days in today's year.
            fun counted(day: LocalDate) = day.year == today.year &&
                !(excludeWeekends && (day.dayOfWeek == DayOfWeek.SATURDAY || day.dayOfWeek == DayOfWeek.SUNDAY))
            // Any type other than SICK counts as vacation.
            val (sick, vacation) = vacations.partition { it.type == SICK }
            // The sets merge days that overlapping entries share. Sick days are cut off at today,
            // so future sick days never count.
            val vacationDays = vacation.flatMap(::days).filter(::counted).toSet()
            val sickDays = sick.flatMap(::days).filter { counted(it) && !it.isAfter(today) }.toSet()
            val taken = vacationDays.count { !it.isAfter(today) }
            val planned = vacationDays.size - taken
            val daysSoFar = generateSequence(today.withDayOfYear(1)) { it.plusDays(1) }
                .takeWhile { !it.isAfter(today) }.filter(::counted).toSet()
            // The year's number comes from the row whose name is the year. Without such a row it
            // is 0, so remaining turns negative once days are booked.
            val yearly = numbers.find { it.name == today.year.toString() }?.numberOfVacation ?: 0
            // Example without weekend exclusion: today is 10 January 2031, with 20 yearly days,
            // vacations on 5–7 and 9–12 January, and sick on 8 January. This gives taken 5,
            // planned 2, sick 1, remaining 13, and work days 10 − 5 − 1 = 4. The countdown is 0
            // because no vacation starts after today; a real countdown is at least 1.
            return VacationCounts(
                vacationDaysTaken = taken,
                vacationDaysPlanned = planned,
                sickDays = sickDays.size,
                countdownToNextVacation = nextVacation(vacations, today)
                    ?.let { (_, start) -> ChronoUnit.DAYS.between(today, start).toInt() } ?: 0,
                remainingVacationDays = yearly - taken - planned,
                workDays = (daysSoFar - vacationDays - sickDays).size,
            )
        }
    }
}
