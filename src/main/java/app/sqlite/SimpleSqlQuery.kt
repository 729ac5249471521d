/*
 * Holds raw SQL with an optional argument array and binds those arguments onto a statement on
 * request. bindTo delegates to the companion's bindAll, which walks the array and dispatches each
 * value by its runtime type to the matching SqliteStatement bind call.
 */
package app.sqlite

/**
 * A SQL query with optional bind arguments.
 */
public class SimpleSqlQuery @JvmOverloads constructor(override val sql: String, private val bindArgs: Array<Any?>? = null) : SqlQuery {
    public override fun bindTo(statement: SqliteStatement) {
        bindAll(statement, bindArgs)
    }

    public companion object ArgBinder {
        private fun bindArgument(statement: SqliteStatement, index: Int, arg: Any?) {
            // Float and the integer types are widened to the statement's double and long binds, so
            // an Int 7 binds as 7L.
            when (arg) {
                null -> statement.bindNull(index)
                is ByteArray -> statement.bindBlob(index, arg)
                is Float -> statement.bindDouble(index, arg.toDouble())
                is Double -> statement.bindDouble(index, arg)
                is Long -> statement.bindLong(index, arg)
                is Int -> statement.bindLong(index, arg.toLong())
                is Short -> statement.bindLong(index, arg.toLong())
                is Byte -> statement.bindLong(index, arg.toLong())
                is String -> statement.bindString(index, arg)
                is Boolean -> {
                    // Booleans are stored as integers: true binds 1, false binds 0.
                    statement.bindLong(index, if (arg) 1 else 0)
                }

                else -> {
                    // Any other type, such as a Char or a List, throws here and is not converted.
                    throw IllegalArgumentException(
                        """
                        Cannot bind ${arg} at index $index Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String
                        """.trimIndent(),
                    )
                }
            }
        }

        /**
         * Binds each argument at its 1-based index; does nothing when [bindArgs] is null.
         */
        public fun bindAll(statement: SqliteStatement, bindArgs: Array<Any?>?) {
            if (bindArgs == null) {
                return
            }

            val count = bindArgs.size
            for (i in 0 until count) {
                val arg = bindArgs[i]
                // SQLite parameter indexes start at 1, so array element 0 binds to index 1.
                bindArgument(statement, i + 1, arg)
            }
        }
    }
}
