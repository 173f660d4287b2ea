/*
 * Deletes a vacation immediately, then suspends on a short snackbar; the view model's restore call
 * runs only when the user taps its action.
 */
package rocks.poopjournal.vacationdays.presentation.screen.home

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import rocks.poopjournal.vacationdays.data.VacationData

internal suspend fun deleteVacationWithUndo(
    viewModel: HomeViewModel,
    data: VacationData,
    snackbarHostState: SnackbarHostState,
    deleteMessage: String,
    actionLabel: String
) {
    viewModel.deleteVacation(data)
    val res = snackbarHostState.showSnackbar(
        message = deleteMessage,
        actionLabel = actionLabel,
        duration = SnackbarDuration.Short
    )
    // A dismissal or timeout leaves the deletion in place.
    if (res == SnackbarResult.ActionPerformed) {
        viewModel.restoreVacation(data)
    }
}
