/*
 * Builds the app's settings screen in Jetpack Compose: a top bar with a back button, a general
 * section of rows and switches, and a data section for backup and restore. SettingScreen reads the
 * vacation list and preference flows from SettingViewModel, keeps a few flags in local Compose
 * state, and writes every change straight back to viewModel.themeSetting. SectionHeader and
 * SettingRow are the shared layout pieces that each row is built from, and TopBar is private to
 * this screen. On Android 13 and later, turning notifications on goes through a runtime permission
 * request, and that request's result callback finishes the work.
 */
package rocks.poopjournal.vacationdays.presentation.screen.settings

import android.Manifest
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Upload
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import java.time.LocalDate
import rocks.poopjournal.vacationdays.R
import rocks.poopjournal.vacationdays.presentation.component.ThemeSelectionDialog
import rocks.poopjournal.vacationdays.presentation.ui.theme.Gray
import rocks.poopjournal.vacationdays.presentation.ui.theme.LightGray

/**
 * Draws a 48dp-high row with bold text in the surface color, inset 16dp from the start, and then a
 * light divider under it, so every section starts with a title and a line.
 */
@Composable
fun SectionHeader(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = text,
            color = MaterialTheme.colorScheme.surface,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge
        )
    }
    HorizontalDivider(color = LightGray)
}

/**
 * Lays out one 64dp settings row: the left column holds an optional icon, the title and an
 * optional secondary line, and SpaceBetween pushes the optional trailing content to the far end.
 * The whole row is always clickable, and with a null onClick a tap does nothing.
 */
