package ixvazo

/**
 * The container's name for its repository factory, the first-commit [GamingRepositoryFactory]
 * ([GamingRepositoryFactory.count] 0 the live-casino stats repository, otherwise the gaming
 * repository, which takes the stats repository of kind 0).
 */
typealias IxvaZoRepositoryFactory = GamingRepositoryFactory
