/*
 * Holds one shared composable lambda that draws a white rounded back arrow.
 */
package rocks.poopjournal.vacationdays.presentation.screen.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsVacationDays {
    /**
     * This arrow is not mirrored, so it keeps pointing left even in right-to-left layouts.
     */
    val backArrowIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.ArrowBack,
            contentDescription = "Back",
            tint = Color.White
        )
    }
}
