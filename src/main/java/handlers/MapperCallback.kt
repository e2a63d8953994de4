package handlers

import prize.BingoPrize
import java.text.NumberFormat

/**
 * Item-to-text callbacks of the list mappers; tag picks the case, target is what the case reads.
 */
class MapperCallback(private val tag: Int, private val target: Any?) : (Any?) -> CharSequence {

    override fun invoke(item: Any?): CharSequence =
        when (tag) {
            // A bingo prize tier as its amount; an empty text when the amount is not known.
            22 -> (item as BingoPrize).amount?.value?.let { NumberFormat.getInstance().format(it) }.orEmpty()

            else -> throw IllegalArgumentException("Unknown mapper callback $tag")
        }
}
