package corruption

/** What a preferences data store does with a file it can't read: replaces its data. */
typealias CorruptionHandler = androidx.datastore.core.handlers.ReplaceFileCorruptionHandler<androidx.datastore.preferences.core.Preferences>
