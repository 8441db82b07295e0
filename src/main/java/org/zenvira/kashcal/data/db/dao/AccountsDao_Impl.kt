/*
 * Stores Account records in the accounts table and reads them back, mapping fifteen columns to and
 * from the fifteen positional arguments of the Account constructor. Three adapters built in init
 * handle whole-object insert, update and delete. Every other method prepares its own SQL, binds
 * arguments from position 1, steps through the result and closes the statement in a finally block.
 * Suspend writes run inside yd4.S with the flags false, true, and suspend reads run inside yd4.S
 * with true, false. The non-suspend queries pass their block and the table name accounts to e10.B
 * and return its cq1. One Converters instance, shared by all of these, turns AccountProvider and
 * List<String> values into column text and back.
 */
package org.zenvira.kashcal.data.db.dao

import org.zenvira.kashcal.data.db.converter.Converters
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.domain.model.AccountProvider
import unnamed.cl2
import unnamed.cq1
import unnamed.d83
import unnamed.e10
import unnamed.fg1
import unnamed.tf4
import unnamed.ud4
import unnamed.wh1
import unnamed.xh1
import unnamed.yd4

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "USELESS_CAST", "UnnecessaryOptInAnnotation"])
class AccountsDao_Impl(
  __db: ud4,
) : AccountsDao {
  /**
   * The single database handle. It is passed to every yd4.S and e10.B call in this class and is
   * used nowhere else. The adapters and statements receive the connection that those calls hand to
   * their blocks, not this field.
   */
  private val __db: ud4

  /**
   * Created together with the DAO rather than supplied from outside. It is used by both adapters'
   * bind bodies, by every reader that maps the provider or calendar_user_addresses columns, and by
   * the provider and address parameters of the queries. Changing how it encodes a provider changes
   * what rows already stored in the table are read as.
   */
  private val __converters: Converters = Converters()

  /**
   * Insert adapter whose bind fills all fifteen placeholders, id included. insert() uses it
   * through insertAndReturnId.
   */
  private val __insertAdapterOfAccount: xh1<Account>

  /**
   * Delete adapter. Its bind fills only the id, so a delete matches by id alone and ignores every
   * other field of the Account it is given.
   */
  private val __deleteAdapterOfAccount: wh1<Account>

  /**
   * Update adapter that rewrites every column of the row whose id matches the entity's id.
   */
  private val __updateAdapterOfAccount: wh1<Account>
  /**
   * The adapters are built once here and reused for every call. __db is assigned first so the
   * field is set before anything else in the object is built.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfAccount = object : xh1<Account>() {
      // nullif(?, 0) lets an id of 0 fall back to an auto-generated row id
      public override fun createQuery(): String = "INSERT OR ABORT INTO `accounts` (`id`,`provider`,`email`,`display_name`,`principal_url`,`home_set_url`,`credential_key`,`is_enabled`,`last_sync_at`,`last_successful_sync_at`,`consecutive_sync_failures`,`created_at`,`calendar_user_addresses`,`schedule_outbox_url`,`contact_sync_enabled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binding positions follow the column list in the INSERT text, from 1 for id to 15 for
      // contact_sync_enabled. If either the column list or these calls is reordered without the
      // other, values land in the wrong columns, and nothing here detects that.
      public override fun bind(statement: tf4, entity: Account) {
        // The id is bound exactly as the entity holds it, including 0. The SQL text decides how a
        // 0 is treated, so this method has no separate branch for new and existing accounts.
        statement.d(1, entity.id)
        // The provider is non-null and always goes through the converter. The readers in this
        // class use toAccountProvider on the same column, so the two conversions must stay inverse
        // to each other for a round trip to return the same provider.
        val _tmp: String = __converters.fromAccountProvider(entity.provider)
        statement.y(2, _tmp)
        statement.y(3, entity.email)
        val _tmpDisplayName: String? = entity.displayName
        // For each nullable column a null value takes the f branch, which receives only the index,
        // and any other value is bound as text or Long. The same test guards positions 4, 5, 6, 7,
        // 9, 10, 13 and 14, while 1, 2, 3, 8, 11, 12 and 15 are always bound with a value.
        if (_tmpDisplayName == null) {
          statement.f(4)
        } else {
          statement.y(4, _tmpDisplayName)
        }
        val _tmpPrincipalUrl: String? = entity.principalUrl
        if (_tmpPrincipalUrl == null) {
          statement.f(5)
        } else {
          statement.y(5, _tmpPrincipalUrl)
        }
        val _tmpHomeSetUrl: String? = entity.homeSetUrl
        if (_tmpHomeSetUrl == null) {
          statement.f(6)
        } else {
          statement.y(6, _tmpHomeSetUrl)
        }
        val _tmpCredentialKey: String? = entity.credentialKey
        if (_tmpCredentialKey == null) {
          statement.f(7)
        } else {
          statement.y(7, _tmpCredentialKey)
        }
        // The Boolean becomes 1 or 0 and is bound as a Long. The readers below treat any nonzero
        // value as true, so a stored true comes back as true and a stored false comes back as
        // false.
        val _tmp_1: Int = if (entity.isEnabled) 1 else 0
        statement.d(8, _tmp_1.toLong())
        val _tmpLastSyncAt: Long? = entity.lastSyncAt
        if (_tmpLastSyncAt == null) {
          statement.f(9)
        } else {
          statement.d(9, _tmpLastSyncAt)
        }
        val _tmpLastSuccessfulSyncAt: Long? = entity.lastSuccessfulSyncAt
        if (_tmpLastSuccessfulSyncAt == null) {
          statement.f(10)
        } else {
          statement.d(10, _tmpLastSuccessfulSyncAt)
        }
        // The Int failure count widens to Long with no loss; a count of 3 is bound as 3L. Reads
        // narrow the column back to Int.
        statement.d(11, entity.consecutiveSyncFailures.toLong())
        // createdAt is non-null and is bound as given. Several queries sort by this column, so it
        // fixes the order in which accounts come back.
        statement.d(12, entity.createdAt)
        // The address list is converted to text before binding. If the converter returns null, the
        // column is bound through f like any other missing value rather than as text.
        val _tmpCalendarUserAddresses: String? = __converters.fromStringList(entity.calendarUserAddresses)
        if (_tmpCalendarUserAddresses == null) {
          statement.f(13)
        } else {
          statement.y(13, _tmpCalendarUserAddresses)
        }
        val _tmpScheduleOutboxUrl: String? = entity.scheduleOutboxUrl
        if (_tmpScheduleOutboxUrl == null) {
          statement.f(14)
        } else {
          statement.y(14, _tmpScheduleOutboxUrl)
        }
        // Position 15 uses the same 1/0 mapping as is_enabled at position 8.
        val _tmp_2: Int = if (entity.contactSyncEnabled) 1 else 0
        statement.d(15, _tmp_2.toLong())
      }
    }
    // Delete adapter used only by delete(); deleteById runs its own statement with the same
    // condition.
    this.__deleteAdapterOfAccount = object : wh1<Account>() {
      // An id that matches no row deletes nothing. No affected-row count is examined in this
      // class, so the call still returns normally.
      public override fun createQuery(): String = "DELETE FROM `accounts` WHERE `id` = ?"

      public override fun bind(statement: tf4, entity: Account) {
        statement.d(1, entity.id)
      }
    }
    // Update adapter used by update(). Its SQL begins UPDATE OR ABORT, so a constraint failure
    // ends that one statement with an error instead of being skipped.
    this.__updateAdapterOfAccount = object : wh1<Account>() {
      // There are sixteen placeholders: fifteen in SET, in the same order as the INSERT columns,
      // and the id again in WHERE.
      public override fun createQuery(): String = "UPDATE OR ABORT `accounts` SET `id` = ?,`provider` = ?,`email` = ?,`display_name` = ?,`principal_url` = ?,`home_set_url` = ?,`credential_key` = ?,`is_enabled` = ?,`last_sync_at` = ?,`last_successful_sync_at` = ?,`consecutive_sync_failures` = ?,`created_at` = ?,`calendar_user_addresses` = ?,`schedule_outbox_url` = ?,`contact_sync_enabled` = ? WHERE `id` = ?"

      // Positions 1 to 15 repeat the insert binding line for line. When a column is added or
      // moved, both bind bodies and both SQL strings must change together.
      public override fun bind(statement: tf4, entity: Account) {
        // The id is written into the SET list as well. Because the same value is bound at position
        // 16 for the WHERE clause, SET id = ? assigns the row the key it already has.
        statement.d(1, entity.id)
        val _tmp: String = __converters.fromAccountProvider(entity.provider)
        statement.y(2, _tmp)
        statement.y(3, entity.email)
        val _tmpDisplayName: String? = entity.displayName
        if (_tmpDisplayName == null) {
          statement.f(4)
        } else {
          statement.y(4, _tmpDisplayName)
        }
        val _tmpPrincipalUrl: String? = entity.principalUrl
        if (_tmpPrincipalUrl == null) {
          statement.f(5)
        } else {
          statement.y(5, _tmpPrincipalUrl)
        }
        val _tmpHomeSetUrl: String? = entity.homeSetUrl
        if (_tmpHomeSetUrl == null) {
          statement.f(6)
        } else {
          statement.y(6, _tmpHomeSetUrl)
        }
        val _tmpCredentialKey: String? = entity.credentialKey
        if (_tmpCredentialKey == null) {
          statement.f(7)
        } else {
          statement.y(7, _tmpCredentialKey)
        }
        val _tmp_1: Int = if (entity.isEnabled) 1 else 0
        statement.d(8, _tmp_1.toLong())
        val _tmpLastSyncAt: Long? = entity.lastSyncAt
        if (_tmpLastSyncAt == null) {
          statement.f(9)
        } else {
          statement.d(9, _tmpLastSyncAt)
        }
        val _tmpLastSuccessfulSyncAt: Long? = entity.lastSuccessfulSyncAt
        if (_tmpLastSuccessfulSyncAt == null) {
          statement.f(10)
        } else {
          statement.d(10, _tmpLastSuccessfulSyncAt)
        }
        statement.d(11, entity.consecutiveSyncFailures.toLong())
        statement.d(12, entity.createdAt)
        val _tmpCalendarUserAddresses: String? = __converters.fromStringList(entity.calendarUserAddresses)
        if (_tmpCalendarUserAddresses == null) {
          statement.f(13)
        } else {
          statement.y(13, _tmpCalendarUserAddresses)
        }
        val _tmpScheduleOutboxUrl: String? = entity.scheduleOutboxUrl
        if (_tmpScheduleOutboxUrl == null) {
          statement.f(14)
        } else {
          statement.y(14, _tmpScheduleOutboxUrl)
        }
        val _tmp_2: Int = if (entity.contactSyncEnabled) 1 else 0
        statement.d(15, _tmp_2.toLong())
        // Position 16 selects the row. With entity.id 42 the statement becomes SET id = 42, …
        // WHERE id = 42, so an Account whose id is not in the table updates nothing.
        statement.d(16, entity.id)
      }
    }
  }

  /**
   * Returns the Long that insertAndReturnId produces for the inserted row. The Account passed in
   * is not modified here, so a caller that inserted with id 0 must use this return value to learn
   * the stored id.
   */
  public override suspend fun insert(account: Account): Long = yd4.S(__db, false, true) { _connection ->
    __insertAdapterOfAccount.insertAndReturnId(_connection, account)
  }

  /**
   * Overwrites all fifteen columns with the passed object's fields. A stale copy of an account
   * therefore undoes later targeted changes such as recordSyncFailure or setEnabled. The
   * single-column updates further down avoid this.
   */
  public override suspend fun update(account: Account): Unit = yd4.S(__db, false, true) { _connection ->
    __updateAdapterOfAccount.handle(_connection, account)
  }

  /**
   * Delegates to the delete adapter, which needs only the id from the object.
   */
  public override suspend fun delete(account: Account): Unit = yd4.S(__db, false, true) { _connection ->
    __deleteAdapterOfAccount.handle(_connection, account)
  }

  /**
   * Not suspend. The query block is given to e10.B together with the table name accounts, and the
   * list it builds is returned wrapped in cq1.
   */
  public override fun getAll(): cq1<List<Account>> {
    // ORDER BY created_at ASC lists the oldest account first. Rows with equal created_at have no
    // order fixed by the SQL.
    val _sql: String = "SELECT * FROM accounts ORDER BY created_at ASC"
    return e10.B(__db, false, arrayOf("accounts")) { _connection ->
      val _stmt: tf4 = _connection.j0(_sql)
      try {
        // Each column position comes from d83.r given the column name. All fifteen are computed
        // once before the row loop and reused for every row.
        val _columnIndexOfId: Int = d83.r(_stmt, "id")
        val _columnIndexOfProvider: Int = d83.r(_stmt, "provider")
        val _columnIndexOfEmail: Int = d83.r(_stmt, "email")
        val _columnIndexOfDisplayName: Int = d83.r(_stmt, "display_name")
        val _columnIndexOfPrincipalUrl: Int = d83.r(_stmt, "principal_url")
        val _columnIndexOfHomeSetUrl: Int = d83.r(_stmt, "home_set_url")
        val _columnIndexOfCredentialKey: Int = d83.r(_stmt, "credential_key")
        val _columnIndexOfIsEnabled: Int = d83.r(_stmt, "is_enabled")
        val _columnIndexOfLastSyncAt: Int = d83.r(_stmt, "last_sync_at")
        val _columnIndexOfLastSuccessfulSyncAt: Int = d83.r(_stmt, "last_successful_sync_at")
        val _columnIndexOfConsecutiveSyncFailures: Int = d83.r(_stmt, "consecutive_sync_failures")
        val _columnIndexOfCreatedAt: Int = d83.r(_stmt, "created_at")
        val _columnIndexOfCalendarUserAddresses: Int = d83.r(_stmt, "calendar_user_addresses")
        val _columnIndexOfScheduleOutboxUrl: Int = d83.r(_stmt, "schedule_outbox_url")
        val _columnIndexOfContactSyncEnabled: Int = d83.r(_stmt, "contact_sync_enabled")
        val _result: MutableList<Account> = mutableListOf<Account>()
        // One Account is added for each time f0() returns true. An empty table produces an empty
        // list, never null.
        while (_stmt.f0()) {
          val _item: Account
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpProvider: AccountProvider
          val _tmp: String
          // The provider column is read as text with no isNull test, unlike the optional columns
          // below. toAccountProvider then turns that text back into the enum value.
          _tmp = _stmt.T(_columnIndexOfProvider)
          _tmpProvider = __converters.toAccountProvider(_tmp)
          val _tmpEmail: String
          _tmpEmail = _stmt.T(_columnIndexOfEmail)
          val _tmpDisplayName: String?
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null
          } else {
            _tmpDisplayName = _stmt.T(_columnIndexOfDisplayName)
          }
          val _tmpPrincipalUrl: String?
          if (_stmt.isNull(_columnIndexOfPrincipalUrl)) {
            _tmpPrincipalUrl = null
          } else {
            _tmpPrincipalUrl = _stmt.T(_columnIndexOfPrincipalUrl)
          }
          val _tmpHomeSetUrl: String?
          if (_stmt.isNull(_columnIndexOfHomeSetUrl)) {
            _tmpHomeSetUrl = null
          } else {
            _tmpHomeSetUrl = _stmt.T(_columnIndexOfHomeSetUrl)
          }
          val _tmpCredentialKey: String?
          if (_stmt.isNull(_columnIndexOfCredentialKey)) {
            _tmpCredentialKey = null
          } else {
            _tmpCredentialKey = _stmt.T(_columnIndexOfCredentialKey)
          }
          val _tmpIsEnabled: Boolean
          val _tmp_1: Int
          // The stored integer is narrowed to Int and compared with 0. A stored 1 or 2 gives true
          // and only 0 gives false.
          _tmp_1 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
          _tmpIsEnabled = _tmp_1 != 0
          val _tmpLastSyncAt: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null
          } else {
            _tmpLastSyncAt = _stmt.getLong(_columnIndexOfLastSyncAt)
          }
          val _tmpLastSuccessfulSyncAt: Long?
          if (_stmt.isNull(_columnIndexOfLastSuccessfulSyncAt)) {
            _tmpLastSuccessfulSyncAt = null
          } else {
            _tmpLastSuccessfulSyncAt = _stmt.getLong(_columnIndexOfLastSuccessfulSyncAt)
          }
          val _tmpConsecutiveSyncFailures: Int
          // Read without an isNull test and narrowed from Long to Int. recordSyncSuccess and
          // recordSyncFailure are the methods here that change this value in place.
          _tmpConsecutiveSyncFailures = _stmt.getLong(_columnIndexOfConsecutiveSyncFailures).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpCalendarUserAddresses: List<String>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfCalendarUserAddresses)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.T(_columnIndexOfCalendarUserAddresses)
          }
          // A NULL column is passed on as null. toStringList returns a non-null List<String> for
          // any input, so every Account built here has a list, never null.
          _tmpCalendarUserAddresses = __converters.toStringList(_tmp_2)
          val _tmpScheduleOutboxUrl: String?
          if (_stmt.isNull(_columnIndexOfScheduleOutboxUrl)) {
            _tmpScheduleOutboxUrl = null
          } else {
            _tmpScheduleOutboxUrl = _stmt.T(_columnIndexOfScheduleOutboxUrl)
          }
          val _tmpContactSyncEnabled: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfContactSyncEnabled).toInt()
          _tmpContactSyncEnabled = _tmp_3 != 0
          // The constructor call is positional and must follow the parameter order of Account. The
          // same fifteen-value call appears in every reader in this class, so a new column means
          // changing each of them.
          _item = Account(_tmpId,_tmpProvider,_tmpEmail,_tmpDisplayName,_tmpPrincipalUrl,_tmpHomeSetUrl,_tmpCredentialKey,_tmpIsEnabled,_tmpLastSyncAt,_tmpLastSuccessfulSyncAt,_tmpConsecutiveSyncFailures,_tmpCreatedAt,_tmpCalendarUserAddresses,_tmpScheduleOutboxUrl,_tmpContactSyncEnabled)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally runs on both the normal and the exceptional path. The list is already
        // complete by the time the statement is closed.
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same SQL and the same row mapping as getAll once, inside yd4.S, and returns the list
   * directly instead of wrapping it in cq1.
   */
  public override suspend fun getAllOnce(): List<Account> {
    val _sql: String = "SELECT * FROM accounts ORDER BY created_at ASC"
    // Read methods pass true, false to yd4.S, while every write method in this class passes false,
    // true.
    return yd4.S(__db, true, false) { _connection ->
      val _stmt: tf4 = _connection.j0(_sql)
      try {
        val _columnIndexOfId: Int = d83.r(_stmt, "id")
        val _columnIndexOfProvider: Int = d83.r(_stmt, "provider")
        val _columnIndexOfEmail: Int = d83.r(_stmt, "email")
        val _columnIndexOfDisplayName: Int = d83.r(_stmt, "display_name")
        val _columnIndexOfPrincipalUrl: Int = d83.r(_stmt, "principal_url")
        val _columnIndexOfHomeSetUrl: Int = d83.r(_stmt, "home_set_url")
        val _columnIndexOfCredentialKey: Int = d83.r(_stmt, "credential_key")
        val _columnIndexOfIsEnabled: Int = d83.r(_stmt, "is_enabled")
        val _columnIndexOfLastSyncAt: Int = d83.r(_stmt, "last_sync_at")
        val _columnIndexOfLastSuccessfulSyncAt: Int = d83.r(_stmt, "last_successful_sync_at")
        val _columnIndexOfConsecutiveSyncFailures: Int = d83.r(_stmt, "consecutive_sync_failures")
        val _columnIndexOfCreatedAt: Int = d83.r(_stmt, "created_at")
        val _columnIndexOfCalendarUserAddresses: Int = d83.r(_stmt, "calendar_user_addresses")
        val _columnIndexOfScheduleOutboxUrl: Int = d83.r(_stmt, "schedule_outbox_url")
        val _columnIndexOfContactSyncEnabled: Int = d83.r(_stmt, "contact_sync_enabled")
        val _result: MutableList<Account> = mutableListOf<Account>()
        while (_stmt.f0()) {
          val _item: Account
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpProvider: AccountProvider
          val _tmp: String
          _tmp = _stmt.T(_columnIndexOfProvider)
          _tmpProvider = __converters.toAccountProvider(_tmp)
          val _tmpEmail: String
          _tmpEmail = _stmt.T(_columnIndexOfEmail)
          val _tmpDisplayName: String?
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null
          } else {
            _tmpDisplayName = _stmt.T(_columnIndexOfDisplayName)
          }
          val _tmpPrincipalUrl: String?
          if (_stmt.isNull(_columnIndexOfPrincipalUrl)) {
            _tmpPrincipalUrl = null
          } else {
            _tmpPrincipalUrl = _stmt.T(_columnIndexOfPrincipalUrl)
          }
          val _tmpHomeSetUrl: String?
          if (_stmt.isNull(_columnIndexOfHomeSetUrl)) {
            _tmpHomeSetUrl = null
          } else {
            _tmpHomeSetUrl = _stmt.T(_columnIndexOfHomeSetUrl)
          }
          val _tmpCredentialKey: String?
          if (_stmt.isNull(_columnIndexOfCredentialKey)) {
            _tmpCredentialKey = null
          } else {
            _tmpCredentialKey = _stmt.T(_columnIndexOfCredentialKey)
          }
          val _tmpIsEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
          _tmpIsEnabled = _tmp_1 != 0
          val _tmpLastSyncAt: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null
          } else {
            _tmpLastSyncAt = _stmt.getLong(_columnIndexOfLastSyncAt)
          }
          val _tmpLastSuccessfulSyncAt: Long?
          if (_stmt.isNull(_columnIndexOfLastSuccessfulSyncAt)) {
            _tmpLastSuccessfulSyncAt = null
          } else {
            _tmpLastSuccessfulSyncAt = _stmt.getLong(_columnIndexOfLastSuccessfulSyncAt)
          }
          val _tmpConsecutiveSyncFailures: Int
          _tmpConsecutiveSyncFailures = _stmt.getLong(_columnIndexOfConsecutiveSyncFailures).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpCalendarUserAddresses: List<String>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfCalendarUserAddresses)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.T(_columnIndexOfCalendarUserAddresses)
          }
          _tmpCalendarUserAddresses = __converters.toStringList(_tmp_2)
          val _tmpScheduleOutboxUrl: String?
          if (_stmt.isNull(_columnIndexOfScheduleOutboxUrl)) {
            _tmpScheduleOutboxUrl = null
          } else {
            _tmpScheduleOutboxUrl = _stmt.T(_columnIndexOfScheduleOutboxUrl)
          }
          val _tmpContactSyncEnabled: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfContactSyncEnabled).toInt()
          _tmpContactSyncEnabled = _tmp_3 != 0
          _item = Account(_tmpId,_tmpProvider,_tmpEmail,_tmpDisplayName,_tmpPrincipalUrl,_tmpHomeSetUrl,_tmpCredentialKey,_tmpIsEnabled,_tmpLastSyncAt,_tmpLastSuccessfulSyncAt,_tmpConsecutiveSyncFailures,_tmpCreatedAt,_tmpCalendarUserAddresses,_tmpScheduleOutboxUrl,_tmpContactSyncEnabled)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one account by id and returns null when no row has that id.
   */
  public override suspend fun getById(id: Long): Account? {
    val _sql: String = "SELECT * FROM accounts WHERE id = ?"
    return yd4.S(__db, true, false) { _connection ->
      val _stmt: tf4 = _connection.j0(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound at position 1 before any column is read. _argIndex is only a counter for
        // that position.
        _stmt.d(_argIndex, id)
        val _columnIndexOfId: Int = d83.r(_stmt, "id")
        val _columnIndexOfProvider: Int = d83.r(_stmt, "provider")
        val _columnIndexOfEmail: Int = d83.r(_stmt, "email")
        val _columnIndexOfDisplayName: Int = d83.r(_stmt, "display_name")
        val _columnIndexOfPrincipalUrl: Int = d83.r(_stmt, "principal_url")
        val _columnIndexOfHomeSetUrl: Int = d83.r(_stmt, "home_set_url")
        val _columnIndexOfCredentialKey: Int = d83.r(_stmt, "credential_key")
        val _columnIndexOfIsEnabled: Int = d83.r(_stmt, "is_enabled")
        val _columnIndexOfLastSyncAt: Int = d83.r(_stmt, "last_sync_at")
        val _columnIndexOfLastSuccessfulSyncAt: Int = d83.r(_stmt, "last_successful_sync_at")
        val _columnIndexOfConsecutiveSyncFailures: Int = d83.r(_stmt, "consecutive_sync_failures")
        val _columnIndexOfCreatedAt: Int = d83.r(_stmt, "created_at")
        val _columnIndexOfCalendarUserAddresses: Int = d83.r(_stmt, "calendar_user_addresses")
        val _columnIndexOfScheduleOutboxUrl: Int = d83.r(_stmt, "schedule_outbox_url")
        val _columnIndexOfContactSyncEnabled: Int = d83.r(_stmt, "contact_sync_enabled")
        val _result: Account?
        if (_stmt.f0()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpProvider: AccountProvider
          val _tmp: String
          _tmp = _stmt.T(_columnIndexOfProvider)
          _tmpProvider = __converters.toAccountProvider(_tmp)
          val _tmpEmail: String
          _tmpEmail = _stmt.T(_columnIndexOfEmail)
          val _tmpDisplayName: String?
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null
          } else {
            _tmpDisplayName = _stmt.T(_columnIndexOfDisplayName)
          }
          val _tmpPrincipalUrl: String?
          if (_stmt.isNull(_columnIndexOfPrincipalUrl)) {
            _tmpPrincipalUrl = null
          } else {
            _tmpPrincipalUrl = _stmt.T(_columnIndexOfPrincipalUrl)
          }
          val _tmpHomeSetUrl: String?
          if (_stmt.isNull(_columnIndexOfHomeSetUrl)) {
            _tmpHomeSetUrl = null
          } else {
            _tmpHomeSetUrl = _stmt.T(_columnIndexOfHomeSetUrl)
          }
          val _tmpCredentialKey: String?
          if (_stmt.isNull(_columnIndexOfCredentialKey)) {
            _tmpCredentialKey = null
          } else {
            _tmpCredentialKey = _stmt.T(_columnIndexOfCredentialKey)
          }
          val _tmpIsEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
          _tmpIsEnabled = _tmp_1 != 0
          val _tmpLastSyncAt: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null
          } else {
            _tmpLastSyncAt = _stmt.getLong(_columnIndexOfLastSyncAt)
          }
          val _tmpLastSuccessfulSyncAt: Long?
          if (_stmt.isNull(_columnIndexOfLastSuccessfulSyncAt)) {
            _tmpLastSuccessfulSyncAt = null
          } else {
            _tmpLastSuccessfulSyncAt = _stmt.getLong(_columnIndexOfLastSuccessfulSyncAt)
          }
          val _tmpConsecutiveSyncFailures: Int
          _tmpConsecutiveSyncFailures = _stmt.getLong(_columnIndexOfConsecutiveSyncFailures).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpCalendarUserAddresses: List<String>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfCalendarUserAddresses)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.T(_columnIndexOfCalendarUserAddresses)
          }
          _tmpCalendarUserAddresses = __converters.toStringList(_tmp_2)
          val _tmpScheduleOutboxUrl: String?
          if (_stmt.isNull(_columnIndexOfScheduleOutboxUrl)) {
            _tmpScheduleOutboxUrl = null
          } else {
            _tmpScheduleOutboxUrl = _stmt.T(_columnIndexOfScheduleOutboxUrl)
          }
          val _tmpContactSyncEnabled: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfContactSyncEnabled).toInt()
          _tmpContactSyncEnabled = _tmp_3 != 0
          _result = Account(_tmpId,_tmpProvider,_tmpEmail,_tmpDisplayName,_tmpPrincipalUrl,_tmpHomeSetUrl,_tmpCredentialKey,_tmpIsEnabled,_tmpLastSyncAt,_tmpLastSuccessfulSyncAt,_tmpConsecutiveSyncFailures,_tmpCreatedAt,_tmpCalendarUserAddresses,_tmpScheduleOutboxUrl,_tmpContactSyncEnabled)
        } else {
          // No row means null. A table that is empty and an id that is absent give the same
          // result.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same query and mapping as getById, but handed to e10.B with the table name accounts. The block
   * yields null when no row matches, so the cq1 carries Account?.
   */
  public override fun getByIdFlow(id: Long): cq1<Account?> {
    val _sql: String = "SELECT * FROM accounts WHERE id = ?"
    return e10.B(__db, false, arrayOf("accounts")) { _connection ->
      val _stmt: tf4 = _connection.j0(_sql)
      try {
        var _argIndex: Int = 1
        // The id is fixed when getByIdFlow is called and is bound each time the block runs. A
        // different id needs a new call.
        _stmt.d(_argIndex, id)
        val _columnIndexOfId: Int = d83.r(_stmt, "id")
        val _columnIndexOfProvider: Int = d83.r(_stmt, "provider")
        val _columnIndexOfEmail: Int = d83.r(_stmt, "email")
        val _columnIndexOfDisplayName: Int = d83.r(_stmt, "display_name")
        val _columnIndexOfPrincipalUrl: Int = d83.r(_stmt, "principal_url")
        val _columnIndexOfHomeSetUrl: Int = d83.r(_stmt, "home_set_url")
        val _columnIndexOfCredentialKey: Int = d83.r(_stmt, "credential_key")
        val _columnIndexOfIsEnabled: Int = d83.r(_stmt, "is_enabled")
        val _columnIndexOfLastSyncAt: Int = d83.r(_stmt, "last_sync_at")
        val _columnIndexOfLastSuccessfulSyncAt: Int = d83.r(_stmt, "last_successful_sync_at")
        val _columnIndexOfConsecutiveSyncFailures: Int = d83.r(_stmt, "consecutive_sync_failures")
        val _columnIndexOfCreatedAt: Int = d83.r(_stmt, "created_at")
        val _columnIndexOfCalendarUserAddresses: Int = d83.r(_stmt, "calendar_user_addresses")
        val _columnIndexOfScheduleOutboxUrl: Int = d83.r(_stmt, "schedule_outbox_url")
        val _columnIndexOfContactSyncEnabled: Int = d83.r(_stmt, "contact_sync_enabled")
        val _result: Account?
        if (_stmt.f0()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpProvider: AccountProvider
          val _tmp: String
          _tmp = _stmt.T(_columnIndexOfProvider)
          _tmpProvider = __converters.toAccountProvider(_tmp)
          val _tmpEmail: String
          _tmpEmail = _stmt.T(_columnIndexOfEmail)
          val _tmpDisplayName: String?
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null
          } else {
            _tmpDisplayName = _stmt.T(_columnIndexOfDisplayName)
          }
          val _tmpPrincipalUrl: String?
          if (_stmt.isNull(_columnIndexOfPrincipalUrl)) {
            _tmpPrincipalUrl = null
          } else {
            _tmpPrincipalUrl = _stmt.T(_columnIndexOfPrincipalUrl)
          }
          val _tmpHomeSetUrl: String?
          if (_stmt.isNull(_columnIndexOfHomeSetUrl)) {
            _tmpHomeSetUrl = null
          } else {
            _tmpHomeSetUrl = _stmt.T(_columnIndexOfHomeSetUrl)
          }
          val _tmpCredentialKey: String?
          if (_stmt.isNull(_columnIndexOfCredentialKey)) {
            _tmpCredentialKey = null
          } else {
            _tmpCredentialKey = _stmt.T(_columnIndexOfCredentialKey)
          }
          val _tmpIsEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
          _tmpIsEnabled = _tmp_1 != 0
          val _tmpLastSyncAt: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null
          } else {
            _tmpLastSyncAt = _stmt.getLong(_columnIndexOfLastSyncAt)
          }
          val _tmpLastSuccessfulSyncAt: Long?
          if (_stmt.isNull(_columnIndexOfLastSuccessfulSyncAt)) {
            _tmpLastSuccessfulSyncAt = null
          } else {
            _tmpLastSuccessfulSyncAt = _stmt.getLong(_columnIndexOfLastSuccessfulSyncAt)
          }
          val _tmpConsecutiveSyncFailures: Int
          _tmpConsecutiveSyncFailures = _stmt.getLong(_columnIndexOfConsecutiveSyncFailures).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpCalendarUserAddresses: List<String>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfCalendarUserAddresses)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.T(_columnIndexOfCalendarUserAddresses)
          }
          _tmpCalendarUserAddresses = __converters.toStringList(_tmp_2)
          val _tmpScheduleOutboxUrl: String?
          if (_stmt.isNull(_columnIndexOfScheduleOutboxUrl)) {
            _tmpScheduleOutboxUrl = null
          } else {
            _tmpScheduleOutboxUrl = _stmt.T(_columnIndexOfScheduleOutboxUrl)
          }
          val _tmpContactSyncEnabled: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfContactSyncEnabled).toInt()
          _tmpContactSyncEnabled = _tmp_3 != 0
          _result = Account(_tmpId,_tmpProvider,_tmpEmail,_tmpDisplayName,_tmpPrincipalUrl,_tmpHomeSetUrl,_tmpCredentialKey,_tmpIsEnabled,_tmpLastSyncAt,_tmpLastSuccessfulSyncAt,_tmpConsecutiveSyncFailures,_tmpCreatedAt,_tmpCalendarUserAddresses,_tmpScheduleOutboxUrl,_tmpContactSyncEnabled)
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
   * The filter is_enabled = 1 matches only rows that store exactly 1. The adapters and setEnabled
   * write only 1 or 0, so this agrees with the nonzero test the readers apply.
   */
  public override suspend fun getEnabledAccounts(): List<Account> {
    val _sql: String = "SELECT * FROM accounts WHERE is_enabled = 1 ORDER BY created_at ASC"
    return yd4.S(__db, true, false) { _connection ->
      val _stmt: tf4 = _connection.j0(_sql)
      try {
        val _columnIndexOfId: Int = d83.r(_stmt, "id")
        val _columnIndexOfProvider: Int = d83.r(_stmt, "provider")
        val _columnIndexOfEmail: Int = d83.r(_stmt, "email")
        val _columnIndexOfDisplayName: Int = d83.r(_stmt, "display_name")
        val _columnIndexOfPrincipalUrl: Int = d83.r(_stmt, "principal_url")
        val _columnIndexOfHomeSetUrl: Int = d83.r(_stmt, "home_set_url")
        val _columnIndexOfCredentialKey: Int = d83.r(_stmt, "credential_key")
        val _columnIndexOfIsEnabled: Int = d83.r(_stmt, "is_enabled")
        val _columnIndexOfLastSyncAt: Int = d83.r(_stmt, "last_sync_at")
        val _columnIndexOfLastSuccessfulSyncAt: Int = d83.r(_stmt, "last_successful_sync_at")
        val _columnIndexOfConsecutiveSyncFailures: Int = d83.r(_stmt, "consecutive_sync_failures")
        val _columnIndexOfCreatedAt: Int = d83.r(_stmt, "created_at")
        val _columnIndexOfCalendarUserAddresses: Int = d83.r(_stmt, "calendar_user_addresses")
        val _columnIndexOfScheduleOutboxUrl: Int = d83.r(_stmt, "schedule_outbox_url")
        val _columnIndexOfContactSyncEnabled: Int = d83.r(_stmt, "contact_sync_enabled")
        val _result: MutableList<Account> = mutableListOf<Account>()
        while (_stmt.f0()) {
          val _item: Account
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpProvider: AccountProvider
          val _tmp: String
          _tmp = _stmt.T(_columnIndexOfProvider)
          _tmpProvider = __converters.toAccountProvider(_tmp)
          val _tmpEmail: String
          _tmpEmail = _stmt.T(_columnIndexOfEmail)
          val _tmpDisplayName: String?
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null
          } else {
            _tmpDisplayName = _stmt.T(_columnIndexOfDisplayName)
          }
          val _tmpPrincipalUrl: String?
          if (_stmt.isNull(_columnIndexOfPrincipalUrl)) {
            _tmpPrincipalUrl = null
          } else {
            _tmpPrincipalUrl = _stmt.T(_columnIndexOfPrincipalUrl)
          }
          val _tmpHomeSetUrl: String?
          if (_stmt.isNull(_columnIndexOfHomeSetUrl)) {
            _tmpHomeSetUrl = null
          } else {
            _tmpHomeSetUrl = _stmt.T(_columnIndexOfHomeSetUrl)
          }
          val _tmpCredentialKey: String?
          if (_stmt.isNull(_columnIndexOfCredentialKey)) {
            _tmpCredentialKey = null
          } else {
            _tmpCredentialKey = _stmt.T(_columnIndexOfCredentialKey)
          }
          val _tmpIsEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
          _tmpIsEnabled = _tmp_1 != 0
          val _tmpLastSyncAt: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null
          } else {
            _tmpLastSyncAt = _stmt.getLong(_columnIndexOfLastSyncAt)
          }
          val _tmpLastSuccessfulSyncAt: Long?
          if (_stmt.isNull(_columnIndexOfLastSuccessfulSyncAt)) {
            _tmpLastSuccessfulSyncAt = null
          } else {
            _tmpLastSuccessfulSyncAt = _stmt.getLong(_columnIndexOfLastSuccessfulSyncAt)
          }
          val _tmpConsecutiveSyncFailures: Int
          _tmpConsecutiveSyncFailures = _stmt.getLong(_columnIndexOfConsecutiveSyncFailures).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpCalendarUserAddresses: List<String>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfCalendarUserAddresses)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.T(_columnIndexOfCalendarUserAddresses)
          }
          _tmpCalendarUserAddresses = __converters.toStringList(_tmp_2)
          val _tmpScheduleOutboxUrl: String?
          if (_stmt.isNull(_columnIndexOfScheduleOutboxUrl)) {
            _tmpScheduleOutboxUrl = null
          } else {
            _tmpScheduleOutboxUrl = _stmt.T(_columnIndexOfScheduleOutboxUrl)
          }
          val _tmpContactSyncEnabled: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfContactSyncEnabled).toInt()
          _tmpContactSyncEnabled = _tmp_3 != 0
          _item = Account(_tmpId,_tmpProvider,_tmpEmail,_tmpDisplayName,_tmpPrincipalUrl,_tmpHomeSetUrl,_tmpCredentialKey,_tmpIsEnabled,_tmpLastSyncAt,_tmpLastSuccessfulSyncAt,_tmpConsecutiveSyncFailures,_tmpCreatedAt,_tmpCalendarUserAddresses,_tmpScheduleOutboxUrl,_tmpContactSyncEnabled)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every account whose stored provider text equals the converted argument, oldest first.
   * An empty list means none match.
   */
  public override suspend fun getByProvider(provider: AccountProvider): List<Account> {
    val _sql: String = "SELECT * FROM accounts WHERE provider = ? ORDER BY created_at ASC"
    return yd4.S(__db, true, false) { _connection ->
      val _stmt: tf4 = _connection.j0(_sql)
      try {
        var _argIndex: Int = 1
        // The parameter is encoded with the same converter used when rows are written. Matching is
        // plain text equality, so the encodings must agree for rows to be found.
        val _tmp: String = __converters.fromAccountProvider(provider)
        _stmt.y(_argIndex, _tmp)
        val _columnIndexOfId: Int = d83.r(_stmt, "id")
        val _columnIndexOfProvider: Int = d83.r(_stmt, "provider")
        val _columnIndexOfEmail: Int = d83.r(_stmt, "email")
        val _columnIndexOfDisplayName: Int = d83.r(_stmt, "display_name")
        val _columnIndexOfPrincipalUrl: Int = d83.r(_stmt, "principal_url")
        val _columnIndexOfHomeSetUrl: Int = d83.r(_stmt, "home_set_url")
        val _columnIndexOfCredentialKey: Int = d83.r(_stmt, "credential_key")
        val _columnIndexOfIsEnabled: Int = d83.r(_stmt, "is_enabled")
        val _columnIndexOfLastSyncAt: Int = d83.r(_stmt, "last_sync_at")
        val _columnIndexOfLastSuccessfulSyncAt: Int = d83.r(_stmt, "last_successful_sync_at")
        val _columnIndexOfConsecutiveSyncFailures: Int = d83.r(_stmt, "consecutive_sync_failures")
        val _columnIndexOfCreatedAt: Int = d83.r(_stmt, "created_at")
        val _columnIndexOfCalendarUserAddresses: Int = d83.r(_stmt, "calendar_user_addresses")
        val _columnIndexOfScheduleOutboxUrl: Int = d83.r(_stmt, "schedule_outbox_url")
        val _columnIndexOfContactSyncEnabled: Int = d83.r(_stmt, "contact_sync_enabled")
        val _result: MutableList<Account> = mutableListOf<Account>()
        while (_stmt.f0()) {
          val _item: Account
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpProvider: AccountProvider
          val _tmp_1: String
          // The provider read back is mapped again for each row, even though the WHERE clause
          // guarantees it equals the bound text, so every Account returned holds the provider that
          // was asked for.
          _tmp_1 = _stmt.T(_columnIndexOfProvider)
          _tmpProvider = __converters.toAccountProvider(_tmp_1)
          val _tmpEmail: String
          _tmpEmail = _stmt.T(_columnIndexOfEmail)
          val _tmpDisplayName: String?
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null
          } else {
            _tmpDisplayName = _stmt.T(_columnIndexOfDisplayName)
          }
          val _tmpPrincipalUrl: String?
          if (_stmt.isNull(_columnIndexOfPrincipalUrl)) {
            _tmpPrincipalUrl = null
          } else {
            _tmpPrincipalUrl = _stmt.T(_columnIndexOfPrincipalUrl)
          }
          val _tmpHomeSetUrl: String?
          if (_stmt.isNull(_columnIndexOfHomeSetUrl)) {
            _tmpHomeSetUrl = null
          } else {
            _tmpHomeSetUrl = _stmt.T(_columnIndexOfHomeSetUrl)
          }
          val _tmpCredentialKey: String?
          if (_stmt.isNull(_columnIndexOfCredentialKey)) {
            _tmpCredentialKey = null
          } else {
            _tmpCredentialKey = _stmt.T(_columnIndexOfCredentialKey)
          }
          val _tmpIsEnabled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
          _tmpIsEnabled = _tmp_2 != 0
          val _tmpLastSyncAt: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null
          } else {
            _tmpLastSyncAt = _stmt.getLong(_columnIndexOfLastSyncAt)
          }
          val _tmpLastSuccessfulSyncAt: Long?
          if (_stmt.isNull(_columnIndexOfLastSuccessfulSyncAt)) {
            _tmpLastSuccessfulSyncAt = null
          } else {
            _tmpLastSuccessfulSyncAt = _stmt.getLong(_columnIndexOfLastSuccessfulSyncAt)
          }
          val _tmpConsecutiveSyncFailures: Int
          _tmpConsecutiveSyncFailures = _stmt.getLong(_columnIndexOfConsecutiveSyncFailures).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpCalendarUserAddresses: List<String>
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfCalendarUserAddresses)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.T(_columnIndexOfCalendarUserAddresses)
          }
          _tmpCalendarUserAddresses = __converters.toStringList(_tmp_3)
          val _tmpScheduleOutboxUrl: String?
          if (_stmt.isNull(_columnIndexOfScheduleOutboxUrl)) {
            _tmpScheduleOutboxUrl = null
          } else {
            _tmpScheduleOutboxUrl = _stmt.T(_columnIndexOfScheduleOutboxUrl)
          }
          val _tmpContactSyncEnabled: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfContactSyncEnabled).toInt()
          _tmpContactSyncEnabled = _tmp_4 != 0
          _item = Account(_tmpId,_tmpProvider,_tmpEmail,_tmpDisplayName,_tmpPrincipalUrl,_tmpHomeSetUrl,_tmpCredentialKey,_tmpIsEnabled,_tmpLastSyncAt,_tmpLastSuccessfulSyncAt,_tmpConsecutiveSyncFailures,_tmpCreatedAt,_tmpCalendarUserAddresses,_tmpScheduleOutboxUrl,_tmpContactSyncEnabled)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one account by provider and email. If several rows match, only the first one stepped
   * to is returned, and without ORDER BY the SQL does not fix which one that is.
   */
  public override suspend fun getByProviderAndEmail(provider: AccountProvider, email: String): Account? {
    val _sql: String = "SELECT * FROM accounts WHERE provider = ? AND email = ?"
    return yd4.S(__db, true, false) { _connection ->
      val _stmt: tf4 = _connection.j0(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String = __converters.fromAccountProvider(provider)
        _stmt.y(_argIndex, _tmp)
        // Email goes at position 2, after the provider. The order follows the two ? markers in the
        // WHERE clause.
        _argIndex = 2
        _stmt.y(_argIndex, email)
        val _columnIndexOfId: Int = d83.r(_stmt, "id")
        val _columnIndexOfProvider: Int = d83.r(_stmt, "provider")
        val _columnIndexOfEmail: Int = d83.r(_stmt, "email")
        val _columnIndexOfDisplayName: Int = d83.r(_stmt, "display_name")
        val _columnIndexOfPrincipalUrl: Int = d83.r(_stmt, "principal_url")
        val _columnIndexOfHomeSetUrl: Int = d83.r(_stmt, "home_set_url")
        val _columnIndexOfCredentialKey: Int = d83.r(_stmt, "credential_key")
        val _columnIndexOfIsEnabled: Int = d83.r(_stmt, "is_enabled")
        val _columnIndexOfLastSyncAt: Int = d83.r(_stmt, "last_sync_at")
        val _columnIndexOfLastSuccessfulSyncAt: Int = d83.r(_stmt, "last_successful_sync_at")
        val _columnIndexOfConsecutiveSyncFailures: Int = d83.r(_stmt, "consecutive_sync_failures")
        val _columnIndexOfCreatedAt: Int = d83.r(_stmt, "created_at")
        val _columnIndexOfCalendarUserAddresses: Int = d83.r(_stmt, "calendar_user_addresses")
        val _columnIndexOfScheduleOutboxUrl: Int = d83.r(_stmt, "schedule_outbox_url")
        val _columnIndexOfContactSyncEnabled: Int = d83.r(_stmt, "contact_sync_enabled")
        val _result: Account?
        if (_stmt.f0()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpProvider: AccountProvider
          val _tmp_1: String
          _tmp_1 = _stmt.T(_columnIndexOfProvider)
          _tmpProvider = __converters.toAccountProvider(_tmp_1)
          val _tmpEmail: String
          _tmpEmail = _stmt.T(_columnIndexOfEmail)
          val _tmpDisplayName: String?
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null
          } else {
            _tmpDisplayName = _stmt.T(_columnIndexOfDisplayName)
          }
          val _tmpPrincipalUrl: String?
          if (_stmt.isNull(_columnIndexOfPrincipalUrl)) {
            _tmpPrincipalUrl = null
          } else {
            _tmpPrincipalUrl = _stmt.T(_columnIndexOfPrincipalUrl)
          }
          val _tmpHomeSetUrl: String?
          if (_stmt.isNull(_columnIndexOfHomeSetUrl)) {
            _tmpHomeSetUrl = null
          } else {
            _tmpHomeSetUrl = _stmt.T(_columnIndexOfHomeSetUrl)
          }
          val _tmpCredentialKey: String?
          if (_stmt.isNull(_columnIndexOfCredentialKey)) {
            _tmpCredentialKey = null
          } else {
            _tmpCredentialKey = _stmt.T(_columnIndexOfCredentialKey)
          }
          val _tmpIsEnabled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
          _tmpIsEnabled = _tmp_2 != 0
          val _tmpLastSyncAt: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null
          } else {
            _tmpLastSyncAt = _stmt.getLong(_columnIndexOfLastSyncAt)
          }
          val _tmpLastSuccessfulSyncAt: Long?
          if (_stmt.isNull(_columnIndexOfLastSuccessfulSyncAt)) {
            _tmpLastSuccessfulSyncAt = null
          } else {
            _tmpLastSuccessfulSyncAt = _stmt.getLong(_columnIndexOfLastSuccessfulSyncAt)
          }
          val _tmpConsecutiveSyncFailures: Int
          _tmpConsecutiveSyncFailures = _stmt.getLong(_columnIndexOfConsecutiveSyncFailures).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpCalendarUserAddresses: List<String>
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfCalendarUserAddresses)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.T(_columnIndexOfCalendarUserAddresses)
          }
          _tmpCalendarUserAddresses = __converters.toStringList(_tmp_3)
          val _tmpScheduleOutboxUrl: String?
          if (_stmt.isNull(_columnIndexOfScheduleOutboxUrl)) {
            _tmpScheduleOutboxUrl = null
          } else {
            _tmpScheduleOutboxUrl = _stmt.T(_columnIndexOfScheduleOutboxUrl)
          }
          val _tmpContactSyncEnabled: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfContactSyncEnabled).toInt()
          _tmpContactSyncEnabled = _tmp_4 != 0
          _result = Account(_tmpId,_tmpProvider,_tmpEmail,_tmpDisplayName,_tmpPrincipalUrl,_tmpHomeSetUrl,_tmpCredentialKey,_tmpIsEnabled,_tmpLastSyncAt,_tmpLastSuccessfulSyncAt,_tmpConsecutiveSyncFailures,_tmpCreatedAt,_tmpCalendarUserAddresses,_tmpScheduleOutboxUrl,_tmpContactSyncEnabled)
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
   * Narrows the provider-and-email lookup by home set URL as well. Like that lookup, it returns at
   * most the first matching row, or null.
   */
  public override suspend fun getByProviderEmailAndHomeSetUrl(
    provider: AccountProvider,
    email: String,
    homeSetUrl: String,
  ): Account? {
    // homeSetUrl is non-null and bound as text. In SQL, home_set_url = value is never true when
    // home_set_url is NULL, so an account without a home set URL is never returned by this query.
    val _sql: String = "SELECT * FROM accounts WHERE provider = ? AND email = ? AND home_set_url = ?"
    return yd4.S(__db, true, false) { _connection ->
      val _stmt: tf4 = _connection.j0(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String = __converters.fromAccountProvider(provider)
        _stmt.y(_argIndex, _tmp)
        _argIndex = 2
        _stmt.y(_argIndex, email)
        _argIndex = 3
        // Position 3 receives the home set URL, matching the third ? in the WHERE clause.
        _stmt.y(_argIndex, homeSetUrl)
        val _columnIndexOfId: Int = d83.r(_stmt, "id")
        val _columnIndexOfProvider: Int = d83.r(_stmt, "provider")
        val _columnIndexOfEmail: Int = d83.r(_stmt, "email")
        val _columnIndexOfDisplayName: Int = d83.r(_stmt, "display_name")
        val _columnIndexOfPrincipalUrl: Int = d83.r(_stmt, "principal_url")
        val _columnIndexOfHomeSetUrl: Int = d83.r(_stmt, "home_set_url")
        val _columnIndexOfCredentialKey: Int = d83.r(_stmt, "credential_key")
        val _columnIndexOfIsEnabled: Int = d83.r(_stmt, "is_enabled")
        val _columnIndexOfLastSyncAt: Int = d83.r(_stmt, "last_sync_at")
        val _columnIndexOfLastSuccessfulSyncAt: Int = d83.r(_stmt, "last_successful_sync_at")
        val _columnIndexOfConsecutiveSyncFailures: Int = d83.r(_stmt, "consecutive_sync_failures")
        val _columnIndexOfCreatedAt: Int = d83.r(_stmt, "created_at")
        val _columnIndexOfCalendarUserAddresses: Int = d83.r(_stmt, "calendar_user_addresses")
        val _columnIndexOfScheduleOutboxUrl: Int = d83.r(_stmt, "schedule_outbox_url")
        val _columnIndexOfContactSyncEnabled: Int = d83.r(_stmt, "contact_sync_enabled")
        val _result: Account?
        if (_stmt.f0()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpProvider: AccountProvider
          val _tmp_1: String
          _tmp_1 = _stmt.T(_columnIndexOfProvider)
          _tmpProvider = __converters.toAccountProvider(_tmp_1)
          val _tmpEmail: String
          _tmpEmail = _stmt.T(_columnIndexOfEmail)
          val _tmpDisplayName: String?
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null
          } else {
            _tmpDisplayName = _stmt.T(_columnIndexOfDisplayName)
          }
          val _tmpPrincipalUrl: String?
          if (_stmt.isNull(_columnIndexOfPrincipalUrl)) {
            _tmpPrincipalUrl = null
          } else {
            _tmpPrincipalUrl = _stmt.T(_columnIndexOfPrincipalUrl)
          }
          val _tmpHomeSetUrl: String?
          if (_stmt.isNull(_columnIndexOfHomeSetUrl)) {
            _tmpHomeSetUrl = null
          } else {
            _tmpHomeSetUrl = _stmt.T(_columnIndexOfHomeSetUrl)
          }
          val _tmpCredentialKey: String?
          if (_stmt.isNull(_columnIndexOfCredentialKey)) {
            _tmpCredentialKey = null
          } else {
            _tmpCredentialKey = _stmt.T(_columnIndexOfCredentialKey)
          }
          val _tmpIsEnabled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
          _tmpIsEnabled = _tmp_2 != 0
          val _tmpLastSyncAt: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null
          } else {
            _tmpLastSyncAt = _stmt.getLong(_columnIndexOfLastSyncAt)
          }
          val _tmpLastSuccessfulSyncAt: Long?
          if (_stmt.isNull(_columnIndexOfLastSuccessfulSyncAt)) {
            _tmpLastSuccessfulSyncAt = null
          } else {
            _tmpLastSuccessfulSyncAt = _stmt.getLong(_columnIndexOfLastSuccessfulSyncAt)
          }
          val _tmpConsecutiveSyncFailures: Int
          _tmpConsecutiveSyncFailures = _stmt.getLong(_columnIndexOfConsecutiveSyncFailures).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpCalendarUserAddresses: List<String>
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfCalendarUserAddresses)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.T(_columnIndexOfCalendarUserAddresses)
          }
          _tmpCalendarUserAddresses = __converters.toStringList(_tmp_3)
          val _tmpScheduleOutboxUrl: String?
          if (_stmt.isNull(_columnIndexOfScheduleOutboxUrl)) {
            _tmpScheduleOutboxUrl = null
          } else {
            _tmpScheduleOutboxUrl = _stmt.T(_columnIndexOfScheduleOutboxUrl)
          }
          val _tmpContactSyncEnabled: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfContactSyncEnabled).toInt()
          _tmpContactSyncEnabled = _tmp_4 != 0
          _result = Account(_tmpId,_tmpProvider,_tmpEmail,_tmpDisplayName,_tmpPrincipalUrl,_tmpHomeSetUrl,_tmpCredentialKey,_tmpIsEnabled,_tmpLastSyncAt,_tmpLastSuccessfulSyncAt,_tmpConsecutiveSyncFailures,_tmpCreatedAt,_tmpCalendarUserAddresses,_tmpScheduleOutboxUrl,_tmpContactSyncEnabled)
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
   * Same provider filter and ordering as getByProvider, handed to e10.B with the table name
   * accounts and returned as cq1 of the list.
   */
  public override fun getByProviderFlow(provider: AccountProvider): cq1<List<Account>> {
    val _sql: String = "SELECT * FROM accounts WHERE provider = ? ORDER BY created_at ASC"
    return e10.B(__db, false, arrayOf("accounts")) { _connection ->
      val _stmt: tf4 = _connection.j0(_sql)
      try {
        var _argIndex: Int = 1
        // The provider is converted once, outside the row loop, and bound before any column is
        // read.
        val _tmp: String = __converters.fromAccountProvider(provider)
        _stmt.y(_argIndex, _tmp)
        val _columnIndexOfId: Int = d83.r(_stmt, "id")
        val _columnIndexOfProvider: Int = d83.r(_stmt, "provider")
        val _columnIndexOfEmail: Int = d83.r(_stmt, "email")
        val _columnIndexOfDisplayName: Int = d83.r(_stmt, "display_name")
        val _columnIndexOfPrincipalUrl: Int = d83.r(_stmt, "principal_url")
        val _columnIndexOfHomeSetUrl: Int = d83.r(_stmt, "home_set_url")
        val _columnIndexOfCredentialKey: Int = d83.r(_stmt, "credential_key")
        val _columnIndexOfIsEnabled: Int = d83.r(_stmt, "is_enabled")
        val _columnIndexOfLastSyncAt: Int = d83.r(_stmt, "last_sync_at")
        val _columnIndexOfLastSuccessfulSyncAt: Int = d83.r(_stmt, "last_successful_sync_at")
        val _columnIndexOfConsecutiveSyncFailures: Int = d83.r(_stmt, "consecutive_sync_failures")
        val _columnIndexOfCreatedAt: Int = d83.r(_stmt, "created_at")
        val _columnIndexOfCalendarUserAddresses: Int = d83.r(_stmt, "calendar_user_addresses")
        val _columnIndexOfScheduleOutboxUrl: Int = d83.r(_stmt, "schedule_outbox_url")
        val _columnIndexOfContactSyncEnabled: Int = d83.r(_stmt, "contact_sync_enabled")
        val _result: MutableList<Account> = mutableListOf<Account>()
        while (_stmt.f0()) {
          val _item: Account
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpProvider: AccountProvider
          val _tmp_1: String
          _tmp_1 = _stmt.T(_columnIndexOfProvider)
          _tmpProvider = __converters.toAccountProvider(_tmp_1)
          val _tmpEmail: String
          _tmpEmail = _stmt.T(_columnIndexOfEmail)
          val _tmpDisplayName: String?
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null
          } else {
            _tmpDisplayName = _stmt.T(_columnIndexOfDisplayName)
          }
          val _tmpPrincipalUrl: String?
          if (_stmt.isNull(_columnIndexOfPrincipalUrl)) {
            _tmpPrincipalUrl = null
          } else {
            _tmpPrincipalUrl = _stmt.T(_columnIndexOfPrincipalUrl)
          }
          val _tmpHomeSetUrl: String?
          if (_stmt.isNull(_columnIndexOfHomeSetUrl)) {
            _tmpHomeSetUrl = null
          } else {
            _tmpHomeSetUrl = _stmt.T(_columnIndexOfHomeSetUrl)
          }
          val _tmpCredentialKey: String?
          if (_stmt.isNull(_columnIndexOfCredentialKey)) {
            _tmpCredentialKey = null
          } else {
            _tmpCredentialKey = _stmt.T(_columnIndexOfCredentialKey)
          }
          val _tmpIsEnabled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
          _tmpIsEnabled = _tmp_2 != 0
          val _tmpLastSyncAt: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null
          } else {
            _tmpLastSyncAt = _stmt.getLong(_columnIndexOfLastSyncAt)
          }
          val _tmpLastSuccessfulSyncAt: Long?
          if (_stmt.isNull(_columnIndexOfLastSuccessfulSyncAt)) {
            _tmpLastSuccessfulSyncAt = null
          } else {
            _tmpLastSuccessfulSyncAt = _stmt.getLong(_columnIndexOfLastSuccessfulSyncAt)
          }
          val _tmpConsecutiveSyncFailures: Int
          _tmpConsecutiveSyncFailures = _stmt.getLong(_columnIndexOfConsecutiveSyncFailures).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpCalendarUserAddresses: List<String>
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfCalendarUserAddresses)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.T(_columnIndexOfCalendarUserAddresses)
          }
          _tmpCalendarUserAddresses = __converters.toStringList(_tmp_3)
          val _tmpScheduleOutboxUrl: String?
          if (_stmt.isNull(_columnIndexOfScheduleOutboxUrl)) {
            _tmpScheduleOutboxUrl = null
          } else {
            _tmpScheduleOutboxUrl = _stmt.T(_columnIndexOfScheduleOutboxUrl)
          }
          val _tmpContactSyncEnabled: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfContactSyncEnabled).toInt()
          _tmpContactSyncEnabled = _tmp_4 != 0
          _item = Account(_tmpId,_tmpProvider,_tmpEmail,_tmpDisplayName,_tmpPrincipalUrl,_tmpHomeSetUrl,_tmpCredentialKey,_tmpIsEnabled,_tmpLastSyncAt,_tmpLastSuccessfulSyncAt,_tmpConsecutiveSyncFailures,_tmpCreatedAt,_tmpCalendarUserAddresses,_tmpScheduleOutboxUrl,_tmpContactSyncEnabled)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts the accounts for one provider and returns the count as cq1<Int>, through e10.B like the
   * other non-suspend queries.
   */
  public override fun getAccountCountByProvider(provider: AccountProvider): cq1<Int> {
    val _sql: String = "SELECT COUNT(*) FROM accounts WHERE provider = ?"
    return e10.B(__db, false, arrayOf("accounts")) { _connection ->
      val _stmt: tf4 = _connection.j0(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String = __converters.fromAccountProvider(provider)
        _stmt.y(_argIndex, _tmp)
        val _result: Int
        // COUNT(*) always yields one row, so this branch is the normal path; a provider with no
        // accounts gives 0 here. The else branch covers only the case where f0() reports no row.
        if (_stmt.f0()) {
          val _tmp_1: Int
          // Position 0 is read directly because the result has one column, so no name lookup is
          // made.
          _tmp_1 = _stmt.getLong(0).toInt()
          _result = _tmp_1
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
   * Sets principal_url and home_set_url together in one statement. A null argument stores NULL
   * rather than leaving the column unchanged, so a new principal URL with homeSetUrl null clears
   * the stored home set URL.
   */
  public override suspend fun updateCalDavUrls(
    id: Long,
    principalUrl: String?,
    homeSetUrl: String?,
  ): Unit = yd4.S(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE accounts
        |        SET principal_url = ?,
        |            home_set_url = ?
        |        WHERE id = ?
        |    
        """.trimMargin()
    // The raw string keeps its leading line and indentation after trimMargin removes the margin
    // bars. SQL ignores that whitespace.
    val _stmt: tf4 = _connection.j0(_sql)
    try {
      var _argIndex: Int = 1
      // A null argument goes through f with only the index; anything else is bound as text. The
      // same applies at position 2.
      if (principalUrl == null) {
        _stmt.f(_argIndex)
      } else {
        _stmt.y(_argIndex, principalUrl)
      }
      _argIndex = 2
      if (homeSetUrl == null) {
        _stmt.f(_argIndex)
      } else {
        _stmt.y(_argIndex, homeSetUrl)
      }
      _argIndex = 3
      _stmt.d(_argIndex, id)
      // f0() runs the update once and its result is discarded. An id that matches no row changes
      // nothing and raises no error here.
      _stmt.f0()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Replaces only calendar_user_addresses, leaving the other columns alone, unlike update(). An
   * unknown id changes nothing.
   */
  public override suspend fun updateCalendarUserAddresses(id: Long, addresses: List<String>): Unit = yd4.S(__db, false, true) { _connection ->
    val _sql: String = "UPDATE accounts SET calendar_user_addresses = ? WHERE id = ?"
    val _stmt: tf4 = _connection.j0(_sql)
    try {
      var _argIndex: Int = 1
      // The list is converted before binding. A null result from the converter stores NULL, which
      // readers hand to toStringList as null.
      val _tmp: String? = __converters.fromStringList(addresses)
      if (_tmp == null) {
        _stmt.f(_argIndex)
      } else {
        _stmt.y(_argIndex, _tmp)
      }
      _argIndex = 2
      _stmt.d(_argIndex, id)
      _stmt.f0()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets or clears the schedule outbox URL for one account. Passing null stores NULL in the
   * column.
   */
  public override suspend fun updateScheduleOutboxUrl(id: Long, outboxUrl: String?): Unit = yd4.S(__db, false, true) { _connection ->
    val _sql: String = "UPDATE accounts SET schedule_outbox_url = ? WHERE id = ?"
    val _stmt: tf4 = _connection.j0(_sql)
    try {
      var _argIndex: Int = 1
      if (outboxUrl == null) {
        _stmt.f(_argIndex)
      } else {
        _stmt.y(_argIndex, outboxUrl)
      }
      _argIndex = 2
      _stmt.d(_argIndex, id)
      _stmt.f0()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes by id with its own statement rather than through the delete adapter, so the caller
   * needs no Account object. An unknown id deletes nothing.
   */
  public override suspend fun deleteById(id: Long): Unit = yd4.S(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM accounts WHERE id = ?"
    val _stmt: tf4 = _connection.j0(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.d(_argIndex, id)
      _stmt.f0()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Changes only last_sync_at. last_successful_sync_at and the failure count keep their values;
   * recordSyncSuccess and recordSyncFailure change those alongside this column.
   */
  public override suspend fun updateLastSyncAt(id: Long, timestamp: Long): Unit = yd4.S(__db, false, true) { _connection ->
    val _sql: String = "UPDATE accounts SET last_sync_at = ? WHERE id = ?"
    val _stmt: tf4 = _connection.j0(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.d(_argIndex, timestamp)
      _argIndex = 2
      _stmt.d(_argIndex, id)
      _stmt.f0()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Writes 1 or 0, the only values getEnabledAccounts and the readers are built around. Other
   * columns are not touched.
   */
  public override suspend fun setEnabled(id: Long, enabled: Boolean): Unit = yd4.S(__db, false, true) { _connection ->
    val _sql: String = "UPDATE accounts SET is_enabled = ? WHERE id = ?"
    val _stmt: tf4 = _connection.j0(_sql)
    try {
      var _argIndex: Int = 1
      // true becomes 1 and false becomes 0 before the value is widened to Long, matching the
      // insert and update adapters.
      val _tmp: Int = if (enabled) 1 else 0
      _stmt.d(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.d(_argIndex, id)
      _stmt.f0()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same 1/0 mapping as setEnabled, applied to contact_sync_enabled only.
   */
  public override suspend fun setContactSyncEnabled(id: Long, enabled: Boolean): Unit = yd4.S(__db, false, true) { _connection ->
    val _sql: String = "UPDATE accounts SET contact_sync_enabled = ? WHERE id = ?"
    val _stmt: tf4 = _connection.j0(_sql)
    try {
      var _argIndex: Int = 1
      val _tmp: Int = if (enabled) 1 else 0
      _stmt.d(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.d(_argIndex, id)
      _stmt.f0()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Records a successful sync in one statement. Both timestamps are set to the same value and the
   * failure count returns to 0, so the account drops out of getAccountsWithSyncErrors.
   */
  public override suspend fun recordSyncSuccess(id: Long, timestamp: Long): Unit = yd4.S(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE accounts
        |        SET last_sync_at = ?,
        |            last_successful_sync_at = ?,
        |            consecutive_sync_failures = 0
        |        WHERE id = ?
        |    
        """.trimMargin()
    val _stmt: tf4 = _connection.j0(_sql)
    try {
      var _argIndex: Int = 1
      // The timestamp is bound twice, at positions 1 and 2. With a failure count of 4 and a
      // timestamp T, the row ends with last_sync_at T, last_successful_sync_at T and
      // consecutive_sync_failures 0.
      _stmt.d(_argIndex, timestamp)
      _argIndex = 2
      _stmt.d(_argIndex, timestamp)
      _argIndex = 3
      // The id goes last, at position 3, matching the WHERE clause.
      _stmt.d(_argIndex, id)
      _stmt.f0()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Records a failed sync. The increment happens inside SQL, so no read and write-back of the
   * count happens in Kotlin: a count of 2 becomes 3 in this single statement.
   */
  public override suspend fun recordSyncFailure(id: Long, timestamp: Long): Unit = yd4.S(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE accounts
        |        SET last_sync_at = ?,
        |            consecutive_sync_failures = consecutive_sync_failures + 1
        |        WHERE id = ?
        |    
        """.trimMargin()
    val _stmt: tf4 = _connection.j0(_sql)
    try {
      var _argIndex: Int = 1
      // Only last_sync_at gets the timestamp. last_successful_sync_at keeps the time of the last
      // success, so after a failure the two columns differ.
      _stmt.d(_argIndex, timestamp)
      _argIndex = 2
      _stmt.d(_argIndex, id)
      _stmt.f0()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns every account whose failure count is above 0, including disabled ones, since
   * is_enabled is not tested. There is no ORDER BY, so the SQL fixes no order for the list.
   */
  public override suspend fun getAccountsWithSyncErrors(): List<Account> {
    // Any count of 1 or more matches. A count returns to 0 only through recordSyncSuccess, update
    // or insert in this class.
    val _sql: String = "SELECT * FROM accounts WHERE consecutive_sync_failures > 0"
    return yd4.S(__db, true, false) { _connection ->
      val _stmt: tf4 = _connection.j0(_sql)
      try {
        val _columnIndexOfId: Int = d83.r(_stmt, "id")
        val _columnIndexOfProvider: Int = d83.r(_stmt, "provider")
        val _columnIndexOfEmail: Int = d83.r(_stmt, "email")
        val _columnIndexOfDisplayName: Int = d83.r(_stmt, "display_name")
        val _columnIndexOfPrincipalUrl: Int = d83.r(_stmt, "principal_url")
        val _columnIndexOfHomeSetUrl: Int = d83.r(_stmt, "home_set_url")
        val _columnIndexOfCredentialKey: Int = d83.r(_stmt, "credential_key")
        val _columnIndexOfIsEnabled: Int = d83.r(_stmt, "is_enabled")
        val _columnIndexOfLastSyncAt: Int = d83.r(_stmt, "last_sync_at")
        val _columnIndexOfLastSuccessfulSyncAt: Int = d83.r(_stmt, "last_successful_sync_at")
        val _columnIndexOfConsecutiveSyncFailures: Int = d83.r(_stmt, "consecutive_sync_failures")
        val _columnIndexOfCreatedAt: Int = d83.r(_stmt, "created_at")
        val _columnIndexOfCalendarUserAddresses: Int = d83.r(_stmt, "calendar_user_addresses")
        val _columnIndexOfScheduleOutboxUrl: Int = d83.r(_stmt, "schedule_outbox_url")
        val _columnIndexOfContactSyncEnabled: Int = d83.r(_stmt, "contact_sync_enabled")
        val _result: MutableList<Account> = mutableListOf<Account>()
        while (_stmt.f0()) {
          val _item: Account
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpProvider: AccountProvider
          val _tmp: String
          _tmp = _stmt.T(_columnIndexOfProvider)
          _tmpProvider = __converters.toAccountProvider(_tmp)
          val _tmpEmail: String
          _tmpEmail = _stmt.T(_columnIndexOfEmail)
          val _tmpDisplayName: String?
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null
          } else {
            _tmpDisplayName = _stmt.T(_columnIndexOfDisplayName)
          }
          val _tmpPrincipalUrl: String?
          if (_stmt.isNull(_columnIndexOfPrincipalUrl)) {
            _tmpPrincipalUrl = null
          } else {
            _tmpPrincipalUrl = _stmt.T(_columnIndexOfPrincipalUrl)
          }
          val _tmpHomeSetUrl: String?
          if (_stmt.isNull(_columnIndexOfHomeSetUrl)) {
            _tmpHomeSetUrl = null
          } else {
            _tmpHomeSetUrl = _stmt.T(_columnIndexOfHomeSetUrl)
          }
          val _tmpCredentialKey: String?
          if (_stmt.isNull(_columnIndexOfCredentialKey)) {
            _tmpCredentialKey = null
          } else {
            _tmpCredentialKey = _stmt.T(_columnIndexOfCredentialKey)
          }
          val _tmpIsEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
          _tmpIsEnabled = _tmp_1 != 0
          val _tmpLastSyncAt: Long?
          if (_stmt.isNull(_columnIndexOfLastSyncAt)) {
            _tmpLastSyncAt = null
          } else {
            _tmpLastSyncAt = _stmt.getLong(_columnIndexOfLastSyncAt)
          }
          val _tmpLastSuccessfulSyncAt: Long?
          if (_stmt.isNull(_columnIndexOfLastSuccessfulSyncAt)) {
            _tmpLastSuccessfulSyncAt = null
          } else {
            _tmpLastSuccessfulSyncAt = _stmt.getLong(_columnIndexOfLastSuccessfulSyncAt)
          }
          val _tmpConsecutiveSyncFailures: Int
          _tmpConsecutiveSyncFailures = _stmt.getLong(_columnIndexOfConsecutiveSyncFailures).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpCalendarUserAddresses: List<String>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfCalendarUserAddresses)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.T(_columnIndexOfCalendarUserAddresses)
          }
          _tmpCalendarUserAddresses = __converters.toStringList(_tmp_2)
          val _tmpScheduleOutboxUrl: String?
          if (_stmt.isNull(_columnIndexOfScheduleOutboxUrl)) {
            _tmpScheduleOutboxUrl = null
          } else {
            _tmpScheduleOutboxUrl = _stmt.T(_columnIndexOfScheduleOutboxUrl)
          }
          val _tmpContactSyncEnabled: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfContactSyncEnabled).toInt()
          _tmpContactSyncEnabled = _tmp_3 != 0
          _item = Account(_tmpId,_tmpProvider,_tmpEmail,_tmpDisplayName,_tmpPrincipalUrl,_tmpHomeSetUrl,_tmpCredentialKey,_tmpIsEnabled,_tmpLastSyncAt,_tmpLastSuccessfulSyncAt,_tmpConsecutiveSyncFailures,_tmpCreatedAt,_tmpCalendarUserAddresses,_tmpScheduleOutboxUrl,_tmpContactSyncEnabled)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts accounts whose display name equals the argument ignoring case, optionally leaving one
   * id out. In SQLite, LOWER folds only ASCII letters by default, so names that differ only in
   * other letters' case count as different. Rows whose display_name is NULL never match, since
   * comparing NULL with = gives NULL.
   */
  public override suspend fun countByDisplayName(displayName: String, excludeAccountId: Long?): Int {
    val _sql: String = """
        |
        |        SELECT COUNT(*) FROM accounts
        |        WHERE LOWER(display_name) = LOWER(?)
        |        AND (? IS NULL OR id != ?)
        |    
        """.trimMargin()
    return yd4.S(__db, true, false) { _connection ->
      val _stmt: tf4 = _connection.j0(_sql)
      try {
        var _argIndex: Int = 1
        // The name is bound at position 1. In the SQL, LOWER is applied to both this value and the
        // column.
        _stmt.y(_argIndex, displayName)
        // The excluded id is bound twice: once for the NULL test, once for the comparison
        _argIndex = 2
        // With excludeAccountId null, both positions get NULL. ? IS NULL is then true, so every
        // row with a matching name is counted. Without that test, id != NULL would be NULL and
        // would exclude every row. With 7, the row with id 7 is left out of the count.
        if (excludeAccountId == null) {
          _stmt.f(_argIndex)
        } else {
          _stmt.d(_argIndex, excludeAccountId)
        }
        _argIndex = 3
        if (excludeAccountId == null) {
          _stmt.f(_argIndex)
        } else {
          _stmt.d(_argIndex, excludeAccountId)
        }
        val _result: Int
        // COUNT(*) yields exactly one row. With displayName Work and excludeAccountId 7, rows
        // named work or WORK are counted unless their id is 7.
        if (_stmt.f0()) {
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

  public companion object {
    /**
     * Returns fg1.c_2 as is. No method in this class calls it.
     */
    public fun getRequiredConverters(): List<cl2<*>> = fg1.c_2
  }
}
