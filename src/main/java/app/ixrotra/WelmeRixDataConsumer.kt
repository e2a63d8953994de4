package app.ixrotra

import app.di.modules.ModuleDefinitionLambda
import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixState
import app.user.session.UserSession
import com.norrivia.user.data.rest.model.AvailableBonus
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumer that stores the loaded bonuses, or records that no bonus was awarded.
 */
class WelmeRixDataConsumer(
    val viewModel: WelmeRixViewModel,
    val kind: Int,
) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any) {

        // Kind 0 takes the combined triple and keeps its second element. An empty list leaves
        // earlier bonuses unchanged.
        when (kind) {
            0 -> {
                val bonuses = (t as Triple<*, *, *>).second as List<AvailableBonus>
                if (bonuses.isNotEmpty()) {
                    viewModel.bonuses = bonuses
                }
            }
            else -> {
                // Any other kind expects the reloaded UserSession. The cast only checks the type
                // before logging that no bonus was awarded.
                t as UserSession
                viewModel.analyticsEventLogger.logEvent(null, "WelmeRix_None_Awarded")
                viewModel.state.updateState { ModuleDefinitionLambda(5)(it) as WelmeRixState }
            }
        }

    }
}