@Composable
fun SettingRow(
    text: String,
    secondary: String? = null,
    icon: @Composable (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    trailing: @Composable (() -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .padding(start = 16.dp, end = 16.dp)
            .clickable { onClick?.invoke() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // When an icon is given, invoke returns Unit, which is not null, so also adds a
                // 16dp spacer after the icon; when the icon is null, the whole chain is null and
                // no spacer is added.
                icon?.invoke()?.also { Spacer(modifier = Modifier.width(16.dp)) }
                Text(
                    text = text,
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    style = MaterialTheme.typography.bodyLarge
                )
            }

            // The second, smaller gray line appears only when a secondary text is passed in.
            secondary?.let {
                Text(
                    text = it,
                    color = Gray,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // The trailing slot sits at the end of the row because of the SpaceBetween arrangement,
        // for example the switch on each toggle row.
        trailing?.invoke()
    }
}

@Composable
fun SettingScreen(viewModel: SettingViewModel = hiltViewModel(), navHostController: NavHostController) {
    // Collecting the flow as state recomposes the screen whenever the vacation list changes.
    val list = viewModel.vacationNumber.collectAsState().value
    val context = LocalContext.current
    val currentYear = LocalDate.now().year.toString()
    // Shows the count from the entry whose name is the current year as a string; if no entry has
    // that name, the row shows 0.
    val numberOfVacation = list.find { it.name == currentYear }?.numberOfVacation ?: 0
    var showDialog by remember { mutableStateOf(false) }
    // These local flags start as false and are filled from themeSetting by the LaunchedEffect
    // below, so the switches can show off for the first frame.
    var isFeatureEnabled by remember { mutableStateOf(false) }
    var pendingEnableNotification by remember { mutableStateOf(false) }
    var isExcludeWeekendsFeatureEnabled by remember { mutableStateOf(false) }
    // Unlike the local flags above, this switch state comes straight from the stored preference
    // flow, so it follows what is saved.
    val showWeekDaysHeader by viewModel.themeSetting.isShowWeekDaysHeaderFlow.collectAsState()

    val isVacationReminderEnabled by viewModel.themeSetting.isVacationNotificationEnabledFlow.collectAsState()

    // Enables notifications only if the permission request came from the notification switch
    val notificationPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted && pendingEnableNotification) {
                // Runs the same three steps as the pre-Android 13 branch of the switch: save the
                // flag, start the service, then schedule the repeating alarm.
                viewModel.themeSetting.isVacationNotificationEnabled = true
                viewModel.startVacationNotificationService(context)
                viewModel.scheduleRepeatingAlarm(context)
            } else {
                // Both a refused permission and a grant that was not set up by the switch reach
                // this branch and show the toast.
                Toast.makeText(
                    context,
                    "Notification permission denied!",
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Clearing the flag after every result means a later permission result cannot turn
            // notifications on unless the switch sets the flag again.
            pendingEnableNotification = false
        }

    // Keyed on isFeatureEnabled, this effect runs once on first composition and again each time
    // that flag changes, and it reloads both local flags from themeSetting. After a toggle, the
    // effect reruns and reads back the value that was just written.
    LaunchedEffect(isFeatureEnabled) {
        isFeatureEnabled = viewModel.themeSetting.isFeatureEnabled
        isExcludeWeekendsFeatureEnabled = viewModel.themeSetting.isExcludeWeekendsEnabled
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back arrow pops this screen off the navigation back stack.
        TopBar {
            navHostController.popBackStack()
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SectionHeader(stringResource(id = R.string.general))
            // Tapping this row opens the route named VacationDaysScreen, where the count shown
            // here can be viewed or changed.
            SettingRow(
                text = stringResource(R.string.noofvacations),
                secondary = numberOfVacation.toString(),
                onClick = { navHostController.navigate("VacationDaysScreen") }
            )
            // The switch first updates local state so it moves right away, then saves the same
            // value to themeSetting.
            SettingRow(text = stringResource(R.string.track), trailing = {
                Switch(
                    checked = isFeatureEnabled,
                    onCheckedChange = {
                        isFeatureEnabled = it
                        viewModel.themeSetting.isFeatureEnabled = isFeatureEnabled
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = MaterialTheme.colorScheme.surface,
                        checkedTrackColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.3f),
                        checkedIconColor = MaterialTheme.colorScheme.surface
                    )
                )
            })
            // Works the same way as the tracking switch: it updates the local flag, then saves it
            // to isExcludeWeekendsEnabled.
            SettingRow(text = stringResource(R.string.exclude_weekends), trailing = {
                Switch(
                    checked = isExcludeWeekendsFeatureEnabled,
                    onCheckedChange = {
                        isExcludeWeekendsFeatureEnabled = it
                        viewModel.themeSetting.isExcludeWeekendsEnabled = isExcludeWeekendsFeatureEnabled
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = MaterialTheme.colorScheme.surface,
                        checkedTrackColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.3f),
                        checkedIconColor = MaterialTheme.colorScheme.surface
                    )
                )
            })
            // No local state is kept here; the switch moves only when isShowWeekDaysHeaderFlow
            // emits the value written to themeSetting.
            SettingRow(text = stringResource(R.string.show_weekdays_header), trailing = {
                Switch(
                    checked = showWeekDaysHeader,
                    onCheckedChange = {
                        viewModel.themeSetting.isShowWeekDaysHeaderEnabled = it
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = MaterialTheme.colorScheme.surface,
                        checkedTrackColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.3f),
                        checkedIconColor = MaterialTheme.colorScheme.surface
                    )
                )
            })
            SettingRow(
                text = stringResource(R.string.enable_notification),
                secondary = stringResource(R.string.get_notified),
                trailing = {
                    Switch(
                        checked = isVacationReminderEnabled,
                        onCheckedChange = { enabled ->
                            if (enabled) {
                                // From API 33, POST_NOTIFICATIONS has to be granted at runtime.
                                // The pending flag is set before launch so the result callback
                                // knows it should finish enabling the notifications.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    pendingEnableNotification = true
                                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                } else {
                                    // Below API 33 no runtime permission is requested, so
                                    // notifications are turned on here directly.
                                    viewModel.themeSetting.isVacationNotificationEnabled = true
                                    viewModel.startVacationNotificationService(context)
                                    viewModel.scheduleRepeatingAlarm(context)
                                }
                            } else {
                                // Turning the switch off saves false, stops the service and
                                // cancels the alarm, which undoes the three steps of the enable
                                // path in the same order.
                                viewModel.themeSetting.isVacationNotificationEnabled = false
                                viewModel.stopVacationNotificationService(context)
                                viewModel.cancelRepeatingAlarm(context)
                            }
                        },
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = MaterialTheme.colorScheme.surface,
                            checkedTrackColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.3f),
                            checkedIconColor = MaterialTheme.colorScheme.surface
                        )
                    )
                }
            )
            // The secondary line names the current theme. The dialog is placed in the trailing
            // slot, shows while showDialog is true, and closes through its dismiss callback.
            SettingRow(
                text = stringResource(R.string.appearance),
                secondary = stringResource(viewModel.themeSetting.theme.stringResId),
                onClick = { showDialog = true },
                trailing = {
                    if (showDialog) {
                        ThemeSelectionDialog(
                            onDismissRequest = { showDialog = false }, viewModel.themeSetting)
                    }
                }
            )
            // Adds 10dp of space between the general section and the data section.
            Spacer(modifier = Modifier.height(10.dp))
            SectionHeader(text = stringResource(id = R.string.data))
            // Inside onClick the message is read with context.getString, because stringResource is
            // a composable call and cannot be used in a click lambda.
            SettingRow(
                text = stringResource(R.string.backupheading),
                icon = {
                    Icon(
                        imageVector = Icons.Default.Upload,
                        contentDescription = "Backup database",
                        tint = MaterialTheme.colorScheme.onSecondaryContainer
                    )
                },
                onClick = {
                    viewModel.backupDatabase(context.getString(R.string.backupMessage))
                }
            )
            // Restoring starts with a tap on the row; this code passes no message, unlike the
            // backup call.
            SettingRow(
                text = stringResource(R.string.restore),
                icon = {
                    Icon(
                        imageVector = Icons.Default.Download,
                        contentDescription = "Restore database",
                        tint = MaterialTheme.colorScheme.onSecondaryContainer
                    )
                },
                onClick = {
                    viewModel.restoreDatabase()
                }
            )
        }
    }
}

/**
 * Draws an 84dp bar in the primary color, with a white back button at the start and the white
 * settings title.
 */
@Composable
private fun TopBar(navigateUp: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(84.dp)
            .background(MaterialTheme.colorScheme.primary),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box is padded 20dp from the top and stacks the button and the title, so the title is
        // centered across the full width no matter how wide the button is.
        Box (modifier = Modifier
            .fillMaxSize()
            .padding(top = 20.dp),
            contentAlignment = Alignment.TopStart) {
            IconButton(
                onClick = navigateUp,
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Navigate Up Arrow",
                    tint = Color.White
                )
            }
            Text(
                text = stringResource(id = R.string.settings),
                modifier = Modifier
                    .align(Alignment.Center),
                color = Color.White,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}
