package settings

/** The preferences store's interface under its decompiled name: the type CaseFunction also binds PreferencesStore as. */
typealias PushState = PreferencesSource
