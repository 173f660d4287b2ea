/*
 * Binds one item to a delete callback, so invoking it passes that item to the callback.
 */
package rocks.poopjournal.vacationdays.presentation.screen.home

import rocks.poopjournal.vacationdays.data.VacationData

internal class TimelineDeleteAction(
    private val onDelete: (VacationData) -> Unit,
    private val item: VacationData
) : () -> Unit {
    override fun invoke() {
        onDelete(item)
    }
}
