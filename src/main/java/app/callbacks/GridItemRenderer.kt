/*
 * Renders one cell of a lazy grid of game tiles, in one of three layouts picked by mode. Each call
 * reads the item at index, derives its row and column, and sizes the tile from the screen width in
 * dp. It keeps a click callback in the composer's remembered slot, so later recompositions reuse
 * it until one of its inputs changes. Mode 0 and the default mode render CasinoGame items: mode 0
 * wraps clicks in CasinoAnalyticsInvoker, and the default mode uses GridItemClickHandler. Mode 1
 * renders GridEntry items, drawing a SimpleEntry as a simple tile and a GameEntry as a game tile.
 */
package app.callbacks

import android.content.res.Configuration
import androidx.compose.foundation.lazy.grid.a_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import casinogames.CasinoGame
import common.ComposeErrors
import composition.GroupComposer
import composition.SlotValues
import entrytiles.SimpleEntryTiles
import gametiles.GameTiles
import gridclicks.GridItemClickHandler
import gridentries.GameEntry
import search3.GridEntry
import gridentries.SimpleEntry
import kotlin.jvm.internal.q_2
import lambdas.QuadFunction
import mathutils.Rounding

class GridItemRenderer(
    @JvmField val items: List<*>,
    @JvmField val state: Function1<Any?, Unit>,
    @JvmField val mode: Int,
) : q_2(4), QuadFunction<a_2, Int, GroupComposer, Int, Unit> {

    // Items are laid out three per row.
    override fun invoke(itemScope: a_2, index: Int, composer: GroupComposer, flags: Int) {
        when (mode) {
            0 -> {
                var flagsCopy = flags
                // When the caller's flags hold no bits for itemScope (mask 14), the composer is
                // asked, and 4 is recorded if it changed or 2 if not.
                if ((flags and 14) == 0) {
                    flagsCopy = (if (composer.changed(itemScope)) 4 else 2) or flags
                }
                // The same is done for index in the bits of mask 112, recording 32 for changed and
                // 16 for unchanged.
                if ((flags and 112) == 0) {
                    flagsCopy = flagsCopy or (if (composer.changedInt(index)) 32 else 16)
                }
                // The body is skipped only when the bits under mask 731 equal 146 (itemScope
                // unchanged 2, index unchanged 16, plus bit 128) and the composer is skipping; for
                // example, flags 0 with nothing changed gives 18, so the tile is still drawn.
                if ((flagsCopy and 731) != 146 || !composer.isSkipping()) {
                    val game = items[index] as CasinoGame
                    // Every startReplaceGroup must be closed by a matching end(false) on each
                    // path, or the composer's group nesting goes out of balance; this outer group
                    // closes after the tile is drawn.
                    composer.startReplaceGroup(968377614)
                    // For example, index 4 gives column 2 and row 1, and
                    // index 5 gives column 3. Columns always run from 1 to 3.
                    val row = index / 3
                    val column = (index % 3) + 1
                    val spotWidth =
                        ((composer.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp - 48) / 3
                    composer.startReplaceGroup(1693817738)
                    // The callback is rebuilt when state, game, row or column differ from the
                    // previous composition; the non-short-circuit or makes every changed call run,
                    // so each value is recorded for the next comparison.
                    val invalid = composer.changed(state) or composer.changed(game) or
                            composer.changedInt(row) or composer.changedInt(column)
                    var onClickLambda = composer.rememberedValue()
                    // EMPTY means nothing has been remembered in this slot yet, so the first
                    // composition always builds the callback.
                    if (invalid || onClickLambda === SlotValues.EMPTY) {
                        onClickLambda = CasinoAnalyticsInvoker(
                            functionState = state,
                            gameItem = game,
                            row = row,
                            column = column
                        )
                        composer.updateRememberedValue(onClickLambda)
                    }
                    val onClick = onClickLambda as Function1<Any?, Unit>
                    composer.end(false)
                    GameTiles.gameTile(
                        game,
                        null,
                        spotWidth,
                        0.0,
                        onClick,
                        composer,
                        0,
                        10,
                    )
                    composer.end(false)
                } else {
                    // Nothing changed, so the content already emitted for this cell is kept as it
                    // is.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                var t = flags
                if ((flags and 14) == 0) {
                    t = (if (composer.changed(itemScope)) 4 else 2) or flags
                }
                if ((flags and 112) == 0) {
                    t = t or (if (composer.changedInt(index)) 32 else 16)
                }
                if ((t and 731) != 146 || !composer.isSkipping()) {
                    val item = items[index]
                    // Keeps only the itemScope and index bits, for the index test in the
                    // click-callback key below.
                    val composerFlags = (t and 112) or (t and 14)
                    val entry = item as GridEntry
                    composer.startReplaceGroup(-554083804)
                    val row = index / 3
                    val column = (index % 3) + 1
                    val configuration = composer.consume(AndroidCompositionLocals_androidKt.a) as Configuration
                    composer.startReplaceGroup(-1957531487)
                    // The width is remembered without keys, so it is computed only when the slot
                    // is empty, and that value is reused in later compositions of this cell.
                    var width = composer.rememberedValue()
                    val empty = SlotValues.EMPTY
                    if (width === empty) {
                        width = (configuration.screenWidthDp - 48) / 3
                        composer.updateRememberedValue(width)
                    }
                    // The remembered value comes back as Any?, so it is read through Number.
                    val width2 = (width as Number).toInt()
                    composer.end(false)
                    // Each branch opens its own keyed group and must close it before the outer
                    // group for the cell is closed.
                    when (entry) {
                        is SimpleEntry -> {
                            composer.startReplaceGroup(-553788871)
                            SimpleEntryTiles.simpleEntryTile(
                                entry.value,
                                null,
                                composer,
                                0,
                                2
                            )
                            composer.end(false)
                        }

                        is GameEntry -> {
                            composer.startReplaceGroup(-553637374)
                            val game = entry.game
                            val translation = a_2.a(itemScope)
                            composer.startReplaceGroup(-1957516913)
                            val invalid = composer.changed(state) or
                                    composer.changed(entry) or
                                    ((((composerFlags and 112) xor 48) > 32 && composer.changedInt(index)) || (composerFlags and 48) == 32) or
                                    composer.changedInt(column) or
                                    composer.changedInt(row)
                            var onClickLambda = composer.rememberedValue()
                            if (invalid || onClickLambda === empty) {
                                val handler = GridItemClickHandler(state, entry, index, column, row, 0)
                                composer.updateRememberedValue(handler)
                                onClickLambda = handler
                            }
                            val onClick = onClickLambda as Function1<Any?, Unit>
                            composer.end(false)
                            GameTiles.gameTile(
                                game,
                                translation,
                                width2,
                                0.0,
                                onClick,
                                composer,
                                384,
                                8,
                            )
                            composer.end(false)
                        }

                        else -> {
                            // Any GridEntry that is neither a SimpleEntry nor a GameEntry throws
                            // here, so a new entry type needs its own branch.
                            throw ComposeErrors.invalidBranch(-1957527579, composer, false)
                        }
                    }
                    // Closes the group opened for this cell, after the branch's inner group has
                    // been closed.
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                var t = flags
                if ((flags and 14) == 0) {
                    t = (if (composer.changed(itemScope)) 4 else 2) or flags
                }
                if ((flags and 112) == 0) {
                    t = t or (if (composer.changedInt(index)) 32 else 16)
                }
                if ((t and 731) != 146 || !composer.isSkipping()) {
                    val item: Any? = items[index]
                    val composerflg = (t and 112) or (t and 14)
                    val game = item as CasinoGame
                    composer.startReplaceGroup(1822098816)
                    val row = index / 3
                    val column = (index % 3) + 1
                    val spotWidth =
                        ((composer.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp - 48) / 3
                    composer.startReplaceGroup(2136999221)
                    val invalid = composer.changed(state) or composer.changed(game) or
                            composer.changedInt(row) or composer.changedInt(column) or
                            ((((composerflg and 112) xor 48) > 32 && composer.changedInt(index)) || (composerflg and 48) == 32)
                    var onClickLambda = composer.rememberedValue()
                    if (invalid || onClickLambda === SlotValues.EMPTY) {
                        // This handler is built from the CasinoGame itself rather than a
                        // GridEntry, with selector 1 and the arguments in the order row, column,
                        // index.
                        onClickLambda = GridItemClickHandler(state, game, row, column, index, 1)
                        composer.updateRememberedValue(onClickLambda)
                    }
                    val onClick = onClickLambda as Function1<Any?, Unit>
                    composer.end(false)
                    GameTiles.gameTile(
                        game,
                        null,
                        spotWidth,
                        0.0,
                        onClick,
                        composer,
                        0,
                        10,
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
