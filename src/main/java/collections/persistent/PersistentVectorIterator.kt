/*
 * Walks a persistent vector stored as a tree of 32-slot arrays, in both directions. path holds one
 * node per level, from the root at path[0] down to the current leaf at path[height - 1]. After a
 * step, only the levels whose node changed are refilled from the index's 5-bit segments. An
 * iterator created at size keeps the path of the last element and sets atEnd, so previous can
 * return that element without moving the path.
 */
package collections.persistent

import app.util.CommonUtils
import iterators.IndexedListIterator

internal class PersistentVectorIterator<out T>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    private var height: Int,
) : IndexedListIterator<T>(index, size, 1) {
    private var path: Array<Any?> = Array(height) { null }
    private var atEnd: Boolean

    private fun currentElement(): T {
        // the low 5 bits of the index select the slot inside the leaf array
        val i = index and 0x1f
        @Suppress("UNCHECKED_CAST") val a = path[height - 1] as Array<T>
        return a[i]
    }
    private fun fillPath(index: Int, level: Int) {
        // The level-lvl child is picked by the segment at shift (height - lvl) * 5. For example,
        // with height 3 and starting at level 1, the shifts read are 10 and then 5.
        var currentLevel = (height - level) * 5
        for (lvl in level until height) {
            @Suppress("UNCHECKED_CAST") val a = path[lvl - 1] as Array<Any?>
            path[lvl] = a[CommonUtils.readBits(index, currentLevel)]
            currentLevel -= 5
        }
    }
    // Rebuilds only the levels whose 5-bit index segment equals value after a move across a node boundary.
    private fun alignPath(value: Int) {
        var levelsBelow = 0
        while (CommonUtils.readBits(index, levelsBelow) == value) {
            levelsBelow += 5
        }
    
        if (levelsBelow <= 0) return
        fillPath(index, height - 1 - levelsBelow/5 + 1)
    }
    init {
        val offset = if (index == size) 1 else 0
        atEnd = offset != 0
        path[0] = root
        fillPath(index - offset, 1)
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        val res = currentElement()
    
        // A low segment of 0 after the step means a leaf was left. For example, index 32 with
        // height 3 refills only path[2], from slot 1 of path[1].
        index++
        if (index == size) atEnd = true else alignPath(0)
            return res
        }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        index--
        if (atEnd) {
            atEnd = false
            return currentElement()
        }
        // Stepping back across a node leaves all-ones segments, each equal to 31, below the level
        // that changed.
        alignPath(31)
        return currentElement()
    }
}
