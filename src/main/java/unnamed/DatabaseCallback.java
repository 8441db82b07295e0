/*
 * Base callback for database lifecycle events, whose SqliteDatabase hooks do nothing by default.
 * Each SqlConnection overload rejects null and forwards to the matching hook only when the
 * connection is a SqliteConnection, passing its wrapped database. For other connection types these
 * overloads do nothing unless a subclass overrides them.
 */
package unnamed;

public abstract class DatabaseCallback {

    /**
     * The default body only fails fast on a null database; subclasses override it to act.
     */
    public void onCreate(SqliteDatabase db) {
        db.getClass();
    }

    public void onOpen(SqliteDatabase db) {
        db.getClass();
    }

    public void onDestructiveMigration(SqliteDatabase db) {
        db.getClass();
    }

    public void onCreate(SqlConnection connection) {
        connection.getClass();
        if (connection instanceof SqliteConnection) {
            onCreate(((SqliteConnection) connection).database);
        }
    }

    public void onOpen(SqlConnection connection) {
        connection.getClass();
        if (connection instanceof SqliteConnection) {
            onOpen(((SqliteConnection) connection).database);
        }
    }

    public void onDestructiveMigration(SqlConnection connection) {
        connection.getClass();
        if (connection instanceof SqliteConnection) {
            onDestructiveMigration(((SqliteConnection) connection).database);
        }
    }
}
