/*
 * Supplies the free-to-play presenter with two steps chosen by caseIndex. Index 0 maps the
 * presenter's args into its input model; any other index requests the game URL for the given user.
 */
package app.freetoplay

import casino.CasinoUser
import casino.GameDetailsParams
import app.freetoplay2.FreeToPlayInputModel
import app.rx.functions.Function3
import com.norrivia.casino.data.freetoplay.model.ApiFreeToPlayGameRequest

internal class FreeToPlayRequestMapper(val viewModel: FreeToPlayPresenter, val caseIndex: Int) : Function3<Any, Any?> {

    override fun apply(value: Any): Any? = when (caseIndex) {
        0 -> {
            val it = value as GameDetailsParams
            with(viewModel) {
                // The incoming params are not read; the mapping depends only on the presenter's
                // args.
                mapper.map(FreeToPlayInputModel(argsData = argsData))
            }
        }
        else -> {
            with(value as CasinoUser) {
                // A missing args URL becomes an empty string; the request carries the user's
                // language and the args headers.
                viewModel.freeToPlayRestManager.loadFreeToPlayUrl(
                    viewModel.argsData.url.orEmpty(),
                    ApiFreeToPlayGameRequest(
                        language = language,
                        extraData = viewModel.argsData.headers,
                    ),
                )
            }
        }
    }
}
