/*
 * Draws a home-screen app widget with Jetpack Glance that shows four vacation and sick-day figures
 * under an icon-and-title header. provideGlance looks up AppWidgetViewModel through a Hilt entry
 * point on the application context instead of using constructor injection. Inside provideContent
 * it collects four state flows from that view model, and each new value recomposes the widget. The
 * body is four identical label/value rows, and each value falls back to "0" when its state is
 * null.
 */
package rocks.poopjournal.vacationdays.presentation.widgets.vacationInfo

import android.content.Context
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentWidth
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import rocks.poopjournal.vacationdays.R
import rocks.poopjournal.vacationdays.presentation.widgets.AppWidgetViewModel
import rocks.poopjournal.vacationdays.presentation.widgets.WidgetTheme

/**
 * Glance widget whose only work is in provideGlance; it holds no state of its own and reads
 * everything from the view model on each composition.
 */
class VacationInfoProvider : GlanceAppWidget() {

    /**
     * Exact mode makes Glance compose the content for the exact size the host reports and compose
     * again when the widget is resized, so the fillMaxSize and fillMaxWidth layout below always
     * fits the current bounds.
     */
    override val sizeMode: SizeMode
        get() = SizeMode.Exact

    /**
     * Because this is installed in SingletonComponent, it can be resolved from the application's
     * Hilt component at any point where only a Context is at hand.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AppWidgetEntryPoint {
        /**
         * Returns whatever binding the singleton component has for AppWidgetViewModel; whether
         * repeated calls share one instance depends on how that binding is scoped.
         */
        fun getViewModel(): AppWidgetViewModel
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {

        // Uses applicationContext because EntryPoints.get on a SingletonComponent entry point
        // needs the Hilt application object that owns that component, and a plain widget Context
        // is not that object.
        val hiltEntryPoint = EntryPoints.get(context.applicationContext, AppWidgetEntryPoint::class.java)
        val viewModel: AppWidgetViewModel = hiltEntryPoint.getViewModel()

        // The lambda is a composition, so each state read below subscribes to its flow and a new
        // emission redraws the widget while the session is active.
        provideContent {

            // collectAsState() with no initial value is the StateFlow overload, so each of these
            // four view-model properties must be a StateFlow; the nullable reads further down show
            // their values can be null.
            val vacationDaysTaken by viewModel.vacationDaysTaken.collectAsState()
            val vacationDaysPlanned by viewModel.vacationDaysPlanned.collectAsState()
            val sickStats by viewModel.sickStats.collectAsState()
            val countdownToNextVacation by viewModel.countdownToNextVacation.collectAsState()

            // WidgetTheme supplies the GlanceTheme.colors that the text styles below read, so
            // those colors follow whatever palette it installs.
            WidgetTheme {
                // The root column fills the widget, uses the drawable as its background and is
                // tagged with appWidgetBackground so the host treats it as the widget's
                // background; 5dp padding keeps the content inside it.
                Column(
                    modifier = GlanceModifier
                        .fillMaxSize()
                        .background(
                            imageProvider = ImageProvider(R.drawable.app_widget_background),
                        )
                        .appWidgetBackground()
                        .padding(5.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Header row: a 24dp icon, a 5dp gap, then the app name in bold.
                    Row(
                        modifier = GlanceModifier.fillMaxWidth()
                    ) {
                        Image(
                            provider = ImageProvider(R.drawable.umbrella),
                            contentDescription = "Umbrella Icon",
                            modifier = GlanceModifier.size(24.dp)
                        )
                        Spacer(modifier = GlanceModifier.width(5.dp))
                        Text(
                            text = context.getString(R.string.app_name),
                            style = TextStyle(
                                color = GlanceTheme.colors.onBackground,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            ),
                        )
                    }
                    // Holds the four statistic rows in the order taken, planned, sick, countdown.
                    Column(
                        modifier = GlanceModifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Each row follows one pattern: the label takes defaultWeight and fills
                        // the remaining width, and the value uses wrapContentWidth at its natural
                        // size. A wider number therefore narrows the label rather than being
                        // clipped; for example, "12" at 35sp takes space from the label's share.
                        Row(
                            modifier = GlanceModifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 8.dp),
                            horizontalAlignment = Alignment.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = context.getString(R.string.vacation_days_taken),
                                modifier = GlanceModifier.defaultWeight(),
                                style = TextStyle(
                                    color = GlanceTheme.colors.onSecondary,
                                    fontSize = 15.sp
                                )
                            )
                            // A null value shows "0", so missing data and a real count of zero
                            // look the same; a value of 3 shows as "3".
                            Text(
                                text = vacationDaysTaken?.toString() ?: "0",
                                modifier = GlanceModifier.wrapContentWidth(),
                                style = TextStyle(
                                    color = GlanceTheme.colors.onBackground,
                                    fontSize = 35.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        }

                        Row(
                            modifier = GlanceModifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 8.dp),
                            horizontalAlignment = Alignment.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = context.getString(R.string.vacation_days_planned),
                                modifier = GlanceModifier.defaultWeight(),
                                style = TextStyle(
                                    color = GlanceTheme.colors.onSecondary,
                                    fontSize = 15.sp
                                )
                            )
                            Text(
                                text = vacationDaysPlanned?.toString() ?: "0",
                                modifier = GlanceModifier.wrapContentWidth(),
                                style = TextStyle(
                                    color = GlanceTheme.colors.onBackground,
                                    fontSize = 35.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        }

                        Row(
                            modifier = GlanceModifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 8.dp),
                            horizontalAlignment = Alignment.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = context.getString(R.string.sick_days_taken),
                                modifier = GlanceModifier.defaultWeight(),
                                style = TextStyle(
                                    color = GlanceTheme.colors.onSecondary,
                                    fontSize = 15.sp
                                )
                            )
                            // sickStats is shown through toString(), so the text is whatever that
                            // type's toString returns, and null falls back to "0" like the other
                            // rows.
                            Text(
                                text = sickStats?.toString() ?: "0",
                                modifier = GlanceModifier.wrapContentWidth(),
                                style = TextStyle(
                                    color = GlanceTheme.colors.onBackground,
                                    fontSize = 35.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        }

                        Row(
                            modifier = GlanceModifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 8.dp),
                            horizontalAlignment = Alignment.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = context.getString(R.string.daysUntilVacation),
                                modifier = GlanceModifier.defaultWeight(),
                                style = TextStyle(
                                    color = GlanceTheme.colors.onSecondary,
                                    fontSize = 15.sp
                                )
                            )
                            // The same null-to-"0" fallback applies here, so an absent countdown
                            // cannot be told apart from a countdown of zero.
                            Text(
                                text = countdownToNextVacation?.toString() ?: "0",
                                modifier = GlanceModifier.wrapContentWidth(),
                                style = TextStyle(
                                    color = GlanceTheme.colors.onBackground,
                                    fontSize = 35.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        }
                    }
                }

            }
        }
    }

}
