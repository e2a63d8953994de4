/*
 * Gathers definitions for one module. Singles go into a set, and factories go into a map keyed by
 * the string from InsetsUtils.mappingKey. Each scope block runs against a KoinScope bound to this
 * module before its qualifier is recorded. Identity rests only on a random UUID made at
 * construction, so two modules with identical contents are still unequal.
 */
package app.di7

import collections.CollectionExtensions

import factory.DefinitionFactory
import factory.FactoryDefinitionWrapper

import insets.InsetsUtils

import qualifier.ModuleQualifier

import scope.KoinScope

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.UUID

class ScopeModule(val createdAtStart: Boolean) {
    val uuid = UUID.randomUUID().toString()

    val scopeDefinitions = HashSet<FactoryDefinitionWrapper>()
    val factories: HashMap<String, DefinitionFactory> = HashMap()
    val scopeQualifiers: HashSet<ModuleQualifier> = HashSet()
    val includedModules: ArrayList<ScopeModule> = ArrayList()

    fun declareSingle(instanceFactory: FactoryDefinitionWrapper) {
        scopeDefinitions.add(instanceFactory)
    }

    fun declareFactory(instanceFactory: DefinitionFactory) {
        val factoryClsName = instanceFactory.definition.b
        val clsName = instanceFactory.definition.c
        val qualifierName = instanceFactory.definition.a

        val mapping = InsetsUtils.mappingKey(factoryClsName, clsName, qualifierName)
        saveMapping(mapping, instanceFactory)
    }

    /**
     * A later factory with the same key replaces the earlier one, and no error is raised.
     */
    fun saveMapping(mapping: String, factory: DefinitionFactory) {
        factories[mapping] = factory
    }

    override fun hashCode(): Int = uuid.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is ScopeModule)
            return false

        return uuid == other.uuid
    }

    /**
     * The block runs first, so the qualifier is recorded only if the block returns without
     * throwing.
     */
    fun scope(qualifier: ModuleQualifier, scopeSet: KoinScope.() -> Unit) {
        scopeSet.invoke(KoinScope(qualifier, this))
        scopeQualifiers.add(qualifier)
    }

    fun include(vararg module: ScopeModule) {
        CollectionExtensions.addAll(includedModules, module)
    }
}
