package rocks.poopjournal.vacationdays.domain.service

import android.content.Context
import android.widget.Toast
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Backs the database up to a file in the app's files folder, and restores it from there.
 */
class DatabaseBackupManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val database: VacationDatabase,
) {
    val backupFile: File
        get() = File(context.getExternalFilesDir(null) ?: context.filesDir, "vacation_backup.db")

    /** Writes a copy of the database to backupFile and shows the message. */
    suspend fun backupDatabase(message: String) {
        withContext(Dispatchers.IO) {
            backupFile.delete()
            database.openHelper.writableDatabase.execSQL("VACUUM INTO ?", arrayOf(backupFile.path))
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Replaces the stored entries and yearly numbers by those of backupFile, in one transaction,
     * so the screens show the restored ones. Returns false when there is no backup.
     */
    suspend fun restoreDatabase(): Boolean = withContext(Dispatchers.IO) {
        if (!backupFile.exists()) return@withContext false
        val db = database.openHelper.writableDatabase
        db.execSQL("ATTACH DATABASE ? AS backup", arrayOf(backupFile.path))
        try {
            database.runInTransaction {
                for (table in listOf("vacationTable", "vacationNumberTable")) {
                    db.execSQL("DELETE FROM $table")
                    db.execSQL("INSERT INTO $table SELECT * FROM backup.$table")
                }
            }
        } finally {
            db.execSQL("DETACH DATABASE backup")
        }
        true
    }
}
