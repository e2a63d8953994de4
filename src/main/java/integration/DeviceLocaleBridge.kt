package integration

// Named only by the Koin definitions (app.di8.ServiceFactory 9), which look it up.
class DeviceLocaleBridge
