package wa

/** The levels row, as UiHelpers.LevelsRow reads it: the levels [a], the first one highlighted. */
data class i_2(@JvmField val a: List<o_2>)
