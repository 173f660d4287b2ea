package rocks.poopjournal.vacationdays.presentation.ui.utils

import androidx.annotation.StringRes
import kotlinx.coroutines.flow.StateFlow
import rocks.poopjournal.vacationdays.R

enum class AppTheme(@StringRes val stringResId: Int) {
    LIGHT(R.string.light),
    DARK(R.string.dark),
    FOLLOW_SYSTEM(R.string.followsys);

    companion object {
        fun fromOrdinal(ordinal: Int): AppTheme = entries[ordinal]
    }
}

/**
 * The app's stored settings. Each setter stores the value and updates its flow.
 */
interface ThemeSetting {
    val themeFlow: StateFlow<AppTheme>
    var theme: AppTheme

    /** Sick-day tracking: the Sick and Vacation tabs in Add and Edit. */
    var isFeatureEnabled: Boolean

    val isExcludeWeekendsEnabledFlow: StateFlow<Boolean>
    var isExcludeWeekendsEnabled: Boolean

    val isShowWeekDaysHeaderFlow: StateFlow<Boolean>
    var isShowWeekDaysHeaderEnabled: Boolean

    val isVacationNotificationEnabledFlow: StateFlow<Boolean>
    var isVacationNotificationEnabled: Boolean
}
