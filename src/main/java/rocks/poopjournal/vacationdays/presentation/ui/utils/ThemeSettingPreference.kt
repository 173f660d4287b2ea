/*
 * Keeps each setting under its own key in one private shared-preferences file, with a
 * MutableStateFlow beside it so readers get the last written value without reading the file again.
 * Each property delegates to a Stored instance. Its flow is seeded once from the file when the
 * instance is built. Reads return the flow's value, and writes go to the file first and then to
 * the flow.
 */
package rocks.poopjournal.vacationdays.presentation.ui.utils

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * ThemeSetting kept in the app's shared preferences.
 */
@Singleton
class ThemeSettingPreference @Inject constructor(
    @ApplicationContext context: Context,
) : ThemeSetting {
    /**
     * Declared before every Stored delegate because their flows read this file while they are
     * built; placed below them, it would still be unset when they run.
     */
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /** A stored value and its flow: reading gives the flow's value, writing stores both. */
    private inner class Stored<T>(
        private val key: String,
        read: (String) -> T,
        private val write: (String, T) -> Unit,
    ) : ReadWriteProperty<Any, T> {
        // The file is read only here, at construction, so later changes made to the file outside
        // this class do not reach the flow.
        val flow = MutableStateFlow(read(key))

        override fun getValue(thisRef: Any, property: KProperty<*>): T = flow.value

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            // The file is written before the flow is updated, so a collector reacting to the new
            // value finds it already stored; apply() writes to disk asynchronously.
            write(key, value)
            flow.value = value
        }
    }

    /**
     * A Boolean setting reads as false until its key has been written once.
     */
    private fun flag(key: String) = Stored(
        key,
        { preferences.getBoolean(it, false) },
        { k, value -> preferences.edit().putBoolean(k, value).apply() },
    )

    /**
     * The theme is stored as the enum's ordinal and defaults to FOLLOW_SYSTEM; reordering
     * AppTheme's entries changes which theme a stored number means, and fromOrdinal throws for a
     * number outside 0..2.
     */
    private val storedTheme = Stored(
        THEME,
        { AppTheme.fromOrdinal(preferences.getInt(it, AppTheme.FOLLOW_SYSTEM.ordinal)) },
        { k, value -> preferences.edit().putInt(k, value.ordinal).apply() },
    )
    private val featureEnabled = flag(TRACK_SICK_DAYS)
    private val excludeWeekends = flag(EXCLUDE_WEEKENDS)
    private val showWeekDaysHeader = flag(SHOW_WEEKDAYS_HEADER)
    private val vacationNotification = flag(VACATION_NOTIFICATION)

    override val themeFlow: StateFlow<AppTheme> = storedTheme.flow
    /**
     * The flow and the property share one Stored, so assigning theme is what makes themeFlow emit.
     */
    override var theme by storedTheme
    /**
     * This flag has no flow in ThemeSetting, so observers must read the property again to see a
     * change.
     */
    override var isFeatureEnabled by featureEnabled
    override val isExcludeWeekendsEnabledFlow: StateFlow<Boolean> = excludeWeekends.flow
    override var isExcludeWeekendsEnabled by excludeWeekends
    override val isShowWeekDaysHeaderFlow: StateFlow<Boolean> = showWeekDaysHeader.flow
    override var isShowWeekDaysHeaderEnabled by showWeekDaysHeader
    override val isVacationNotificationEnabledFlow: StateFlow<Boolean> = vacationNotification.flow
    override var isVacationNotificationEnabled by vacationNotification

    private companion object {
        const val PREFERENCES = "settings"
        const val THEME = "theme"
        const val TRACK_SICK_DAYS = "track_sick_days"
        const val EXCLUDE_WEEKENDS = "exclude_weekends"
        const val SHOW_WEEKDAYS_HEADER = "show_weekdays_header"
        const val VACATION_NOTIFICATION = "vacation_notification"
    }
}
