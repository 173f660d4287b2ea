package rocks.poopjournal.vacationdays

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        val activity = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        val screen = ComposeScreen(activity)
        screen.waitUntil({ screen.texts().isNotEmpty() })
        screen.settle()
        println("Screen texts: ${screen.texts()}")
        val view = activity.window.decorView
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
        val add = ViewModelProvider(activity)[AddViewModel::class.java]
        val settings = ViewModelProvider(activity)[SettingViewModel::class.java]
        val today = LocalDate.now()
        val format = DateTimeFormatter.ofPattern("d/MM/yyyy")
        fun entry(title: String, from: Long, to: Long, type: String) =
            add.addVacation(VacationData(title = title, startDate = today.plusDays(from).format(format), endDate = today.plusDays(to).format(format), type = type))
        entry("Past vacation", -20, -16, "Vacation")
        entry("Next vacation", 3, 4, "Vacation")
        entry("Flu", -8, -7, "Sick")
        settings.setVacationNumber(25)
        screen.settle()
        println("Entries (today is $today): past vacation -20..-16 days, next vacation +3..+4, sick -8..-7; 25 days this year")

        val context = RuntimeEnvironment.getApplication()
        val manager = AppWidgetManager.getInstance(context)
        shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true)
        val receivers = listOf(
            TakenAndAvailableReciever::class.java,
            TakenPlannedUntilVacationReceiver::class.java,
            TakenPlannedVacationSickReceiver::class.java,
            VacationDaysInfoWithWorkReceiver::class.java,
            VacationInfoReceiver::class.java,
        )
        val ids = receivers.mapIndexed { index, receiver ->
            val id = index + 1
            val info = AppWidgetProviderInfo().apply {
                provider = ComponentName(context, receiver)
                minWidth = 400
                minHeight = 600
            }
            shadowOf(manager).addBoundWidget(id, info)
            // As Android delivers the launcher's update: a new instance of the receiver that the
            // manifest names. (Robolectric's sendBroadcast would hand it to all five receivers.)
            receiver.getDeclaredConstructor().newInstance().apply {
                setPendingResult(BroadcastReceiver.PendingResult(0, null, null, 2, false, false, null, 0, 0))
            }.onReceive(
                context,
                Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setComponent(ComponentName(context, receiver))
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)),
            )
            receiver.simpleName to id
        }
        fun show(title: String) {
            screen.waitUntil({ ids.all { (_, id) -> widgetTexts(manager, id).size > 1 } })
            screen.settle()
            println(title)
            ids.forEach { (name, id) -> println("  $name: ${widgetTexts(manager, id)}") }
        }
        show("Widgets:")
        settings.themeSetting.isExcludeWeekendsEnabled = true
        entry("Long weekend", 10, 13, "Vacation")
        screen.settle()
        show("Widgets after exclude weekends is switched on and a vacation +10..+13 is added:")
    }

    private fun widgetTexts(manager: AppWidgetManager, id: Int): List<String> {
        fun texts(view: View?): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        return texts(shadowOf(manager).getViewFor(id)).filter { it.isNotBlank() }
    }
}
