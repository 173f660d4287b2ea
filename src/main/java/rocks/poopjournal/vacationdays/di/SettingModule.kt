/*
 * Binds the ThemeSetting interface to ThemeSettingPreference, so MainActivity2, the use case and
 * anything else asking for ThemeSetting receive that class.
 */
package rocks.poopjournal.vacationdays.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import rocks.poopjournal.vacationdays.presentation.ui.utils.ThemeSetting
import rocks.poopjournal.vacationdays.presentation.ui.utils.ThemeSettingPreference

@Module
@InstallIn(SingletonComponent::class)
interface SettingModule {
    @Binds
    fun bindThemeSetting(themeSettingPreference: ThemeSettingPreference): ThemeSetting
}
