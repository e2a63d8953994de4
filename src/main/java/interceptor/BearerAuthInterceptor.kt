package interceptor

/** The casino API's interceptor for bearer authentication (ServiceDefinitionDispatcher 5); nothing calls its members. */
class BearerAuthInterceptor
