package upload.model

/** One step of an upload: its [state] (1 while sending) and the percent sent. */
data class ProgressUpdate(val state: Int, val progress: Int)
