package screenmodel

/** What a screen state is mapped from. */
interface ScreenInput
