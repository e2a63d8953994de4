package presentation

import androidx.activity.ComponentActivity
import app.main.navigation.MainScreenPresenter
import config2.AppConfig
import org.koin.android.ext.android.get

/**
 * The main screen's lazily made dependencies, chosen by [index]: 3 the screen's presenter, any
 * other the app config that lists the bottom navigation items.
 */
class DependencyInitializer(private val activity: ComponentActivity, private val index: Int) : () -> Any? {

    override fun invoke(): Any? = when (index) {
        3 -> activity.get<MainScreenPresenter>()
        else -> activity.get<AppConfig>()
    }
}
