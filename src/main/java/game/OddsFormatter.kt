package game

import android.net.Uri
import com.norrivia.multiplatform.common.model.KmpResult
import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game
import java.util.Locale
import kotlinx.coroutines.flow.first

/**
 * Gets the game a launched game's redirect names: the URL's last path segment is the game id, looked up in the
 * gaming offer in the device's language; null when the URL names none or the offer has no such game.
 */
class OddsFormatter(private val gamingRepository: GamingRepository) {

    suspend operator fun invoke(url: String): Game? {
        val gameId = Uri.parse(url).lastPathSegment ?: return null
        val result = gamingRepository.getGame(gameId, Locale.getDefault().language).first()
        return ((result as? KmpResult.Success<*>)?.value) as? Game
    }
}
