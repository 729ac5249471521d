package jvm.mapping

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/**
 * Returns the Java [Class] instance backing this [KClass].
 */
val <T : Any> KClass<T>.java: Class<T>
    get() = (this as ClassBasedDeclarationContainer).jClass as Class<T>

/**
 * Returns the Java [Class] instance for this [KClass].
 *
 * For non-primitive types, it's the same as [java] extension.
 * For Java primitive types, it returns corresponding wrapper classes.
 */
val <T : Any> KClass<T>.javaObjectType: Class<T>
    get() {
        // Casting to ClassBasedDeclarationContainer exposes the backing Java class, so primitive
        // types can be told apart from their wrappers.
        val jClass = (this as ClassBasedDeclarationContainer).jClass
        // Non-primitive classes, including the wrapper classes themselves, are already object
        // types and are returned unchanged.
        if (!jClass.isPrimitive) {
            return jClass as Class<T>
        }
        // Primitive classes are matched by their Java names, and void maps to java.lang.Void.
        return when (jClass.name) {
            "double" -> java.lang.Double::class.java
            "int" -> java.lang.Integer::class.java
            "byte" -> java.lang.Byte::class.java
            "char" -> java.lang.Character::class.java
            "long" -> java.lang.Long::class.java
            "void" -> java.lang.Void::class.java
            "boolean" -> java.lang.Boolean::class.java
            "float" -> java.lang.Float::class.java
            "short" -> java.lang.Short::class.java
            else -> jClass
        } as Class<T>
    }

/**
 * Converts a Java [Class] to Kotlin [KClass].
 */
fun <T : Any> Class<T>.toKotlinClass(): KClass<T> = Reflection.getOrCreateKotlinClass(this) as KClass<T>
