/*
 * Draws a one-year vertical calendar with a year picker, lets the user pick a single date or a
 * start/end range, and marks today and vacation days. CalenderView holds the shown year and the
 * current DateSelection. Each tap in Day goes back through its onClick to CalenderView, which
 * works out the new selection, stores it and reports it through dateSelected; recomposition then
 * redraws every Day from that selection. Day asks isHoliday, which parses and merges the
 * VacationData date strings on each call, whether to dim its number or show a gray dot.
 * MonthHeader and DaysOfWeekTitle draw each month's headings.
 */
package rocks.poopjournal.vacationdays.presentation.component

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.kizitonwose.calendar.compose.VerticalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.OutDateStyle
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.yearMonth
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Month
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.TextStyle
import java.util.Locale
import rocks.poopjournal.vacationdays.R
import rocks.poopjournal.vacationdays.data.VacationData
import rocks.poopjournal.vacationdays.presentation.ui.theme.primary
import rocks.poopjournal.vacationdays.presentation.ui.theme.MyVacationDays2Theme

/**
 * Shows January to December of one year and calls dateSelected after each tap with the new start
 * and end; in single mode the end is always null. focusOnDate only picks the first year and first
 * visible month, and holidays only change how cells are drawn.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalenderView(
    focusOnDate: LocalDate? = null,
    dateSelected: (
        startDate: LocalDate?,
        endDate: LocalDate?
    ) -> Unit = { _, _ -> },
    isRangeSelection: Boolean = false,
    holidays: List<VacationData> = emptyList(),
    showWeekDaysHeader: Boolean = false
) {

    // The remember has no key, so a focusOnDate that changes after the first composition does not
    // move the year; only the dropdown does.
    var dateYear by remember { mutableIntStateOf(focusOnDate?.year ?: YearMonth.now().year) }
    val today = remember { LocalDate.now() }
    // Keyed on dateYear so the calendar bounds follow the picked year.
    val startMonth = remember(dateYear) { YearMonth.of(dateYear, 1) }
    val endMonth = remember(dateYear) { YearMonth.of(dateYear, 12) }
    // Not keyed on dateYear, so a selection survives a year switch, and Day still draws it
    // wherever its dates fall in the shown year.
    var selection by remember { mutableStateOf(DateSelection()) }
    // Rebuilt on every recomposition, so the menu always lists the 61 years centred on the shown
    // year; picking the oldest entry lets the next opening reach 30 years further back.
    val years = (dateYear - 30..dateYear + 30).toList()
    var expandedYear by remember { mutableStateOf(false) }
    MaterialTheme(colorScheme = MaterialTheme.colorScheme.copy(primary = primary)) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.TopEnd) {
                    // Any tap on the anchor flips the menu open or shut; dismissing it only closes
                    // it.
                    ExposedDropdownMenuBox(
                        expanded = expandedYear,
                        onExpandedChange = {
                            expandedYear = !expandedYear
                        }
                    ) {
                        Text(
                            text = dateYear.toString(),
                            modifier = Modifier.menuAnchor(),
                            style = MaterialTheme.typography.titleMedium
                        )
                        ExposedDropdownMenu(
                            expanded = expandedYear,
                            onDismissRequest = { expandedYear = false }
                        ) {
                            // Choosing a year sets dateYear, which re-keys the calendar state and
                            // rebuilds the month range.
                            years.forEach { year ->
                                DropdownMenuItem(
                                    text = { Text(text = year.toString()) },
                                    onClick = {
                                        dateYear = year
                                        expandedYear = false
                                    }
                                )
                            }
                        }
                    }
                }

                val daysOfWeek = remember { daysOfWeek() }
                VerticalCalendar(
                    // The state keeps the bounds it was made with, so each year gets its own,
                    // opening on focusOnDate's month in that date's year and on January in others.
                    state = key(dateYear) { rememberCalendarState(
                        startMonth = startMonth,
                        endMonth = endMonth,
                        firstVisibleMonth = focusOnDate?.yearMonth?.takeIf { it.year == dateYear } ?: startMonth,
                        firstDayOfWeek = daysOfWeek.first(),
                        outDateStyle = OutDateStyle.EndOfRow,
                    ) },
                    contentPadding = PaddingValues(bottom = 100.dp),
                    dayContent = { day ->
                        Day(
                            day = day,
                            date = today,
                            selection = selection,
                            isRangeSelection = isRangeSelection,
                            holidays = holidays,
                            onClick = { selectionValue ->
                                val clickedDate = selectionValue.date
                                if (isRangeSelection) {
                                    // The first tap, or a tap after a range is already complete,
                                    // starts a fresh selection holding only a start.
                                    val newSelection = if (selection.startDate == null || selection.endDate != null) {
                                        DateSelection(startDate = clickedDate)
                                    } else if (clickedDate.isBefore(selection.startDate)) {
                                        // A tap before the start swaps roles: with the start on
                                        // the 5th, tapping the 2nd gives the range from the 2nd to
                                        // the 5th.
                                        DateSelection(
                                            startDate = clickedDate,
                                            endDate = selection.startDate,
                                        )
                                    } else if (clickedDate == selection.startDate) {
                                        // Tapping the start again clears the whole selection.
                                        null
                                    } else {
                                        // A later tap closes the range, so the end is always after
                                        // the start and Day never sees a start equal to its end.
                                        DateSelection(
                                            startDate = selection.startDate,
                                            endDate = clickedDate,
                                        )
                                    }
                                    selection = newSelection ?: DateSelection()
                                    // A cleared selection is reported too, as a null start.
                                    dateSelected(selection.startDate, selection.endDate)
                                } else {
                                    // Single mode replaces any earlier pick and never sets an end.
                                    selection = DateSelection(
                                        startDate = clickedDate,
                                        endDate = null
                                    )
                                    dateSelected(clickedDate, null)
                                }
                            }
                        )
                    },
                    monthHeader = { month ->
                        MonthHeader(calendarMonth = month)
                        if (showWeekDaysHeader) {
                            // Drawn under every month title when enabled.
                            DaysOfWeekTitle(daysOfWeek = daysOfWeek)
                        }
                    },
                )
            }
        }
    }
}

/**
 * Draws one cell in two layers: a pale band marking the range, squared off between the ends, and
 * above it a filled circle for the start or end holding the day number. In single mode a dot below
 * the number marks today or a holiday.
 */
