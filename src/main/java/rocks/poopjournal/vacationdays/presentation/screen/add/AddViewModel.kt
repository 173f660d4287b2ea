package rocks.poopjournal.vacationdays.presentation.screen.add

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
class AddViewModel @Inject constructor(
    private val vacationRepository: VacationRepository,
    @JvmField @Inject var themeSetting: ThemeSetting,
    val vacationsUseCase: VacationDataUseCase,
) : ViewModel() {
    fun addVacation(vacationData: VacationData) {
        viewModelScope.launch { vacationRepository.insertVacation(vacationData) }
    }
}
