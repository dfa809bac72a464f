/*
 * Implements AgentDao against Room's `agent` table: four statement adapters turn an AgentEntity
 * into bound SQL for insert, insert-or-replace, delete-by-id and update-by-id, and every write
 * method runs inside performSuspending on a writable connection within a transaction. Both insert
 * adapters and the update adapter bind the same eight columns in the same order, converting
 * localUpdateTime to a nullable Long through the shared converter. getByImUserId goes the other
 * way: it binds the key, maps column names to indexes and builds at most one entity from the first
 * row. Statements it prepares itself are closed in finally blocks.
 */
package tv.solrozo.components.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.util.Date
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_NULLABLE")
public class AgentDao_Impl(
  __db: RoomDatabase,
) : AgentDao {
  /**
   * Database handle passed to every performSuspending call; assigned in init from the constructor
   * argument of the same name.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance serves the three binding adapters and getByImUserId, so Date-to-Long on
   * writes and Long-to-Date on reads use the same mapping.
   */
  private val __typeConverter: EntityTypeConverter = EntityTypeConverter()

  /**
   * Plain insert: if a row with the same id already exists, the statement aborts and the call
   * fails instead of overwriting.
   */
  private val __insertAdapter: EntityInsertAdapter<AgentEntity>

  /**
   * On a primary key clash this deletes the existing row and inserts the new one in its place.
   */
  private val __replaceAdapter: EntityInsertAdapter<AgentEntity>

  /**
   * Matches by primary key only; the entity's other fields are ignored.
   */
  private val __deleteAdapter: EntityDeleteOrUpdateAdapter<AgentEntity>

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private val __updateAdapter: EntityDeleteOrUpdateAdapter<AgentEntity>
  init {
    this.__db = __db
    this.__insertAdapter = object : EntityInsertAdapter<AgentEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next rowid: an entity with
      // the default id 0 gets a fresh key, while one with id 7 is stored as 7.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `agent` (`id`,`userId`,`imUserId`,`nickname`,`faceURL`,`speakId`,`page`,`localUpdateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      // Parameter positions 1 to 8 must follow the column list in createQuery; changing one
      // without the other would store fields in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: AgentEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.userId.toLong())
        statement.bindText(3, entity.imUserId)
        statement.bindText(4, entity.nickname)
        statement.bindText(5, entity.faceURL)
        statement.bindLong(6, entity.speakId.toLong())
        statement.bindText(7, entity.page)
        // A null from the converter is bound as SQL NULL rather than as a number.
        val _tmp: Long? = __typeConverter.fromDate(entity.localUpdateTime)
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp)
        }
      }
    }
    this.__replaceAdapter = object : EntityInsertAdapter<AgentEntity>() {
      // The same nullif rule applies, so id 0 still means a new row; a non-zero id that already
      // exists replaces that row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `agent` (`id`,`userId`,`imUserId`,`nickname`,`faceURL`,`speakId`,`page`,`localUpdateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AgentEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.userId.toLong())
        statement.bindText(3, entity.imUserId)
        statement.bindText(4, entity.nickname)
        statement.bindText(5, entity.faceURL)
        statement.bindLong(6, entity.speakId.toLong())
        statement.bindText(7, entity.page)
        val _tmp: Long? = __typeConverter.fromDate(entity.localUpdateTime)
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp)
        }
      }
    }
    this.__deleteAdapter = object : EntityDeleteOrUpdateAdapter<AgentEntity>() {
      // An entity with id 0 that was never stored matches no row and adds nothing to the count.
      protected override fun createQuery(): String =
          "DELETE FROM `agent` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AgentEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapter = object : EntityDeleteOrUpdateAdapter<AgentEntity>() {
      // The id appears twice, once as a value to set and once in WHERE; OR REPLACE lets the new
      // values win over a uniqueness conflict.
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `agent` SET `id` = ?,`userId` = ?,`imUserId` = ?,`nickname` = ?,`faceURL` = ?,`speakId` = ?,`page` = ?,`localUpdateTime` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AgentEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.userId.toLong())
        statement.bindText(3, entity.imUserId)
        statement.bindText(4, entity.nickname)
        statement.bindText(5, entity.faceURL)
        statement.bindLong(6, entity.speakId.toLong())
        statement.bindText(7, entity.page)
        val _tmp: Long? = __typeConverter.fromDate(entity.localUpdateTime)
        if (_tmp == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp)
        }
        // Ninth parameter is the WHERE key; since it equals parameter 1, this update never changes
        // a row's primary key.
        statement.bindLong(9, entity.id.toLong())
      }
    }
  }

  /**
   * Inserts all entities in one transaction and returns their row ids in argument order; a
   * duplicate id aborts, so rows inserted before it in the same call are rolled back.
   */
  public override suspend fun insert(vararg entities: AgentEntity): LongArray = performSuspending(__db, false, true) { _connection ->
    __insertAdapter.insertAndReturnIdsArray(_connection, entities)
  }

  public override suspend fun insert(entities: List<AgentEntity>): LongArray = performSuspending(__db, false, true) { _connection ->
    __insertAdapter.insertAndReturnIdsArray(_connection, entities)
  }

  public override suspend fun insert(entity: AgentEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapter.insertAndReturnId(_connection, entity)
  }

  /**
   * Returns the row id written, which equals the entity's id when that id was non-zero.
   */
  public override suspend fun replaceItem(entity: AgentEntity): Long = performSuspending(__db, false, true) { _connection ->
    __replaceAdapter.insertAndReturnId(_connection, entity)
  }

  public override suspend fun replaceArray(vararg entities: AgentEntity): LongArray = performSuspending(__db, false, true) { _connection ->
    __replaceAdapter.insertAndReturnIdsArray(_connection, entities)
  }

  public override suspend fun replaceList(list: List<AgentEntity>): LongArray = performSuspending(__db, false, true) { _connection ->
    __replaceAdapter.insertAndReturnIdsArray(_connection, list)
  }

  /**
   * Returns the number of rows actually removed, summed over the entities; ids with no matching
   * row add zero.
   */
  public override suspend fun delete(vararg entities: AgentEntity): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapter.handleMultiple(_connection, entities)
  }

  public override suspend fun delete(list: List<AgentEntity>): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapter.handleMultiple(_connection, list)
  }

  /**
   * Returns the summed count of changed rows; entities whose id is not in the table are skipped
   * without error.
   */
  public override suspend fun update(vararg entities: AgentEntity): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapter.handleMultiple(_connection, entities)
  }

  public override suspend fun update(list: List<AgentEntity>): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapter.handleMultiple(_connection, list)
  }

  /**
   * Removes every row in one statement and returns nothing, so callers cannot learn how many rows
   * were removed.
   */
  public override suspend fun deleteAll() {
    val _stmtSql: String = "DELETE FROM agent"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_stmtSql)
      try {
        // A DELETE produces no result rows, so a single step runs it to completion.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads on a read-only, non-transactional connection; if several rows share the imUserId, only
   * the first row SQLite returns is used.
   */
  public override suspend fun getByImUserId(imUserId: String): AgentEntity? {
    val _sql: String = "SELECT * FROM agent WHERE imUserId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, imUserId)
        // Indexes are resolved by name, so the mapping holds for any column order from SELECT *; a
        // missing column throws here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfImUserId: Int = getColumnIndexOrThrow(_stmt, "imUserId")
        val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
        val _columnIndexOfFaceURL: Int = getColumnIndexOrThrow(_stmt, "faceURL")
        val _columnIndexOfSpeakId: Int = getColumnIndexOrThrow(_stmt, "speakId")
        val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "page")
        val _columnIndexOfLocalUpdateTime: Int = getColumnIndexOrThrow(_stmt, "localUpdateTime")
        val _result: AgentEntity?
        if (_stmt.step()) {
          val _tmpEntityId: Int
          // Stored as INTEGER and narrowed with toInt(), which keeps only the low 32 bits of a
          // larger value.
          _tmpEntityId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpImUserId: String
          _tmpImUserId = _stmt.getText(_columnIndexOfImUserId)
          val _tmpNickname: String
          _tmpNickname = _stmt.getText(_columnIndexOfNickname)
          val _tmpFaceURL: String
          _tmpFaceURL = _stmt.getText(_columnIndexOfFaceURL)
          val _tmpSpeakId: Int
          _tmpSpeakId = _stmt.getLong(_columnIndexOfSpeakId).toInt()
          val _tmpPage: String
          _tmpPage = _stmt.getText(_columnIndexOfPage)
          val _tmpLocalUpdateTime: Date
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfLocalUpdateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfLocalUpdateTime)
          }
          val _tmp_1: Date? = __typeConverter.toDate(_tmp)
          // The entity field is non-null, so a timestamp that converts to null raises
          // IllegalStateException rather than yielding a partial entity.
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpLocalUpdateTime = _tmp_1
          }
          _result = AgentEntity(_tmpEntityId,_tmpUserId,_tmpImUserId,_tmpNickname,_tmpFaceURL,_tmpSpeakId,_tmpPage,_tmpLocalUpdateTime)
        } else {
          // No matching row gives null, not an exception.
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list; the only converter used here is created directly in the field above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