@Composable
private fun Day(
    day: CalendarDay,
    date: LocalDate,
    selection: DateSelection,
    isRangeSelection: Boolean,
    holidays: List<VacationData>,
    onClick: (CalendarDay) -> Unit,
) {
    val isStart = day.date == selection.startDate
    val isEnd = day.date == selection.endDate
    // Excludes both ends and stays false until an end is set.
    val isBetween = selection.startDate != null && selection.endDate != null &&
            day.date.isAfter(selection.startDate) && day.date.isBefore(selection.endDate)

    // The filled circle is only used in range mode.
    val startEndBg = if (isRangeSelection) {
        if (isStart || isEnd) {
            MaterialTheme.colorScheme.primary
        } else {
            Color.Transparent
        }
    } else {
        Color.Transparent
    }
    val rangeBg = if (isRangeSelection) {
        if (isBetween || isStart || isEnd) {
            MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)
        } else {
            Color.Transparent
        }
    } else {
        Color.Transparent
    }
    // Checked in order: a selected end keeps full colour, a holiday is faded, today uses the
    // surface colour, and every other day uses the normal text colour.
    val startEndTextColor = if (isRangeSelection && (isStart || isEnd)) {
        MaterialTheme.colorScheme.onSecondaryContainer
    } else if (isRangeSelection && isHoliday(day.date, holidays)) {
        MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.4f)
    } else if (day.date == date) {
        MaterialTheme.colorScheme.surface
    } else {
        MaterialTheme.colorScheme.onSecondaryContainer
    }
    // Today is checked before holidays, so a holiday that is today gets today's colour.
    val dotColor = if (day.date == date) {
        MaterialTheme.colorScheme.surface
    } else {
        if (isHoliday(day.date, holidays)) {
            Color.Gray
        } else {
            Color.Transparent
        }
    }
    // In-dates and out-dates from neighbouring months cannot be tapped, nor can days 30 or more
    // years before today.
    val onClickEnabled = day.position == DayPosition.MonthDate
            && day.date.isAfter(date.minusYears(30))
    val modifier = Modifier
        .aspectRatio(1f)
        .clickable(enabled = onClickEnabled) { onClick(day) }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // A lone start gets padding on every side to draw a circle. Once an end exists, the side
        // facing the range loses its padding so the band reaches the cell edge and joins the next
        // cell's band.
        val shapeModifier = if (isStart && selection.endDate == null) {
            Modifier.padding(8.dp)
        } else if (isStart) {
            Modifier.padding(start = 8.dp, top = 8.dp, bottom = 8.dp)
        } else if (isEnd) {
            Modifier.padding(end = 8.dp, top = 8.dp, bottom = 8.dp)
        } else if (isBetween) {
            Modifier.padding(vertical = 8.dp)
        } else {
            Modifier
        }
        val backgroundShape = if (isStart && selection.endDate == null) {
            CircleShape
        } else if (isStart) {
            // Percent values run top-start, top-end, bottom-end, bottom-start, so 50 gives a
            // semicircle on the start side only.
            RoundedCornerShape(50, 0, 0, 50)
        } else if (isEnd) {
            RoundedCornerShape(0, 50, 50, 0)
        } else {
            RectangleShape
        }
        // Drawn first so the start/end circle and number sit on top of the band.
        Box(
            modifier = Modifier
                .matchParentSize()
                .then(shapeModifier)
                .background(rangeBg, backgroundShape)
        )

        Box(modifier = Modifier
            .matchParentSize()
            .padding(8.dp)
            .background(
                startEndBg,
                if (isStart || isEnd) CircleShape else RectangleShape,
            ), contentAlignment = Alignment.Center
        ) {
            Text(
                text = day.date.dayOfMonth.toString(),
                color = startEndTextColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        // Only in single mode; range mode shows holidays by fading the number instead.
        if (!isRangeSelection) {
            Icon(
                painter = painterResource(R.drawable.dot),
                contentDescription = null,
                modifier = Modifier.offset(y = 16.dp),
                tint = dotColor
            )
        }
    }
}

