/*
 * Runs the real app in a Robolectric JVM, with no device. app() launches the main activity, waits
 * for Compose to show text, prints that text and renders the window to a PNG. widgets() first
 * stores entries through the activity's view models, then reads each home-screen widget through
 * showWidget and widgetTexts. Each method builds its own MainActivity2, so neither depends on the
 * other having run.
 */
package rocks.poopjournal.vacationdays

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.lifecycle.ViewModelProvider
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import rocks.poopjournal.vacationdays.data.VacationData
import rocks.poopjournal.vacationdays.presentation.screen.add.AddViewModel
import rocks.poopjournal.vacationdays.presentation.screen.settings.SettingViewModel
import rocks.poopjournal.vacationdays.presentation.widgets.takenAndAvailable.TakenAndAvailableReciever
import rocks.poopjournal.vacationdays.presentation.widgets.takenPlannedUntilVacation.TakenPlannedUntilVacationReceiver
import rocks.poopjournal.vacationdays.presentation.widgets.takenPlannedVacationSick.TakenPlannedVacationSickReceiver
import rocks.poopjournal.vacationdays.presentation.widgets.vacationDaysInfoWithWork.VacationDaysInfoWithWorkReceiver
import rocks.poopjournal.vacationdays.presentation.widgets.vacationInfo.VacationInfoReceiver

/**
 * Starts the app under Robolectric, its host here (README: "Start"). Not a test: run through
 * Maven's profile "start", which picks the method by -Dstart=app or -Dstart=widgets.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    /** Launches MainActivity2, prints the texts on its screen and saves it as target/screenshot.png. */
    @Test
    fun app() {
        // setup() takes the activity through create, start and resume, so its window is laid out
        // before it is drawn.
        val activity = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        val screen = ComposeScreen(activity)
        // Waits for the first frame that has any text, then runs a further 2 s of looper time so
        // the screenshot is not of a half-loaded screen.
        screen.waitUntil({ screen.texts().isNotEmpty() })
        screen.settle()
        println("Screen texts: ${screen.texts()}")
        val view = activity.window.decorView
        // The bitmap takes the decor view's laid-out size, and the NATIVE graphics mode makes the
        // draw produce real pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screenshot.png")
    }

    /**
     * Stores entries, does the launcher's part for each widget (binds it to its receiver, sends
     * the update) and prints what it shows; then once more after exclude weekends is switched on
     * and an entry is added.
     */
    @Test
    fun widgets() {
        val activity = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        val screen = ComposeScreen(activity)
        // Both view models come from the activity's ViewModelProvider, so they are scoped to the
        // activity.
        val add = ViewModelProvider(activity)[AddViewModel::class.java]
        val settings = ViewModelProvider(activity)[SettingViewModel::class.java]
        val today = LocalDate.now()
        // The day is unpadded and the month padded, so the 3rd of February prints as 3/02 followed
        // by the year.
        val format = DateTimeFormatter.ofPattern("d/MM/yyyy")
        fun entry(title: String, from: Long, to: Long, type: String) =
            add.addVacation(VacationData(title = title, startDate = today.plusDays(from).format(format), endDate = today.plusDays(to).format(format), type = type))
        // Offsets are inclusive day ranges around today: -20..-16 covers five past days, 3..4 two
        // planned days, and -8..-7 two sick days.
        entry("Past vacation", -20, -16, "Vacation")
        entry("Next vacation", 3, 4, "Vacation")
        entry("Flu", -8, -7, "Sick")
        settings.setVacationNumber(25)
        screen.settle()
        println("Entries (today is $today): past vacation -20..-16 days, next vacation +3..+4, sick -8..-7; 25 days this year")

        val receivers = listOf(
            TakenAndAvailableReciever::class.java,
            TakenPlannedUntilVacationReceiver::class.java,
            TakenPlannedVacationSickReceiver::class.java,
            VacationDaysInfoWithWorkReceiver::class.java,
            VacationInfoReceiver::class.java,
        )
        println("Widgets:")
        // Widget ids start at 1, one for each receiver, so every receiver is bound under its own
        // id.
        receivers.forEachIndexed { index, receiver ->
            println("  ${receiver.simpleName}: ${screen.showWidget(receiver, index + 1)}")
        }
        // Set directly on the setting, not through the settings screen.
        settings.themeSetting.isExcludeWeekendsEnabled = true
        // The range +10..+13 covers four calendar days, so the second listing shows whether the
        // widgets' counts follow the weekend setting.
        entry("Long weekend", 10, 13, "Vacation")
        // The condition never holds, so waitUntil runs the looper for the full 3 s and gives the
        // widgets time to redraw.
        screen.waitUntil({ false }, 3_000)
        println("Widgets after exclude weekends is switched on and a vacation +10..+13 is added:")
        // This pass sends no new update and reads the widgets already bound, so it shows only what
        // they redrew on their own.
        receivers.forEachIndexed { index, receiver ->
            println("  ${receiver.simpleName}: ${widgetTexts(index + 1)}")
        }
    }
}
