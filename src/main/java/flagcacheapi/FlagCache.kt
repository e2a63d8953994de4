package flagcacheapi

/** The type the app.functions.CaseFunction Koin module also binds its definition under; no caller reads it yet. */
interface FlagCache
