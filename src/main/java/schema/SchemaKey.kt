package schema

/** Key of one schema entry cached per serial descriptor; keys compare by identity. */
class SchemaKey
