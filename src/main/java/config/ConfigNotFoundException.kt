/*
 * Thrown when a named class has no configuration, naming it in the message.
 */
package config

class ConfigNotFoundException(className: String) : RuntimeException("$className not configured!")
