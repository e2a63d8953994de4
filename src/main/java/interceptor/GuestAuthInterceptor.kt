package interceptor

/** The casino API's interceptor for guest access (ServiceDefinitionDispatcher 5); nothing calls its members. */
class GuestAuthInterceptor
