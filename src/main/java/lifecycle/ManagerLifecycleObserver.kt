package lifecycle

/** Named only by its Koin definition (ServiceDefinitions 11): the app's lifecycle-following managers. */
class ManagerLifecycleObserver(observers: List<TabLifecycleObserver>)
