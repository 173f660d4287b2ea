/*
 * Builds the single VacationDataUseCase from the shared scope, both repositories and the theme
 * setting. It calls the factory generated for the use case's constructor, passing the arguments in
 * that constructor's order, and the Singleton scope keeps one instance for the app.
 */
package rocks.poopjournal.vacationdays.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import rocks.poopjournal.vacationdays.domain.repo.VacationNumberRepository
import rocks.poopjournal.vacationdays.domain.repo.VacationRepository
import rocks.poopjournal.vacationdays.domain.usecase.VacationDataUseCase
import rocks.poopjournal.vacationdays.domain.usecase.VacationDataUseCase_Factory
import rocks.poopjournal.vacationdays.presentation.ui.utils.ThemeSetting

@Module
@InstallIn(SingletonComponent::class)
object UseCaseModule {
    /** One use case for the whole app, so the screens and the widgets share its counts. */
    @Provides
    @Singleton
    fun provideVacationDataUseCase(
        scope: CoroutineScope,
        vacationRepository: VacationRepository,
        vacationNumberRepository: VacationNumberRepository,
        themeSetting: ThemeSetting,
    ): VacationDataUseCase = VacationDataUseCase_Factory.newInstance(
        scope, vacationRepository, vacationNumberRepository, themeSetting
    )
}
