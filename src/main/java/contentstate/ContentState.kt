package contentstate

/**
 * What a screen's content area shows: its loaded content, or an error with a retry.
 */
interface ContentState
