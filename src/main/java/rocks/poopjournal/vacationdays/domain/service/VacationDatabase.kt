/*
 * Declares the Room database that holds the vacation entries and the yearly vacation numbers, with
 * one DAO for each table.
 */
package rocks.poopjournal.vacationdays.domain.service

import androidx.room.Database
import androidx.room.RoomDatabase
import rocks.poopjournal.vacationdays.data.VacationData
import rocks.poopjournal.vacationdays.data.VacationNumber

/**
 * Version 1 with no migrations; on open, VacationDatabase_Impl checks that both tables match these
 * entities.
 */
@Database(entities = [VacationData::class, VacationNumber::class], version = 1, exportSchema = false)
abstract class VacationDatabase : RoomDatabase() {
    abstract fun vacationDao(): VacationDao

    abstract fun vacationNumberDao(): VacationNumberDao

    companion object {
        /**
         * File name AppModule uses when building the database.
         */
        const val NAME = "vacation_database"
    }
}
