package app.user.balance

import app.licence.PlayerLicenceMapper
import app.napoleon.JalteTia
import app.payments.UserApiService
import com.norrivia.user.data.jaltetia.domain.model.JalteTiaType
import injection.KoinHolder
import kotlinx.coroutines.rx3.await

/**
 * The licences of the player whose session token is [token], fetched from the user server; none
 * without a session.
 */
suspend fun PlayerLicenceMapper.map(token: String): List<JalteTia> {
    if (token.isEmpty()) return emptyList()
    val data = KoinHolder.koin.get<UserApiService>().getPlayerLicences().await()
    return listOfNotNull(
        data.casino?.let { toJalteTia(it, JalteTiaType.CASINO) },
        data.dice?.let { toJalteTia(it, JalteTiaType.DICE) },
        data.sports?.let { toJalteTia(it, JalteTiaType.SPORTS) },
    )
}
