package rocks.poopjournal.vacationdays.presentation.screen.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import rocks.poopjournal.vacationdays.data.VacationData
import rocks.poopjournal.vacationdays.domain.repo.VacationRepository
import rocks.poopjournal.vacationdays.domain.usecase.VacationDataUseCase
import rocks.poopjournal.vacationdays.presentation.ui.utils.ThemeSetting

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val vacationRepository: VacationRepository,
    @JvmField @Inject var themeSetting: ThemeSetting,
    val vacationsUseCase: VacationDataUseCase,
) : ViewModel() {
    fun deleteVacation(data: VacationData) {
        viewModelScope.launch { vacationRepository.deleteVacation(data) }
    }

    /** Stores the entry again with its id, as it was before it was deleted. */
    fun restoreVacation(data: VacationData) {
        viewModelScope.launch { vacationRepository.insertVacation(data) }
    }
}
