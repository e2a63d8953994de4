package playbacktext

/** The text cues a player shows at one moment. */
class CueBatch
