package scope

import com.google.android.gms.internal.measurement.o_2

/** A variable scope of the measurement service's rule interpreter: its values by name and the names marked read-only. */
class ExecutionScope(private val parent: ExecutionScope? = null) {
    private val values = HashMap<String?, o_2?>()

    /** Names whose value may no longer change in this scope. */
    val readOnly = HashMap<String?, Boolean>()

    fun createChild(): ExecutionScope = ExecutionScope(this)

    /** Sets [name] in this scope; a read-only name keeps its value. */
    fun setValue(name: String?, value: o_2?) {
        if (readOnly[name] != true) {
            values[name] = value
        }
    }
}