/**
 * Shows the short English month name and year, then a spacer and a divider.
 */
@Composable
fun MonthHeader(calendarMonth: CalendarMonth) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(verticalArrangement = Arrangement.Top) {
            Text(
                text = calendarMonth.yearMonth.displayText(short = true),
                color = MaterialTheme.colorScheme.surface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(8.dp))
            Divider()
        }
    }
}

@Composable
fun DaysOfWeekTitle(daysOfWeek: List<DayOfWeek>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Each title gets equal weight, so seven names line up with the calendar's seven day
        // columns.
        for (dayOfWeek in daysOfWeek) {
            val title = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
            // Weekend names share the colour used for today's number.
            val color = if (dayOfWeek == DayOfWeek.SATURDAY || dayOfWeek == DayOfWeek.SUNDAY) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.onSecondaryContainer
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                color = color,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}

/**
 * With short set, March of a year gives "Mar" followed by the year; the default gives the full
 * month name.
 */
fun YearMonth.displayText(short: Boolean = false): String {
    return "${month.displayText(short = short)} $year"
}

/**
 * Always uses the English locale, unlike DaysOfWeekTitle, which follows the device locale.
 */
fun Month.displayText(short: Boolean = true): String {
    val style = if (short) TextStyle.SHORT else TextStyle.FULL
    return getDisplayName(style, Locale.ENGLISH)
}

@Preview
@Composable
private fun CalenderViewPreview() {
    MyVacationDays2Theme {
        CalenderView()
    }
}

/**
 * Returns true when date lies inside any vacation, both ends included; an empty list, or one where
 * no entry parses, gives false. The merged list is rebuilt on every call, once for each cell that
 * asks.
 */
fun isHoliday(date: LocalDate, holidays: List<VacationData>): Boolean {
    val mergedHolidays = mutableListOf<Pair<LocalDate, LocalDate>>()

    holidays.forEach {
        try {
            // Reads a day, a two-digit month and a four-digit year separated by slashes; a missing
            // end date makes a one-day vacation.
            val formatter = DateTimeFormatter.ofPattern("d/MM/yyyy")
            val start = LocalDate.parse(it.startDate, formatter)
            val end = it.endDate?.let { endDate ->
                LocalDate.parse(endDate, formatter)
            } ?: start

            // Widen every stored range that overlaps the new one
            val updatedHolidays = mutableListOf<Pair<LocalDate, LocalDate>>()
            var merged = false

            for (range in mergedHolidays) {
                val (mergedStart, mergedEnd) = range
                // The tests are strict, so ranges that only share an endpoint, such as the 1st–5th
                // and the 5th–8th, stay separate, while the 1st–5th and the 3rd–8th become the
                // 1st–8th.
                if (start.isBefore(mergedEnd) && end.isAfter(mergedStart)) {
                    updatedHolidays.add(Pair(minOf(start, mergedStart), maxOf(end, mergedEnd)))
                    merged = true
                } else {
                    updatedHolidays.add(range)
                }
            }

            // A new range that overlaps several stored ones widens each of them separately and
            // does not join them together; membership below is unaffected either way.
            if (merged) {
                mergedHolidays.clear()
                mergedHolidays.addAll(updatedHolidays)
            } else {
                mergedHolidays.add(Pair(start, end))
            }
        } catch (e: DateTimeParseException) {
            // Only parse errors are caught; a bad end date also lands here, skipping the whole
            // entry and logging its start string.
            Log.e("Day", "Invalid date format: ${it.startDate}")
        }
    }

    for ((start, end) in mergedHolidays) {
        // Both ends are inclusive; an entry whose end comes before its start matches no date.
        if (!date.isBefore(start) && !date.isAfter(end)) {
            return true
        }
    }
    return false
}
