/*
 * Stores and reads Calendar rows of the calendars table for CalendarsDao by running SQL on
 * connections from one RoomDatabase. Whole-row writes go through four adapters built once in init:
 * a plain insert, a replacing insert, an update and a delete. Field-level writes and all reads
 * prepare their own statement, bind arguments, step it and close it in a finally block. Full-row
 * reads look up column positions by name and turn each row into a Calendar; they decode 0/1
 * integers into Booleans and check isNull before reading each nullable column. One-shot calls go
 * through performSuspending, while seven read methods return a Flow from createFlow, each listing
 * the tables its SQL reads. The class shares only the db handle, the four adapters and one
 * Converters instance, all assigned when the constructor runs.
 */
package org.zenvira.kashcal.data.db.dao

import kotlin.reflect.KClass
import org.zenvira.kashcal.data.db.converter.Converters
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.domain.model.AccountProvider
import unnamed.EntityDeleteOrUpdateAdapter
import unnamed.EntityInsertionAdapter
import unnamed.Flow
import unnamed.RoomDatabase
import unnamed.SqlStatement
import unnamed.appendPlaceholders
import unnamed.createFlow
import unnamed.getColumnIndexOrThrow
import unnamed.performSuspending

/**
 * Implements every CalendarsDao method against the calendars table, with joins to accounts and
 * events in the provider and count queries. Each method hands a lambda to performSuspending or
 * createFlow and receives a connection inside it. The column order written by the adapters must
 * agree with the SQL column lists and with the positional Calendar constructor calls in the
 * readers. A change to the Calendar entity therefore touches the three insert and update adapters
 * and every row-mapping block below.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "ABSTRACT_SYMBOL_WITH_GENERIC_SUPERTYPE"])
class CalendarsDao_Impl(
  db: RoomDatabase,
) : CalendarsDao {
  /**
   * Handle passed to each performSuspending and createFlow call in this class. It is assigned in
   * init from the constructor parameter of the same name, so no method can run before it is set.
   */
  private val db: RoomDatabase

  /**
   * Read only by getWithEventCountsByProvider, which uses it to turn an AccountProvider into the
   * text bound against accounts.provider. The other provider queries take a String and bypass it.
   */
  private val converters: Converters = Converters()

  /**
   * Backs insert. Its OR ABORT conflict mode makes the statement fail when a row with the same key
   * already exists, instead of changing the stored row.
   */
  private val insertAdapterOfCalendar: EntityInsertionAdapter<Calendar>

  /**
   * Backs upsert. Its OR REPLACE conflict mode removes a conflicting row before inserting, so one
   * call can either create a calendar or overwrite an existing one.
   */
  private val insertAdapterOfCalendar_1: EntityInsertionAdapter<Calendar>

  /**
   * Backs delete, matching rows on entity.id alone. Every other field of the Calendar passed in is
   * ignored, so a stale copy still deletes the right row.
   */
  private val deleteAdapterOfCalendar: EntityDeleteOrUpdateAdapter<Calendar>

  /**
   * Backs update. It rewrites all sixteen columns of the row whose id equals entity.id, so any
   * field the caller left stale in the Calendar is written back as it is.
   */
  private val updateAdapterOfCalendar: EntityDeleteOrUpdateAdapter<Calendar>

  /**
   * Assigns the db handle and builds the four adapters. Because they are non-null vals set here,
   * every DAO method can use them as soon as the constructor returns.
   */
  init {
    this.db = db
    // Each adapter pairs fixed SQL text from createQuery with a bind function for one Calendar.
    // insert and upsert call insertAndReturnId on these adapters, passing the connection and the
    // entity.
    this.insertAdapterOfCalendar = object : EntityInsertionAdapter<Calendar>() {
      // The first placeholder is wrapped in nullif(?, 0). A Calendar with id 0 therefore sends
      // NULL for id and lets the database assign the key, while id 7 is stored as 7. The order of
      // the column list fixes the bind indexes used in bind below.
      public override fun createQuery(): String = "INSERT OR ABORT INTO `calendars` (`id`,`account_id`,`caldav_url`,`display_name`,`color`,`ctag`,`sync_token`,`is_visible`,`is_default`,`is_read_only`,`sort_order`,`is_notification_muted`,`local_color_override`,`default_reminder`,`auto_schedule_supported`,`initial_pull_done`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind indexes 1 to 16 follow the column list of createQuery one for one. Adding or
      // reordering a column needs the same change here, in the SQL, in the replacing insert and in
      // the update adapter.
      public override fun bind(statement: SqlStatement, entity: Calendar) {
        // id is bound as a plain number even when it is 0; the nullif in the SQL is what turns 0
        // into NULL.
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.accountId)
        statement.bindText(3, entity.caldavUrl)
        statement.bindText(4, entity.displayName)
        // Color is widened to Long for storage. A negative Int such as -1 is stored as -1, and the
        // readers narrow it back to the same Int with toInt.
        statement.bindLong(5, entity.color.toLong())
        val _tmpCtag: String? = entity.ctag
        // Nullable text columns get an explicit NULL when the field is null. caldav_url and
        // display_name are bound directly because their fields are non-null Strings.
        if (_tmpCtag == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCtag)
        }
        val _tmpSyncToken: String? = entity.syncToken
        if (_tmpSyncToken == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSyncToken)
        }
        // Booleans are stored as 1 for true and 0 for false. The readers below treat any non-zero
        // value as true.
        val _tmp: Int = if (entity.isVisible) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmp_1: Int = if (entity.isDefault) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isReadOnly) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        // sort_order is widened to Long like color and comes back through toInt in every reader.
        statement.bindLong(11, entity.sortOrder.toLong())
        val _tmp_3: Int = if (entity.isNotificationMuted) 1 else 0
        statement.bindLong(12, _tmp_3.toLong())
        // A null localColorOverride is stored as NULL rather than 0. An absent override therefore
        // stays distinct from an override whose value is 0.
        val _tmpLocalColorOverride: Int? = entity.localColorOverride
        if (_tmpLocalColorOverride == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpLocalColorOverride.toLong())
        }
        val _tmpDefaultReminder: String? = entity.defaultReminder
        if (_tmpDefaultReminder == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpDefaultReminder)
        }
        val _tmpAutoScheduleSupported: Boolean? = entity.autoScheduleSupported
        // Three-state mapping: null becomes SQL NULL, true becomes 1 and false becomes 0. The
        // readers reverse this with _tmp?.let { it != 0 }, so a stored NULL comes back as null
        // instead of false.
        val _tmpAutoScheduleSupported_1: Int? = if (_tmpAutoScheduleSupported == null) null else if (_tmpAutoScheduleSupported) 1 else 0
        if (_tmpAutoScheduleSupported_1 == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpAutoScheduleSupported_1.toLong())
        }
        val _tmp_4: Int = if (entity.initialPullDone) 1 else 0
        statement.bindLong(16, _tmp_4.toLong())
      }
    }
    // The second insert adapter differs from the first only in its conflict clause; the binding
    // code is the same.
    this.insertAdapterOfCalendar_1 = object : EntityInsertionAdapter<Calendar>() {
      // Uses the same column list and nullif rule as the plain insert. OR REPLACE deletes any row
      // that conflicts on a unique key and then inserts, so upserting an existing id overwrites
      // every column with the entity's values, including ones the caller did not mean to change.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `calendars` (`id`,`account_id`,`caldav_url`,`display_name`,`color`,`ctag`,`sync_token`,`is_visible`,`is_default`,`is_read_only`,`sort_order`,`is_notification_muted`,`local_color_override`,`default_reminder`,`auto_schedule_supported`,`initial_pull_done`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds exactly as the plain insert adapter does. The two must stay in step because they
      // share one column list.
      public override fun bind(statement: SqlStatement, entity: Calendar) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.accountId)
        statement.bindText(3, entity.caldavUrl)
        statement.bindText(4, entity.displayName)
        statement.bindLong(5, entity.color.toLong())
        val _tmpCtag: String? = entity.ctag
        if (_tmpCtag == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCtag)
        }
        val _tmpSyncToken: String? = entity.syncToken
        if (_tmpSyncToken == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSyncToken)
        }
        val _tmp: Int = if (entity.isVisible) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmp_1: Int = if (entity.isDefault) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isReadOnly) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        statement.bindLong(11, entity.sortOrder.toLong())
        val _tmp_3: Int = if (entity.isNotificationMuted) 1 else 0
        statement.bindLong(12, _tmp_3.toLong())
        val _tmpLocalColorOverride: Int? = entity.localColorOverride
        if (_tmpLocalColorOverride == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpLocalColorOverride.toLong())
        }
        val _tmpDefaultReminder: String? = entity.defaultReminder
        if (_tmpDefaultReminder == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpDefaultReminder)
        }
        val _tmpAutoScheduleSupported: Boolean? = entity.autoScheduleSupported
        val _tmpAutoScheduleSupported_1: Int? = if (_tmpAutoScheduleSupported == null) null else if (_tmpAutoScheduleSupported) 1 else 0
        if (_tmpAutoScheduleSupported_1 == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpAutoScheduleSupported_1.toLong())
        }
        val _tmp_4: Int = if (entity.initialPullDone) 1 else 0
        statement.bindLong(16, _tmp_4.toLong())
      }
    }
    // The delete adapter needs only the key; handle runs its statement for one entity.
    this.deleteAdapterOfCalendar = object : EntityDeleteOrUpdateAdapter<Calendar>() {
      // Only the id is bound. A Calendar whose id matches no row deletes nothing and raises no
      // error from this SQL.
      public override fun createQuery(): String = "DELETE FROM `calendars` WHERE `id` = ?"

      public override fun bind(statement: SqlStatement, entity: Calendar) {
        statement.bindLong(1, entity.id)
      }
    }
    // The update adapter writes every column and reuses the id both as a value and as the match
    // key.
    this.updateAdapterOfCalendar = object : EntityDeleteOrUpdateAdapter<Calendar>() {
      // OR ABORT makes a constraint violation fail the statement. The SET list writes id from
      // entity.id and the WHERE clause matches on entity.id, so this update never changes the key
      // itself.
      public override fun createQuery(): String = "UPDATE OR ABORT `calendars` SET `id` = ?,`account_id` = ?,`caldav_url` = ?,`display_name` = ?,`color` = ?,`ctag` = ?,`sync_token` = ?,`is_visible` = ?,`is_default` = ?,`is_read_only` = ?,`sort_order` = ?,`is_notification_muted` = ?,`local_color_override` = ?,`default_reminder` = ?,`auto_schedule_supported` = ?,`initial_pull_done` = ? WHERE `id` = ?"

      // Indexes 1 to 16 fill the SET list in the same order as the insert adapters, and index 17
      // fills the WHERE clause.
      public override fun bind(statement: SqlStatement, entity: Calendar) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.accountId)
        statement.bindText(3, entity.caldavUrl)
        statement.bindText(4, entity.displayName)
        statement.bindLong(5, entity.color.toLong())
        val _tmpCtag: String? = entity.ctag
        if (_tmpCtag == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCtag)
        }
        val _tmpSyncToken: String? = entity.syncToken
        if (_tmpSyncToken == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpSyncToken)
        }
        val _tmp: Int = if (entity.isVisible) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmp_1: Int = if (entity.isDefault) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isReadOnly) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        statement.bindLong(11, entity.sortOrder.toLong())
        val _tmp_3: Int = if (entity.isNotificationMuted) 1 else 0
        statement.bindLong(12, _tmp_3.toLong())
        val _tmpLocalColorOverride: Int? = entity.localColorOverride
        if (_tmpLocalColorOverride == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpLocalColorOverride.toLong())
        }
        val _tmpDefaultReminder: String? = entity.defaultReminder
        if (_tmpDefaultReminder == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpDefaultReminder)
        }
        val _tmpAutoScheduleSupported: Boolean? = entity.autoScheduleSupported
        val _tmpAutoScheduleSupported_1: Int? = if (_tmpAutoScheduleSupported == null) null else if (_tmpAutoScheduleSupported) 1 else 0
        if (_tmpAutoScheduleSupported_1 == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpAutoScheduleSupported_1.toLong())
        }
        val _tmp_4: Int = if (entity.initialPullDone) 1 else 0
        statement.bindLong(16, _tmp_4.toLong())
        // The id is bound a second time because the SET and WHERE placeholders are counted
        // separately, seventeen in total. Dropping this line would leave the WHERE placeholder
        // without a value.
        statement.bindLong(17, entity.id)
      }
    }
  }

  /**
   * Returns whatever insertAndReturnId gives for the new row. When the entity's id was 0, nullif
   * in the insert SQL lets the database choose that id.
   */
  public override suspend fun insert(calendar: Calendar): Long {
    // Writes in this class pass false, true to performSuspending, and one-shot reads pass true,
    // false. The lambda's value becomes the method's return value.
    return performSuspending(db, false, true) { _connection ->
      insertAdapterOfCalendar.insertAndReturnId(_connection, calendar)
    }
  }

  /**
   * Unlike insert, a Calendar whose id already exists replaces the stored row instead of failing.
   * The returned Long is the id reported for the inserted row.
   */
  public override suspend fun upsert(calendar: Calendar): Long {
    // The call shape matches insert; only the adapter, and with it the conflict clause, differs.
    return performSuspending(db, false, true) { _connection ->
      insertAdapterOfCalendar_1.insertAndReturnId(_connection, calendar)
    }
  }

  /**
   * Updates the row by entity id. If the id is absent, the WHERE clause matches no row and nothing
   * is written.
   */
  public override suspend fun update(calendar: Calendar) {
    // handle runs the UPDATE for this one entity. The method returns Unit, so no affected-row
    // count reaches the caller.
    return performSuspending(db, false, true) { _connection ->
      updateAdapterOfCalendar.handle(_connection, calendar)
    }
  }

  /**
   * Deletes through deleteAdapterOfCalendar, which binds only calendar.id.
   */
  public override suspend fun delete(calendar: Calendar) {
    return performSuspending(db, false, true) { _connection ->
      deleteAdapterOfCalendar.handle(_connection, calendar)
    }
  }

  /**
   * Has the same effect as delete(calendar) but takes a bare id, so the caller need not load a
   * Calendar first.
   */
  public override suspend fun deleteById(id: Long) {
    // The SQL text is fixed outside the lambda and only prepared once a connection is available.
    val _sql: String = "DELETE FROM calendars WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      // The try/finally closes the prepared statement even when binding or stepping throws.
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // A single step runs the DELETE. Its result is not checked, so deleting an id that does
        // not exist completes silently.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every calendar of the account in one statement. This SQL itself touches no other
   * table.
   */
  public override suspend fun deleteByAccountId(accountId: Long) {
    val _sql: String = "DELETE FROM calendars WHERE account_id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, accountId)
        // One step executes the whole DELETE, however many rows match; zero matches is not an
        // error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the whole table ordered by sort_order, with display_name breaking ties. For example, two
   * calendars with sort_order 0 named Work and Home come out as Home, then Work.
   */
  public override fun getAll(): Flow<List<Calendar>> {
    // The array names the table this query reads, and createFlow receives it together with the
    // lambda that runs the query.
    return createFlow(db, false, arrayOf("calendars")) { _connection ->
      val _sql: String = "SELECT * FROM calendars ORDER BY sort_order ASC, display_name ASC"
      // The statement is prepared inside the lambda, so each run of the query gets its own
      // statement and closes it in the finally block.
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once per run, before the row loop. The mapping
        // therefore does not depend on where SELECT * places each column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
        val _columnIndexOfCaldavUrl: Int = getColumnIndexOrThrow(_stmt, "caldav_url")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfCtag: Int = getColumnIndexOrThrow(_stmt, "ctag")
        val _columnIndexOfSyncToken: Int = getColumnIndexOrThrow(_stmt, "sync_token")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "is_visible")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "is_default")
        val _columnIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_stmt, "is_read_only")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
        val _columnIndexOfIsNotificationMuted: Int = getColumnIndexOrThrow(_stmt, "is_notification_muted")
        val _columnIndexOfLocalColorOverride: Int = getColumnIndexOrThrow(_stmt, "local_color_override")
        val _columnIndexOfDefaultReminder: Int = getColumnIndexOrThrow(_stmt, "default_reminder")
        val _columnIndexOfAutoScheduleSupported: Int = getColumnIndexOrThrow(_stmt, "auto_schedule_supported")
        val _columnIndexOfInitialPullDone: Int = getColumnIndexOrThrow(_stmt, "initial_pull_done")
        val _result: MutableList<Calendar> = mutableListOf()
        // Each step moves to the next row and returns false after the last one, so an empty table
        // gives an empty list.
        while (_stmt.step()) {
          val _item: Calendar
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAccountId: Long
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
          val _tmpCaldavUrl: String
          // caldav_url and display_name are read without an isNull check because Calendar declares
          // them non-null.
          _tmpCaldavUrl = _stmt.getText(_columnIndexOfCaldavUrl)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpColor: Int
          // Narrowing with toInt restores the Int that the adapters widened on write.
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          // Each nullable column is tested with isNull first, so a stored NULL becomes Kotlin null
          // in the Calendar.
          val _tmpCtag: String?
          if (_stmt.isNull(_columnIndexOfCtag)) {
            _tmpCtag = null
          } else {
            _tmpCtag = _stmt.getText(_columnIndexOfCtag)
          }
          val _tmpSyncToken: String?
          if (_stmt.isNull(_columnIndexOfSyncToken)) {
            _tmpSyncToken = null
          } else {
            _tmpSyncToken = _stmt.getText(_columnIndexOfSyncToken)
          }
          val _tmpIsVisible: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          // Any non-zero integer counts as true, so a stored 2 reads as true just like 1.
          _tmpIsVisible = _tmp != 0
          val _tmpIsDefault: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp_1 != 0
          val _tmpIsReadOnly: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsReadOnly).toInt()
          _tmpIsReadOnly = _tmp_2 != 0
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpIsNotificationMuted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsNotificationMuted).toInt()
          _tmpIsNotificationMuted = _tmp_3 != 0
          val _tmpLocalColorOverride: Int?
          if (_stmt.isNull(_columnIndexOfLocalColorOverride)) {
            _tmpLocalColorOverride = null
          } else {
            _tmpLocalColorOverride = _stmt.getLong(_columnIndexOfLocalColorOverride).toInt()
          }
          val _tmpDefaultReminder: String?
          if (_stmt.isNull(_columnIndexOfDefaultReminder)) {
            _tmpDefaultReminder = null
          } else {
            _tmpDefaultReminder = _stmt.getText(_columnIndexOfDefaultReminder)
          }
          val _tmpAutoScheduleSupported: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfAutoScheduleSupported)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfAutoScheduleSupported).toInt()
          }
          // NULL stays null, 0 becomes false and any other value becomes true, mirroring the
          // three-state write in the adapters.
          _tmpAutoScheduleSupported = _tmp_4?.let{ it != 0 }
          val _tmpInitialPullDone: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfInitialPullDone).toInt()
          _tmpInitialPullDone = _tmp_5 != 0
          // The constructor arguments are positional and must stay in the order of Calendar's
          // parameters, which is also the column order used by the adapters.
          _item = Calendar(_tmpId,_tmpAccountId,_tmpCaldavUrl,_tmpDisplayName,_tmpColor,_tmpCtag,_tmpSyncToken,_tmpIsVisible,_tmpIsDefault,_tmpIsReadOnly,_tmpSortOrder,_tmpIsNotificationMuted,_tmpLocalColorOverride,_tmpDefaultReminder,_tmpAutoScheduleSupported,_tmpInitialPullDone)
          _result.add(_item)
        }
        // The list is the lambda's value; the finally block closes the statement after that value
        // has been produced.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A Flow of one account's calendars, ordered by sort_order only. Unlike getAll, there is no
   * display_name tie-break, so calendars with equal sort_order come out in whatever order the
   * database returns them.
   */
  public override fun getByAccountId(accountId: Long): Flow<List<Calendar>> {
    // Only the calendars table is listed, matching the single table named in the SELECT.
    return createFlow(db, false, arrayOf("calendars")) { _connection ->
      val _sql: String = "SELECT * FROM calendars WHERE account_id = ? ORDER BY sort_order ASC"
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The account id is bound on every run, before any column lookup or row step.
        _stmt.bindLong(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
        val _columnIndexOfCaldavUrl: Int = getColumnIndexOrThrow(_stmt, "caldav_url")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfCtag: Int = getColumnIndexOrThrow(_stmt, "ctag")
        val _columnIndexOfSyncToken: Int = getColumnIndexOrThrow(_stmt, "sync_token")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "is_visible")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "is_default")
        val _columnIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_stmt, "is_read_only")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
        val _columnIndexOfIsNotificationMuted: Int = getColumnIndexOrThrow(_stmt, "is_notification_muted")
        val _columnIndexOfLocalColorOverride: Int = getColumnIndexOrThrow(_stmt, "local_color_override")
        val _columnIndexOfDefaultReminder: Int = getColumnIndexOrThrow(_stmt, "default_reminder")
        val _columnIndexOfAutoScheduleSupported: Int = getColumnIndexOrThrow(_stmt, "auto_schedule_supported")
        val _columnIndexOfInitialPullDone: Int = getColumnIndexOrThrow(_stmt, "initial_pull_done")
        val _result: MutableList<Calendar> = mutableListOf()
        // An account with no calendars, or an unknown account id, gives an empty list rather than
        // an error.
        while (_stmt.step()) {
          val _item: Calendar
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAccountId: Long
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
          val _tmpCaldavUrl: String
          _tmpCaldavUrl = _stmt.getText(_columnIndexOfCaldavUrl)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpColor: Int
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpCtag: String?
          if (_stmt.isNull(_columnIndexOfCtag)) {
            _tmpCtag = null
          } else {
            _tmpCtag = _stmt.getText(_columnIndexOfCtag)
          }
          val _tmpSyncToken: String?
          if (_stmt.isNull(_columnIndexOfSyncToken)) {
            _tmpSyncToken = null
          } else {
            _tmpSyncToken = _stmt.getText(_columnIndexOfSyncToken)
          }
          val _tmpIsVisible: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          _tmpIsVisible = _tmp != 0
          val _tmpIsDefault: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp_1 != 0
          val _tmpIsReadOnly: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsReadOnly).toInt()
          _tmpIsReadOnly = _tmp_2 != 0
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpIsNotificationMuted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsNotificationMuted).toInt()
          _tmpIsNotificationMuted = _tmp_3 != 0
          val _tmpLocalColorOverride: Int?
          if (_stmt.isNull(_columnIndexOfLocalColorOverride)) {
            _tmpLocalColorOverride = null
          } else {
            _tmpLocalColorOverride = _stmt.getLong(_columnIndexOfLocalColorOverride).toInt()
          }
          val _tmpDefaultReminder: String?
          if (_stmt.isNull(_columnIndexOfDefaultReminder)) {
            _tmpDefaultReminder = null
          } else {
            _tmpDefaultReminder = _stmt.getText(_columnIndexOfDefaultReminder)
          }
          val _tmpAutoScheduleSupported: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfAutoScheduleSupported)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfAutoScheduleSupported).toInt()
          }
          _tmpAutoScheduleSupported = _tmp_4?.let{ it != 0 }
          val _tmpInitialPullDone: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfInitialPullDone).toInt()
          _tmpInitialPullDone = _tmp_5 != 0
          _item = Calendar(_tmpId,_tmpAccountId,_tmpCaldavUrl,_tmpDisplayName,_tmpColor,_tmpCtag,_tmpSyncToken,_tmpIsVisible,_tmpIsDefault,_tmpIsReadOnly,_tmpSortOrder,_tmpIsNotificationMuted,_tmpLocalColorOverride,_tmpDefaultReminder,_tmpAutoScheduleSupported,_tmpInitialPullDone)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot counterpart of getByAccountId: the same SQL and mapping, run once through
   * performSuspending and returned as a plain list.
   */
  public override suspend fun getByAccountIdOnce(accountId: Long): List<Calendar> {
    val _sql: String = "SELECT * FROM calendars WHERE account_id = ? ORDER BY sort_order ASC"
    // Passes true, false like every other one-shot read in this class.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, accountId)
        // The column lookups and row mapping match the Flow variants field for field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
        val _columnIndexOfCaldavUrl: Int = getColumnIndexOrThrow(_stmt, "caldav_url")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfCtag: Int = getColumnIndexOrThrow(_stmt, "ctag")
        val _columnIndexOfSyncToken: Int = getColumnIndexOrThrow(_stmt, "sync_token")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "is_visible")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "is_default")
        val _columnIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_stmt, "is_read_only")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
        val _columnIndexOfIsNotificationMuted: Int = getColumnIndexOrThrow(_stmt, "is_notification_muted")
        val _columnIndexOfLocalColorOverride: Int = getColumnIndexOrThrow(_stmt, "local_color_override")
        val _columnIndexOfDefaultReminder: Int = getColumnIndexOrThrow(_stmt, "default_reminder")
        val _columnIndexOfAutoScheduleSupported: Int = getColumnIndexOrThrow(_stmt, "auto_schedule_supported")
        val _columnIndexOfInitialPullDone: Int = getColumnIndexOrThrow(_stmt, "initial_pull_done")
        val _result: MutableList<Calendar> = mutableListOf()
        while (_stmt.step()) {
          val _item: Calendar
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAccountId: Long
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
          val _tmpCaldavUrl: String
          _tmpCaldavUrl = _stmt.getText(_columnIndexOfCaldavUrl)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpColor: Int
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpCtag: String?
          if (_stmt.isNull(_columnIndexOfCtag)) {
            _tmpCtag = null
          } else {
            _tmpCtag = _stmt.getText(_columnIndexOfCtag)
          }
          val _tmpSyncToken: String?
          if (_stmt.isNull(_columnIndexOfSyncToken)) {
            _tmpSyncToken = null
          } else {
            _tmpSyncToken = _stmt.getText(_columnIndexOfSyncToken)
          }
          val _tmpIsVisible: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          _tmpIsVisible = _tmp != 0
          val _tmpIsDefault: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp_1 != 0
          val _tmpIsReadOnly: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsReadOnly).toInt()
          _tmpIsReadOnly = _tmp_2 != 0
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpIsNotificationMuted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsNotificationMuted).toInt()
          _tmpIsNotificationMuted = _tmp_3 != 0
          val _tmpLocalColorOverride: Int?
          if (_stmt.isNull(_columnIndexOfLocalColorOverride)) {
            _tmpLocalColorOverride = null
          } else {
            _tmpLocalColorOverride = _stmt.getLong(_columnIndexOfLocalColorOverride).toInt()
          }
          val _tmpDefaultReminder: String?
          if (_stmt.isNull(_columnIndexOfDefaultReminder)) {
            _tmpDefaultReminder = null
          } else {
            _tmpDefaultReminder = _stmt.getText(_columnIndexOfDefaultReminder)
          }
          val _tmpAutoScheduleSupported: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfAutoScheduleSupported)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfAutoScheduleSupported).toInt()
          }
          _tmpAutoScheduleSupported = _tmp_4?.let{ it != 0 }
          val _tmpInitialPullDone: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfInitialPullDone).toInt()
          _tmpInitialPullDone = _tmp_5 != 0
          _item = Calendar(_tmpId,_tmpAccountId,_tmpCaldavUrl,_tmpDisplayName,_tmpColor,_tmpCtag,_tmpSyncToken,_tmpIsVisible,_tmpIsDefault,_tmpIsReadOnly,_tmpSortOrder,_tmpIsNotificationMuted,_tmpLocalColorOverride,_tmpDefaultReminder,_tmpAutoScheduleSupported,_tmpInitialPullDone)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the calendar with this id, or null when no such row exists.
   */
  public override suspend fun getById(id: Long): Calendar? {
    val _sql: String = "SELECT * FROM calendars WHERE id = ?"
    // Runs once, and the lambda's nullable value becomes the method's result.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // A single long parameter fills the only placeholder in the WHERE clause.
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
        val _columnIndexOfCaldavUrl: Int = getColumnIndexOrThrow(_stmt, "caldav_url")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfCtag: Int = getColumnIndexOrThrow(_stmt, "ctag")
        val _columnIndexOfSyncToken: Int = getColumnIndexOrThrow(_stmt, "sync_token")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "is_visible")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "is_default")
        val _columnIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_stmt, "is_read_only")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
        val _columnIndexOfIsNotificationMuted: Int = getColumnIndexOrThrow(_stmt, "is_notification_muted")
        val _columnIndexOfLocalColorOverride: Int = getColumnIndexOrThrow(_stmt, "local_color_override")
        val _columnIndexOfDefaultReminder: Int = getColumnIndexOrThrow(_stmt, "default_reminder")
        val _columnIndexOfAutoScheduleSupported: Int = getColumnIndexOrThrow(_stmt, "auto_schedule_supported")
        val _columnIndexOfInitialPullDone: Int = getColumnIndexOrThrow(_stmt, "initial_pull_done")
        // Only one step is taken, so at most the first matching row is read; if there is no row,
        // the else branch sets null.
        val _result: Calendar?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAccountId: Long
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
          val _tmpCaldavUrl: String
          _tmpCaldavUrl = _stmt.getText(_columnIndexOfCaldavUrl)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpColor: Int
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpCtag: String?
          if (_stmt.isNull(_columnIndexOfCtag)) {
            _tmpCtag = null
          } else {
            _tmpCtag = _stmt.getText(_columnIndexOfCtag)
          }
          val _tmpSyncToken: String?
          if (_stmt.isNull(_columnIndexOfSyncToken)) {
            _tmpSyncToken = null
          } else {
            _tmpSyncToken = _stmt.getText(_columnIndexOfSyncToken)
          }
          val _tmpIsVisible: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          _tmpIsVisible = _tmp != 0
          val _tmpIsDefault: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp_1 != 0
          val _tmpIsReadOnly: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsReadOnly).toInt()
          _tmpIsReadOnly = _tmp_2 != 0
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpIsNotificationMuted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsNotificationMuted).toInt()
          _tmpIsNotificationMuted = _tmp_3 != 0
          val _tmpLocalColorOverride: Int?
          if (_stmt.isNull(_columnIndexOfLocalColorOverride)) {
            _tmpLocalColorOverride = null
          } else {
            _tmpLocalColorOverride = _stmt.getLong(_columnIndexOfLocalColorOverride).toInt()
          }
          val _tmpDefaultReminder: String?
          if (_stmt.isNull(_columnIndexOfDefaultReminder)) {
            _tmpDefaultReminder = null
          } else {
            _tmpDefaultReminder = _stmt.getText(_columnIndexOfDefaultReminder)
          }
          val _tmpAutoScheduleSupported: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfAutoScheduleSupported)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfAutoScheduleSupported).toInt()
          }
          _tmpAutoScheduleSupported = _tmp_4?.let{ it != 0 }
          val _tmpInitialPullDone: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfInitialPullDone).toInt()
          _tmpInitialPullDone = _tmp_5 != 0
          _result = Calendar(_tmpId,_tmpAccountId,_tmpCaldavUrl,_tmpDisplayName,_tmpColor,_tmpCtag,_tmpSyncToken,_tmpIsVisible,_tmpIsDefault,_tmpIsReadOnly,_tmpSortOrder,_tmpIsNotificationMuted,_tmpLocalColorOverride,_tmpDefaultReminder,_tmpAutoScheduleSupported,_tmpInitialPullDone)
        } else {
          _result = null
        }
        // Either the mapped Calendar or null leaves the lambda here, and the statement is then
        // closed in finally.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds the IN list at call time because its length depends on ids. The SQL text is complete
   * before any connection is used.
   */
  public override suspend fun getByIds(ids: List<Long>): List<Calendar> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM calendars WHERE id IN (")
    val _inputSize: Int = ids.size
    // The number of placeholders written here must equal ids.size, because the loop below binds
    // one value per id starting at index 1. For three ids, the values go to indexes 1, 2 and 3.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Indexes advance by one per element, in list order, so the nth id fills the nth
        // placeholder.
        for (_item: Long in ids) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        // Column lookups come after all ids are bound and before the first step.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
        val _columnIndexOfCaldavUrl: Int = getColumnIndexOrThrow(_stmt, "caldav_url")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfCtag: Int = getColumnIndexOrThrow(_stmt, "ctag")
        val _columnIndexOfSyncToken: Int = getColumnIndexOrThrow(_stmt, "sync_token")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "is_visible")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "is_default")
        val _columnIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_stmt, "is_read_only")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
        val _columnIndexOfIsNotificationMuted: Int = getColumnIndexOrThrow(_stmt, "is_notification_muted")
        val _columnIndexOfLocalColorOverride: Int = getColumnIndexOrThrow(_stmt, "local_color_override")
        val _columnIndexOfDefaultReminder: Int = getColumnIndexOrThrow(_stmt, "default_reminder")
        val _columnIndexOfAutoScheduleSupported: Int = getColumnIndexOrThrow(_stmt, "auto_schedule_supported")
        val _columnIndexOfInitialPullDone: Int = getColumnIndexOrThrow(_stmt, "initial_pull_done")
        val _result: MutableList<Calendar> = mutableListOf()
        // There is no ORDER BY, so results follow the database's order, not the order of ids. An
        // id given twice still matches its row once, and ids with no row are simply missing from
        // the list.
        while (_stmt.step()) {
          val _item_1: Calendar
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAccountId: Long
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
          val _tmpCaldavUrl: String
          _tmpCaldavUrl = _stmt.getText(_columnIndexOfCaldavUrl)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpColor: Int
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpCtag: String?
          if (_stmt.isNull(_columnIndexOfCtag)) {
            _tmpCtag = null
          } else {
            _tmpCtag = _stmt.getText(_columnIndexOfCtag)
          }
          val _tmpSyncToken: String?
          if (_stmt.isNull(_columnIndexOfSyncToken)) {
            _tmpSyncToken = null
          } else {
            _tmpSyncToken = _stmt.getText(_columnIndexOfSyncToken)
          }
          val _tmpIsVisible: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          _tmpIsVisible = _tmp != 0
          val _tmpIsDefault: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp_1 != 0
          val _tmpIsReadOnly: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsReadOnly).toInt()
          _tmpIsReadOnly = _tmp_2 != 0
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpIsNotificationMuted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsNotificationMuted).toInt()
          _tmpIsNotificationMuted = _tmp_3 != 0
          val _tmpLocalColorOverride: Int?
          if (_stmt.isNull(_columnIndexOfLocalColorOverride)) {
            _tmpLocalColorOverride = null
          } else {
            _tmpLocalColorOverride = _stmt.getLong(_columnIndexOfLocalColorOverride).toInt()
          }
          val _tmpDefaultReminder: String?
          if (_stmt.isNull(_columnIndexOfDefaultReminder)) {
            _tmpDefaultReminder = null
          } else {
            _tmpDefaultReminder = _stmt.getText(_columnIndexOfDefaultReminder)
          }
          val _tmpAutoScheduleSupported: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfAutoScheduleSupported)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfAutoScheduleSupported).toInt()
          }
          _tmpAutoScheduleSupported = _tmp_4?.let{ it != 0 }
          val _tmpInitialPullDone: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfInitialPullDone).toInt()
          _tmpInitialPullDone = _tmp_5 != 0
          _item_1 = Calendar(_tmpId,_tmpAccountId,_tmpCaldavUrl,_tmpDisplayName,_tmpColor,_tmpCtag,_tmpSyncToken,_tmpIsVisible,_tmpIsDefault,_tmpIsReadOnly,_tmpSortOrder,_tmpIsNotificationMuted,_tmpLocalColorOverride,_tmpDefaultReminder,_tmpAutoScheduleSupported,_tmpInitialPullDone)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks for a flagged default among one account's calendars. LIMIT 1 without ORDER BY returns a
   * single row and leaves the choice to the database if several rows are flagged.
   * setDefaultCalendar leaves at most one flagged row per account.
   */
  public override suspend fun getDefaultCalendar(accountId: Long): Calendar? {
    val _sql: String = "SELECT * FROM calendars WHERE account_id = ? AND is_default = 1 LIMIT 1"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The account id fills the only placeholder; is_default = 1 is fixed in the SQL.
        _stmt.bindLong(_argIndex, accountId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
        val _columnIndexOfCaldavUrl: Int = getColumnIndexOrThrow(_stmt, "caldav_url")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfCtag: Int = getColumnIndexOrThrow(_stmt, "ctag")
        val _columnIndexOfSyncToken: Int = getColumnIndexOrThrow(_stmt, "sync_token")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "is_visible")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "is_default")
        val _columnIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_stmt, "is_read_only")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
        val _columnIndexOfIsNotificationMuted: Int = getColumnIndexOrThrow(_stmt, "is_notification_muted")
        val _columnIndexOfLocalColorOverride: Int = getColumnIndexOrThrow(_stmt, "local_color_override")
        val _columnIndexOfDefaultReminder: Int = getColumnIndexOrThrow(_stmt, "default_reminder")
        val _columnIndexOfAutoScheduleSupported: Int = getColumnIndexOrThrow(_stmt, "auto_schedule_supported")
        val _columnIndexOfInitialPullDone: Int = getColumnIndexOrThrow(_stmt, "initial_pull_done")
        // Null when the account has no calendar with is_default = 1, including when the account
        // has no calendars at all.
        val _result: Calendar?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAccountId: Long
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
          val _tmpCaldavUrl: String
          _tmpCaldavUrl = _stmt.getText(_columnIndexOfCaldavUrl)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpColor: Int
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpCtag: String?
          if (_stmt.isNull(_columnIndexOfCtag)) {
            _tmpCtag = null
          } else {
            _tmpCtag = _stmt.getText(_columnIndexOfCtag)
          }
          val _tmpSyncToken: String?
          if (_stmt.isNull(_columnIndexOfSyncToken)) {
            _tmpSyncToken = null
          } else {
            _tmpSyncToken = _stmt.getText(_columnIndexOfSyncToken)
          }
          val _tmpIsVisible: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          _tmpIsVisible = _tmp != 0
          val _tmpIsDefault: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp_1 != 0
          val _tmpIsReadOnly: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsReadOnly).toInt()
          _tmpIsReadOnly = _tmp_2 != 0
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpIsNotificationMuted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsNotificationMuted).toInt()
          _tmpIsNotificationMuted = _tmp_3 != 0
          val _tmpLocalColorOverride: Int?
          if (_stmt.isNull(_columnIndexOfLocalColorOverride)) {
            _tmpLocalColorOverride = null
          } else {
            _tmpLocalColorOverride = _stmt.getLong(_columnIndexOfLocalColorOverride).toInt()
          }
          val _tmpDefaultReminder: String?
          if (_stmt.isNull(_columnIndexOfDefaultReminder)) {
            _tmpDefaultReminder = null
          } else {
            _tmpDefaultReminder = _stmt.getText(_columnIndexOfDefaultReminder)
          }
          val _tmpAutoScheduleSupported: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfAutoScheduleSupported)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfAutoScheduleSupported).toInt()
          }
          _tmpAutoScheduleSupported = _tmp_4?.let{ it != 0 }
          val _tmpInitialPullDone: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfInitialPullDone).toInt()
          _tmpInitialPullDone = _tmp_5 != 0
          _result = Calendar(_tmpId,_tmpAccountId,_tmpCaldavUrl,_tmpDisplayName,_tmpColor,_tmpCtag,_tmpSyncToken,_tmpIsVisible,_tmpIsDefault,_tmpIsReadOnly,_tmpSortOrder,_tmpIsNotificationMuted,_tmpLocalColorOverride,_tmpDefaultReminder,_tmpAutoScheduleSupported,_tmpInitialPullDone)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same lookup without the account filter, so the result can belong to any account that has a
   * flagged calendar.
   */
  public override suspend fun getAnyDefaultCalendar(): Calendar? {
    val _sql: String = "SELECT * FROM calendars WHERE is_default = 1 LIMIT 1"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        // No arguments are bound because the SQL has no placeholders.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
        val _columnIndexOfCaldavUrl: Int = getColumnIndexOrThrow(_stmt, "caldav_url")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfCtag: Int = getColumnIndexOrThrow(_stmt, "ctag")
        val _columnIndexOfSyncToken: Int = getColumnIndexOrThrow(_stmt, "sync_token")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "is_visible")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "is_default")
        val _columnIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_stmt, "is_read_only")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
        val _columnIndexOfIsNotificationMuted: Int = getColumnIndexOrThrow(_stmt, "is_notification_muted")
        val _columnIndexOfLocalColorOverride: Int = getColumnIndexOrThrow(_stmt, "local_color_override")
        val _columnIndexOfDefaultReminder: Int = getColumnIndexOrThrow(_stmt, "default_reminder")
        val _columnIndexOfAutoScheduleSupported: Int = getColumnIndexOrThrow(_stmt, "auto_schedule_supported")
        val _columnIndexOfInitialPullDone: Int = getColumnIndexOrThrow(_stmt, "initial_pull_done")
        // Null when no calendar in any account is flagged as default.
        val _result: Calendar?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAccountId: Long
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
          val _tmpCaldavUrl: String
          _tmpCaldavUrl = _stmt.getText(_columnIndexOfCaldavUrl)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpColor: Int
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpCtag: String?
          if (_stmt.isNull(_columnIndexOfCtag)) {
            _tmpCtag = null
          } else {
            _tmpCtag = _stmt.getText(_columnIndexOfCtag)
          }
          val _tmpSyncToken: String?
          if (_stmt.isNull(_columnIndexOfSyncToken)) {
            _tmpSyncToken = null
          } else {
            _tmpSyncToken = _stmt.getText(_columnIndexOfSyncToken)
          }
          val _tmpIsVisible: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          _tmpIsVisible = _tmp != 0
          val _tmpIsDefault: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp_1 != 0
          val _tmpIsReadOnly: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsReadOnly).toInt()
          _tmpIsReadOnly = _tmp_2 != 0
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpIsNotificationMuted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsNotificationMuted).toInt()
          _tmpIsNotificationMuted = _tmp_3 != 0
          val _tmpLocalColorOverride: Int?
          if (_stmt.isNull(_columnIndexOfLocalColorOverride)) {
            _tmpLocalColorOverride = null
          } else {
            _tmpLocalColorOverride = _stmt.getLong(_columnIndexOfLocalColorOverride).toInt()
          }
          val _tmpDefaultReminder: String?
          if (_stmt.isNull(_columnIndexOfDefaultReminder)) {
            _tmpDefaultReminder = null
          } else {
            _tmpDefaultReminder = _stmt.getText(_columnIndexOfDefaultReminder)
          }
          val _tmpAutoScheduleSupported: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfAutoScheduleSupported)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfAutoScheduleSupported).toInt()
          }
          _tmpAutoScheduleSupported = _tmp_4?.let{ it != 0 }
          val _tmpInitialPullDone: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfInitialPullDone).toInt()
          _tmpInitialPullDone = _tmp_5 != 0
          _result = Calendar(_tmpId,_tmpAccountId,_tmpCaldavUrl,_tmpDisplayName,_tmpColor,_tmpCtag,_tmpSyncToken,_tmpIsVisible,_tmpIsDefault,_tmpIsReadOnly,_tmpSortOrder,_tmpIsNotificationMuted,_tmpLocalColorOverride,_tmpDefaultReminder,_tmpAutoScheduleSupported,_tmpInitialPullDone)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns only ids, with no Calendar objects built. The query sets no order for them.
   */
  public override suspend fun getNotificationMutedIds(): List<Long> {
    val _sql: String = "SELECT id FROM calendars WHERE is_notification_muted = 1"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        // An empty list means no calendar currently has is_notification_muted = 1.
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          val _item: Long
          // Read by position 0 because the SELECT names a single column.
          _item = _stmt.getLong(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Example: if account 5 owns calendars 10, 11 and 12 and calendarId is 11, the comparison sets
   * 11 to 1 and both 10 and 12 to 0. If calendarId belongs to another account or does not exist,
   * every calendar of account 5 ends up 0. Calendars of other accounts are never changed.
   */
  public override suspend fun setDefaultCalendar(accountId: Long, calendarId: Long) {
    // Within the account, only the row whose id matches ends up as default.
    val _sql: String = "UPDATE calendars SET is_default = (id = ?) WHERE account_id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The calendar id fills the placeholder inside the comparison and the account id fills the
        // WHERE clause, in that order. Swapping the two bindings would test ids against the
        // account number.
        _stmt.bindLong(_argIndex, calendarId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, accountId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A Flow of calendars with is_visible = 1 across all accounts, ordered by sort_order. Calls to
   * setVisible or setVisibleForAccount change which rows it selects.
   */
  public override fun getVisibleCalendars(): Flow<List<Calendar>> {
    // Only calendars is listed because the filter and the columns all come from that table.
    return createFlow(db, false, arrayOf("calendars")) { _connection ->
      val _sql: String = "SELECT * FROM calendars WHERE is_visible = 1 ORDER BY sort_order ASC"
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
        val _columnIndexOfCaldavUrl: Int = getColumnIndexOrThrow(_stmt, "caldav_url")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfCtag: Int = getColumnIndexOrThrow(_stmt, "ctag")
        val _columnIndexOfSyncToken: Int = getColumnIndexOrThrow(_stmt, "sync_token")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "is_visible")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "is_default")
        val _columnIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_stmt, "is_read_only")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
        val _columnIndexOfIsNotificationMuted: Int = getColumnIndexOrThrow(_stmt, "is_notification_muted")
        val _columnIndexOfLocalColorOverride: Int = getColumnIndexOrThrow(_stmt, "local_color_override")
        val _columnIndexOfDefaultReminder: Int = getColumnIndexOrThrow(_stmt, "default_reminder")
        val _columnIndexOfAutoScheduleSupported: Int = getColumnIndexOrThrow(_stmt, "auto_schedule_supported")
        val _columnIndexOfInitialPullDone: Int = getColumnIndexOrThrow(_stmt, "initial_pull_done")
        val _result: MutableList<Calendar> = mutableListOf()
        // Hidden calendars are excluded by the WHERE clause, so every Calendar built here has
        // isVisible true as long as the column holds 0 or 1.
        while (_stmt.step()) {
          val _item: Calendar
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAccountId: Long
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
          val _tmpCaldavUrl: String
          _tmpCaldavUrl = _stmt.getText(_columnIndexOfCaldavUrl)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpColor: Int
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpCtag: String?
          if (_stmt.isNull(_columnIndexOfCtag)) {
            _tmpCtag = null
          } else {
            _tmpCtag = _stmt.getText(_columnIndexOfCtag)
          }
          val _tmpSyncToken: String?
          if (_stmt.isNull(_columnIndexOfSyncToken)) {
            _tmpSyncToken = null
          } else {
            _tmpSyncToken = _stmt.getText(_columnIndexOfSyncToken)
          }
          val _tmpIsVisible: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          _tmpIsVisible = _tmp != 0
          val _tmpIsDefault: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp_1 != 0
          val _tmpIsReadOnly: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsReadOnly).toInt()
          _tmpIsReadOnly = _tmp_2 != 0
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpIsNotificationMuted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsNotificationMuted).toInt()
          _tmpIsNotificationMuted = _tmp_3 != 0
          val _tmpLocalColorOverride: Int?
          if (_stmt.isNull(_columnIndexOfLocalColorOverride)) {
            _tmpLocalColorOverride = null
          } else {
            _tmpLocalColorOverride = _stmt.getLong(_columnIndexOfLocalColorOverride).toInt()
          }
          val _tmpDefaultReminder: String?
          if (_stmt.isNull(_columnIndexOfDefaultReminder)) {
            _tmpDefaultReminder = null
          } else {
            _tmpDefaultReminder = _stmt.getText(_columnIndexOfDefaultReminder)
          }
          val _tmpAutoScheduleSupported: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfAutoScheduleSupported)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfAutoScheduleSupported).toInt()
          }
          _tmpAutoScheduleSupported = _tmp_4?.let{ it != 0 }
          val _tmpInitialPullDone: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfInitialPullDone).toInt()
          _tmpInitialPullDone = _tmp_5 != 0
          _item = Calendar(_tmpId,_tmpAccountId,_tmpCaldavUrl,_tmpDisplayName,_tmpColor,_tmpCtag,_tmpSyncToken,_tmpIsVisible,_tmpIsDefault,_tmpIsReadOnly,_tmpSortOrder,_tmpIsNotificationMuted,_tmpLocalColorOverride,_tmpDefaultReminder,_tmpAutoScheduleSupported,_tmpInitialPullDone)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same filter as getVisibleCalendars but reads once and without ORDER BY, so callers
   * get the visible calendars in no guaranteed order.
   */
  public override suspend fun getEnabledCalendars(): List<Calendar> {
    val _sql: String = "SELECT * FROM calendars WHERE is_visible = 1"
    // A one-shot read, so the result does not follow later visibility changes.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
        val _columnIndexOfCaldavUrl: Int = getColumnIndexOrThrow(_stmt, "caldav_url")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfCtag: Int = getColumnIndexOrThrow(_stmt, "ctag")
        val _columnIndexOfSyncToken: Int = getColumnIndexOrThrow(_stmt, "sync_token")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "is_visible")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "is_default")
        val _columnIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_stmt, "is_read_only")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
        val _columnIndexOfIsNotificationMuted: Int = getColumnIndexOrThrow(_stmt, "is_notification_muted")
        val _columnIndexOfLocalColorOverride: Int = getColumnIndexOrThrow(_stmt, "local_color_override")
        val _columnIndexOfDefaultReminder: Int = getColumnIndexOrThrow(_stmt, "default_reminder")
        val _columnIndexOfAutoScheduleSupported: Int = getColumnIndexOrThrow(_stmt, "auto_schedule_supported")
        val _columnIndexOfInitialPullDone: Int = getColumnIndexOrThrow(_stmt, "initial_pull_done")
        val _result: MutableList<Calendar> = mutableListOf()
        while (_stmt.step()) {
          val _item: Calendar
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAccountId: Long
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
          val _tmpCaldavUrl: String
          _tmpCaldavUrl = _stmt.getText(_columnIndexOfCaldavUrl)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpColor: Int
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpCtag: String?
          if (_stmt.isNull(_columnIndexOfCtag)) {
            _tmpCtag = null
          } else {
            _tmpCtag = _stmt.getText(_columnIndexOfCtag)
          }
          val _tmpSyncToken: String?
          if (_stmt.isNull(_columnIndexOfSyncToken)) {
            _tmpSyncToken = null
          } else {
            _tmpSyncToken = _stmt.getText(_columnIndexOfSyncToken)
          }
          val _tmpIsVisible: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          _tmpIsVisible = _tmp != 0
          val _tmpIsDefault: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp_1 != 0
          val _tmpIsReadOnly: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsReadOnly).toInt()
          _tmpIsReadOnly = _tmp_2 != 0
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpIsNotificationMuted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsNotificationMuted).toInt()
          _tmpIsNotificationMuted = _tmp_3 != 0
          val _tmpLocalColorOverride: Int?
          if (_stmt.isNull(_columnIndexOfLocalColorOverride)) {
            _tmpLocalColorOverride = null
          } else {
            _tmpLocalColorOverride = _stmt.getLong(_columnIndexOfLocalColorOverride).toInt()
          }
          val _tmpDefaultReminder: String?
          if (_stmt.isNull(_columnIndexOfDefaultReminder)) {
            _tmpDefaultReminder = null
          } else {
            _tmpDefaultReminder = _stmt.getText(_columnIndexOfDefaultReminder)
          }
          val _tmpAutoScheduleSupported: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfAutoScheduleSupported)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfAutoScheduleSupported).toInt()
          }
          _tmpAutoScheduleSupported = _tmp_4?.let{ it != 0 }
          val _tmpInitialPullDone: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfInitialPullDone).toInt()
          _tmpInitialPullDone = _tmp_5 != 0
          _item = Calendar(_tmpId,_tmpAccountId,_tmpCaldavUrl,_tmpDisplayName,_tmpColor,_tmpCtag,_tmpSyncToken,_tmpIsVisible,_tmpIsDefault,_tmpIsReadOnly,_tmpSortOrder,_tmpIsNotificationMuted,_tmpLocalColorOverride,_tmpDefaultReminder,_tmpAutoScheduleSupported,_tmpInitialPullDone)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Matches the URL text exactly as bound, without any normalisation. If several rows share the
   * URL, only the first row stepped is returned.
   */
  public override suspend fun getByCaldavUrl(caldavUrl: String): Calendar? {
    val _sql: String = "SELECT * FROM calendars WHERE caldav_url = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The URL is bound as text. Binding it as a parameter keeps any characters in it out of
        // the SQL syntax.
        _stmt.bindText(_argIndex, caldavUrl)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
        val _columnIndexOfCaldavUrl: Int = getColumnIndexOrThrow(_stmt, "caldav_url")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfCtag: Int = getColumnIndexOrThrow(_stmt, "ctag")
        val _columnIndexOfSyncToken: Int = getColumnIndexOrThrow(_stmt, "sync_token")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "is_visible")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "is_default")
        val _columnIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_stmt, "is_read_only")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
        val _columnIndexOfIsNotificationMuted: Int = getColumnIndexOrThrow(_stmt, "is_notification_muted")
        val _columnIndexOfLocalColorOverride: Int = getColumnIndexOrThrow(_stmt, "local_color_override")
        val _columnIndexOfDefaultReminder: Int = getColumnIndexOrThrow(_stmt, "default_reminder")
        val _columnIndexOfAutoScheduleSupported: Int = getColumnIndexOrThrow(_stmt, "auto_schedule_supported")
        val _columnIndexOfInitialPullDone: Int = getColumnIndexOrThrow(_stmt, "initial_pull_done")
        // Null when no calendar stores this exact URL.
        val _result: Calendar?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAccountId: Long
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
          val _tmpCaldavUrl: String
          _tmpCaldavUrl = _stmt.getText(_columnIndexOfCaldavUrl)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpColor: Int
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpCtag: String?
          if (_stmt.isNull(_columnIndexOfCtag)) {
            _tmpCtag = null
          } else {
            _tmpCtag = _stmt.getText(_columnIndexOfCtag)
          }
          val _tmpSyncToken: String?
          if (_stmt.isNull(_columnIndexOfSyncToken)) {
            _tmpSyncToken = null
          } else {
            _tmpSyncToken = _stmt.getText(_columnIndexOfSyncToken)
          }
          val _tmpIsVisible: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          _tmpIsVisible = _tmp != 0
          val _tmpIsDefault: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp_1 != 0
          val _tmpIsReadOnly: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsReadOnly).toInt()
          _tmpIsReadOnly = _tmp_2 != 0
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpIsNotificationMuted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsNotificationMuted).toInt()
          _tmpIsNotificationMuted = _tmp_3 != 0
          val _tmpLocalColorOverride: Int?
          if (_stmt.isNull(_columnIndexOfLocalColorOverride)) {
            _tmpLocalColorOverride = null
          } else {
            _tmpLocalColorOverride = _stmt.getLong(_columnIndexOfLocalColorOverride).toInt()
          }
          val _tmpDefaultReminder: String?
          if (_stmt.isNull(_columnIndexOfDefaultReminder)) {
            _tmpDefaultReminder = null
          } else {
            _tmpDefaultReminder = _stmt.getText(_columnIndexOfDefaultReminder)
          }
          val _tmpAutoScheduleSupported: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfAutoScheduleSupported)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfAutoScheduleSupported).toInt()
          }
          _tmpAutoScheduleSupported = _tmp_4?.let{ it != 0 }
          val _tmpInitialPullDone: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfInitialPullDone).toInt()
          _tmpInitialPullDone = _tmp_5 != 0
          _result = Calendar(_tmpId,_tmpAccountId,_tmpCaldavUrl,_tmpDisplayName,_tmpColor,_tmpCtag,_tmpSyncToken,_tmpIsVisible,_tmpIsDefault,_tmpIsReadOnly,_tmpSortOrder,_tmpIsNotificationMuted,_tmpLocalColorOverride,_tmpDefaultReminder,_tmpAutoScheduleSupported,_tmpInitialPullDone)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes only ctag and leaves sync_token as it is. Passing null stores NULL.
   */
  public override suspend fun updateCtag(id: Long, ctag: String?) {
    val _sql: String = "UPDATE calendars SET ctag = ? WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // A null ctag is bound as NULL and any other value as text.
        if (ctag == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, ctag)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets sync_token and ctag in one statement, so both change together or neither changes. Null
   * for either one stores NULL in that column.
   */
  public override suspend fun updateSyncToken(
    id: Long,
    syncToken: String?,
    ctag: String?,
  ) {
    val _sql: String = "UPDATE calendars SET sync_token = ?, ctag = ? WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // syncToken fills index 1 and ctag fills index 2, matching the order of the SET list; the
        // id comes third.
        if (syncToken == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, syncToken)
        }
        _argIndex = 2
        if (ctag == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, ctag)
        }
        _argIndex = 3
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes one calendar's is_visible, the column that getVisibleCalendars and getEnabledCalendars
   * filter on.
   */
  public override suspend fun setVisible(id: Long, visible: Boolean) {
    val _sql: String = "UPDATE calendars SET is_visible = ? WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // visible becomes 1 or 0, the same encoding the readers decode with != 0.
        val _tmp: Int = if (visible) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Applies the same visibility to every calendar of the account in one statement, whatever each
   * one held before.
   */
  public override suspend fun setVisibleForAccount(accountId: Long, visible: Boolean) {
    val _sql: String = "UPDATE calendars SET is_visible = ? WHERE account_id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // One value is bound for all matched rows, so every calendar of the account ends up with
        // the same flag.
        val _tmp: Int = if (visible) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, accountId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Muted calendars are the ones getNotificationMutedIds returns.
   */
  public override suspend fun setNotificationMuted(id: Long, muted: Boolean) {
    val _sql: String = "UPDATE calendars SET is_notification_muted = ? WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // muted is stored as 1 or 0, the value getNotificationMutedIds compares against 1.
        val _tmp: Int = if (muted) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes the color column only; local_color_override is not changed here.
   */
  public override suspend fun updateColor(id: Long, color: Int) {
    val _sql: String = "UPDATE calendars SET color = ? WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The Int is widened to Long, so negative colors keep their value when read back with
        // toInt.
        _stmt.bindLong(_argIndex, color.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Overwrites display_name for one id, which changes the tie-break order in getAll and
   * getAllOnce.
   */
  public override suspend fun updateDisplayName(id: Long, displayName: String) {
    val _sql: String = "UPDATE calendars SET display_name = ? WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, displayName)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes the key used by the ORDER BY sort_order clauses in the list queries. Equal values are
   * allowed; getAll and getAllOnce then fall back to display_name.
   */
  public override suspend fun updateSortOrder(id: Long, sortOrder: Int) {
    val _sql: String = "UPDATE calendars SET sort_order = ? WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, sortOrder.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Example: with color null, displayName Work and isReadOnly false, the statement binds NULL,
   * Work and 0. color keeps its stored value, display_name becomes Work and is_read_only becomes
   * 0.
   */
  public override suspend fun updateMetadata(
    id: Long,
    color: Int?,
    displayName: String?,
    isReadOnly: Boolean?,
  ) {
    // Null arguments keep the column's current value via COALESCE.
    val _sql: String = """
        UPDATE calendars SET
            color = COALESCE(?, color),
            display_name = COALESCE(?, display_name),
            is_read_only = COALESCE(?, is_read_only)
        WHERE id = ?
        """
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Each nullable argument is bound as NULL when absent; that NULL is what lets COALESCE
        // pick the stored column.
        if (color == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, color.toLong())
        }
        _argIndex = 2
        if (displayName == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, displayName)
        }
        _argIndex = 3
        // isReadOnly uses the same three-state mapping as the adapters. false is sent as 0 and
        // overwrites the column, while null leaves the choice to COALESCE.
        val _tmp: Int? = if (isReadOnly == null) null else if (isReadOnly) 1 else 0
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp.toLong())
        }
        // The row id is the fourth placeholder, after the three SET values.
        _argIndex = 4
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes the URL that getByCaldavUrl matches on; the id and every other column stay as they
   * are.
   */
  public override suspend fun updateCaldavUrl(id: Long, caldavUrl: String) {
    val _sql: String = "UPDATE calendars SET caldav_url = ? WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, caldavUrl)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike updateMetadata, a null here is written as NULL, so the column reads back as null
   * afterwards.
   */
  public override suspend fun updateAutoScheduleSupported(id: Long, supported: Boolean?) {
    val _sql: String = "UPDATE calendars SET auto_schedule_supported = ? WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // true becomes 1 and false becomes 0, so the readers see true, false or null as passed.
        val _tmp: Int? = if (supported == null) null else if (supported) 1 else 0
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp.toLong())
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Only ever sets the flag to 1. Among the methods shown, only update or upsert with
   * initialPullDone false writes 0 back.
   */
  public override suspend fun markInitialPullDone(id: Long) {
    val _sql: String = "UPDATE calendars SET initial_pull_done = 1 WHERE id = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is the only parameter; the value 1 is fixed in the SQL.
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot read with the same SQL and ordering as getAll, returned as a plain list instead of a
   * Flow.
   */
  public override suspend fun getAllOnce(): List<Calendar> {
    val _sql: String = "SELECT * FROM calendars ORDER BY sort_order ASC, display_name ASC"
    // Passes true, false like the other one-shot reads.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
        val _columnIndexOfCaldavUrl: Int = getColumnIndexOrThrow(_stmt, "caldav_url")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfCtag: Int = getColumnIndexOrThrow(_stmt, "ctag")
        val _columnIndexOfSyncToken: Int = getColumnIndexOrThrow(_stmt, "sync_token")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "is_visible")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "is_default")
        val _columnIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_stmt, "is_read_only")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
        val _columnIndexOfIsNotificationMuted: Int = getColumnIndexOrThrow(_stmt, "is_notification_muted")
        val _columnIndexOfLocalColorOverride: Int = getColumnIndexOrThrow(_stmt, "local_color_override")
        val _columnIndexOfDefaultReminder: Int = getColumnIndexOrThrow(_stmt, "default_reminder")
        val _columnIndexOfAutoScheduleSupported: Int = getColumnIndexOrThrow(_stmt, "auto_schedule_supported")
        val _columnIndexOfInitialPullDone: Int = getColumnIndexOrThrow(_stmt, "initial_pull_done")
        val _result: MutableList<Calendar> = mutableListOf()
        while (_stmt.step()) {
          val _item: Calendar
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAccountId: Long
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
          val _tmpCaldavUrl: String
          _tmpCaldavUrl = _stmt.getText(_columnIndexOfCaldavUrl)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpColor: Int
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpCtag: String?
          if (_stmt.isNull(_columnIndexOfCtag)) {
            _tmpCtag = null
          } else {
            _tmpCtag = _stmt.getText(_columnIndexOfCtag)
          }
          val _tmpSyncToken: String?
          if (_stmt.isNull(_columnIndexOfSyncToken)) {
            _tmpSyncToken = null
          } else {
            _tmpSyncToken = _stmt.getText(_columnIndexOfSyncToken)
          }
          val _tmpIsVisible: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          _tmpIsVisible = _tmp != 0
          val _tmpIsDefault: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp_1 != 0
          val _tmpIsReadOnly: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsReadOnly).toInt()
          _tmpIsReadOnly = _tmp_2 != 0
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpIsNotificationMuted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsNotificationMuted).toInt()
          _tmpIsNotificationMuted = _tmp_3 != 0
          val _tmpLocalColorOverride: Int?
          if (_stmt.isNull(_columnIndexOfLocalColorOverride)) {
            _tmpLocalColorOverride = null
          } else {
            _tmpLocalColorOverride = _stmt.getLong(_columnIndexOfLocalColorOverride).toInt()
          }
          val _tmpDefaultReminder: String?
          if (_stmt.isNull(_columnIndexOfDefaultReminder)) {
            _tmpDefaultReminder = null
          } else {
            _tmpDefaultReminder = _stmt.getText(_columnIndexOfDefaultReminder)
          }
          val _tmpAutoScheduleSupported: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfAutoScheduleSupported)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfAutoScheduleSupported).toInt()
          }
          _tmpAutoScheduleSupported = _tmp_4?.let{ it != 0 }
          val _tmpInitialPullDone: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfInitialPullDone).toInt()
          _tmpInitialPullDone = _tmp_5 != 0
          _item = Calendar(_tmpId,_tmpAccountId,_tmpCaldavUrl,_tmpDisplayName,_tmpColor,_tmpCtag,_tmpSyncToken,_tmpIsVisible,_tmpIsDefault,_tmpIsReadOnly,_tmpSortOrder,_tmpIsNotificationMuted,_tmpLocalColorOverride,_tmpDefaultReminder,_tmpAutoScheduleSupported,_tmpInitialPullDone)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts calendars whose account has this provider string. The INNER JOIN drops calendars whose
   * account_id has no matching accounts row.
   */
  public override fun getCalendarCountByProvider(provider: String): Flow<Int> {
    // Both joined tables are listed, because the count depends on rows in calendars and in
    // accounts.
    return createFlow(db, false, arrayOf("calendars", "accounts")) { _connection ->
      val _sql: String = """
        SELECT COUNT(*) FROM calendars c
        INNER JOIN accounts a ON c.account_id = a.id
        WHERE a.provider = ?
    """
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // provider is bound exactly as given, so it must equal the text stored in
        // accounts.provider. getWithEventCountsByProvider instead derives that text from an
        // AccountProvider through converters.
        _stmt.bindText(_argIndex, provider)
        val _result: Int
        // COUNT(*) yields one row even when nothing matches, so the step succeeds and reads 0. The
        // else branch also gives 0.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same join and provider text as the count query but returns the full calendar rows
   * ordered by sort_order. Because c.* keeps the column names of the calendars table, the usual
   * lookups by name still apply.
   */
  public override fun getCalendarsByProvider(provider: String): Flow<List<Calendar>> {
    return createFlow(db, false, arrayOf("calendars", "accounts")) { _connection ->
      val _sql: String = """
        SELECT c.* FROM calendars c
        INNER JOIN accounts a ON c.account_id = a.id
        WHERE a.provider = ?
        ORDER BY c.sort_order ASC
    """
      // The joined accounts columns are not selected, so no name clash can affect the lookups
      // below.
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The provider string fills the single placeholder; it is compared with a.provider in the
        // WHERE clause.
        _stmt.bindText(_argIndex, provider)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
        val _columnIndexOfCaldavUrl: Int = getColumnIndexOrThrow(_stmt, "caldav_url")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfCtag: Int = getColumnIndexOrThrow(_stmt, "ctag")
        val _columnIndexOfSyncToken: Int = getColumnIndexOrThrow(_stmt, "sync_token")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "is_visible")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "is_default")
        val _columnIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_stmt, "is_read_only")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
        val _columnIndexOfIsNotificationMuted: Int = getColumnIndexOrThrow(_stmt, "is_notification_muted")
        val _columnIndexOfLocalColorOverride: Int = getColumnIndexOrThrow(_stmt, "local_color_override")
        val _columnIndexOfDefaultReminder: Int = getColumnIndexOrThrow(_stmt, "default_reminder")
        val _columnIndexOfAutoScheduleSupported: Int = getColumnIndexOrThrow(_stmt, "auto_schedule_supported")
        val _columnIndexOfInitialPullDone: Int = getColumnIndexOrThrow(_stmt, "initial_pull_done")
        val _result: MutableList<Calendar> = mutableListOf()
        // A provider with no accounts, or accounts without calendars, gives an empty list.
        while (_stmt.step()) {
          val _item: Calendar
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAccountId: Long
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
          val _tmpCaldavUrl: String
          _tmpCaldavUrl = _stmt.getText(_columnIndexOfCaldavUrl)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpColor: Int
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpCtag: String?
          if (_stmt.isNull(_columnIndexOfCtag)) {
            _tmpCtag = null
          } else {
            _tmpCtag = _stmt.getText(_columnIndexOfCtag)
          }
          val _tmpSyncToken: String?
          if (_stmt.isNull(_columnIndexOfSyncToken)) {
            _tmpSyncToken = null
          } else {
            _tmpSyncToken = _stmt.getText(_columnIndexOfSyncToken)
          }
          val _tmpIsVisible: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          _tmpIsVisible = _tmp != 0
          val _tmpIsDefault: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp_1 != 0
          val _tmpIsReadOnly: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsReadOnly).toInt()
          _tmpIsReadOnly = _tmp_2 != 0
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpIsNotificationMuted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsNotificationMuted).toInt()
          _tmpIsNotificationMuted = _tmp_3 != 0
          val _tmpLocalColorOverride: Int?
          if (_stmt.isNull(_columnIndexOfLocalColorOverride)) {
            _tmpLocalColorOverride = null
          } else {
            _tmpLocalColorOverride = _stmt.getLong(_columnIndexOfLocalColorOverride).toInt()
          }
          val _tmpDefaultReminder: String?
          if (_stmt.isNull(_columnIndexOfDefaultReminder)) {
            _tmpDefaultReminder = null
          } else {
            _tmpDefaultReminder = _stmt.getText(_columnIndexOfDefaultReminder)
          }
          val _tmpAutoScheduleSupported: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfAutoScheduleSupported)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfAutoScheduleSupported).toInt()
          }
          _tmpAutoScheduleSupported = _tmp_4?.let{ it != 0 }
          val _tmpInitialPullDone: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfInitialPullDone).toInt()
          _tmpInitialPullDone = _tmp_5 != 0
          _item = Calendar(_tmpId,_tmpAccountId,_tmpCaldavUrl,_tmpDisplayName,_tmpColor,_tmpCtag,_tmpSyncToken,_tmpIsVisible,_tmpIsDefault,_tmpIsReadOnly,_tmpSortOrder,_tmpIsNotificationMuted,_tmpLocalColorOverride,_tmpDefaultReminder,_tmpAutoScheduleSupported,_tmpInitialPullDone)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Pairs every calendar id with an event count. Because the count is a subquery rather than a
   * join, a calendar with no events still appears with 0.
   */
  public override fun getAllEventCounts(): Flow<List<CalendarEventCount>> {
    // events is listed because the subquery counts its rows; calendars supplies the outer rows.
    return createFlow(db, false, arrayOf("events", "calendars")) { _connection ->
      val _sql: String = """
        SELECT c.id AS calendar_id, (
            SELECT COUNT(*) FROM events e
            WHERE e.calendar_id = c.id
            AND e.sync_status != 'PENDING_DELETE'
            AND e.original_event_id IS NULL
        ) AS event_count
        FROM calendars c
    """
      // Events with sync_status PENDING_DELETE and events with a non-null original_event_id are
      // not counted. An event whose sync_status is NULL is not counted either, since NULL !=
      // 'PENDING_DELETE' is not true in SQL. Example: one plain event, one PENDING_DELETE event
      // and one event with original_event_id set give a count of 1.
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<CalendarEventCount> = mutableListOf()
        while (_stmt.step()) {
          val _item: CalendarEventCount
          val _tmpCalendarId: Long
          // Read by position: column 0 is calendar_id and column 1 is event_count, in the order of
          // the SELECT.
          _tmpCalendarId = _stmt.getLong(0)
          val _tmpEventCount: Int
          // COUNT(*) comes back as a Long and is narrowed to Int for CalendarEventCount.
          _tmpEventCount = _stmt.getLong(1).toInt()
          _item = CalendarEventCount(_tmpCalendarId,_tmpEventCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Takes an AccountProvider rather than a String and converts it with
   * converters.fromAccountProvider before binding. The rows are full calendars paired with the
   * same filtered event count as getAllEventCounts.
   */
  public override fun getWithEventCountsByProvider(provider: AccountProvider): Flow<List<CalendarWithEventCount>> {
    // All three tables the SQL reads are listed: events for the count, calendars for the rows and
    // accounts for the provider filter.
    return createFlow(db, false, arrayOf("events", "calendars", "accounts")) { _connection ->
      val _sql: String = """
        SELECT c.*, (
            SELECT COUNT(*) FROM events e
            WHERE e.calendar_id = c.id
            AND e.sync_status != 'PENDING_DELETE'
            AND e.original_event_id IS NULL
        ) AS event_count
        FROM calendars c
        INNER JOIN accounts a ON c.account_id = a.id
        WHERE a.provider = ?
    """
      // No ORDER BY appears in this SQL, so the order of calendars in the list is not fixed.
      val _stmt: SqlStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The converter supplies the text form of the provider; that text must match how
        // accounts.provider is stored for any row to pass the filter.
        val _tmp: String = converters.fromAccountProvider(provider)
        _stmt.bindText(_argIndex, _tmp)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "account_id")
        val _columnIndexOfCaldavUrl: Int = getColumnIndexOrThrow(_stmt, "caldav_url")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfCtag: Int = getColumnIndexOrThrow(_stmt, "ctag")
        val _columnIndexOfSyncToken: Int = getColumnIndexOrThrow(_stmt, "sync_token")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "is_visible")
        val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "is_default")
        val _columnIndexOfIsReadOnly: Int = getColumnIndexOrThrow(_stmt, "is_read_only")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
        val _columnIndexOfIsNotificationMuted: Int = getColumnIndexOrThrow(_stmt, "is_notification_muted")
        val _columnIndexOfLocalColorOverride: Int = getColumnIndexOrThrow(_stmt, "local_color_override")
        val _columnIndexOfDefaultReminder: Int = getColumnIndexOrThrow(_stmt, "default_reminder")
        val _columnIndexOfAutoScheduleSupported: Int = getColumnIndexOrThrow(_stmt, "auto_schedule_supported")
        val _columnIndexOfInitialPullDone: Int = getColumnIndexOrThrow(_stmt, "initial_pull_done")
        // event_count is looked up by name like the calendar columns, which works because the
        // subquery is aliased in the SELECT.
        val _columnIndexOfEventCount: Int = getColumnIndexOrThrow(_stmt, "event_count")
        val _result: MutableList<CalendarWithEventCount> = mutableListOf()
        while (_stmt.step()) {
          val _item: CalendarWithEventCount
          val _tmpCalendar: Calendar
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAccountId: Long
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
          val _tmpCaldavUrl: String
          _tmpCaldavUrl = _stmt.getText(_columnIndexOfCaldavUrl)
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpColor: Int
          _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
          val _tmpCtag: String?
          if (_stmt.isNull(_columnIndexOfCtag)) {
            _tmpCtag = null
          } else {
            _tmpCtag = _stmt.getText(_columnIndexOfCtag)
          }
          val _tmpSyncToken: String?
          if (_stmt.isNull(_columnIndexOfSyncToken)) {
            _tmpSyncToken = null
          } else {
            _tmpSyncToken = _stmt.getText(_columnIndexOfSyncToken)
          }
          val _tmpIsVisible: Boolean
          // Temporaries start at _tmp_1 here because _tmp already holds the converted provider
          // text.
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          _tmpIsVisible = _tmp_1 != 0
          val _tmpIsDefault: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsDefault).toInt()
          _tmpIsDefault = _tmp_2 != 0
          val _tmpIsReadOnly: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsReadOnly).toInt()
          _tmpIsReadOnly = _tmp_3 != 0
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpIsNotificationMuted: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsNotificationMuted).toInt()
          _tmpIsNotificationMuted = _tmp_4 != 0
          val _tmpLocalColorOverride: Int?
          if (_stmt.isNull(_columnIndexOfLocalColorOverride)) {
            _tmpLocalColorOverride = null
          } else {
            _tmpLocalColorOverride = _stmt.getLong(_columnIndexOfLocalColorOverride).toInt()
          }
          val _tmpDefaultReminder: String?
          if (_stmt.isNull(_columnIndexOfDefaultReminder)) {
            _tmpDefaultReminder = null
          } else {
            _tmpDefaultReminder = _stmt.getText(_columnIndexOfDefaultReminder)
          }
          val _tmpAutoScheduleSupported: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfAutoScheduleSupported)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfAutoScheduleSupported).toInt()
          }
          _tmpAutoScheduleSupported = _tmp_5?.let{ it != 0 }
          val _tmpInitialPullDone: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfInitialPullDone).toInt()
          _tmpInitialPullDone = _tmp_6 != 0
          // The Calendar is built first and then paired with its count in CalendarWithEventCount.
          _tmpCalendar = Calendar(_tmpId,_tmpAccountId,_tmpCaldavUrl,_tmpDisplayName,_tmpColor,_tmpCtag,_tmpSyncToken,_tmpIsVisible,_tmpIsDefault,_tmpIsReadOnly,_tmpSortOrder,_tmpIsNotificationMuted,_tmpLocalColorOverride,_tmpDefaultReminder,_tmpAutoScheduleSupported,_tmpInitialPullDone)
          val _tmpEventCount: Int
          // The count column is never NULL because COUNT(*) always returns a number, so it is read
          // without an isNull check.
          _tmpEventCount = _stmt.getLong(_columnIndexOfEventCount).toInt()
          _item = CalendarWithEventCount(_tmpCalendar,_tmpEventCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list; this class builds its one Converters instance itself, in the
     * converters field.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
