package app.beltaria

import jackpot.JackpotData
import app.dramero.JackpotItemMapper
import app.dramero.JackpotMapper
import com.norrivia.casino.data.prisatiaV2.model.JackpotFeedResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [JackpotFeedResponse] with the prisatia mapper and emits downstream either the first
 * mapped jackpot (mode 0) or all mapped prisatia wrapped in [JackpotData].
 */
class JackpotFeedCollector(
    val downstream: FlowCollector<Any?>,
    val mapper: JackpotItemMapper,
    val mode: Int,
) : FlowCollector<Any?> {
    /**
     * Both branches cast value to JackpotFeedResponse and mapper to JackpotMapper, so any other
     * input or mapper type throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val inputModel = value as JackpotFeedResponse
                val jackpotMapper = mapper as JackpotMapper
                // firstOrNull makes mode 0 emit null downstream when the feed maps to no prisatia.
                downstream.emit(jackpotMapper.mapPrisatia(inputModel).firstOrNull())
            }
            else -> {
                val inputModel = value as JackpotFeedResponse
                val jackpotMapper = mapper as JackpotMapper
                downstream.emit(JackpotData(jackpotMapper.mapPrisatia(inputModel)))
            }
        }
    }
}
