package messages

/** The unread messages count provider the live casino screen reads (Koin hands it out as ApiHeaderProvider). */
typealias VersionAnalytics = shellapi.ApiHeaderProvider
