package app.content

/** The app's content settings as MappingCollector reads them: the remote config's content state. */
typealias ContentState = configmodel.ContentState
