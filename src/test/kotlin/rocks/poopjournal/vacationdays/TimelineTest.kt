/*
 * Checks the timeline. A fresh install shows only its title and two buttons, and stored entries
 * group under month headers with the latest month and latest entry first. Each row opens Edit, and
 * Delete offers an Undo that brings the entry back with its range. The entries use fixed dates, so
 * the rows read the same on whatever day the tests run.
 */
package rocks.poopjournal.vacationdays

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import rocks.poopjournal.vacationdays.data.VacationData

class TimelineTest : AppTest() {
    @Test
    fun startShowsTheTimelineOfAFreshInstall() {
        val (_, screen) = startApp()
        // The list must match exactly, so any extra text, such as an entry or a header, fails it.
        assertEquals(listOf("Timeline", "Settings", "Add"), screen.texts())
    }

    @Test
    fun storedEntriesShowUnderTheirMonthsLatestFirst() {
        val (activity, screen) = startApp()
        activity.store(
            VacationData(title = "Ski trip", startDate = "3/02/2025", endDate = "7/02/2025"),
            VacationData(title = "Beach", startDate = "14/07/2025"),
            VacationData(title = "Flu", startDate = "20/07/2025", type = "Sick"),
        )
        assertTrue(screen.waitUntil({ screen.has("Ski trip") }))
        val texts = screen.texts()
        // These are the texts' positions in screen order. Sorting leaves them unchanged, so Jul
        // 2025 comes first, Flu (the 20th) sits above Beach (the 14th), and Feb 2025 and Ski trip
        // follow.
        val order = listOf("Jul 2025", "Flu", "Beach", "Feb 2025", "Ski trip").map(texts::indexOf)
        assertEquals(order.sorted(), order)
        // A range shows as start " - " end and then the category; an entry stored without a type
        // shows as Vacation.
        assertTrue("3/02/2025 - 7/02/2025  ·  Vacation" in texts)
        assertTrue("20/07/2025  ·  Sick" in texts)
    }

    @Test
    fun timelineOpensAddSettingsAndAnEntrysEdit() {
        val (activity, screen) = startApp()
        activity.store(VacationData(title = "Beach", startDate = "14/07/2025"))
        screen.waitUntil({ screen.has("Beach") })
        screen.click("Add")
        assertTrue(screen.has("Add Title"))
        screen.back()
        screen.click("Settings")
        assertTrue(screen.has("General"))
        screen.back()
        screen.click("Beach")
        // Edit shows the entry's title and has replaced the timeline.
        assertTrue(screen.waitUntil({ "Beach" in screen.texts() && !screen.has("Timeline") }))
    }

    @Test
    fun deletedEntryComesBackWithItsDataOnUndo() {
        val (activity, screen) = startApp()
        activity.store(VacationData(title = "Beach", startDate = "14/07/2025", endDate = "18/07/2025"))
        screen.waitUntil({ screen.has("Beach") })
        screen.click("Delete")
        assertTrue(screen.waitUntil({ !screen.has("Beach") && screen.has("Entry deleted") }))
        screen.click("Undo")
        assertTrue(screen.waitUntil({ screen.has("Beach") }))
        // Undo brings back the entry's range, not just its title.
        assertTrue(screen.has("14/07/2025 - 18/07/2025  ·  Vacation"))
    }

    @Test
    fun deletedEntryStaysDeletedWithoutUndo() {
        val (activity, screen) = startApp()
        activity.store(VacationData(title = "Beach", startDate = "14/07/2025"))
        screen.waitUntil({ screen.has("Beach") })
        screen.click("Delete")
        // The message goes away on its own, and the entry is not restored.
        screen.waitUntil({ !screen.has("Entry deleted") })
        screen.settle()
        // Once the message has gone, the screen matches a fresh install again.
        assertEquals(listOf("Timeline", "Settings", "Add"), screen.texts())
    }
}
