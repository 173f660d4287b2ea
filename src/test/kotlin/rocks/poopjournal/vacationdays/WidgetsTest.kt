/*
 * Starts the app, stores three entries dated relative to the real current date and an allowance of
 * 25, then has each widget receiver bound and drawn. Each test compares the widget's texts, in
 * order, with counts from calling countDays directly, so the checks hold on any date. Only the
 * countdown of 3 is written as a literal, because the next vacation starts three days ahead. The
 * last test changes data and a setting after the widget is drawn and waits for it to redraw.
 */
package rocks.poopjournal.vacationdays

import androidx.lifecycle.ViewModelProvider
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import rocks.poopjournal.vacationdays.data.VacationData
import rocks.poopjournal.vacationdays.data.VacationNumber
import rocks.poopjournal.vacationdays.domain.usecase.VacationCounts
import rocks.poopjournal.vacationdays.domain.usecase.VacationDataUseCase
import rocks.poopjournal.vacationdays.presentation.screen.settings.SettingViewModel
import rocks.poopjournal.vacationdays.presentation.widgets.takenAndAvailable.TakenAndAvailableReciever
import rocks.poopjournal.vacationdays.presentation.widgets.takenPlannedUntilVacation.TakenPlannedUntilVacationReceiver
import rocks.poopjournal.vacationdays.presentation.widgets.takenPlannedVacationSick.TakenPlannedVacationSickReceiver
import rocks.poopjournal.vacationdays.presentation.widgets.vacationDaysInfoWithWork.VacationDaysInfoWithWorkReceiver
import rocks.poopjournal.vacationdays.presentation.widgets.vacationInfo.VacationInfoReceiver

/** Each widget, bound and updated as a launcher does, shows the numbers of the stored entries. */
class WidgetsTest : AppTest() {
    /**
     * Read once per test instance, so every day offset and the expected counts share the same
     * today.
     */
    private val today = LocalDate.now()
    /**
     * A finished vacation, one starting in three days and a past sick spell give the taken,
     * planned, sick and countdown fields something to count.
     */
    private val entries = listOf(
        VacationData(title = "Past", startDate = day(-20), endDate = day(-16)),
        VacationData(title = "Next", startDate = day(3), endDate = day(4)),
        VacationData(title = "Flu", startDate = day(-8), endDate = day(-7), type = "Sick"),
    )

    /**
     * Entries keep their dates as strings, so each offset from today is formatted with dateFormat.
     */
    private fun day(fromToday: Long) = today.plusDays(fromToday).format(dateFormat)

    /** Stores the entries and 25 days for this year; returns what the widgets should count. */
    private fun storeEntries(screen: ComposeScreen, activity: MainActivity2): VacationCounts {
        activity.store(*entries.toTypedArray())
        // The allowance is set through the settings view model, and settle runs before anything is
        // drawn so that the stored entries and the setting are in place.
        ViewModelProvider(activity)[SettingViewModel::class.java].setVacationNumber(25)
        screen.settle()
        val number = VacationNumber(numberOfVacation = 25, name = "${today.year}", currentYear = "${today.year}")
        // Weekends stay counted here, so the first four widgets must show the numbers for that
        // setting.
        return VacationDataUseCase.countDays(entries, listOf(number), false, today)
    }

    /**
     * Glance keeps the state of a widget id for the whole JVM, in files of the app that made it,
     * so each test binds its own id.
     */
    private fun widget(receiver: Class<out android.content.BroadcastReceiver>, id: Int): Pair<List<String>, VacationCounts> {
        val (activity, screen) = startApp()
        val counts = storeEntries(screen, activity)
        return screen.showWidget(receiver, id) to counts
    }

    @Test
    fun takenAndAvailable() {
        val (texts, c) = widget(TakenAndAvailableReciever::class.java, 1)
        assertEquals(listOf("Vacation Days", "Vacation days taken", "${c.vacationDaysTaken}", "Vacation days planned", "${c.vacationDaysPlanned}"), texts)
    }

    @Test
    fun takenPlannedUntilVacation() {
        val (texts, c) = widget(TakenPlannedUntilVacationReceiver::class.java, 2)
        // The 3 is the number of calendar days until the Next entry, which day(3) sets.
        assertEquals(listOf("Vacation Days", "Vacation days taken", "${c.vacationDaysTaken}", "Vacation days planned", "${c.vacationDaysPlanned}", "Days until vacation", "3"), texts)
    }

    @Test
    fun takenPlannedVacationSick() {
        val (texts, c) = widget(TakenPlannedVacationSickReceiver::class.java, 3)
        assertEquals(listOf("Vacation Days", "Vacation days taken", "${c.vacationDaysTaken}", "Vacation days planned", "${c.vacationDaysPlanned}", "Sick days taken", "${c.sickDays}"), texts)
    }

    @Test
    fun vacationDaysInfoWithWork() {
        val (texts, c) = widget(VacationDaysInfoWithWorkReceiver::class.java, 4)
        // Unlike the other widgets, this one shows the available days and the work days instead of
        // the planned days.
        assertEquals(listOf("Vacation Days", "Vacation days taken", "${c.vacationDaysTaken}", "Vacation days available", "${c.remainingVacationDays}", "Work days", "${c.workDays}", "Sick days taken", "${c.sickDays}"), texts)
    }

    @Test
    fun vacationInfoFollowsANewEntryAndExcludedWeekends() {
        val (activity, screen) = startApp()
        storeEntries(screen, activity)
        // The widget is drawn once with the original data before anything changes, so the later
        // wait proves that it redraws.
        screen.showWidget(VacationInfoReceiver::class.java, 5)
        val added = VacationData(title = "Later", startDate = day(10), endDate = day(13))
        activity.store(added)
        // Excluding weekends changes how every day is counted, so the expected values are
        // recomputed with true and with the added entry.
        ViewModelProvider(activity)[SettingViewModel::class.java].themeSetting.isExcludeWeekendsEnabled = true
        val number = VacationNumber(numberOfVacation = 25, name = "${today.year}", currentYear = "${today.year}")
        val c = VacationDataUseCase.countDays(entries + added, listOf(number), true, today)
        // The countdown stays at 3 because the added entry starts later, and the countdown counts
        // calendar days even with weekends excluded.
        val expected = listOf("Vacation Days", "Vacation days taken", "${c.vacationDaysTaken}", "Vacation days planned", "${c.vacationDaysPlanned}", "Sick days taken", "${c.sickDays}", "Days until vacation", "3")
        // The widget can redraw after these calls return, so the test waits for the expected texts
        // before it asserts them.
        screen.waitUntil({ widgetTexts(5) == expected })
        assertEquals(expected, widgetTexts(5))
    }
}
