/*
 * Shows a vacation's title in bold body text as a single padded line spanning the column width.
 */
package rocks.poopjournal.vacationdays.presentation.screen.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import rocks.poopjournal.vacationdays.data.VacationData

/**
 * Name row for a timeline item
 */
@Composable
fun ColumnScope.TimelineItemName(item: VacationData) {
    // One line with ellipsis overflow cuts a long title at its end instead of wrapping, so this
    // row stays one line high.
    Text(
        text = item.title,
        modifier = Modifier
            .padding(10.dp)
            .fillMaxWidth(),
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodyMedium,
    )
}
