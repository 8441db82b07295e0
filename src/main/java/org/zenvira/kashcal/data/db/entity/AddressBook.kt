/*
 * Defines the Room table of CardDAV address books, each tied to an account row through account_id.
 */
package org.zenvira.kashcal.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A CardDAV address book of an account. Deleting the account deletes its address books.
 */
@Entity(
    tableName = "address_books",
    indices = [Index(value = ["account_id"]), Index(value = ["url"], unique = true)],
    foreignKeys = [ForeignKey(
        entity = Account::class,
        parentColumns = ["id"],
        childColumns = ["account_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * The unique index on url allows only one row per URL, and the account_id index backs lookups and
 * the cascade. An id of 0 lets Room generate the key, and ctag and syncToken default to null.
 */
data class AddressBook(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "account_id") val accountId: Long,
    val url: String,
    @ColumnInfo(name = "display_name") val displayName: String? = null,
    val ctag: String? = null,
    @ColumnInfo(name = "sync_token") val syncToken: String? = null,
)
