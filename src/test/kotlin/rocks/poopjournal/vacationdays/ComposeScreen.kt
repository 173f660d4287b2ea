package rocks.poopjournal.vacationdays

import android.content.ContextWrapper
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import java.time.format.DateTimeFormatter
import kotlin.coroutines.ContinuationInterceptor
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rocks.poopjournal.vacationdays.data.VacationData
import rocks.poopjournal.vacationdays.presentation.screen.add.AddViewModel

/**
 * Reads and drives the Compose screen of an activity through its semantics, as a user would:
 * by the texts shown, clicks and typing.
 */
class ComposeScreen(private val activity: ComponentActivity) {

    /** Runs the main looper (and so Compose's frames) until [done] holds, for at most 10 s. */
    fun waitUntil(done: () -> Boolean = { false }, millis: Long = 10_000): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            settle(100)
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    /**
     * Runs [tasks] tasks of the main looper, one by one. While a drop-down menu is open, Compose
     * asks here for one frame after another at the same time, so settle() would not end.
     */
    fun step(tasks: Int = 3_000) = repeat(tasks) { shadowOf(Looper.getMainLooper()).runOneTask() }

    /** Runs the main looper, and so Compose's frames, for [millis] of its clock. */
    fun settle(millis: Long = 2_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The nodes of every window: the activity's, and those of dialogs and menus above it. */
    private fun nodes(): List<SemanticsNode> {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        fun ofActivity(view: View) =
            generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity }
        val windows = WindowManagerGlobal.getInstance().let { global ->
            listOf(activity.window.decorView) + global.viewRootNames.mapNotNull { global.getRootView(it) }
                .filter { it !== activity.window.decorView && ofActivity(it) }
        }
        return windows.flatMap(::roots).flatMap { root ->
            root.measureAndLayoutForTest()
            walk(root.semanticsOwner.unmergedRootSemanticsNode)
        }
    }

    private fun textsOf(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Every text on the screen, top to bottom as composed. */
    fun texts(): List<String> = nodes().flatMap(::textsOf)

    fun has(text: String) = texts().contains(text)

    private fun find(text: String, index: Int = 0): SemanticsNode =
        nodes().filter { text in textsOf(it) }.getOrNull(index)
            ?: error("No \"$text\" on the screen: ${texts()}")

    /** Clicks the [index]th element showing [text], or the clickable element holding it. */
    fun click(text: String, index: Int = 0, then: () -> Unit = ::settle) {
        var node: SemanticsNode? = find(text, index)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        checkNotNull(node) { "\"$text\" can't be clicked" }.config[SemanticsActions.OnClick].action!!.invoke()
        then()
    }

    /** Switches the toggle (a Switch) of the row labelled [label]. */
    fun toggle(label: String) {
        var row: SemanticsNode? = find(label)
        fun toggleIn(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.ToggleableState) != null) node
            else node.children.firstNotNullOfOrNull(::toggleIn)
        while (row != null && toggleIn(row) == null) row = row.parent
        checkNotNull(row?.let(::toggleIn)) { "No toggle beside \"$label\"" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Whether the toggle of the row labelled [label] is on. */
    fun isOn(label: String): Boolean {
        var row: SemanticsNode? = find(label)
        while (row != null) {
            row.children.flatMap { listOf(it) + it.children }
                .firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }
                ?.let { return it == ToggleableState.On }
            row = row.parent
        }
        error("No toggle beside \"$label\"")
    }

    /** Whether the element showing [text] (or holding it) is the selected one, as a tab. */
    fun isSelected(text: String): Boolean {
        var node: SemanticsNode? = find(text)
        while (node != null && node.config.getOrNull(SemanticsProperties.Selected) == null) node = node.parent
        return node?.config?.getOrNull(SemanticsProperties.Selected) == true
    }

    /** Goes back, as the back button does. */
    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /** Opens Settings from the timeline, switches the row labelled [label] and goes back. */
    fun switchSetting(label: String) {
        click("Settings")
        toggle(label)
        back()
    }

    /** Types [value] into the [index]th text field. */
    fun type(value: String, index: Int = 0) {
        val field = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }
}

/** Starts the app as the launcher does: MainActivity2, through VacationApplication. */
fun startApp(): Pair<MainActivity2, ComposeScreen> {
    val activity = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
    return activity to ComposeScreen(activity).apply { settle() }
}

/** Stores entries through the Add screen's view model, as saving the Add screen does. */
fun MainActivity2.store(vararg entries: VacationData) =
    entries.forEach { ViewModelProvider(this)[AddViewModel::class.java].addVacation(it) }

val dateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("d/MM/yyyy")

/** Tests that start the app. Each ends with the main looper run out: its app's work is done. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Compose's UI dispatcher is one for the whole JVM. What it posted after a test's last idle,
     * as a late Room or WorkManager result, is dropped when Robolectric resets the main looper and
     * Choreographer; the dispatcher, still marked as scheduled, would post nothing again and no
     * later screen would recompose. So each test hands it its dropped frame callback again.
     */
    @Before
    fun resumeComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback")
            .apply { isAccessible = true }.get(dispatcher) as Choreographer.FrameCallback
        dispatcher.choreographer.postFrameCallback(callback)
    }

    /** WorkManager is one for the whole JVM too: each test's app starts its own, as on a device. */
    @Before
    fun forgetWorkManager() = listOf("sDefaultInstance", "sDelegatedInstance").forEach {
        WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }

    @After
    fun runOutMainLooper() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
}

/**
 * Does the launcher's part for a widget: binds the receiver's widget under [id], delivers the
 * update to a new instance of the receiver, as Android does, and returns the texts it then shows.
 * (Robolectric's sendBroadcast would hand the update to all five receivers.)
 */
fun ComposeScreen.showWidget(receiver: Class<out BroadcastReceiver>, id: Int): List<String> {
    val context = RuntimeEnvironment.getApplication()
    val manager = AppWidgetManager.getInstance(context)
    shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true)
    shadowOf(manager).addBoundWidget(id, AppWidgetProviderInfo().apply {
        provider = ComponentName(context, receiver)
        minWidth = 400
        minHeight = 600
    })
    receiver.getDeclaredConstructor().newInstance().apply {
        setPendingResult(BroadcastReceiver.PendingResult(0, null, null, 2, false, false, null, 0, 0))
    }.onReceive(
        context,
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setComponent(ComponentName(context, receiver))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)),
    )
    waitUntil({ widgetTexts(id).size > 1 })
    settle()
    return widgetTexts(id)
}

/** The texts that the widget [id] shows now. */
fun widgetTexts(id: Int): List<String> {
    fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
    val manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())
    return texts(shadowOf(manager).getViewFor(id)).filter { it.isNotBlank() }
}
