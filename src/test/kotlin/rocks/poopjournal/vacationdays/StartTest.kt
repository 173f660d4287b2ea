package rocks.poopjournal.vacationdays

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startShowsTheTimeline() {
        val activity = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        val screen = ComposeScreen(activity)
        assertTrue(screen.waitUntil({ screen.has("Timeline") }))
        println(screen.texts())
    }
}
