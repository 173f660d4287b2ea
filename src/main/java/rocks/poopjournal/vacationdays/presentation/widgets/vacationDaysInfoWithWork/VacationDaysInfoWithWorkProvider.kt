/*
 * Draws a Jetpack Glance home-screen widget that shows four numbers: vacation days taken, vacation
 * days available, work days and sick days taken. provideGlance first gets an AppWidgetViewModel
 * from the Hilt singleton graph through the nested AppWidgetEntryPoint. Inside provideContent it
 * collects four of the view model's flows as Compose state, so a new emission on any of them
 * recomposes and refreshes the widget. The layout is a header row with an icon and the app name,
 * followed by a column of four label and value rows that all share the same styling.
 */
package rocks.poopjournal.vacationdays.presentation.widgets.vacationDaysInfoWithWork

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
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.appwidget.provideContent
import androidx.glance.background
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

class VacationDaysInfoWithWorkProvider : GlanceAppWidget() {

    /**
     * Exact mode makes Glance compose the content for the precise size the launcher reports, so
     * the fill and weight modifiers below reflow whenever the user resizes the widget.
     */
    override val sizeMode = SizeMode.Exact

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Hilt cannot inject into a GlanceAppWidget, so the view model is pulled from the
        // SingletonComponent by hand. The application context is used because that component is
        // attached to the Application.
        val viewModel = EntryPoints.get(
            context.applicationContext,
            AppWidgetEntryPoint::class.java
        ).viewModel
        // The lambda runs as a composition for the widget session. Anything read through
        // collectAsState inside it triggers recomposition and a widget update when its value
        // changes.
        provideContent {

            WidgetTheme {

                // collectAsState with no initial argument only works on StateFlow, so each value
                // is available immediately. The values are treated as nullable, and the Text calls
                // below show null as "0". sickStats feeds the last row.
                val sickDaysTaken by viewModel.sickStats.collectAsState()
                val vacationDaysTaken by viewModel.vacationDaysTaken.collectAsState()
                val remainingVacationDays by viewModel.remainingVacationDays.collectAsState()
                val workDays by viewModel.workDays.collectAsState()

                // The padding comes after the background, so the 5dp inset sits inside the drawn
                // drawable. appWidgetBackground marks this root as the widget's background view
                // for the launcher.
                Column(
                    modifier =
                    GlanceModifier
                        .fillMaxSize()
                        .background(ImageProvider(R.drawable.app_widget_background))
                        .appWidgetBackground()
                        .padding(5.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Header row: the 24dp icon, a 5dp gap, then the bold app name.
                    Row(
                        modifier = GlanceModifier.fillMaxWidth(),
                    ) {
                        Image(
                            provider = ImageProvider(R.drawable.umbrella),
                            contentDescription = "Umbrella Icon",
                            modifier = GlanceModifier.size(24.dp),
                        )
                        Spacer(modifier = GlanceModifier.width(5.dp))
                        Text(
                            text = context.getString(R.string.app_name),
                            style =
                            TextStyle(
                                color = GlanceTheme.colors.onBackground,
                                fontWeight = FontWeight.Bold,
                                fontSize = 16.sp,
                            ),
                        )
                    }
                    // Body column with the four stat rows. Each row follows the same pattern: a
                    // weighted label on the left and a large bold number on the right.
                    Column(
                        modifier = GlanceModifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Row(
                            modifier =
                            GlanceModifier
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp, vertical = 8.dp),
                            horizontalAlignment = Alignment.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // defaultWeight lets the label take all the width the value does not
                            // use, which pushes the number to the row's end. A long label wraps
                            // instead of crowding the 35sp figure.
                            Text(
                                text = context.getString(R.string.vacation_days_taken),
                                modifier = GlanceModifier.defaultWeight(),
                                style =
                                TextStyle(
                                    color = GlanceTheme.colors.onSecondary,
                                    fontSize = 15.sp,
                                ),
                            )
                            // wrapContentWidth sizes the number to its digits. For example, a
                            // value of 12 renders "12", and a null value renders "0" through the
                            // elvis fallback rather than the text "null".
                            Text(
                                text = vacationDaysTaken?.toString() ?: "0",
                                modifier = GlanceModifier.wrapContentWidth(),
                                style =
                                TextStyle(
                                    color = GlanceTheme.colors.onBackground,
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 35.sp,
                                ),
                            )
                        }
                        Row(
                            modifier =
                            GlanceModifier
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp, vertical = 8.dp),
                            horizontalAlignment = Alignment.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The remaining rows repeat the label and value pattern, so a styling
                            // change has to be made in all four.
                            Text(
                                text = context.getString(R.string.vacation_days_available),
                                modifier = GlanceModifier.defaultWeight(),
                                style =
                                TextStyle(
                                    color = GlanceTheme.colors.onSecondary,
                                    fontSize = 15.sp,
                                ),
                            )
                            // remainingVacationDays is displayed exactly as the view model
                            // provides it, with no clamping here, so any negative value would show
                            // as is.
                            Text(
                                text = remainingVacationDays?.toString() ?: "0",
                                modifier = GlanceModifier.wrapContentWidth(),
                                style =
                                TextStyle(
                                    color = GlanceTheme.colors.onBackground,
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 35.sp,
                                ),
                            )
                        }
                        Row(
                            modifier =
                            GlanceModifier
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp, vertical = 8.dp),
                            horizontalAlignment = Alignment.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = context.getString(R.string.work_days),
                                modifier = GlanceModifier.defaultWeight(),
                                style =
                                TextStyle(
                                    color = GlanceTheme.colors.onSecondary,
                                    fontSize = 15.sp,
                                ),
                            )
                            // workDays follows the same null-to-"0" rule as the other counts.
                            Text(
                                text = workDays?.toString() ?: "0",
                                modifier = GlanceModifier.wrapContentWidth(),
                                style =
                                TextStyle(
                                    color = GlanceTheme.colors.onBackground,
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 35.sp,
                                ),
                            )
                        }
                        Row(
                            modifier =
                            GlanceModifier
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp, vertical = 8.dp),
                            horizontalAlignment = Alignment.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = context.getString(R.string.sick_days_taken),
                                modifier = GlanceModifier.defaultWeight(),
                                style =
                                TextStyle(
                                    color = GlanceTheme.colors.onSecondary,
                                    fontSize = 15.sp,
                                ),
                            )
                            // sickDaysTaken comes from viewModel.sickStats, collected at the top
                            // of the content block.
                            Text(
                                text = sickDaysTaken?.toString() ?: "0",
                                modifier = GlanceModifier.wrapContentWidth(),
                                style =
                                TextStyle(
                                    color = GlanceTheme.colors.onBackground,
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 35.sp,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Because the entry point is installed in SingletonComponent, EntryPoints.get can resolve it
     * from the application context. Its only member is the view model binding.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AppWidgetEntryPoint {
        val viewModel: AppWidgetViewModel
    }
}
