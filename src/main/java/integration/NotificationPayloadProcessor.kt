package integration

// Named only by the Koin definitions (app.di8.ServiceFactory 18), which look it up.
class NotificationPayloadProcessor
