package app.ui4

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.compose.resources.LocalStringResources
import app.integration.BoldMarkupFormatter
import app.navigation.ScreenNavigator
import app.navigation3.ActivityBackHandler
import app.snackbar3.HostSnackbarShower
import app.snackbar3.LocalSnackbarShower
import app.snackbar3.SnackbarStateHolder
import app.ui.theme.AppTheme
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.core.navigation.model.Modality
import links.LinkItem
import links.LinkTarget
import org.koin.compose.LocalKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * Sets [content] on [composeView], disposed as [strategy] says. The screen's composables get the hosting activity's
 * navigator (LocalNavigator: app.navigation's, app.banner.compose's as ActivityBackHandler, navigation's as LinkNavigator) and the snackbar
 * shower (LocalSnackbarShower) and texts (LocalStringResources) where Koin holds the screen navigator, the snackbar
 * channel and the text formatter, and the started Koin's scope (LocalKoinScope) that koinInject reads; the content is
 * drawn in [AppTheme] (the running theme's colours).
 */
fun setComposeContent(
    composeView: ComposeView,
    strategy: ViewCompositionStrategy,
    content: @Composable () -> Unit,
) {
    composeView.setViewCompositionStrategy(strategy)
    composeView.setContent {
        val context = LocalContext.current
        val locals = remember(context) { screenLocals(context) }
        CompositionLocalProvider(*locals) { AppTheme(content) }
    }
}

/** The locals a hosted screen provides, as far as Koin (when started) holds what they need. */
@OptIn(KoinInternalApi::class)
private fun screenLocals(context: Context): Array<ProvidedValue<*>> {
    val koin = GlobalContext.getOrNull() ?: return emptyArray()
    val locals = ArrayList<ProvidedValue<*>>()
    locals += LocalKoinScope provides koin.scopeRegistry.rootScope
    val navigator = koin.getOrNull<ScreenNavigator>()
    locals += app.navigation.LocalNavigator provides navigator
    val activity = context.findActivity()
    if (navigator != null && activity != null) {
        locals += app.banner.compose.LocalNavigator provides ActivityBackHandler(activity, navigator)
        locals += navigation.LocalNavigator provides LinkNavigator(activity, navigator)
    }
    koin.getOrNull<SnackbarStateHolder>()?.let { locals += LocalSnackbarShower provides HostSnackbarShower(it) }
    koin.getOrNull<BoldMarkupFormatter>()?.let { locals += LocalStringResources provides it }
    return locals.toTypedArray()
}

/** Opens the composables' links and URLs in the activity: in the browser screen, or outside the app for EXTERNAL. */
private class LinkNavigator(private val activity: Activity, private val navigator: ScreenNavigator) : navigation.Navigator {
    override fun open(item: LinkItem, target: LinkTarget) {
        val screen = if (target == LinkTarget.EXTERNAL) CoreUiScreenType.BROWSER_EXTERNAL else CoreUiScreenType.BROWSER
        navigator.navigate(activity, screen, BrowserFragmentArgsData(item.url, item.title), Modality.UNSPECIFIED)
    }

    override fun openUrl(url: String, title: String) = open(LinkItem(title, 0, url), LinkTarget.IN_APP)
}

private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
