package app.sqlite

/**
 * Adds execution to binding; bind every argument before calling an execute or simpleQuery method.
 */
public interface CompiledStatement : SqliteStatement {
    /**
     * Execute the given SQLite statement and return the number of rows affected.
     *
     * @return the number of rows affected by this SQL statement execution.
     */
    public fun executeUpdate(): Int

    public fun execute()

    public fun simpleQueryForString(): String?

    public fun simpleQueryForLong(): Long

    /**
     * Executes the statement and returns the row ID of the inserted row.
     */
    public fun executeInsert(): Long
}
