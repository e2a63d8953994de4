/*
 * Supplies several unrelated values on demand from a single callable type. Each invoke casts
 * target to the type its kind expects, so a target of the wrong type throws ClassCastException
 * only when the function is called. Kind 0, kind 4 and the default branch build a value: a demo
 * button state, a Gson with an extra date adapter, and a component holder. Kinds 1 to 3 act on a
 * screen and return Unit.
 */
package app.gamedetails

import app.gson.GsonProvider
import app.navigation4.NavigationHandler
import app.ui.ButtonUiState
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.core.rest.InstantConverter
import components.ComponentFactory
import components.ComponentSource
import components.holder.ComponentHolder
import functions.DispatchingFunction
import launch.LaunchFragment
import launcher.ContextLauncher
import app.ui3.UiHelpers
import result.ResultFragment
import transaks.WithdrawTransaksFragment
import transaks.view.WithdrawTransaksView
import xs.j_2

// One function object for several providers: kind selects the branch, target is the object that branch works on.
class LazyProvider(val kind: Int, val target: Any?) : () -> Any? {

    override fun invoke(): Any? {
        // kind has no range check, so any value outside 0 to 4 falls through to the component
        // branch.
        return when (kind) {
            0 -> {
                val text = (target as GameDetailsLocalizer).localized("casino_games_demo")
                ButtonUiState(text, 14, false, false)
            }
            1 -> {
                val presenter = ((target as WithdrawTransaksView).parent as WithdrawTransaksFragment).presenter()
                val config = presenter.config
                // If no config is loaded yet, nothing happens and Unit is returned.
                if (config != null) {
                    val navigator = presenter.view() as NavigationHandler
                    val type = CoreUiScreenType.BROWSER
                    val uiMapper = presenter.uiMapper
                    val transaksHelpUrl = config.transaksHelpUrl
                    val title = uiMapper.localizedSpannable("user.transaks.title")
                    UiHelpers.navigate(navigator, type, BrowserFragmentArgsData(transaksHelpUrl, title), 4)
                }
                Unit
            }
            2 -> {
                val context = (target as LaunchFragment).context
                // A detached fragment has no context, so the launch is skipped.
                if (context != null) {
                    ContextLauncher.launch(context)
                }
                Unit
            }
            // -1 is Activity.RESULT_OK, and if there is no activity nothing is set.
            3 -> (target as ResultFragment).activity?.setResult(-1)
            4 -> {
                // newBuilder starts from the provided Gson's settings and create makes a new
                // instance, so the provided one is left as it is.
                val builder = (target as GsonProvider).getGson().newBuilder()
                val alternativePatterns =
                    arrayOf("yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSSS'Z'")
                // Besides the main pattern, the alternatives cover a date-only form, a form with
                // milliseconds, and a form with nine fractional digits.
                builder.registerTypeAdapter(j_2::class.java, InstantConverter("yyyy-MM-dd'T'HH:mm:ss'Z'", alternativePatterns))
                builder.create()
            }
            else -> {
                val factory = target as ComponentFactory
                val source = ComponentSource(factory)
                val callback = DispatchingFunction(21, factory)
                ComponentHolder(source, callback)
            }
        }
    }
}
