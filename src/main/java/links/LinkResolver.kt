package links

/** The link resolver ServiceDefinitionDispatcher 10 builds; nothing calls its members. */
class LinkResolver
