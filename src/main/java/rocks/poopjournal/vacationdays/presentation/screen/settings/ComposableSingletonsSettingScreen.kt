/*
 * Holds ready-made composable lambdas for the settings screen's icons: backup and restore
 * drawables at 24 dp, tinted with the theme's onSecondaryContainer color, and a white back arrow.
 * Each lambda is a val on an object, so one shared instance is reused wherever it is passed as a
 * slot.
 */
package rocks.poopjournal.vacationdays.presentation.screen.settings

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import rocks.poopjournal.vacationdays.R

internal object ComposableSingletonsSettingScreen {
    /**
     * The tint comes from MaterialTheme when the lambda runs, so it follows whatever theme wraps
     * the call site.
     */
    val backupIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.backup),
            contentDescription = "Backup",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onSecondaryContainer
        )
    }


    val restoreIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.restore),
            contentDescription = "restore",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onSecondaryContainer
        )
    }


    /**
     * The auto-mirrored arrow flips in right-to-left layouts. There is no size modifier, so Icon's
     * default size applies.
     */
    val backArrowIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
            contentDescription = "Back",
            tint = Color.White
        )
    }
}
