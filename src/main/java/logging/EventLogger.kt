package logging

// The event logger app.di3.KoinDefinitionLambda defines (index 23); nothing reads a member of it.
class EventLogger
