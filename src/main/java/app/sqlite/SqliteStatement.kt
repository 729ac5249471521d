/*
 * Binding primitives for statement parameters; SimpleSqlQuery maps each supported Kotlin value
 * onto one of these calls.
 */
package app.sqlite

import java.io.Closeable

public interface SqliteStatement : Closeable {
    public fun bindDouble(index: Int, value: Double)

    public fun bindNull(index: Int)

    public fun bindLong(index: Int, value: Long)

    public fun bindBlob(index: Int, value: ByteArray)

    public fun bindString(index: Int, value: String)
}
