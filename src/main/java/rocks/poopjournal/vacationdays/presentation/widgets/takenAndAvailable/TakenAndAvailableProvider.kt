/*
 * Renders a home-screen Glance app widget that shows two counts, vacation days taken and vacation
 * days planned, under a header with an icon and the app name. provideGlance first pulls an
 * AppWidgetViewModel out of the Hilt singleton graph through an entry point, then hands a
 * composable to provideContent. Inside WidgetTheme both counts are collected from the view model
 * as state, so the text values are recomposed whenever those flows emit while the widget session
 * is running. Each value row pairs a weighted label with a bold number pinned to the right.
 */
package rocks.poopjournal.vacationdays.presentation.widgets.takenAndAvailable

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

class TakenAndAvailableProvider : GlanceAppWidget() {

    /**
     * Exact mode makes Glance compose the content for the exact size the host reports instead of a
     * single or bucketed size, and the fill and weight modifiers below let the layout stretch to
     * whatever that size is.
     */
    override val sizeMode: SizeMode = SizeMode.Exact

    /**
     * Hilt does not construct this widget, so this entry point is how the class reaches the view
     * model held in the singleton component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AppWidgetEntryPoint {
        val viewModel: AppWidgetViewModel
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // The application context is passed because the singleton component is attached to the
        // application, and EntryPoints.get resolves the interface against that component.
        val hiltEntryPoint: AppWidgetEntryPoint =
            EntryPoints.get(context.applicationContext, AppWidgetEntryPoint::class.java)
        val viewModel = hiltEntryPoint.viewModel
        provideContent {
            WidgetTheme {
                // With no initial value given, collectAsState starts from the flow's current
                // value, so the first frame already shows the latest counts rather than a
                // placeholder.
                val vacationDaysTaken by viewModel.vacationDaysTaken.collectAsState()
                val vacationDaysPlanned by viewModel.vacationDaysPlanned.collectAsState()

                // appWidgetBackground tags this root as the widget's background for the launcher,
                // while the drawable supplies the visible shape; the 5dp padding keeps children
                // off its edges.
                Column(
                    modifier = GlanceModifier.fillMaxSize()
                        .appWidgetBackground()
                        .background(imageProvider = ImageProvider(R.drawable.app_widget_background))
                        .padding(5.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = GlanceModifier.fillMaxWidth()
                    ) {
                        // The icon is fixed at 24dp and followed by a 5dp spacer, so the title
                        // always starts 29dp from the row's left padding.
                        Image(
                            provider = ImageProvider(R.drawable.umbrella),
                            contentDescription = "Umbrella Icon",
                            modifier = GlanceModifier.size(24.dp),
                        )
                        Spacer(modifier = GlanceModifier.width(5.dp))
                        Text(
                            text = context.getString(R.string.app_name),
                            style = TextStyle(
                                color = GlanceTheme.colors.onBackground,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                    Column(
                        modifier = GlanceModifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Row(
                            modifier = GlanceModifier.fillMaxWidth()
                                .padding(horizontal = 10.dp, vertical = 8.dp),
                            horizontalAlignment = Alignment.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // defaultWeight lets the label absorb all width the number does not
                            // need, which pushes the number to the right edge of the row.
                            Text(
                                text = context.getString(R.string.vacation_days_taken),
                                modifier = GlanceModifier.defaultWeight(),
                                style = TextStyle(
                                    color = GlanceTheme.colors.onSecondary,
                                    fontSize = 15.sp,
                                )
                            )
                            // A null count falls back to the literal "0", so a value of 12 shows
                            // as "12" and an absent value shows as "0" rather than an empty cell;
                            // wrapContentWidth keeps this large bold number only as wide as its
                            // digits.
                            Text(
                                text = vacationDaysTaken?.toString() ?: "0",
                                modifier = GlanceModifier.wrapContentWidth(),
                                style = TextStyle(
                                    color = GlanceTheme.colors.onBackground,
                                    fontSize = 35.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                            )
                        }
                        // This row mirrors the taken row in padding, alignment, weights and
                        // styles; changing one without the other would misalign the two labels and
                        // numbers.
                        Row(
                            modifier = GlanceModifier.fillMaxWidth()
                                .padding(horizontal = 10.dp, vertical = 8.dp),
                            horizontalAlignment = Alignment.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = context.getString(R.string.vacation_days_planned),
                                modifier = GlanceModifier.defaultWeight(),
                                style = TextStyle(
                                    color = GlanceTheme.colors.onSecondary,
                                    fontSize = 15.sp,
                                )
                            )
                            // Same null-to-"0" fallback as the taken count, applied to the planned
                            // count.
                            Text(
                                text = vacationDaysPlanned?.toString() ?: "0",
                                modifier = GlanceModifier.wrapContentWidth(),
                                style = TextStyle(
                                    color = GlanceTheme.colors.onBackground,
                                    fontSize = 35.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
