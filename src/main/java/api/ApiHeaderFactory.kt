package api

/** The API header factory the super-prono definition (ServiceDefinitionDispatcher 16) looks up; nothing reads its members. */
interface ApiHeaderFactory
