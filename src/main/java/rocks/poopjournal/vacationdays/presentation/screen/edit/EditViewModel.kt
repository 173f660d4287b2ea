package rocks.poopjournal.vacationdays.presentation.screen.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import rocks.poopjournal.vacationdays.data.VacationData
import rocks.poopjournal.vacationdays.domain.repo.VacationRepository
import rocks.poopjournal.vacationdays.domain.usecase.VacationDataUseCase
import rocks.poopjournal.vacationdays.presentation.ui.utils.ThemeSetting

enum class VacationCategory { Sick, Vacation }

data class EditUiState(
    val name: String = "",
    val category: VacationCategory = VacationCategory.Vacation,
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
)

@HiltViewModel
class EditViewModel @Inject constructor(
    private val vacationRepository: VacationRepository,
    val themeSetting: ThemeSetting,
    val vacationsUseCase: VacationDataUseCase,
) : ViewModel() {
    private val formatter = DateTimeFormatter.ofPattern("d/MM/yyyy")
    private val _uiState = MutableStateFlow(EditUiState())
    val uiState: StateFlow<EditUiState> = _uiState.asStateFlow()
    private var vacation: VacationData? = null

    fun loadVacation(id: Int) {
        viewModelScope.launch {
            val stored = vacationRepository.getVacationById(id) ?: return@launch
            vacation = stored
            val days = VacationDataUseCase.days(stored)
            _uiState.value = EditUiState(
                name = stored.title,
                category = VacationCategory.entries.find { it.name == stored.type } ?: VacationCategory.Vacation,
                startDate = days.firstOrNull(),
                endDate = stored.endDate?.let { days.lastOrNull() },
            )
        }
    }

    fun onNameChange(name: String) = _uiState.update { it.copy(name = name) }

    fun onCategoryChange(category: VacationCategory) = _uiState.update { it.copy(category = category) }

    fun onDateSelected(startDate: LocalDate?, endDate: LocalDate?) =
        _uiState.update { it.copy(startDate = startDate, endDate = endDate) }

    fun updateVacation() {
        val stored = vacation ?: return
        val state = _uiState.value
        val startDate = state.startDate ?: return
        viewModelScope.launch {
            vacationRepository.updateVacation(
                stored.copy(
                    title = state.name,
                    startDate = startDate.format(formatter),
                    endDate = state.endDate?.format(formatter),
                    type = state.category.name,
                )
            )
        }
    }
}
