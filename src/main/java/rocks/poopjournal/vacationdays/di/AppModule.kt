/*
 * Tells Hilt how to build the Room database and its two DAOs. The database is one instance for the
 * app, created from the application context under VacationDatabase.NAME; each DAO is fetched from
 * it on request.
 */
package rocks.poopjournal.vacationdays.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import rocks.poopjournal.vacationdays.domain.service.VacationDao
import rocks.poopjournal.vacationdays.domain.service.VacationDatabase
import rocks.poopjournal.vacationdays.domain.service.VacationNumberDao

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * Singleton, so the DAOs and the backup code all work on one open database.
     */
    @Provides
    @Singleton
    fun provideVacationDatabase(@ApplicationContext context: Context): VacationDatabase =
        Room.databaseBuilder(context, VacationDatabase::class.java, VacationDatabase.NAME).build()

    /**
     * Unscoped, but VacationDatabase_Impl caches each DAO, so repeated calls return the same
     * object.
     */
    @Provides
    fun provideVacationDao(database: VacationDatabase): VacationDao = database.vacationDao()

    @Provides
    fun provideVacationNumberDao(database: VacationDatabase): VacationNumberDao =
        database.vacationNumberDao()
}
