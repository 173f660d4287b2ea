/*
 * Renders a month heading in a lazy timeline list, formatting the year and month as abbreviated
 * month name followed by four-digit year.
 */
package rocks.poopjournal.vacationdays.presentation.screen.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.YearMonth
import java.time.format.DateTimeFormatter

@Composable
fun LazyItemScope.TimelineMonthHeader(yearMonth: YearMonth) {
    // For 2024-03 this yields "Mar 2024", with the abbreviation in the default locale; the
    // formatter is rebuilt on each recomposition.
    val formatter = DateTimeFormatter.ofPattern("MMM yyyy")

    Text(
        text = yearMonth.format(formatter),
        style = MaterialTheme.typography.titleMedium,
        color = MaterialTheme.colorScheme.surface,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp)
    )
}
