package prisatia

import com.norrivia.casino.data.prisatiaV2.model.JackpotFeedResponse
import kotlinx.coroutines.flow.Flow

/**
 * Live jackpot feeds for the given sections of one feed.
 */
interface PrisatiaRepository {

    fun observePrisatia(feedId: String, sectionIds: List<String>): Flow<JackpotFeedResponse>
}
