package rocks.poopjournal.vacationdays.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import rocks.poopjournal.vacationdays.R
import rocks.poopjournal.vacationdays.presentation.ui.theme.darkGray
import rocks.poopjournal.vacationdays.presentation.ui.utils.AppTheme
import rocks.poopjournal.vacationdays.presentation.ui.utils.ThemeSetting

/**
 * Composable function to show a dialog for selecting the app theme.
 *
 * @param onDismissRequest Callback invoked when the dialog is dismissed.
 * @param userSetting Theme setting to select and store theme.
 */
@Composable
fun ThemeSelectionDialog(
    onDismissRequest: () -> Unit,
    userSetting: ThemeSetting,
) {
    // The checked item comes from the flow, not local state. A tap writes userSetting.theme, and
    // the radio updates only once the flow emits the new value.
    val theme by userSetting.themeFlow.collectAsState()
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onDismissRequest) {
                Text(
                    text = stringResource(R.string.ok),
                )
            }
        },
        title = {
            Text(text = stringResource(R.string.choose))
        },
        text = {
            ThemeContent(
                selectedTheme = theme,
                onItemSelect = { themes -> userSetting.theme = themes },
            )
        },
        containerColor = MaterialTheme.colorScheme.onSecondary,
    )
}

/**
 * Composable function to display a radio group for selecting different app themes.
 *
 * @param selectedTheme The currently selected theme.
 * @param onItemSelect Callback invoked when an item is selected.
 * @param modifier Modifier for styling and positioning.
 */
@Composable
fun ThemeContent(
    selectedTheme: AppTheme,
    onItemSelect: (AppTheme) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each id is the enum ordinal, so reordering AppTheme shifts which label maps to which theme.
    // List order sets display order only.
    val items =
        listOf(
            RadioItems(AppTheme.LIGHT.ordinal, stringResource(R.string.light)),
            RadioItems(AppTheme.DARK.ordinal, stringResource(R.string.dark)),
            RadioItems(AppTheme.FOLLOW_SYSTEM.ordinal, stringResource(R.string.followsys)),
        )
    Column(
        modifier =
            modifier
                .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Ids here are AppTheme ordinals and are mapped back with fromOrdinal. Every item id must
        // be a valid ordinal.
        RadioGroup(
            items = items,
            selected = selectedTheme.ordinal,
            onItemSelect = { id -> onItemSelect(AppTheme.fromOrdinal(id)) },
        )
    }
}

/**
 * Composable function to display a group of radio items.
 *
 * @param items List of radio items to display.
 * @param selected The currently selected item ID.
 * @param onItemSelect Callback invoked when an item is selected.
 * @param modifier Modifier for styling and positioning.
 */
@Composable
fun RadioGroup(
    items: Iterable<RadioItems>,
    selected: Int,
    onItemSelect: ((Int) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // selectableGroup lets accessibility services announce the rows as one radio group.
    Column(
        modifier =
            modifier
                .selectableGroup(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An item shows as checked when its id equals selected. If no id matches, nothing is
        // checked; duplicate ids would check several. When onItemSelect is null, taps do nothing.
        items.forEach { item ->
            RadioGroupItems(
                item = item,
                selected = selected == item.id,
                onItemSelect = { onItemSelect?.invoke(item.id) },
            )
        }
    }
}

/**
 * Composable function to display a single radio item with a label.
 *
 * @param item The radio item to display.
 * @param selected Whether the item is currently selected.
 * @param onItemSelect Callback invoked when the item is selected.
 * @param modifier Modifier for styling and positioning.
 */
@Composable
private fun RadioGroupItems(
    item: RadioItems,
    selected: Boolean,
    onItemSelect: ((Int) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
            modifier
                .selectable(
                    selected = selected,
                    role = Role.RadioButton,
                    onClick = { onItemSelect?.invoke(item.id) },
                )
                .fillMaxWidth()
                .padding(
                    top = 8.dp,
                    bottom = 8.dp,
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick is null so the button takes no clicks of its own. The Row's selectable handles
        // the tap, which makes the whole row the touch target and one accessibility node. The
        // colors are passed by position: selected, unselected, disabled selected, disabled
        // unselected.
        RadioButton(
            selected = selected,
            onClick = null,
            colors =
                RadioButtonColors(
                    MaterialTheme.colorScheme.surface,
                    darkGray,
                    MaterialTheme.colorScheme.surface,
                    MaterialTheme.colorScheme.outlineVariant,
                ),
        )
        Spacer(modifier.width(5.dp))
        Text(
            text = item.name,
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontWeight = FontWeight.W500,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
