package app.sqlite

/**
 * A SQL query together with the arguments to bind to it.
 */
public interface SqlQuery {
    /**
     * raw sql
     */
    public val sql: String

    /**
     * bind params to the given [SqliteStatement]
     *
     * @param statement the statement to bind the params to
     */
    public fun bindTo(statement: SqliteStatement)
}
