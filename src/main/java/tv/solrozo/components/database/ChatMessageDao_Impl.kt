/*
 * Implements the chat message DAO on Room's SQLite connection API, turning each call into SQL
 * against the chatMessage table. The init block builds four statement adapters once: two inserts
 * that differ only in conflict policy, a delete keyed by id, and an update keyed by id. Every
 * write method passes one of these adapters to performSuspending as writable and in a transaction,
 * so a multi-row call either finishes whole or is rolled back. getByUserIds builds its IN clause
 * per call and maps each row back into a ChatMessageEntity, and deleteAll runs a fixed statement.
 */
package tv.solrozo.components.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class ChatMessageDao_Impl(
  __db: RoomDatabase,
) : ChatMessageDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfChatMessageEntity: EntityInsertAdapter<ChatMessageEntity>

  private val __replaceAdapterOfChatMessageEntity: EntityInsertAdapter<ChatMessageEntity>

  private val __deleteAdapterOfChatMessageEntity: EntityDeleteOrUpdateAdapter<ChatMessageEntity>

  private val __updateAdapterOfChatMessageEntity: EntityDeleteOrUpdateAdapter<ChatMessageEntity>
  init {
    this.__db = __db
    // The nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid to a new
    // entity, while an id such as 5 is stored as 5; ABORT makes a clash with an existing id throw.
    this.__insertAdapterOfChatMessageEntity = object : EntityInsertAdapter<ChatMessageEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `chatMessage` (`id`,`imUserId`,`latestMsg`,`latestMsgSendTime`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ChatMessageEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.imUserId)
        statement.bindText(3, entity.latestMsg)
        statement.bindLong(4, entity.latestMsgSendTime)
      }
    }
    // This builds the same statement as the insert adapter but with REPLACE, so a row already
    // holding that id is deleted and the new one written, and the returned rowid is that id.
    this.__replaceAdapterOfChatMessageEntity = object : EntityInsertAdapter<ChatMessageEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `chatMessage` (`id`,`imUserId`,`latestMsg`,`latestMsgSendTime`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ChatMessageEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.imUserId)
        statement.bindText(3, entity.latestMsg)
        statement.bindLong(4, entity.latestMsgSendTime)
      }
    }
    this.__deleteAdapterOfChatMessageEntity = object :
        EntityDeleteOrUpdateAdapter<ChatMessageEntity>() {
      // Only the primary key is bound, so the entity's other fields play no part in which row is
      // removed.
      protected override fun createQuery(): String = "DELETE FROM `chatMessage` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ChatMessageEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfChatMessageEntity = object :
        EntityDeleteOrUpdateAdapter<ChatMessageEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `chatMessage` SET `id` = ?,`imUserId` = ?,`latestMsg` = ?,`latestMsgSendTime` = ? WHERE `id` = ?"

      // The id is bound both as the new value and in WHERE, so an update never moves a row to
      // another key; an entity whose id has no row changes nothing.
      protected override fun bind(statement: SQLiteStatement, entity: ChatMessageEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.imUserId)
        statement.bindText(3, entity.latestMsg)
        statement.bindLong(4, entity.latestMsgSendTime)
        statement.bindLong(5, entity.id.toLong())
      }
    }
  }

  /**
   * The ids come back in input order, one per entity; a duplicate id throws, and the transaction
   * then drops every row from this call.
   */
  public override suspend fun insert(`data`: List<ChatMessageEntity>): LongArray =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfChatMessageEntity.insertAndReturnIdsArray(_connection, data)
  }

  public override suspend fun insert(data: Array<ChatMessageEntity>): LongArray =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfChatMessageEntity.insertAndReturnIdsArray(_connection, data)
  }

  public override suspend fun insert(`data`: ChatMessageEntity): Long = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfChatMessageEntity.insertAndReturnId(_connection, data)
  }

  public override suspend fun delete(data: Array<ChatMessageEntity>): Int =
      performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // handleMultiple sums the rows each statement changed, so deleting three entities of which two
    // exist returns 2.
    _result += __deleteAdapterOfChatMessageEntity.handleMultiple(_connection, data)
    _result
  }

  public override suspend fun delete(`data`: List<ChatMessageEntity>): Int =
      performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __deleteAdapterOfChatMessageEntity.handleMultiple(_connection, data)
    _result
  }

  public override suspend fun update(data: Array<ChatMessageEntity>): Int =
      performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // The count covers only entities whose id matched a row; the others add 0.
    _result += __updateAdapterOfChatMessageEntity.handleMultiple(_connection, data)
    _result
  }

  public override suspend fun update(`data`: List<ChatMessageEntity>): Int =
      performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfChatMessageEntity.handleMultiple(_connection, data)
    _result
  }

  /**
   * Unlike insert, a clashing id overwrites the stored row instead of failing the call.
   */
  public override suspend fun replaceList(`data`: List<ChatMessageEntity>): LongArray =
      performSuspending(__db, false, true) { _connection ->
    __replaceAdapterOfChatMessageEntity.insertAndReturnIdsArray(_connection, data)
  }

  public override suspend fun replaceArray(`data`: Array<ChatMessageEntity>): LongArray =
      performSuspending(__db, false, true) { _connection ->
    __replaceAdapterOfChatMessageEntity.insertAndReturnIdsArray(_connection, data)
  }

  public override suspend fun replaceItem(`data`: ChatMessageEntity): Long = performSuspending(__db,
      false, true) { _connection ->
    __replaceAdapterOfChatMessageEntity.insertAndReturnId(_connection, data)
  }

  /**
   * The placeholder count is fixed from the array size before the connection is taken: two ids
   * give IN(?,?), and an empty array gives an empty list that matches no rows.
   */
  public override suspend fun getByUserIds(imUserIds: Array<String>): List<ChatMessageEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM chatMessage WHERE imUserId IN(")
    val _inputSize: Int = imUserIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The query is run read-only and without a transaction, because it changes nothing.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameter indexes start at 1, so the ids bind in array order to positions 1 to n.
        var _argIndex: Int = 1
        for (_item: String in imUserIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // The indexes are looked up by name because SELECT * follows the table's column order; a
        // missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfImUserId: Int = getColumnIndexOrThrow(_stmt, "imUserId")
        val _columnIndexOfLatestMsg: Int = getColumnIndexOrThrow(_stmt, "latestMsg")
        val _columnIndexOfLatestMsgSendTime: Int = getColumnIndexOrThrow(_stmt, "latestMsgSendTime")
        val _result: MutableList<ChatMessageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: ChatMessageEntity
          val _tmpId: Int
          // The id is read as a 64-bit value and narrowed to Int to match the entity field.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpImUserId: String
          _tmpImUserId = _stmt.getText(_columnIndexOfImUserId)
          val _tmpLatestMsg: String
          _tmpLatestMsg = _stmt.getText(_columnIndexOfLatestMsg)
          val _tmpLatestMsgSendTime: Long
          _tmpLatestMsgSendTime = _stmt.getLong(_columnIndexOfLatestMsgSendTime)
          _item_1 = ChatMessageEntity(_tmpId,_tmpImUserId,_tmpLatestMsg,_tmpLatestMsgSendTime)
          _result.add(_item_1)
        }
        _result
      } finally {
        // The statement is closed even when binding or mapping throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM chatMessage"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the delete over every row; no count is returned.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed, since every column maps to Int, Long or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
