/*
 * Declares the database operations this SQLite layer exposes: compiling statements, running
 * queries, transactions, insert, update and delete helpers, and connection settings. The query
 * methods take a SqlQuery, whose bindTo supplies its arguments to a SqliteStatement. As a
 * Closeable, it can be used with use blocks.
 */
package app.sqlite

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.os.CancellationSignal
import android.util.Pair
import java.io.Closeable
import java.util.Locale

public interface SqliteDatabase : Closeable {
    public fun compileStatement(sql: String): CompiledStatement

    public fun query(query: SqlQuery): Cursor

    public fun isVersionAtLeast(version: Int): Boolean

    public val isReadOnly: Boolean

    public fun setLocale(locale: Locale)

    public fun setForeignKeys(enabled: Boolean)

    // returns true if transaction is active
    public val isInTransaction: Boolean

    public var pageSize: Long

    public fun beginTransaction()

    public fun yieldIfContended(): Boolean

    /**
     * Unlike rawQuery, execSQL takes a non-null bind argument array and declares SQLException for
     * Java callers.
     */
    @Throws(SQLException::class)
    public fun execSQL(sql: String, bindArgs: Array<Any?>)

    // get the maximum size in bytes to which this sqlite file can grow
    public val maximumSize: Long
    public fun endTransaction()

    public var version: Int

    /**
     * whereClause and whereArgs are both nullable; update returns an Int, while insert returns a
     * Long.
     */
    public fun update(
        table: String,
        conflictAlgorithm: Int,
        values: ContentValues,
        whereClause: String?,
        whereArgs: Array<Any?>?,
    ): Int

    public fun setMaximumSize(numBytes: Long): Long

    public val path: String?

    public fun delete(table: String, whereClause: String?, whereArgs: Array<Any?>?): Int

    public fun isOpen(): Boolean

    public fun flushCache()

    public fun isWriteAheadLoggingEnabled(): Boolean

    public fun getAttachedDbs(): List<Pair<String, String>>?

    public fun rawQuery(sql: String): Cursor

    public fun setCacheSize(cacheSize: Int)

    @Throws(SQLException::class)
    public fun attach(path: String)

    @Throws(SQLException::class)
    public fun insert(table: String, conflictAlgorithm: Int, values: ContentValues): Long

    public val isRecursiveTriggersEnabled: Boolean

    public fun setTransactionSuccessful()

    /**
     * Same input as query, plus a nullable CancellationSignal, so callers may pass null.
     */
    public fun queryWithSignal(query: SqlQuery, cancellationSignal: CancellationSignal?): Cursor

    public fun isOpenOrClosing(): Boolean
}
