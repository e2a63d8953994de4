package screenmapper

import screenmodel.ScreenInput

/** Maps a screen's input to its state. */
interface ScreenStateMapper {
    fun map(input: ScreenInput): Any
}
