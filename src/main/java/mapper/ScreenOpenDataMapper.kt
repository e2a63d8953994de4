package mapper

import app.navigation.toScreenData
import app.navigation4.NavigationEffect
import com.norrivia.casino.feature.launchgame.deserializer.model.BrowserPostMessageData
import com.norrivia.core.link.toDeepLinkData

/** Maps a launched game's navigate message to the screen its link opens. */
class ScreenOpenDataMapper {

    /** The screen the message's URL links to, as a deep link does; null when the URL links to no screen. */
    fun map(data: BrowserPostMessageData): NavigationEffect? =
        data.url.toDeepLinkData()
            ?.toScreenData(null, true)
            ?.let { NavigationEffect(it.screenType, it.data) }
}
