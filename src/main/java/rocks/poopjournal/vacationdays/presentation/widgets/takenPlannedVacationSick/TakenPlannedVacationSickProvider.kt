/*
 * Renders a home-screen app widget that shows three counts: vacation days taken, vacation days
 * planned and sick days taken. Because a GlanceAppWidget cannot take Hilt injection directly,
 * provideGlance pulls the shared AppWidgetViewModel from the application's singleton component
 * through an entry point. It then starts a composition in which the view model's three flows are
 * collected as state, so each new emission recomposes the layout. The layout is a header row with
 * icon and app name above three identical label-and-number rows, each showing 0 when its value is
 * null.
 */
package rocks.poopjournal.vacationdays.presentation.widgets.takenPlannedVacationSick

import android.content.Context
import androidx.compose.runtime.collectAsState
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

/**
 * Glance widget whose UI is rebuilt from view model state rather than from stored widget state, so
 * no per-widget data is kept here.
 */
class TakenPlannedVacationSickProvider : GlanceAppWidget() {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AppWidgetEntryPoint {
        /**
         * Exposes the view model binding from SingletonComponent; how many instances callers
         * receive depends on how that binding is scoped.
         */
        val viewModel: AppWidgetViewModel
    }

    /**
     * Exact mode asks Glance to compose the content for the precise size of each widget instance,
     * so the fill and weight modifiers below are measured against the real host size.
     */
    override val sizeMode: SizeMode
        get() = SizeMode.Exact

    /**
     * Composable for the content of the widget.
     * This is where the widget's UI is defined.
     * @param context: The context in which the widget is being composed.
     * @param id: The unique identifier for the widget instance.
     */

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // The application context is passed because EntryPoints.get needs the object that owns the
        // singleton component, not the widget's own context.
        val entryPoint = EntryPoints.get(
            context.applicationContext,
            AppWidgetEntryPoint::class.java
        )
        // Resolved once per provideGlance call, before composition starts, so every recomposition
        // in this session reads the same view model.
        val viewModel = entryPoint.viewModel

        // provideContent keeps the session running while the composition is live, so later flow
        // emissions reach the widget without another provideGlance call.
        provideContent {
            WidgetTheme {

                // collectAsState is called inside the composition so that each flow change
                // triggers recomposition; the three values are read independently, so one row can
                // update before the others.
                val sickDaysTaken = viewModel.sickStats.collectAsState()
                val vacationDaysTaken = viewModel.vacationDaysTaken.collectAsState()
                val vacationDaysPlanned = viewModel.vacationDaysPlanned.collectAsState()

                /**
                 * The root Column of the widget, which will contain all the UI elements.
                 * It uses the GlanceModifier to define its behavior and layout.
                 */
                Column(
                    modifier = GlanceModifier
                        .fillMaxSize()
                        .background(
                            ImageProvider(R.drawable.app_widget_background)
                        )
                        .appWidgetBackground()
                        .padding(5.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The header row is filled to the full width but left-aligned by default, with
                    // the icon, a 5 dp gap and the bold app name in that order.
                    Row(
                        modifier = GlanceModifier
                            .fillMaxWidth()
                    ) {
                        // Fixed 24 dp size keeps the icon from scaling with the Exact size mode.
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
                            )
                        )
                    }
                    // Holds the three stat rows, centred in both directions within the full widget
                    // width.
                    Column(
                        modifier = GlanceModifier
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Each stat row follows the same pattern: the label takes defaultWeight
                        // and so uses all the width left over, while the number wraps its content
                        // and therefore sits at the right edge.
                        Row(
                            modifier = GlanceModifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = 10.dp,
                                    vertical = 8.dp
                                ),
                            horizontalAlignment = Alignment.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // Secondary colour and 15 sp separate the label visually from the 35
                            // sp bold number beside it.
                            Text(
                                text = context.getString(R.string.vacation_days_taken),
                                modifier = GlanceModifier.defaultWeight(),
                                style = TextStyle(
                                    color = GlanceTheme.colors.onSecondary,
                                    fontSize = 15.sp
                                )
                            )
                            // A null value is shown as the literal "0"; for example, 12 is
                            // rendered as "12", and a value that has not been produced yet appears
                            // as "0".
                            Text(
                                text = vacationDaysTaken.value?.toString() ?: "0",
                                modifier = GlanceModifier.wrapContentWidth(),
                                style = TextStyle(
                                    color = GlanceTheme.colors.onBackground,
                                    fontSize = 35.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        }
                        // Planned row, identical in padding and alignment to the taken row so the
                        // numbers line up in one column.
                        Row(
                            modifier = GlanceModifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = 10.dp,
                                    vertical = 8.dp
                                ),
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
                            // The same null-to-"0" fallback applies to the planned count.
                            Text(
                                text = vacationDaysPlanned.value?.toString() ?: "0",
                                modifier = GlanceModifier.wrapContentWidth(),
                                style = TextStyle(
                                    color = GlanceTheme.colors.onBackground,
                                    fontSize = 35.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        }
                        // Last row, for sick days; its value comes from sickStats, which is
                        // collected first above.
                        Row(
                            modifier = GlanceModifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = 10.dp,
                                    vertical = 8.dp
                                ),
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
                            // Whatever toString yields for sickStats is shown unchanged, so the
                            // displayed text follows that type's string form, or "0" when it is
                            // null.
                            Text(
                                text = sickDaysTaken.value?.toString() ?: "0",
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
