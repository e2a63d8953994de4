package accounts

import options.OptionsState

/** The action an options screen sends when its [option] is picked ([kind] 1: the one selected when the list closes). */
data class OptionSelectedAction(val option: OptionsState.Option, val kind: Int)
