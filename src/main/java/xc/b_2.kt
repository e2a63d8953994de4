package xc

/** A screen's contract, as UiHelpers.ContractScreen reads it: its state stream [b]. */
interface b_2 {
    fun b(): a_2
}
