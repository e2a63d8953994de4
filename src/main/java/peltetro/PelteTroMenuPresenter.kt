/*
 * Presenter for the account menu. It logs an open event when it is created, maps each account
 * config into a menu UI state on first resume, and turns taps on the label spans into website or
 * dialer intents that the view launches.
 */
package peltetro

import android.content.Intent
import android.net.Uri
import app.dispatch4.MultiTypeHolder
import app.analytics.user.UserEventLogger
import app.featureflags3.ConfigProvider
import app.presentation.base.InteractorPresenter
import com.norrivia.user.feature.peltetro.menu.models.PelteTroSpannableClickType
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.asObservable
import presentation.Presenter
import gamblingmenu.ExclusionStatusRepository as PelteTroMenuUiMapper
import peltetro.models.PelteTroUiState

class PelteTroMenuPresenter(
    private val mapper: PelteTroMenuUiMapper,
    private val configProvider: ConfigProvider,
    val analyticsEventLogger: UserEventLogger
) : InteractorPresenter<PelteTroView>(), Presenter {

    init {
        // Fires once per presenter instance, at construction.
        analyticsEventLogger.trackEvent(null, "RG_Open")
    }

    override fun onFirstResume() = loadMenu()

    /**
     * The flow is not limited to one item, so every config emission rebinds the view.
     */
    override fun loadMenu() {
        // Mapped on the io scheduler: the account config's menu types, description and phone
        // shape the menu (MultiTypeHolder kind 4).
        configProvider.firstFlow
            .asObservable()
            .subscribeOn(Schedulers.io())
            .map { config -> MultiTypeHolder(4, mapper).apply(config) as PelteTroUiState }
            .subscribeObservable(
                view::bind,
            )
    }

    fun onSpannableClick(clickType: PelteTroSpannableClickType) {
        // firstOrError takes a single config per tap, and an empty flow errors instead of
        // launching anything.
        configProvider.firstFlow
            .asObservable()
            .firstOrError()
            .subscribeSingle({ config ->
                val intent = when (clickType) {
                    PelteTroSpannableClickType.WEBSITE ->
                        Intent(Intent.ACTION_VIEW, Uri.parse(config.pelteTroWebsite))

                    // ACTION_DIAL with a tel: URI opens the dialer with the number filled in,
                    // without placing a call.
                    PelteTroSpannableClickType.PHONE ->
                        Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + config.pelteTroPhoneNumber))
                }
                view.launchActivity(intent)
            })
    }
}
