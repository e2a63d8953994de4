package app.navigation4

import com.norrivia.core.navigation.ScreenType

/** Opens [screenType] with no arguments and no modality asked for. */
fun NavigationHandler.navigate(screenType: ScreenType) = navigate(screenType, null)
