package gamingrepository

import app.flow.GamingRepositoryHolder

/** The home screen's gaming repository: the holder ModuleFactory 15 builds for it. */
typealias HomeRepository = GamingRepositoryHolder
