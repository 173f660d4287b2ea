/*
 * Runs as a one-time background job. It reads the current list of entries once and asks
 * VacationDataUseCase.nextVacation for the earliest vacation starting after today. It then posts
 * one notification with the days left, or a no-vacation message. The channel is created before
 * each post, and every run reuses the same notification id.
 */
package rocks.poopjournal.vacationdays.domain.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.first
import rocks.poopjournal.vacationdays.R
import rocks.poopjournal.vacationdays.domain.repo.VacationRepository
import rocks.poopjournal.vacationdays.domain.usecase.VacationDataUseCase

/**
 * Posts a notification about the next upcoming vacation.
 */
@HiltWorker
class VacationNotificationWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val vacationRepository: VacationRepository,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val today = LocalDate.now()
        // first() takes only the list stored now, so the job ends instead of following later
        // changes. Sick entries are never picked, and neither are entries starting today or
        // earlier.
        val next = VacationDataUseCase.nextVacation(vacationRepository.getAllVacations().first(), today)
        // Example: if today is 1 March and a vacation starts on 11 March, the text is its title,
        // the string, and 10.
        val text = next?.let { (vacation, start) ->
            "${vacation.title}: ${applicationContext.getString(R.string.daysUntilVacation)} " +
                ChronoUnit.DAYS.between(today, start)
        } ?: applicationContext.getString(R.string.no_upcoming_vacation)
        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, applicationContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
        )
        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.umbrella)
            .setContentTitle(applicationContext.getString(R.string.app_name))
            .setContentText(text)
            .setAutoCancel(true)
            .build()
        // The fixed id replaces the previous notification instead of adding another one.
        manager.notify(NOTIFICATION_ID, notification)
        return Result.success()
    }

    companion object {
        const val CHANNEL_ID = "vacation_reminder"
        const val NOTIFICATION_ID = 1
    }
}
