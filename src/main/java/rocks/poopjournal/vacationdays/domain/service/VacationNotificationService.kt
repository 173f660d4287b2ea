package rocks.poopjournal.vacationdays.domain.service

import android.content.Intent
import android.os.IBinder
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import dagger.hilt.android.AndroidEntryPoint

/**
 * Started by the notification switch and by the daily alarm: it has the worker check for the next
 * vacation, then stops.
 */
@AndroidEntryPoint
class VacationNotificationService : Hilt_VacationNotificationService() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        WorkManager.getInstance(this).enqueueUniqueWork(
            WORK_NAME,
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.from(VacationNotificationWorker::class.java),
        )
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        const val WORK_NAME = "vacation_notification"
    }
}
