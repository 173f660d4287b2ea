/*
 * Receives app widget broadcasts and lets Glance hand the update work to a
 * TakenPlannedUntilVacationProvider.
 */
package rocks.poopjournal.vacationdays.presentation.widgets.takenPlannedUntilVacation

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class TakenPlannedUntilVacationReceiver : GlanceAppWidgetReceiver() {
    /**
     * A custom getter, so every read constructs a fresh provider rather than reusing one.
     */
    override val glanceAppWidget: GlanceAppWidget
        get() = TakenPlannedUntilVacationProvider()
}
