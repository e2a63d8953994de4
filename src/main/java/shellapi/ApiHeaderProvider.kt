package shellapi

/**
 * Gives the count of unread inbox messages; Koin hands out the inbox observable under this type.
 */
interface ApiHeaderProvider
