package app.idverificationintro

import base.list.BaseUiMapper

/** The id verification intro screen's view model: [mapper] localizes its texts. */
class IdVerificationIntroViewModel(val mapper: BaseUiMapper)
