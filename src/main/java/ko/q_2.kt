package ko

/** One row of a section's list, as U4.f_2.l shows it: its text [a]; tapping it hands the row on. */
data class q_2(@JvmField val a: String?)
