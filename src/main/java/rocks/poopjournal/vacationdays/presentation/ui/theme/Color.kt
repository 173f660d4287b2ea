package rocks.poopjournal.vacationdays.presentation.ui.theme

import androidx.compose.ui.graphics.Color

val primary = Color(0xFFF57C00)
val darkGray = Color(0xFF2B2B2B)
val Gray = Color(0xFF8A8A8A)
val LightGray = Color(0xFFDDDDDD)
