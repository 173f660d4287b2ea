/*
 * Hosts the whole UI as one Compose tree that applies the theme from ThemeSetting and routes
 * between the home, add, edit, settings and vacation-days screens. themeSetting is injected by the
 * Hilt base during super.onCreate, so it is only read after that call. The theme is collected as
 * state, so a change of setting recomposes the tree with dark or light colors. Every screen gets
 * the same NavHostController and moves to the others by route name.
 */
package rocks.poopjournal.vacationdays

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import rocks.poopjournal.vacationdays.presentation.screen.add.AddScreen
import rocks.poopjournal.vacationdays.presentation.screen.edit.EditScreen
import rocks.poopjournal.vacationdays.presentation.screen.home.HomeScreen
import rocks.poopjournal.vacationdays.presentation.screen.settings.SettingScreen
import rocks.poopjournal.vacationdays.presentation.screen.settings.VacationDaysScreen
import rocks.poopjournal.vacationdays.presentation.ui.theme.MyVacationDays2Theme
import rocks.poopjournal.vacationdays.presentation.ui.utils.AppTheme
import rocks.poopjournal.vacationdays.presentation.ui.utils.ThemeSetting

@AndroidEntryPoint
class MainActivity2 : Hilt_MainActivity2() {
    @Inject
    lateinit var themeSetting: ThemeSetting

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // collectAsState without an initial value starts from the flow's current value and
            // recomposes on each new one.
            val theme by themeSetting.themeFlow.collectAsState()
            MyVacationDays2Theme(
                darkTheme = when (theme) {
                    AppTheme.LIGHT -> false
                    AppTheme.DARK -> true
                    // FOLLOW_SYSTEM uses the device's own dark-mode setting instead of a stored
                    // choice.
                    AppTheme.FOLLOW_SYSTEM -> isSystemInDarkTheme()
                }
            ) {
                // rememberNavController keeps the same controller and back stack across
                // recompositions.
                val navController = rememberNavController()
                // The app opens on the home route.
                NavHost(navController = navController, startDestination = "home") {
                    composable("home") { HomeScreen(navHostController = navController) }
                    composable("add") { AddScreen(navHostController = navController) }
                    // The id is parsed as an Int, so "edit/7" opens EditScreen with vacationId 7;
                    // if the arguments are missing, 0 is passed.
                    composable(
                        "edit/{id}",
                        arguments = listOf(navArgument("id") { type = NavType.IntType }),
                    ) { entry ->
                        EditScreen(vacationId = entry.arguments?.getInt("id") ?: 0, navHostController = navController)
                    }
                    composable("settings") { SettingScreen(navHostController = navController) }
                    composable("VacationDaysScreen") { VacationDaysScreen(navHostController = navController) }
                }
            }
        }
    }
}
