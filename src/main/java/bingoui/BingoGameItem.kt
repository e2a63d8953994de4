package bingoui

import android.text.Spannable
import com.norrivia.casino.feature.bingo.list.model.BingoGameFilterType
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData

/**
 * One bingo game row: its ids and name, ball-type label and filter, prizes, colours and status
 * attributes, art, prize lines, countdown and the args that launch it.
 */
data class BingoGameItem(
    val isActive: Boolean,
    val id: String,
    val gameId: String,
    val name: String,
    val typeLabel: CharSequence?,
    val filterType: BingoGameFilterType,
    val prizesText: Spannable,
    val primaryColor: Int,
    val secondaryColor: Int,
    val activeIcon: Int?,
    val statusAttr: Int,
    val logo: String?,
    val image: String?,
    val prizeItems: List<BingoPrizeItem>,
    val timeColorAttr: Int,
    val countdown: String?,
    val isStartingSoon: Boolean,
    val launchArgs: LaunchGameArgsData,
)
