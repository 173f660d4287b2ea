/*
 * Checks the Add and Edit screens end to end through ComposeScreen. Each test starts the app, taps
 * texts as a user would, and asserts on the timeline's rows, the latest toast or the selected tab.
 * Dates are picked by tapping day numbers in the current month's calendar, and the expected row
 * text is built from the same month, so the tests hold on any day they run.
 */
package rocks.poopjournal.vacationdays

import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import rocks.poopjournal.vacationdays.data.VacationData

class AddEditTest : AppTest() {
    /**
     * This is the first day of the current month, and day() formats a day in it with dateFormat,
     * the way the timeline prints ranges.
     */
    private val month = LocalDate.now().withDayOfMonth(1)

    /**
     * withDayOfMonth throws for a day the month does not have; these tests use days only up to 22.
     */
    private fun day(dayOfMonth: Int) = month.withDayOfMonth(dayOfMonth).format(dateFormat)

    @Test
    fun addedEntryShowsOnTheTimelineWithItsRange() {
        val (_, screen) = startApp()
        screen.click("Add")
        screen.type("Road trip")
        // Tapping 10 and then 12 selects a range, and the row shows start and end joined by " - "
        // with the category after "  ·  ".
        screen.click("10")
        screen.click("12")
        screen.click("Save")
        assertTrue(screen.waitUntil({ screen.has("Road trip") }))
        assertTrue(screen.has("${day(10)} - ${day(12)}  ·  Vacation"))
    }

    @Test
    fun addWithoutTitleOrDateShowsItsToastAndStays() {
        val (_, screen) = startApp()
        screen.click("Add")
        // The empty title is checked first: the missing-date toast appears only once a title has
        // been typed.
        screen.click("Save")
        assertEquals("Please enter a title", ShadowToast.getTextOfLatestToast())
        screen.type("Road trip")
        screen.click("Save")
        assertEquals("Please select a date", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.has("Add Title"))
    }

    @Test
    fun sickTabOfTrackedSickDaysSavesASickEntry() {
        val (_, screen) = startApp()
        screen.click("Add")
        // Without sick-day tracking the Add screen has no Sick tab; once tracking is on, Vacation
        // is the tab selected at first.
        assertFalse(screen.has("Sick"))
        screen.back()
        screen.switchSetting("Track sick days")
        screen.click("Add")
        assertTrue(screen.isSelected("Vacation"))
        screen.click("Sick")
        screen.type("Flu")
        screen.click("15")
        screen.click("Save")
        // A one-day entry shows a single date, with no " - ".
        assertTrue(screen.waitUntil({ screen.has("${day(15)}  ·  Sick") }))
    }

    @Test
    fun editShowsTheEntryAndSavesANewNameCategoryAndRange() {
        val (activity, screen) = startApp()
        screen.switchSetting("Track sick days")
        // Stored through the view model, so Edit opens on an existing Sick entry.
        activity.store(VacationData(title = "Flu", startDate = day(3), endDate = day(4), type = "Sick"))
        screen.waitUntil({ screen.has("Flu") })
        screen.click("Flu")
        assertTrue(screen.waitUntil({ screen.isSelected("Sick") }))
        assertTrue(screen.has("Flu"))
        // Setting the text replaces the field's whole content, so the old title is gone.
        screen.type("Holiday")
        screen.click("Vacation")
        screen.click("20")
        screen.click("22")
        screen.click("Save")
        assertTrue(screen.waitUntil({ screen.has("Holiday") }))
        assertTrue(screen.has("${day(20)} - ${day(22)}  ·  Vacation"))
        // After saving, the old title no longer shows anywhere on the screen.
        assertFalse(screen.has("Flu"))
    }

    @Test
    fun editWithoutNameShowsItsToast() {
        val (activity, screen) = startApp()
        activity.store(VacationData(title = "Beach", startDate = day(3)))
        screen.waitUntil({ screen.has("Beach") })
        screen.click("Beach")
        // Edit has replaced the timeline once the title shows and "Timeline" does not.
        screen.waitUntil({ screen.has("Beach") && !screen.has("Timeline") })
        screen.type("")
        screen.click("Save")
        assertEquals("Please enter a title", ShadowToast.getTextOfLatestToast())
        // The screen stays on Edit, so the save was refused.
        assertFalse(screen.has("Timeline"))
    }

    @Test
    fun calendarYearDropDownChangesTheShownYear() {
        val (_, screen) = startApp()
        screen.click("Add")
        val year = LocalDate.now().year
        // Both drop-down clicks are followed by step() instead of the default settle.
        screen.click("$year") { screen.step() }
        screen.click("${year + 1}") { screen.step() }
        assertTrue(screen.waitUntil({ screen.has("Jan ${year + 1}") }))
        // No text ends with the current year, so every month shown has moved to the next year.
        assertFalse(screen.texts().any { it.endsWith(" $year") })
    }

    @Test
    fun weekdaysHeaderShowsWhenItsSettingIsOn() {
        val (_, screen) = startApp()
        screen.click("Add")
        // "Mon" is one of the weekday labels, and it shows only after the setting is switched on.
        assertFalse(screen.has("Mon"))
        screen.back()
        screen.switchSetting("Show weekdays header")
        screen.click("Add")
        assertTrue(screen.has("Mon"))
    }
}
