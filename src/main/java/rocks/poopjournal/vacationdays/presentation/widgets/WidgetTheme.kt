package rocks.poopjournal.vacationdays.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.glance.GlanceTheme

/** The widgets' Glance theme: the system's widget colours. */
@Composable
fun WidgetTheme(content: @Composable () -> Unit) {
    GlanceTheme(content = content)
}
