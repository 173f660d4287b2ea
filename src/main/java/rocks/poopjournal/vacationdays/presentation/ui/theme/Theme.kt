package rocks.poopjournal.vacationdays.presentation.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// The screens write accent text in surface, body text in onSecondaryContainer and dialogs on
// onSecondary.
private val LightColors = lightColorScheme(
    primary = primary,
    surface = primary,
    background = Color.White,
    onSecondaryContainer = Color(0xFF1C1C1C),
    onSecondary = Color.White,
)

private val DarkColors = darkColorScheme(
    primary = primary,
    surface = primary,
    background = Color(0xFF121212),
    onSecondaryContainer = Color(0xFFF2F2F2),
    onSecondary = darkGray,
)

@Composable
fun MyVacationDays2Theme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    MaterialTheme(colorScheme = if (darkTheme) DarkColors else LightColors, content = content)
}
