package playbackui

/** The view a player's subtitles are drawn on. */
interface SubtitleOverlay
