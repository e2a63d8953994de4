package app.beltaria

import com.norrivia.casino.data.prisatiaV2.model.JackpotFeedResponse
import com.norrivia.casino.data.prisatiaV2.model.JackpotFeedResponseState

/** The [JackpotFeedResponse] constructor as a suspending transform combining section ids with a feed state. */
val feedResponseConstructor: suspend (List<String>, JackpotFeedResponseState) -> JackpotFeedResponse =
    ::JackpotFeedResponse
