package jvm.mapping

import java.lang.Boolean as JavaBoolean
import java.lang.Byte as JavaByte
import java.lang.Character as JavaCharacter
import java.lang.Double as JavaDouble
import java.lang.Float as JavaFloat
import java.lang.Integer as JavaInteger
import java.lang.Long as JavaLong
import java.lang.Short as JavaShort
import java.lang.Void as JavaVoid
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
            "double" -> JavaDouble::class.java
            "int" -> JavaInteger::class.java
            "byte" -> JavaByte::class.java
            "char" -> JavaCharacter::class.java
            "long" -> JavaLong::class.java
            "void" -> JavaVoid::class.java
            "boolean" -> JavaBoolean::class.java
            "float" -> JavaFloat::class.java
            "short" -> JavaShort::class.java
            else -> jClass
        } as Class<T>
    }

/**
 * Converts a Java [Class] to Kotlin [KClass].
 */
fun <T : Any> Class<T>.toKotlinClass(): KClass<T> = Reflection.getOrCreateKotlinClass(this) as KClass<T>
