package scatter

/**
 * An open-addressing hash map laid out in groups of 8 slots: [metadata] holds one control byte a
 * slot (0x80 empty, 0xFE deleted, below 0x80 full: the hash's low 7 bits), [keys] and [values]
 * the entries. The capacity is 8k - 1, so the last group has 7 slots and one more word follows it.
 * [findInsertIndex] gives a key's slot, or the bitwise inverse of the free slot it would take.
 */
class HashScatterMap {
    var keys: Array<Any?> = arrayOfNulls(7)
    var values: Array<Any?> = arrayOfNulls(7)
    var metadata: LongArray = emptyMetadata(7)
    var size = 0
        private set

    fun get(key: Any?): Any? {
        val index = findIndex(key)
        return if (index >= 0) values[index] else null
    }

    fun remove(key: Any?): Any? {
        val index = findIndex(key)
        if (index < 0) return null
        val old = values[index]
        removeValueAt(index)
        return old
    }

    fun removeValueAt(index: Int) {
        setControl(index, DELETED)
        keys[index] = null
        values[index] = null
        size--
    }

    fun findInsertIndex(key: Any?): Int {
        val found = findIndex(key)
        if (found >= 0) return found
        if ((size + 1) * 8 > keys.size * 7) grow()
        var index = slotOf(key)
        while (control(index) < EMPTY) index = (index + 1) % keys.size
        setControl(index, hashOf(key).toLong() and 0x7f)
        size++
        return index.inv()
    }

    private fun findIndex(key: Any?): Int {
        var index = slotOf(key)
        for (probe in keys.indices) {
            val control = control(index)
            if (control == EMPTY) return -1
            if (control < EMPTY && keys[index] == key) return index
            index = (index + 1) % keys.size
        }
        return -1
    }

    private fun grow() {
        val oldKeys = keys
        val oldValues = values
        val full = BooleanArray(oldKeys.size) { control(it) < EMPTY }
        val capacity = oldKeys.size * 2 + 1
        keys = arrayOfNulls(capacity)
        values = arrayOfNulls(capacity)
        metadata = emptyMetadata(capacity)
        size = 0
        for (i in oldKeys.indices) {
            if (full[i]) {
                val index = findInsertIndex(oldKeys[i]).inv()
                keys[index] = oldKeys[i]
                values[index] = oldValues[i]
            }
        }
    }

    private fun hashOf(key: Any?): Int = (key?.hashCode() ?: 0) * -0x3361d2af

    private fun slotOf(key: Any?): Int = (hashOf(key) ushr 7) % keys.size

    private fun control(index: Int): Long = (metadata[index shr 3] ushr ((index and 7) shl 3)) and 0xff

    private fun setControl(index: Int, value: Long) {
        val shift = (index and 7) shl 3
        metadata[index shr 3] = (metadata[index shr 3] and (0xffL shl shift).inv()) or (value shl shift)
    }

    private companion object {
        const val EMPTY = 0x80L
        const val DELETED = 0xFEL

        fun emptyMetadata(capacity: Int): LongArray = LongArray((capacity + 1) / 8 + 1) { -0x7f7f7f7f7f7f7f80L }
    }
}
