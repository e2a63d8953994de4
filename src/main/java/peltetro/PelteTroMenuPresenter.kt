package peltetro

import android.content.Intent
import app.analytics.user.UserEventLogger
import app.content.LaunchConfigProvider
import app.presentation.base.InteractorPresenter
import com.norrivia.user.feature.peltetro.menu.models.PelteTroSpannableClickType
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.asObservable
import presentation.Presenter
import peltetro.mapper.PelteTroMenuUiMapper

class PelteTroMenuPresenter(
    private val mapper: PelteTroMenuUiMapper,
    private val configProvider: LaunchConfigProvider,
    private val analyticsEventLogger: UserEventLogger
) : InteractorPresenter<Any>(), Presenter {

    init {
        // Logged once per presenter instance, not per loadMenu call.
        analyticsEventLogger.trackEvent(null, "RG_Open")
    }

    override fun loadMenu() {
        // Mapped on the io scheduler; both exclusion inputs are null, so only the portal config
        // shapes the menu.
        configProvider.firstFlow()
            .asObservable()
            .subscribeOn(Schedulers.io())
            .map { config ->
                mapper.mapToUiState(
                    selfExclusionConfig = config.menu.selfExclusionPortalConfig,
                    hasBoundedDateSelfExclusion = null,
                    exclusionStatus = null,
                )
            }
            .subscribeObservable(
                view::bind,
                null
            )
    }

    fun onSpannableClick(clickType: PelteTroSpannableClickType) {
        configProvider.firstFlow()
            .asObservable()
            .firstOrError()
            .subscribeSingle { config ->
                val intent = when (clickType) {
                    PelteTroSpannableClickType.WEBSITE ->
                        Intent(Intent.ACTION_VIEW, config.menu.pelteTroWebUri)

                    // ACTION_DIAL only opens the dialer with the number; the user places the call.
                    PelteTroSpannableClickType.PHONE ->
                        Intent(Intent.ACTION_DIAL, config.menu.pelteTroPhone)
                }
                view.launchActivity(intent)
            }
    }
}
