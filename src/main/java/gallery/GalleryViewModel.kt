package gallery

import androidx.lifecycle.ViewModel
import app.casino.config.ConfigProvider
import com.norrivia.casino.domain.bottomnavigation.model.NapoleonBottomNotificationArgsData
import gallerymapper.GalleryMapper
import providers.UserProvider
import solravio.SolraVioLocalSource
import solravio.SolraVioRemoteSource

/** The gallery screen's view model (ServiceDefinitionDispatcher 19). */
class GalleryViewModel(
    val arguments: NapoleonBottomNotificationArgsData,
    val galleryMapper: GalleryMapper,
    val configProvider: ConfigProvider,
    val solraVioLocalSource: SolraVioLocalSource,
    val solraVioRemoteSource: SolraVioRemoteSource,
    val userProvider: UserProvider,
) : ViewModel()
