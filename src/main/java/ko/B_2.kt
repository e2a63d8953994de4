package ko

/** A section's list title, as UiHelpers.ListSection shows it through Zd.a_2.h: its text [a]. */
data class B_2(@JvmField val a: String?)
