/*
 * Checks the counting helpers against a fixed today, so each expected number can be worked out by
 * hand. countDays splits vacation days at today into taken and planned, counts sick days up to
 * today, and derives the countdown, the remaining allowance and the work days. nextVacation picks
 * the upcoming entry, and isHoliday marks calendar days.
 */
package rocks.poopjournal.vacationdays

import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rocks.poopjournal.vacationdays.data.VacationData
import rocks.poopjournal.vacationdays.data.VacationNumber
import rocks.poopjournal.vacationdays.domain.usecase.VacationCounts
import rocks.poopjournal.vacationdays.domain.usecase.VacationDataUseCase.Companion.countDays
import rocks.poopjournal.vacationdays.domain.usecase.VacationDataUseCase.Companion.nextVacation
import rocks.poopjournal.vacationdays.presentation.component.isHoliday

/** The counting rules that the widgets show, on fixed dates: today is Thursday 15 May 2025. */
@RunWith(RobolectricTestRunner::class)
class VacationCountsTest {
    private val today = LocalDate.of(2025, 5, 15)
    /**
     * Only the 2025 allowance of 25 feeds the remaining days; the 2024 row shows that another
     * year's number is ignored.
     */
    private val numbers = listOf(
        VacationNumber(numberOfVacation = 30, name = "2024", currentYear = "2024"),
        VacationNumber(numberOfVacation = 25, name = "2025", currentYear = "2025"),
    )

    private fun entry(start: String, end: String? = null, type: String = "Vacation") =
        VacationData(title = "x", startDate = start, endDate = end, type = type)

    @Test
    fun daysUpToTodayAreTakenLaterOnesPlannedAndOtherYearsDontCount() {
        val entries = listOf(
            entry("12/05/2025", "17/05/2025"), // Mon to Sat: 4 taken, 2 planned
            entry("16/05/2025", "16/05/2025"), // a day already counted; the next vacation
            entry("30/12/2024", "2/01/2025"), // only 1 and 2 January count
            entry("1/06/2025"), // one day, planned
        )
        val counts = countDays(entries, numbers, excludeWeekends = false, today = today)
        // Taken is 4 + 2 = 6 and planned is 2 + 1 = 3, because the duplicate 16 May adds nothing;
        // the countdown runs from 15 to 16 May, remaining is 25 − 6 − 3 = 16, and work days are
        // the 135 days so far less the 6 taken.
        assertEquals(VacationCounts(6, 3, 0, 1, 16, 135 - 6), counts)
    }

    @Test
    fun sickDaysCountUpToTodayAndAreNoWorkDays() {
        val entries = listOf(entry("5/05/2025", "6/05/2025", "Sick"), entry("20/05/2025", type = "Sick"))
        // The 20 May sick day lies after today, and with no allowance rows and no vacation,
        // remaining and countdown both fall to 0.
        val counts = countDays(entries, emptyList(), excludeWeekends = false, today = today)
        assertEquals(2, counts.sickDays)
        assertEquals(135 - 2, counts.workDays)
        assertEquals(0, counts.countdownToNextVacation)
        assertEquals(0, counts.remainingVacationDays)
    }

    @Test
    fun excludedWeekendsCountInNoNumber() {
        // 9 May is a Friday, so 9–13 May keeps 3 weekdays as taken, 17–19 May keeps Monday as
        // planned, the Saturday sick day counts nothing, and the countdown of 2 still runs in
        // calendar days.
        val entries = listOf(entry("9/05/2025", "13/05/2025"), entry("17/05/2025", "19/05/2025"), entry("10/05/2025", type = "Sick"))
        val counts = countDays(entries, numbers, excludeWeekends = true, today = today)
        // 1 January to 15 May has 135 days, 97 of them weekdays.
        assertEquals(VacationCounts(3, 1, 0, 2, 21, 97 - 3), counts)
    }

    @Test
    fun nextVacationIsTheFirstToStartAfterTodayAndNeverASickDay() {
        val entries = listOf(
            entry("10/05/2025", "20/05/2025"),
            entry("16/05/2025", type = "Sick"),
            entry("1/07/2025"),
            entry("20/06/2025", "22/06/2025"),
            entry("bad date"),
        )
        // 20 June beats 1 July although it is listed later, and the 10 May entry is skipped
        // because it began before today; the running vacation and the sick day alone give null.
        assertEquals("20/06/2025", nextVacation(entries, today)?.first?.startDate)
        assertNull(nextVacation(entries.take(2), today))
    }

    @Test
    fun calendarMarksEachDayOfAStoredEntryAndSkipsUnreadableOnes() {
        // A one-digit day is read, but a one-digit month as in 20/5/2025 is not, so 20 May stays
        // unmarked.
        val entries = listOf(entry("9/05/2025", "11/05/2025"), entry("20/5/2025"), entry("25/05/2025"))
        assertTrue(isHoliday(LocalDate.of(2025, 5, 9), entries))
        assertTrue(isHoliday(LocalDate.of(2025, 5, 11), entries))
        assertTrue(isHoliday(LocalDate.of(2025, 5, 25), entries))
        assertFalse(isHoliday(LocalDate.of(2025, 5, 12), entries))
        assertFalse(isHoliday(LocalDate.of(2025, 5, 20), entries))
    }
}
