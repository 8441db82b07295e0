/*
 * Creates a categories table keyed by a case-insensitive name, seeds it with the default
 * categories, then backfills the names events already use, each with its most recent timestamp.
 * All of this runs in one transaction. setTransactionSuccessful is reached only after checks that
 * the table, its three columns and the NOCASE collation are present. Any exception, whether from
 * SQL, from cursor access or from a failed check, skips that call before endTransaction runs in
 * the finally block.
 */
package unnamed;
import kotlin.Pair;

import android.database.Cursor;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.zenvira.kashcal.data.db.entity.Category;

public final class Migration2 extends SchemaMigration {
    @Override
    public final void migrate(SqliteDatabase db) throws java.io.IOException {
        // Paired with endTransaction in the finally block; nothing is marked successful until
        // every step and check below has passed.
        db.beginTransaction();
        try {
            db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `categories` (`name` TEXT NOT NULL COLLATE NOCASE, `color` INTEGER, `last_used_at` INTEGER NOT NULL, PRIMARY KEY(`name`))");
            db.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_categories_last_used_at` ON `categories` (`last_used_at`)");

            // Seed the default categories with last_used_at = now.
            long now = System.currentTimeMillis();
            // Seeds go in before mined names, so a mined name equal to a seed, ignoring case, is
            // ignored and the seed keeps its colour and its timestamp of now.
            for (Pair seed : Category.Companion.getDEFAULT_SEEDS()) {
                String name = (String) seed.getFirst();
                int color = ((Number) seed.getSecond()).intValue();
                db.execSQL(
                        "INSERT OR IGNORE INTO categories (name, color, last_used_at) "
                                + "VALUES (?, ?, ?)",
                        new Object[] { name, color, now });
            }

            // Mine the distinct categories already used by events, keeping the
            // most recent COALESCE(local_modified_at, start_ts) per name.
            Map<String, CategoryRecency> mined = new LinkedHashMap<>();
            try (Cursor cursor = db.query(
                    "SELECT categories, COALESCE(local_modified_at, start_ts) AS recency "
                            + "FROM events "
                            + "WHERE categories IS NOT NULL AND categories != ''")) {
                int categoriesIndex = cursor.getColumnIndexOrThrow("categories");
                int recencyIndex = cursor.getColumnIndexOrThrow("recency");

                while (cursor.moveToNext()) {
                    String column = cursor.getString(categoriesIndex);
                    // A NULL recency, meaning both local_modified_at and start_ts are NULL, counts
                    // as 0.
                    long recency = cursor.isNull(recencyIndex)
                            ? 0L
                            : cursor.getLong(recencyIndex);

                    // The column holds a JSON list of strings. A null or blank value gives the
                    // empty list without decoding.
                    List<String> names = EmptyCollection.INSTANCE;
                    if (column != null && !StringUtils.isBlank(column)) {
                        try {
                            JsonFormat json = ConverterRegistry.json;
                            names = (List<String>) json.decode(new ListDeserializer(StringDeserializer.INSTANCE), column);
                        } catch (Exception e) {
                            // An unparsable column contributes no categories.
                        }
                    }
                    for (String raw : names) {
                        String name = StringUtils.trim(raw).toString();
                        if (name.length() == 0) {
                            continue;
                        }
                        // Grouping uses a lowercase key built with Locale.ROOT, so the result does
                        // not depend on the device locale. Example: "Work" at 100 and " work" at
                        // 300 merge into one entry named "Work" with recency 300.
                        String key = name.toLowerCase(Locale.ROOT);
                        CategoryRecency existing = mined.get(key);
                        if (existing == null) {
                            mined.put(key, new CategoryRecency(name, recency));
                        } else if (recency > existing.lastUsedAt) {
                            // Keep the first-seen casing; only the recency
                            // advances.
                            existing.lastUsedAt = recency;
                        }
                    }
                }
            }

            // Insert mined names without a colour. INSERT OR IGNORE keeps a
            // name that already exists, compared case-insensitively.
            for (CategoryRecency entry : mined.values()) {
                db.execSQL(
                        "INSERT OR IGNORE INTO categories (name, color, last_used_at) "
                                + "VALUES (?, NULL, ?)",
                        new Object[] { entry.name, entry.lastUsedAt });
            }

            // Post-migration validation: fail inside the transaction rather
            // than keeping a broken table.
            GrowableList builder = CollectionHelpers.newListBuilder();
            // Collects every missing piece before failing, so one message lists them all, for
            // example "missing [categories.color]".
            if (!DbMigrations.tableExists(db, "categories")) {
                builder.add("categories (table)");
            } else {
                for (String column : (List<String>) CollectionHelpers.listOf(new String[] { "name", "color", "last_used_at" })) {
                    if (!DbMigrations.columnExists(db, "categories", column)) {
                        builder.add("categories." + column);
                    }
                }
            }
            GrowableList missing = builder.build();
            if (!missing.isEmpty()) {
                throw new IllegalStateException(
                        "MIGRATION_21_22 post-migration validation failed: missing " + missing);
            }
            // Checked on its own because the columns can exist while name lacks the NOCASE
            // collation that the case-insensitive insert logic depends on.
            if (!DbMigrations.categoriesUseNocase(db)) {
                throw new IllegalStateException(
                        "MIGRATION_21_22 post-migration validation failed: "
                                + "categories.name is not COLLATE NOCASE");
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public Migration2(int i, int i2) {
        super(i, i2);
    }
}
