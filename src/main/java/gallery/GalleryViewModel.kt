package gallery

import app.casino.config.ConfigProvider
import app.dispatch5.TaggedDispatcher
import app.effect.RxInteractorViewModel
import app.navigation4.ActionData
import app.navigation4.ScreenContract
import bottomnotification.NotificationBanner
import bottomnotification.NotificationInput
import casinoconfig.CasinoConfig
import com.norrivia.casino.domain.bottomnavigation.model.NapoleonBottomNotificationArgsData
import gallerymapper.GalleryMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.rx3.asObservable
import localization3.TextFormatter
import providers.UserProvider
import solravio.SolraVioLocalSource
import solravio.SolraVioRemoteSource

/**
 * The gallery screen's view model (ServiceDefinitionDispatcher 19): the bottom notification's banner, built by
 * TaggedDispatcher 8 from the args' type and the casino config's image base URL.
 */
class GalleryViewModel(
    val arguments: NapoleonBottomNotificationArgsData,
    val galleryMapper: GalleryMapper,
    val configProvider: ConfigProvider,
    val solraVioLocalSource: SolraVioLocalSource,
    val solraVioRemoteSource: SolraVioRemoteSource,
    val userProvider: UserProvider,
) : RxInteractorViewModel<ActionData>(), ScreenContract {

    /** Which notification is shown. */
    val input = NotificationInput(arguments.type)

    /** The banner's texts are localized with the mapper's localization. */
    val labelProvider: TextFormatter get() = galleryMapper.localizationManager

    /** The casino config the banner was last built from (TaggedDispatcher 8 sets it). */
    var config: CasinoConfig? = null

    override fun onInit() {
        // The banner reads only the image base URL of the casino config.
        bindObservable(
            configProvider.config.asObservable()
                .map { TaggedDispatcher(8, this).apply(CasinoConfig("", "", it.imageBaseUrl)) as NotificationBanner }
                .observeOn(AndroidSchedulers.mainThread()),
            { applyUiState(it) },
        )
    }

    override fun bind(actionData: ActionData) = handleAction(actionData)
}
