/*
 * Checks that the Settings screen's effects last beyond the screen. Values typed or toggled must
 * show again when Settings reopens and must reach the stored preferences that a new
 * ThemeSettingPreference reads. Choosing dark must change the drawn colours, and entries must
 * survive a backup, a delete and a restore. Each test drives the UI through ComposeScreen and
 * reads storage only afterwards to confirm.
 */
package rocks.poopjournal.vacationdays

import android.graphics.Bitmap
import android.graphics.Canvas
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import rocks.poopjournal.vacationdays.data.VacationData
import rocks.poopjournal.vacationdays.presentation.ui.utils.AppTheme
import rocks.poopjournal.vacationdays.presentation.ui.utils.ThemeSettingPreference

class SettingsTest : AppTest() {
    @Test
    fun vacationDaysSetOnTheirScreenShowOnTheSettingsRow() {
        val (_, screen) = startApp()
        screen.click("Settings")
        screen.click("Number of vacation days")
        screen.type("25")
        screen.click("Save")
        // Save returns to Settings, where the row shows the new number under General.
        assertTrue(screen.waitUntil({ screen.has("25") }))
        assertTrue(screen.has("General"))
        screen.back()
        screen.click("Settings")
        screen.click("Number of vacation days")
        // Reopening the number screen shows the stored number again.
        assertTrue(screen.waitUntil({ "25" in screen.texts() }))
    }

    @Test
    fun togglesKeepTheirStateWhenSettingsOpenAgainAndAfterARestart() {
        val (_, screen) = startApp()
        screen.click("Settings")
        listOf("Track sick days", "Exclude weekends", "Show weekdays header").forEach(screen::toggle)
        screen.back()
        screen.click("Settings")
        listOf("Track sick days", "Exclude weekends", "Show weekdays header").forEach { assertTrue(it, screen.isOn(it)) }
        // A new instance reads the file at construction, unlike the app's singleton whose flows
        // already hold the values, so this checks what was actually written.
        val stored = ThemeSettingPreference(RuntimeEnvironment.getApplication())
        assertTrue(stored.isFeatureEnabled && stored.isExcludeWeekendsEnabled && stored.isShowWeekDaysHeaderEnabled)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun darkChosenInTheDialogIsStoredNamedAndColoursTheApp() {
        val (activity, screen) = startApp()
        screen.click("Settings")
        // Takes one pixel at the bottom centre of the drawn window, 5 px above the edge, as the
        // background colour.
        fun background(): Int {
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return bitmap.getPixel(view.width / 2, view.height - 5)
        }
        // The colour is taken before the theme is changed.
        val light = background()
        assertTrue(screen.has("Follow system"))
        screen.click("Appearance")
        assertTrue(screen.has("Choose theme"))
        screen.click("Dark")
        screen.click("OK")
        assertFalse(screen.has("Choose theme"))
        // The row now names the chosen theme.
        assertTrue(screen.has("Dark"))
        // Only a change of colour is checked, not which colour it is.
        assertNotEquals(light, background())
        assertEquals(AppTheme.DARK, ThemeSettingPreference(RuntimeEnvironment.getApplication()).theme)
    }

    @Test
    fun restoreBringsBackTheEntriesOfTheBackup() {
        val (activity, screen) = startApp()
        val day = LocalDate.now().format(dateFormat)
        activity.store(VacationData(title = "Beach", startDate = day))
        screen.waitUntil({ screen.has("Beach") })
        screen.click("Settings")
        screen.click("Backup")
        // Backup reports through a toast, and waiting for it lets the backup finish before the
        // entry is deleted.
        assertTrue(screen.waitUntil({ ShadowToast.getTextOfLatestToast() == "Backup saved" }))
        screen.back()
        screen.click("Delete")
        // Waiting until the undo message is gone leaves the deletion in place.
        screen.waitUntil({ !screen.has("Entry deleted") })
        assertFalse(screen.has("Beach"))
        screen.click("Settings")
        screen.click("Restore")
        // After Restore the test goes back and reads the timeline again.
        screen.back()
        assertTrue(screen.waitUntil({ screen.has("Beach") }))
    }

    @Test
    fun restoreWithoutABackupKeepsTheEntries() {
        val (activity, screen) = startApp()
        activity.store(VacationData(title = "Beach", startDate = LocalDate.now().format(dateFormat)))
        screen.waitUntil({ screen.has("Beach") })
        screen.click("Settings")
        screen.click("Restore")
        screen.back()
        // No change is expected, so there is nothing to wait for; the looper runs a further 2 s
        // before the entry is checked.
        screen.settle()
        assertTrue(screen.has("Beach"))
    }
}
