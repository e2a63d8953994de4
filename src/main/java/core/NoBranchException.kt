package core

/** A `when` over an enum met a value none of its branches takes ([code]: which one). */
class NoBranchException(@JvmField val code: Int) : NoWhenBranchMatchedException()
