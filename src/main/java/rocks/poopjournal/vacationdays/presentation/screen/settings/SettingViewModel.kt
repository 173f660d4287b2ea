package rocks.poopjournal.vacationdays.presentation.screen.settings

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import rocks.poopjournal.vacationdays.data.VacationNumber
import rocks.poopjournal.vacationdays.domain.repo.VacationNumberRepository
import rocks.poopjournal.vacationdays.domain.service.DatabaseBackupManager
import rocks.poopjournal.vacationdays.domain.service.VacationNotificationService
import rocks.poopjournal.vacationdays.presentation.ui.utils.ThemeSetting

@HiltViewModel
class SettingViewModel @Inject constructor(
    private val databaseBackupManager: DatabaseBackupManager,
    private val vacationNumberRepository: VacationNumberRepository,
) : ViewModel() {
    @Inject
    lateinit var themeSetting: ThemeSetting

    val vacationNumber: StateFlow<List<VacationNumber>> = vacationNumberRepository.getAllVacationNumbers()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Stores this year's number of vacation days (the VacationDaysScreen). */
    fun setVacationNumber(numberOfVacation: Int) {
        viewModelScope.launch {
            vacationNumberRepository.setVacationNumber(LocalDate.now().year.toString(), numberOfVacation)
        }
    }

    fun backupDatabase(message: String) {
        viewModelScope.launch { databaseBackupManager.backupDatabase(message) }
    }

    fun restoreDatabase() {
        viewModelScope.launch { databaseBackupManager.restoreDatabase() }
    }

    fun startVacationNotificationService(context: Context) {
        context.startService(Intent(context, VacationNotificationService::class.java))
    }

    fun stopVacationNotificationService(context: Context) {
        context.stopService(Intent(context, VacationNotificationService::class.java))
    }

    /** Starts the service once a day, from a day from now, so the worker checks again. */
    fun scheduleRepeatingAlarm(context: Context) {
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).setRepeating(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
            AlarmManager.INTERVAL_DAY,
            alarmIntent(context),
        )
    }

    fun cancelRepeatingAlarm(context: Context) {
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(alarmIntent(context))
    }

    private fun alarmIntent(context: Context): PendingIntent = PendingIntent.getService(
        context,
        0,
        Intent(context, VacationNotificationService::class.java),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
    )
}
