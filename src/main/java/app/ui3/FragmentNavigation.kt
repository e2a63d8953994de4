package app.ui3

import androidx.fragment.app.Fragment
import app.mappers.NavigationProvider
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality

/**
 * Opens [screenType] from this fragment with the screen navigator of its activity (or of its parent fragment);
 * with neither, nothing opens.
 */
fun Fragment.navigate(screenType: ScreenType) {
    val navigator = (activity as? NavigationProvider)?.provideNavigationProvider()
        ?: (parentFragment as? NavigationProvider)?.provideNavigationProvider()
    navigator?.navigate(activity, screenType, null, Modality.UNSPECIFIED)
}
