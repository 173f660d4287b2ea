package rocks.poopjournal.vacationdays.presentation.screen.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import java.time.LocalDate
import rocks.poopjournal.vacationdays.R

/**
 * Sets this year's number of vacation days, which the settings row then shows.
 */
@Composable
fun VacationDaysScreen(viewModel: SettingViewModel = hiltViewModel(), navHostController: NavHostController) {
    val currentYear = LocalDate.now().year.toString()
    val stored = viewModel.vacationNumber.collectAsState().value.find { it.name == currentYear }
    var number by rememberSaveable { mutableStateOf("") }
    LaunchedEffect(stored) {
        if (number.isEmpty() && stored != null) number = stored.numberOfVacation.toString()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(84.dp)
                .background(MaterialTheme.colorScheme.primary)
                .padding(top = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = { navHostController.popBackStack() }) {
                ComposableSingletonsVacationDays.backArrowIcon()
            }
            Text(
                text = stringResource(R.string.vacation_days),
                color = Color.White,
                style = MaterialTheme.typography.titleLarge,
            )
        }
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            OutlinedTextField(
                value = number,
                onValueChange = { value -> number = value.filter(Char::isDigit) },
                label = { Text(stringResource(R.string.noofvacations)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            Button(
                onClick = {
                    number.toIntOrNull()?.let(viewModel::setVacationNumber)
                    navHostController.popBackStack()
                },
                enabled = number.toIntOrNull() != null,
            ) {
                Text(stringResource(R.string.save))
            }
        }
    }
}
