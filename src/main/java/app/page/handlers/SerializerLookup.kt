/*
 * Exposes two internal kotlinx.serialization lookups as extensions on Analytics; the file-level
 * suppressions are what let this code call those internal functions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.page.handlers

import app.firebase.Analytics
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

/** kotlinx.serialization's lookups for a parametrized class, under the names DispatchLambda.buildType calls them on the merged Analytics class. */
internal fun Analytics.serializersFor(module: SerializersModule, types: List<*>, failOnMissing: Boolean): List<KSerializer<Any?>>? =
    module.serializersForParameters(types as List<KType>, failOnMissing)

/**
 * The lambda returns the first type argument's classifier, so a call that reaches it with an empty
 * types list throws an index error.
 */
internal fun Analytics.resolveSerializer(clazz: KClass<*>, types: List<*>, serializers: List<KSerializer<Any?>>): KSerializer<out Any>? =
    (clazz as KClass<Any>).parametrizedSerializerOrNull(serializers) { (types[0] as KType).classifier }
