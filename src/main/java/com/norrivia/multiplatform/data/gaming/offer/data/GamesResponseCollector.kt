package com.norrivia.multiplatform.data.gaming.offer.data

import api.ApiResult
import com.norrivia.multiplatform.data.gaming.offer.data.model.GamesResponseWrapper
import kotlinx.coroutines.flow.FlowCollector

class GamesResponseCollector(
    private val collector: FlowCollector<GamesResponseWrapper>,
    private val gamesResponse: ApiResult
) : FlowCollector<List<Any?>> {
        override suspend fun emit(value: List<Any?>) {
                val games = value
                // Every list is paired with the same gamesResponse captured at construction. Only
                // the games part varies between emissions.
                val wrapper = GamesResponseWrapper(gamesResponse, games)
                collector.emit(wrapper)
        }
}
