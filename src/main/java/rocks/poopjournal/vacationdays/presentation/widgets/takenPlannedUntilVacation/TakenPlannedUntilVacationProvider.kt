/*
 * Renders a home-screen app widget that shows three counters: vacation days taken, vacation days
 * planned and days until the next vacation. When the widget is drawn, the provider pulls an
 * AppWidgetViewModel out of the Hilt singleton graph through an entry point, then starts a Glance
 * composition that collects three of the view model's state flows. Each counter sits in a row with
 * a weighted label on the left and a large bold number on the right, below a header with an icon
 * and the app name. A missing value is shown as 0.
 */
package rocks.poopjournal.vacationdays.presentation.widgets.takenPlannedUntilVacation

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
 * Glance widget with no constructor parameters, so its dependencies come from the entry point
 * below rather than from constructor injection.
 */
class TakenPlannedUntilVacationProvider : GlanceAppWidget() {

    /**
     * With Exact, Glance composes the content for the exact size the host reports and composes
     * again when that size changes, so the layout fills whatever space the widget is given.
     */
    override val sizeMode = SizeMode.Exact

    /**
     * Lets this class, which Hilt does not inject, fetch bindings from the SingletonComponent on
     * demand.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AppWidgetEntryPoint {
        fun getViewModel(): AppWidgetViewModel
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {

        // EntryPoints.get needs the Hilt application as its component holder, so the application
        // context is passed rather than the caller's context; the view model is looked up once per
        // provideGlance call, before the composition starts.
        val viewModel = EntryPoints.get(context.applicationContext, AppWidgetEntryPoint::class.java).getViewModel()

        // The composition stays alive for the widget session, so any new value emitted by the
        // flows below triggers a recomposition and an updated widget.
        provideContent {
            WidgetTheme {
                // collectAsState with no initial value reads each flow's current value, so these
                // are state flows; the ?: fallbacks further down turn a null into "0".
                val daysUntilVacation by viewModel.countdownToNextVacation.collectAsState()
                val vacationDaysTaken by viewModel.vacationDaysTaken.collectAsState()
                val vacationDaysPlanned by viewModel.vacationDaysPlanned.collectAsState()

                // appWidgetBackground marks this column as the widget's background for the
                // launcher, and the drawable supplies its look; padding keeps content 5dp off the
                // edges.
                Column(
                    modifier = GlanceModifier
                        .fillMaxSize()
                        .background(ImageProvider(R.drawable.app_widget_background))
                        .appWidgetBackground()
                        .padding(5.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // Header row is left aligned, while the rest of the column is centred
                    // horizontally.
                    Row(
                        modifier = GlanceModifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Image(
                            provider = ImageProvider(R.drawable.umbrella),
                            contentDescription = "Umbrella Icon",
                            modifier = GlanceModifier.size(24.dp)
                        )
                        Spacer(GlanceModifier.width(5.dp))
                        Text(
                            text = context.getString(R.string.app_name),
                            style = TextStyle(
                                color = GlanceTheme.colors.onBackground,
                                fontWeight = FontWeight.Bold,
                                fontSize = 16.sp
                            )
                        )
                    }

                    // Holds the three label and value rows, each padded 10dp horizontally and 8dp
                    // vertically.
                    Column(
                        modifier = GlanceModifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {

                        // Vacation days taken
                        Row(
                            modifier = GlanceModifier
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp, vertical = 8.dp),
                            horizontalAlignment = Alignment.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // defaultWeight lets the label take all width left over by the number,
                            // which pushes the number to the right edge; a long label wraps rather
                            // than squeezing the number.
                            Text(
                                text = context.getString(R.string.vacation_days_taken),
                                modifier = GlanceModifier.defaultWeight(),
                                style = TextStyle(
                                    color = GlanceTheme.colors.onSecondary,
                                    fontSize = 15.sp
                                )
                            )
                            // wrapContentWidth keeps the number only as wide as its digits; for
                            // example, a taken count of 12 shows "12", and a null shows "0".
                            Text(
                                text = vacationDaysTaken?.toString() ?: "0",
                                modifier = GlanceModifier.wrapContentWidth(),
                                style = TextStyle(
                                    color = GlanceTheme.colors.onBackground,
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 35.sp
                                )
                            )
                        }

                        // Vacation days planned
                        Row(
                            modifier = GlanceModifier
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp, vertical = 8.dp),
                            horizontalAlignment = Alignment.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Same weighted-label layout as the taken row, so the numbers of all
                            // three rows line up at the right edge.
                            Text(
                                text = context.getString(R.string.vacation_days_planned),
                                modifier = GlanceModifier.defaultWeight(),
                                style = TextStyle(
                                    color = GlanceTheme.colors.onSecondary,
                                    fontSize = 15.sp
                                )
                            )

                            // A null planned count shows "0", just as a real count of zero would.
                            Text(
                                text = vacationDaysPlanned?.toString() ?: "0",
                                modifier = GlanceModifier.wrapContentWidth(),
                                style = TextStyle(
                                    color = GlanceTheme.colors.onBackground,
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 35.sp
                                )
                            )
                        }

                        // Countdown until vacation
                        Row(
                            modifier = GlanceModifier
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp, vertical = 8.dp),
                            horizontalAlignment = Alignment.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Label for the countdown, styled with the same secondary colour and
                            // 15sp size as the other labels.
                            Text(
                                text = context.getString(R.string.daysUntilVacation),
                                modifier = GlanceModifier.defaultWeight(),
                                style = TextStyle(
                                    color = GlanceTheme.colors.onSecondary,
                                    fontSize = 15.sp
                                )
                            )
                            // A null countdown shows "0", so on the widget it looks the same as an
                            // actual value of 0.
                            Text(
                                text = daysUntilVacation?.toString() ?: "0",
                                modifier = GlanceModifier.wrapContentWidth(),
                                style = TextStyle(
                                    color = GlanceTheme.colors.onBackground,
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 35.sp
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
