package mapper

import sport.tab.SportTabContentUiState
import sport.tab.SportTabMapperInputData

/** Maps the sport-app lander's input (app config, store availability) to the lander's content. */
fun interface SportTabMapper {
    operator fun invoke(input: SportTabMapperInputData): SportTabContentUiState
}
