/*
 * Shows an edit form for one stored entry, found by vacationId. The view model loads the entry,
 * and its UI state supplies the name, category and start date shown in the form. Edits go back to
 * the view model through its change handlers. On save, the name and start date are checked first;
 * a failed check shows a short toast. If both pass, the view model updates the entry and the
 * screen pops back. Entries from the use case's flow are passed to the calendar as holidays.
 */
package rocks.poopjournal.vacationdays.presentation.screen.edit

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import java.time.LocalDate
import rocks.poopjournal.vacationdays.R
import rocks.poopjournal.vacationdays.data.VacationData
import rocks.poopjournal.vacationdays.domain.model.VacData
import rocks.poopjournal.vacationdays.presentation.component.CalenderView
import rocks.poopjournal.vacationdays.presentation.screen.add.VacationTopBar

@Composable
fun EditScreen(
    vacationId: Int,
    viewModel: EditViewModel = hiltViewModel(),
    navHostController: NavHostController
) {

    val context = LocalContext.current
    // Both strings are resolved here because stringResource is composable and cannot be called
    // inside the onSave lambda.
    val emptyVacation = stringResource(R.string.empty_vacation)
    val emptyDate = stringResource(R.string.empty_date)
    val enableHeader by viewModel.themeSetting.isShowWeekDaysHeaderFlow
        .collectAsStateWithLifecycle()
    val vacationData by viewModel.vacationsUseCase.vacationsFlow.collectAsStateWithLifecycle(
        initialValue = VacData.Empty
    )
    // Plain local, rebuilt on every recomposition from vacationData below, not remembered state.
    var vacationList: List<VacationData> = emptyList()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on vacationId, so the load runs on first composition and again only if the id changes.
    LaunchedEffect(vacationId) {
        viewModel.loadVacation(vacationId)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){

        when (vacationData) {
            is VacData.Success -> {
                vacationList = (vacationData as VacData.Success).vacations
            }

            is VacData.Empty -> {
                vacationList = emptyList()
            }
        }

        VacationTopBar(
            selectedTab = if (uiState.category == VacationCategory.Sick) 0 else 1,
            onTabSelected = { index ->
                viewModel.onCategoryChange(
                    if (index == 0) VacationCategory.Sick else VacationCategory.Vacation
                )
            },
            name = uiState.name,
            onNameChange = viewModel::onNameChange,
            onSave = {
                when{
                    // Checks run in order, so an empty name is reported before a missing date and
                    // only one toast shows.
                    uiState.name.isEmpty() -> Toast.makeText(context, emptyVacation, Toast.LENGTH_SHORT).show()
                    uiState.startDate == null -> Toast.makeText(context,
                        emptyDate, Toast.LENGTH_SHORT).show()
                    else -> {
                        viewModel.updateVacation()
                        // The screen is left only after a successful check; a failed check keeps
                        // the user on the form.
                        navHostController.popBackStack()
                    }
                }
            },
            onBack = { navHostController.popBackStack() },
            isFeatureEnabled = viewModel.themeSetting.isFeatureEnabled
        )

        CalenderView(
            focusOnDate = uiState.startDate ?: LocalDate.now(),
            dateSelected = viewModel::onDateSelected,
            isRangeSelection = true,
            holidays = vacationList,
            showWeekDaysHeader = enableHeader
        )
    }
}
