/*
 * Follows the reminder switch in Settings from the permission prompt to the posted notification.
 * Switching on with the permission granted schedules a daily repeating alarm aimed at
 * VacationNotificationService, and running that service posts the countdown notification.
 * Switching off, or denying the permission, leaves no alarm. Robolectric's shadows of the alarm
 * and notification managers let the tests read the scheduled alarms and posted notifications
 * directly.
 */
package rocks.poopjournal.vacationdays

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rocks.poopjournal.vacationdays.data.VacationData
import rocks.poopjournal.vacationdays.domain.service.VacationNotificationService

class RemindersTest : AppTest() {
    /**
     * This is the Settings row label that toggle and isOn search for.
     */
    private val reminders = "Enable notification"

    /**
     * Lists the alarms still scheduled with the AlarmManager; a cancelled alarm is no longer
     * listed.
     */
    private fun MainActivity2.alarms() =
        shadowOf(getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms

    @Test
    fun switchingOnSchedulesTheAlarmThatLeadsToTheWorkersNotification() {
        val (activity, screen) = startApp()
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so this test must run at or
        // above that level.
        assertTrue(Build.VERSION.SDK_INT >= 33)
        // Granted before the switch is flipped, so no permission request interrupts it.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.store(VacationData(title = "Alps", startDate = LocalDate.now().plusDays(5).format(dateFormat)))
        screen.click("Settings")
        screen.toggle(reminders)
        assertTrue(screen.isOn(reminders))
        // single() also asserts that switching on scheduled exactly one alarm.
        val alarm = activity.alarms().single()
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        // Switching on starts the service once, and its intent names the same component as the
        // intent the alarm's PendingIntent carries.
        val started = shadowOf(activity.application).nextStartedService
        assertEquals(VacationNotificationService::class.java.name, started.component?.className)
        assertEquals(started.component, shadowOf(alarm.operation).savedIntent.component)
        // Android starts the service for the switch, and again at each alarm.
        Robolectric.buildService(VacationNotificationService::class.java, started).create().startCommand(0, 1)
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        // The service posts its notification asynchronously, so the test waits for it instead of
        // asserting at once.
        assertTrue(screen.waitUntil({ notifications.allNotifications.isNotEmpty() }))
        val text = shadowOf(notifications.allNotifications.single()).contentText.toString()
        // The count is 5 because the entry starts 5 days from today, and the text is the title, a
        // colon and then the count.
        assertEquals("Alps: Days until vacation 5", text)
    }

    @Test
    fun switchingOffCancelsTheAlarm() {
        val (activity, screen) = startApp()
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        screen.click("Settings")
        screen.toggle(reminders)
        // Toggled twice, first on and then off.
        screen.toggle(reminders)
        assertFalse(screen.isOn(reminders))
        assertTrue(activity.alarms().isEmpty())
    }

    @Test
    fun deniedPermissionLeavesTheSwitchOff() {
        val (activity, screen) = startApp()
        screen.click("Settings")
        screen.toggle(reminders)
        // Without a grant, switching on asks for the permission instead of scheduling an alarm.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Answers the request as a user refusing it would.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        screen.settle()
        assertEquals("Notification permission denied!", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isOn(reminders))
        assertTrue(activity.alarms().isEmpty())
    }

    @Test
    fun workerSaysWhenNoVacationIsAhead() {
        val (activity, screen) = startApp()
        // The only entry started 5 days ago, so no vacation lies ahead.
        activity.store(VacationData(title = "Past", startDate = LocalDate.now().minusDays(5).format(dateFormat)))
        screen.settle()
        // Started directly, without the switch or an alarm.
        Robolectric.buildService(VacationNotificationService::class.java).create().startCommand(0, 1)
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        assertTrue(screen.waitUntil({ notifications.allNotifications.isNotEmpty() }))
        assertEquals("No upcoming vacation", shadowOf(notifications.allNotifications.single()).contentText.toString())
    }
}
