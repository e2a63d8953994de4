package header

import app.profile2.ProfileUiMapper
import casino.CasinoUser
import headercontent.HeaderContent
import headerstate.HeaderState
import profileimage.ProfileImageSource
import java.text.NumberFormat
import java.util.Locale

/**
 * The account header of a gaming screen's app bar: none for a guest; otherwise the header from the user's toolbar
 * model (name, balance in [moneyFormat] with [currency] in upper case, highlighted while there are new messages).
 */
fun accountHeader(
    user: CasinoUser?,
    toolbarMapper: ProfileUiMapper,
    currency: String?,
    moneyFormat: NumberFormat?,
    messagesCount: Int,
): HeaderState {
    if (user != null && user.isGuest) return NoHeader
    val uiModel = user?.let {
        toolbarMapper.mapToProfileToolbar(
            ProfileImageSource(it.id, it.username, messagesCount, moneyFormat, it.balance, currency?.uppercase(Locale.ROOT)),
        )
    }
    val content = uiModel?.content
    return ShownHeader(
        uiModel?.title,
        uiModel?.subtitle,
        HeaderContent(content?.iconId ?: 0, content?.label, content?.value ?: "", uiModel?.isHighlighted == true),
    )
}
