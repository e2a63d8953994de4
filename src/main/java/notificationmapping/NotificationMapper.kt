package notificationmapping

/** Built by injection.ServiceDefinitions and registered as a singleton by app.functions.CaseFunction; no caller reads it yet. */
class NotificationMapper
