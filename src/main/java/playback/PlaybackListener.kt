package playback

import playbacktext.CueBatch

/** Listens to a media player's text cues. */
interface PlaybackListener {
    fun onCues(cues: CueBatch)
}
