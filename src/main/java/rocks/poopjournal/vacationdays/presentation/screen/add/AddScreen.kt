/*
 * Builds the screen for adding an absence. A coloured top bar holds back and save buttons, a title
 * field and, when a setting allows, a Sick/Vacation tab. Below it, a range calendar shows the
 * vacations already stored. AddScreen keeps the title, the chosen dates (as "d/MM/yyyy" strings)
 * and the tab index in remembered state, while VacationTopBar and CalenderView only send changes
 * back through callbacks. Saving checks the title, then the start date, builds a VacationData,
 * passes it to the view model and pops the back stack.
 */
package rocks.poopjournal.vacationdays.presentation.screen.add

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import rocks.poopjournal.vacationdays.R
import rocks.poopjournal.vacationdays.data.VacationData
import rocks.poopjournal.vacationdays.domain.model.VacData
import rocks.poopjournal.vacationdays.presentation.component.CalenderView
import rocks.poopjournal.vacationdays.presentation.component.CustomTab

@Composable
fun AddScreen(model: AddViewModel = hiltViewModel(), navHostController: NavHostController) {
    // The tab index starts at 1, the "vacation" title, so when the tab row is hidden every entry
    // is saved with type "Vacation".
    val selectedTab = remember { mutableIntStateOf(1) }
    val context = LocalContext.current
    val vacationsFlow = model.vacationsUseCase.vacationsFlow
    // Until the flow emits, VacData.Empty is used, so the calendar first draws with no holidays
    // marked.
    val vacationsState = vacationsFlow.collectAsStateWithLifecycle(initialValue = VacData.Empty)
    val name = remember { mutableStateOf("") }
    val startDate = remember { mutableStateOf("") }
    val endDate = remember { mutableStateOf("") }
    // Both messages are read here because stringResource is composable and cannot be called inside
    // the onSave lambda.
    val emptyVacationMessage = stringResource(R.string.empty_vacation)
    val emptyDateMessage = stringResource(R.string.empty_date)

    // This is called without an initial value, which the library allows only for a StateFlow, so
    // its current value is used from the first draw.
    val isShowWeekDaysHeaderState =
        model.themeSetting.isShowWeekDaysHeaderFlow.collectAsStateWithLifecycle()
    // The checks run in order, and an empty title shows its toast and stops before the date is
    // looked at. Only the start date is required, so a missing end date passes.
    val onSave: () -> Unit = {
        if (name.value.isEmpty()) {
            Toast.makeText(context, emptyVacationMessage, Toast.LENGTH_SHORT).show()
        } else if (startDate.value.isEmpty()) {
            Toast.makeText(context, emptyDateMessage, Toast.LENGTH_SHORT).show()
        } else {
            // An empty end date becomes null, so a single-day pick is saved with no end. Index 0
            // maps to "Sick" and any other index maps to "Vacation".
            val vacationData = VacationData(
                title = name.value,
                startDate = startDate.value,
                endDate = endDate.value.ifEmpty { null },
                type = if (selectedTab.intValue == 0) "Sick" else "Vacation",
            )
            model.addVacation(vacationData)
            // The screen closes straight after the data is handed over, and the remembered title
            // and dates are dropped with it.
            navHostController.popBackStack() // Close after save
        }
    }

    // Main Layout
    Column(modifier = Modifier.fillMaxSize()) {
        // Top bar with tabs
        VacationTopBar(
            selectedTab = selectedTab.intValue,
            onTabSelected = { selectedTab.intValue = it },
            name = name.value,
            onNameChange = { name.value = it },
            onSave = onSave,
            onBack = { navHostController.popBackStack() },
            isFeatureEnabled = model.themeSetting.isFeatureEnabled,
        )
        Column(modifier = Modifier.fillMaxWidth()) {
            // Both VacData cases are turned into a plain list, with Empty giving an empty one, so
            // CalenderView always receives a list.
            val vacations = when (val vacations = vacationsState.value) {
                is VacData.Empty -> emptyList()
                is VacData.Success -> vacations.vacations
            }
            val isShowWeekDaysHeader = isShowWeekDaysHeaderState.value
            val today = LocalDate.now()
            // The calendar reports both ends of the range. Each end is formatted with the day
            // unpadded and the month padded to two digits, so day 5 of month 3 starts "5/03/". A
            // null end clears its string to "", which onSave then treats as missing or as no end
            // date.
            val onDateSelected: (LocalDate?, LocalDate?) -> Unit = { startDay: LocalDate?, endDay: LocalDate? ->
                startDate.value = startDay?.format(DateTimeFormatter.ofPattern("d/MM/yyyy")) ?: ""
                endDate.value = endDay?.format(DateTimeFormatter.ofPattern("d/MM/yyyy")) ?: ""
            }
            // Range selection lets the user pick a start and an end, and the stored vacations are
            // passed in to be marked.
            CalenderView(
                focusOnDate = today,
                dateSelected = onDateSelected,
                isRangeSelection = true,
                holidays = vacations,
                showWeekDaysHeader = isShowWeekDaysHeader
            )
        }
    }
}

/**
 * Holds no state of its own: it shows the values passed in and reports every tap and keystroke
 * through the given callbacks.
 */
@Composable
fun VacationTopBar(
    selectedTab: Int,
    onTabSelected: (Int) -> Unit,
    name: String,
    onNameChange: (String) -> Unit,
    onSave: () -> Unit,
    onBack: () -> Unit,
    isFeatureEnabled: Boolean,
) {
    // Get string resources
    val sickString = stringResource(id = R.string.sick)
    val vacationString = stringResource(id = R.string.vacation)
    // The bar has a fixed 196dp height, so the buttons, the text field and the optional tab row
    // must fit inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(196.dp)
            .background(MaterialTheme.colorScheme.primary),
    ) {
        // Top Actions (Back and Save)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 30.dp, start = 16.dp, end = 16.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                    contentDescription = "Back",
                    tint = Color.White,
                )
            }
            IconButton(onClick = onSave) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = "Save",
                    tint = Color.White,
                )
            }
        }

        // Text Field for Name
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp,), verticalAlignment = Alignment.CenterVertically
        ) {
            // The outline uses the same primary colour as the bar's background, so the border
            // blends in and only the white label and text stand out.
            val border = MaterialTheme.colorScheme.primary
            OutlinedTextField(
                value = name,
                onValueChange = onNameChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Add Title", color = Color.White) },
                placeholder = { Text("Enter title", color = Color.White) },
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = Color.White,
                    cursorColor = Color.White,
                    focusedBorderColor = border,
                    unfocusedBorderColor = border,
                    placeholderColor = Color.White,
                )
            )
        }

        // Tabs
        if (isFeatureEnabled) {
            // Without this row the user cannot change the tab, so the selected index stays at
            // AddScreen's starting value.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp), // Space between tab and TextField
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The order of titles sets the indexes, 0 for sick and 1 for vacation, which must
                // match the mapping in onSave.
                CustomTab(
                    selectedTabIndex = selectedTab,
                    titles = listOf(sickString, vacationString),
                    onTabSelected = onTabSelected
                )
            }
        }

    }
}
