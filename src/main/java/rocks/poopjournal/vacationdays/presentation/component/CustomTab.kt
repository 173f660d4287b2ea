/*
 * Draws a pill-shaped tab row: the row is a translucent white capsule, and each title is a
 * clickable Text whose own rounded background marks the selected tab. The caller holds the
 * selection through selectedTabIndex and onTabSelected, and the composable keeps no state of its
 * own.
 */
package rocks.poopjournal.vacationdays.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * A row of tabs on the primary-coloured bar; the selected one is white with dark text.
 */
@Composable
fun CustomTab(
    selectedTabIndex: Int,
    titles: List<String>,
    onTabSelected: (Int) -> Unit,
) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(Color.White.copy(alpha = 0.25f))
            .selectableGroup()
    ) {
        // An index outside titles, such as -1, leaves every tab unselected.
        titles.forEachIndexed { index, title ->
            val selected = index == selectedTabIndex
            // clip comes before background so the fill is rounded, and clickable comes before
            // padding so the padded area also takes taps.
            Text(
                text = title,
                color = if (selected) Color.Black else Color.White,
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(if (selected) Color.White else Color.Transparent)
                    .semantics {
                        // this. is needed because the local selected shadows the semantics
                        // property.
                        this.selected = selected
                        role = Role.Tab
                    }
                    .clickable { onTabSelected(index) }
                    .padding(horizontal = 24.dp, vertical = 8.dp),
            )
        }
    }
}
