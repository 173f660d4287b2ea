/*
 * Provides the app's single CoroutineScope on the Default dispatcher. Its SupervisorJob means one
 * failing child coroutine does not cancel the scope or its other children.
 */
package rocks.poopjournal.vacationdays.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object CoroutinesScopesModule {
    /** The application's scope: it lives as long as the process. */
    @Provides
    @Singleton
    fun provideCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
