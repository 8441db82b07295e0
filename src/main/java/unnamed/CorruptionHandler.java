/*
 * Handles SQLite corruption reports by logging the database path and deleting the affected files.
 * A shared reference caches the wrapper for the last reported database. For an open database it
 * closes the wrapper, then deletes each attached database file, or only the main file when the
 * attached list could not be read. For a closed database it deletes the main file when a path
 * exists.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

public final class CorruptionHandler implements DatabaseErrorHandler {

   public final AxisTracker callback;
   public final ValueRef delegateRef;

   public CorruptionHandler(AxisTracker callback, ValueRef delegateRef) {
      this.callback = callback;
      this.delegateRef = delegateRef;
   }

   @Override
   public void onCorruption(SQLiteDatabase database) {
      int version = OpenHelperDefaults.version;
      database.getClass();
      ValueRef ref = this.delegateRef;
      DatabaseWrapper dbRef = (DatabaseWrapper) ref.element;
      // The wrapper is rebuilt when none is cached or when it wraps a different database, so
      // repeated reports for one database reuse the cached wrapper.
      if (dbRef == null || !dbRef.delegate.equals(database)) {
         dbRef = new DatabaseWrapper(database);
         ref.element = dbRef;
      }

      SQLiteDatabase db = dbRef.delegate;
      this.callback.getClass();
      Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + db.getPath());
      if (!db.isOpen()) {
         String path = db.getPath();
         if (path != null) {
            AxisTracker.deleteDatabaseFile(path);
            return;
         }
      } else {
         List<Pair<String, String>> attachedDbs = null;
         try {
            try {
               // Reading attached databases can throw on a corrupt file. The exception is
               // swallowed, which leaves the list null and sends the finally block to the
               // main-file branch.
               attachedDbs = db.getAttachedDbs();
            } catch (SQLiteException ignored) {
            }

            try {
               if (false) {
                  throw (IOException) null;
               }

               dbRef.close();
            } catch (IOException ignored) {
            }
         } finally {
            // This finally block runs whether or not closing succeeded, so file deletion is
            // attempted in both cases.
            if (attachedDbs != null) {
               for (Pair<String, String> pair : attachedDbs) {
                  String attachedPath = pair.second;
                  attachedPath.getClass();
                  AxisTracker.deleteDatabaseFile(attachedPath);
               }
            } else {
               String path = db.getPath();
               if (path != null) {
                  AxisTracker.deleteDatabaseFile(path);
               }
            }

         }
      }

   }
}
