package rocks.poopjournal.vacationdays.presentation.component

/** One choice of a RadioGroup: its id and the label shown. */
data class RadioItems(val id: Int, val name: String)
