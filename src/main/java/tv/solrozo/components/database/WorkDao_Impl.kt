/*
 * Maps DraftEntity objects to rows of the SQLite table `work` and back, implementing WorkDao on
 * top of Room. Writes go through four statement adapters built once in init: the insert and update
 * adapters bind all thirteen entity fields into positional parameters, and the delete adapter
 * binds only the id. The shared EntityTypeConverter turns state, date and type values into column
 * values and back. Each DAO method runs inside performSuspending: writes use a writable connection
 * inside a transaction, reads use a read-only connection without one. Reads prepare their own
 * SELECT, find columns by name, step through rows and rebuild entities, throwing when a required
 * converted value comes back null.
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

/**
 * Implements WorkDao against one RoomDatabase. The column-to-property pairing used throughout is
 * id to id, workId to localId, draftId to serverId, and every other column to the property of the
 * same name. If either the table or DraftEntity changes, the binding positions in the adapters and
 * the column lookups in the readers must change with it.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
@OptIn(ExperimentalMultiplatform::class)
public class WorkDao_Impl(
  __db: RoomDatabase,
) : WorkDao {
  /**
   * Plain insert adapter, where a conflicting row makes the statement fail instead of being
   * overwritten; used by the three insert overloads.
   */
  private val __insertAdapterOfDraftEntity: EntityInsertAdapter<DraftEntity>

  /**
   * Insert-or-replace adapter with the same column list and binding order as the plain one; used
   * only by replaceItem, replaceArray and replaceList.
   */
  private val __insertAdapterOfDraftEntity_1: EntityInsertAdapter<DraftEntity>

  /**
   * Deletes rows by id alone; every other field of the passed entity is ignored.
   */
  private val __deleteAdapterOfDraftEntity: EntityDeleteOrUpdateAdapter<DraftEntity>

  /**
   * Rewrites every column of the row whose id matches the entity's id; used by both update
   * overloads.
   */
  private val __updateAdapterOfDraftEntity: EntityDeleteOrUpdateAdapter<DraftEntity>

  /**
   * Database whose connections performSuspending borrows for every query; assigned once in init.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance shared by all adapters and readers, so DraftState, Date and
   * DraftOpenType values are written and read back through the same mapping.
   */
  private val converter: EntityTypeConverter = EntityTypeConverter()

  init {
    this.__db = __db
    this.__insertAdapterOfDraftEntity = object : EntityInsertAdapter<DraftEntity>() {
      // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id is still 0 stores NULL
      // in the id column instead of 0, while an id of 7 is stored as 7. With OR ABORT, a
      // constraint conflict stops the statement and the error reaches the caller instead of
      // replacing anything.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `work` (`id`,`workId`,`draftId`,`sameId`,`subjectId`,`state`,`logo`,`title`,`duration`,`updateTime`,`localUpdateTime`,`type`,`imUserId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds parameters 1 to 13 in the exact order of the column list above. Each nullable
      // property is checked first and bound as SQL NULL, since the typed bind methods take
      // non-null values.
      protected override fun bind(statement: SQLiteStatement, entity: DraftEntity) {
        statement.bindLong(1, entity.id.toLong())
        // The entity's localId is written to the workId column, which getByWorkId later filters
        // on.
        statement.bindText(2, entity.localId)
        // serverId is stored in the draftId column, which getByDraftId later filters on.
        val _tmpServerIdValue: Int? = entity.serverId
        if (_tmpServerIdValue == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpServerIdValue.toLong())
        }
        val _tmpSameIdValue: Int? = entity.sameId
        if (_tmpSameIdValue == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpSameIdValue.toLong())
        }
        val _tmpSubjectIdValue: Int? = entity.subjectId
        if (_tmpSubjectIdValue == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpSubjectIdValue.toLong())
        }
        // State is stored as whatever text fromDraftState returns, and a null result binds NULL.
        // getLatestByState and the excluding queries compare their string argument against this
        // text form.
        val _tmp: String? = converter.fromDraftState(entity.state)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp)
        }
        statement.bindText(7, entity.logo)
        statement.bindText(8, entity.title)
        statement.bindDouble(9, entity.duration)
        // updateTime is a raw nullable Long stored without conversion, unlike localUpdateTime
        // below.
        val _tmpUpdateTime: Long? = entity.updateTime
        if (_tmpUpdateTime == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpUpdateTime)
        }
        // localUpdateTime goes through fromDate, and the resulting number is what the readers sort
        // on with ORDER BY localUpdateTime DESC.
        val _tmp_1: Long? = converter.fromDate(entity.localUpdateTime)
        if (_tmp_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp_1)
        }
        // type is stored as the Int from fromDraftOpenType, widened to Long for binding.
        val _tmp_2: Int? = converter.fromDraftOpenType(entity.type)
        if (_tmp_2 == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp_2.toLong())
        }
        val _tmpImUserIdValue: String? = entity.imUserId
        if (_tmpImUserIdValue == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpImUserIdValue)
        }
      }
    }
    this.__insertAdapterOfDraftEntity_1 = object : EntityInsertAdapter<DraftEntity>() {
      // OR REPLACE means that when the new row conflicts on a unique key, SQLite deletes the
      // existing conflicting row and inserts this one. The nullif(?, 0) rule for id works the same
      // way as in the plain insert adapter.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `work` (`id`,`workId`,`draftId`,`sameId`,`subjectId`,`state`,`logo`,`title`,`duration`,`updateTime`,`localUpdateTime`,`type`,`imUserId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binding order and null handling must stay identical to the plain insert adapter, because
      // both use the same column list.
      protected override fun bind(statement: SQLiteStatement, entity: DraftEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.localId)
        val _tmpServerIdValue: Int? = entity.serverId
        if (_tmpServerIdValue == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpServerIdValue.toLong())
        }
        val _tmpSameIdValue: Int? = entity.sameId
        if (_tmpSameIdValue == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpSameIdValue.toLong())
        }
        val _tmpSubjectIdValue: Int? = entity.subjectId
        if (_tmpSubjectIdValue == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpSubjectIdValue.toLong())
        }
        val _tmp: String? = converter.fromDraftState(entity.state)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp)
        }
        statement.bindText(7, entity.logo)
        statement.bindText(8, entity.title)
        statement.bindDouble(9, entity.duration)
        val _tmpUpdateTime: Long? = entity.updateTime
        if (_tmpUpdateTime == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpUpdateTime)
        }
        val _tmp_1: Long? = converter.fromDate(entity.localUpdateTime)
        if (_tmp_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp_1)
        }
        val _tmp_2: Int? = converter.fromDraftOpenType(entity.type)
        if (_tmp_2 == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp_2.toLong())
        }
        val _tmpImUserIdValue: String? = entity.imUserId
        if (_tmpImUserIdValue == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpImUserIdValue)
        }
      }
    }
    this.__deleteAdapterOfDraftEntity = object : EntityDeleteOrUpdateAdapter<DraftEntity>() {
      // Removes the row whose id equals the entity's id; an entity not present in the table
      // affects zero rows.
      protected override fun createQuery(): String = "DELETE FROM `work` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DraftEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfDraftEntity = object : EntityDeleteOrUpdateAdapter<DraftEntity>() {
      // Parameters 1 to 13 are the SET values and parameter 14 is the WHERE key. OR REPLACE
      // applies when the new values collide with another row's unique constraint: that other row
      // is deleted and this update goes ahead.
      protected override fun createQuery(): String = "UPDATE OR REPLACE `work` SET `id` = ?,`workId` = ?,`draftId` = ?,`sameId` = ?,`subjectId` = ?,`state` = ?,`logo` = ?,`title` = ?,`duration` = ?,`updateTime` = ?,`localUpdateTime` = ?,`type` = ?,`imUserId` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DraftEntity) {
        // id is set to the same value it is matched on at parameter 14, so this adapter never
        // changes a row's id. An entity with id 0 updates nothing unless a row with id 0 exists.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.localId)
        val _tmpServerIdValue: Int? = entity.serverId
        if (_tmpServerIdValue == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpServerIdValue.toLong())
        }
        val _tmpSameIdValue: Int? = entity.sameId
        if (_tmpSameIdValue == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpSameIdValue.toLong())
        }
        val _tmpSubjectIdValue: Int? = entity.subjectId
        if (_tmpSubjectIdValue == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpSubjectIdValue.toLong())
        }
        val _tmp: String? = converter.fromDraftState(entity.state)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp)
        }
        statement.bindText(7, entity.logo)
        statement.bindText(8, entity.title)
        statement.bindDouble(9, entity.duration)
        val _tmpUpdateTime: Long? = entity.updateTime
        if (_tmpUpdateTime == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpUpdateTime)
        }
        val _tmp_1: Long? = converter.fromDate(entity.localUpdateTime)
        if (_tmp_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp_1)
        }
        val _tmp_2: Int? = converter.fromDraftOpenType(entity.type)
        if (_tmp_2 == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp_2.toLong())
        }
        val _tmpImUserIdValue: String? = entity.imUserId
        if (_tmpImUserIdValue == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpImUserIdValue)
        }
        // Same id as parameter 1, so the row is located by the entity's current id.
        statement.bindLong(14, entity.id.toLong())
      }
    }
  }

  /**
   * The false, true arguments give a writable connection inside a transaction. Returns the row id
   * of the inserted row; a constraint conflict throws, and the transaction is rolled back.
   */
  public override suspend fun insert(entity: DraftEntity): Long = performSuspending(__db, false,
      true) { _connection ->
    val _result: Long = __insertAdapterOfDraftEntity.insertAndReturnId(_connection, entity)
    _result
  }

  /**
   * Inserts all entities in one transaction. The returned array holds one row id per entity, in
   * argument order. If any insert conflicts, the exception ends the call and the rollback also
   * undoes the earlier inserts.
   */
  public override suspend fun insert(vararg entities: DraftEntity): LongArray = performSuspending(__db, false, true) { _connection ->
    val _result: LongArray = __insertAdapterOfDraftEntity.insertAndReturnIdsArray(_connection,
        entities)
    _result
  }

  /**
   * List form of the batch insert with the same transaction and ordering; an empty list yields an
   * empty array.
   */
  public override suspend fun insert(entities: List<DraftEntity>): LongArray = performSuspending(__db, false, true) { _connection ->
    val _result: LongArray = __insertAdapterOfDraftEntity.insertAndReturnIdsArray(_connection, entities)
    _result
  }

  /**
   * Insert-or-replace of one entity; returns the row id of the row that now holds it.
   */
  public override suspend fun replaceItem(entity: DraftEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfDraftEntity_1.insertAndReturnId(_connection, entity)
    _result
  }

  /**
   * Writes each array element in order inside one transaction. When two elements conflict with
   * each other, the later one wins because it is written last and replaces the earlier row.
   */
  public override suspend fun replaceArray(entities: Array<DraftEntity>): LongArray = performSuspending(__db, false, true) { _connection ->
    val _result: LongArray = __insertAdapterOfDraftEntity_1.insertAndReturnIdsArray(_connection,
        entities)
    _result
  }

  /**
   * List form of replaceArray, with the same in-order replacement and one row id per element.
   */
  public override suspend fun replaceList(list: List<DraftEntity>): LongArray = performSuspending(__db, false, true) { _connection ->
    val _result: LongArray = __insertAdapterOfDraftEntity_1.insertAndReturnIdsArray(_connection,
        list)
    _result
  }

  /**
   * handleMultiple runs the DELETE once per entity and sums the affected row counts, so the result
   * counts rows actually removed. For example, deleting ids 3, 3 and 9 when only 3 exists returns
   * 1, because the second delete of 3 finds nothing.
   */
  public override suspend fun delete(vararg entities: DraftEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __deleteAdapterOfDraftEntity.handleMultiple(_connection, entities)
    _result
  }

  /**
   * Same counting as the vararg delete, in one transaction; an empty list deletes nothing and
   * returns 0.
   */
  public override suspend fun delete(entity: List<DraftEntity>): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __deleteAdapterOfDraftEntity.handleMultiple(_connection, entity)
    _result
  }

  /**
   * Returns the total number of rows updated. An entity with no row of its id adds 0, so a result
   * smaller than the argument count means some entities were not in the table.
   */
  public override suspend fun update(vararg entities: DraftEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfDraftEntity.handleMultiple(_connection, entities)
    _result
  }

  /**
   * List form of update, with the same per-entity counting inside one transaction.
   */
  public override suspend fun update(entity: List<DraftEntity>): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfDraftEntity.handleMultiple(_connection, entity)
    _result
  }

  /**
   * Looks up by the workId column, which holds the entity's localId, on a read-only connection
   * without a transaction (true, false). If several rows share the workId, only the first row
   * SQLite returns is used, and no order is imposed.
   */
  public override suspend fun getByWorkId(workId: String): DraftEntity? {
    val _sql: String = "SELECT * FROM work WHERE workId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, workId)
        // Column positions are looked up by name in the SELECT * result, so the mapping does not
        // depend on column order. A missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfWorkId: Int = getColumnIndexOrThrow(_stmt, "workId")
        val _columnIndexOfDraftId: Int = getColumnIndexOrThrow(_stmt, "draftId")
        val _columnIndexOfSameId: Int = getColumnIndexOrThrow(_stmt, "sameId")
        val _columnIndexOfSubjectId: Int = getColumnIndexOrThrow(_stmt, "subjectId")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfLogo: Int = getColumnIndexOrThrow(_stmt, "logo")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfLocalUpdateTime: Int = getColumnIndexOrThrow(_stmt, "localUpdateTime")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfImUserId: Int = getColumnIndexOrThrow(_stmt, "imUserId")
        // step() returns false when no row matched, and the method then returns null instead of
        // throwing.
        val _result: DraftEntity? = if (_stmt.step()) {
          val _tmpIdValue: Int
          // toInt keeps only the low 32 bits of the stored Long, so 4294967297 becomes 1; the same
          // holds for every Int column read below.
          _tmpIdValue = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpLocalIdValue: String
          _tmpLocalIdValue = _stmt.getText(_columnIndexOfWorkId)
          val _tmpServerIdValue: Int?
          if (_stmt.isNull(_columnIndexOfDraftId)) {
            _tmpServerIdValue = null
          } else {
            _tmpServerIdValue = _stmt.getLong(_columnIndexOfDraftId).toInt()
          }
          val _tmpSameIdValue: Int?
          if (_stmt.isNull(_columnIndexOfSameId)) {
            _tmpSameIdValue = null
          } else {
            _tmpSameIdValue = _stmt.getLong(_columnIndexOfSameId).toInt()
          }
          val _tmpSubjectIdValue: Int?
          if (_stmt.isNull(_columnIndexOfSubjectId)) {
            _tmpSubjectIdValue = null
          } else {
            _tmpSubjectIdValue = _stmt.getLong(_columnIndexOfSubjectId).toInt()
          }
          val _tmpStateValue: DraftState
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          // A NULL state column is passed to toDraftState as null. Whenever the converter yields
          // null, the whole read fails with IllegalStateException instead of returning a partial
          // entity.
          val _tmp: DraftState? = converter.toDraftState(_tmpState)
          if (_tmp == null) {
            error("Expected NON-NULL 'tv.solrozo.components.database.DraftState', but it was NULL.")
          } else {
            _tmpStateValue = _tmp
          }
          val _tmpLogoValue: String
          _tmpLogoValue = _stmt.getText(_columnIndexOfLogo)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDurationValue: Double
          _tmpDurationValue = _stmt.getDouble(_columnIndexOfDuration)
          val _tmpUpdateTime: Long?
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpUpdateTime = null
          } else {
            _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          }
          val _tmpLocalUpdateTimeValue: Date
          val _tmp_1: Date?
          val _tmp_1_1: Long? = if (_stmt.isNull(_columnIndexOfLocalUpdateTime)) null else _stmt.getLong(_columnIndexOfLocalUpdateTime)
          _tmp_1 = converter.toDate(_tmp_1_1)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpLocalUpdateTimeValue = _tmp_1
          }
          val _tmpTypeValue: DraftOpenType
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfType).toInt()
          }
          // type follows the same rule: a NULL column or an Int that toDraftOpenType maps to null
          // ends the read with an error.
          val _tmp_2_1: DraftOpenType? = converter.toDraftOpenType(_tmp_2)
          if (_tmp_2_1 == null) {
            error("Expected NON-NULL 'tv.solrozo.components.database.DraftOpenType', but it was NULL.")
          } else {
            _tmpTypeValue = _tmp_2_1
          }
          val _tmpImUserIdValue: String?
          if (_stmt.isNull(_columnIndexOfImUserId)) {
            _tmpImUserIdValue = null
          } else {
            _tmpImUserIdValue = _stmt.getText(_columnIndexOfImUserId)
          }
          // Arguments are positional and must follow DraftEntity's constructor order. The workId
          // value fills the localId slot, and the draftId value fills the serverId slot.
          DraftEntity(
            _tmpIdValue,
            _tmpLocalIdValue,
            _tmpServerIdValue,
            _tmpSameIdValue,
            _tmpSubjectIdValue,
            _tmpStateValue,
            _tmpLogoValue,
            _tmpTitle,
            _tmpDurationValue,
            _tmpUpdateTime,
            _tmpLocalUpdateTimeValue,
            _tmpTypeValue,
            _tmpImUserIdValue,
          )
        } else {
          null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same read path as getByWorkId, keyed on the draftId column, which holds the entity's serverId.
   * A row whose draftId is NULL never matches, because = against NULL is never true in SQL.
   */
  public override suspend fun getByDraftId(draftId: Int): DraftEntity? {
    val _sql: String = "SELECT * FROM work WHERE draftId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Widened to Long for binding; the column was written from an Int, so the comparison uses
        // the same numbers.
        _stmt.bindLong(_argIndex, draftId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfWorkId: Int = getColumnIndexOrThrow(_stmt, "workId")
        val _columnIndexOfDraftId: Int = getColumnIndexOrThrow(_stmt, "draftId")
        val _columnIndexOfSameId: Int = getColumnIndexOrThrow(_stmt, "sameId")
        val _columnIndexOfSubjectId: Int = getColumnIndexOrThrow(_stmt, "subjectId")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfLogo: Int = getColumnIndexOrThrow(_stmt, "logo")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfLocalUpdateTime: Int = getColumnIndexOrThrow(_stmt, "localUpdateTime")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfImUserId: Int = getColumnIndexOrThrow(_stmt, "imUserId")
        val _result: DraftEntity? = if (_stmt.step()) {
          val _tmpIdValue: Int
          _tmpIdValue = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpLocalIdValue: String
          _tmpLocalIdValue = _stmt.getText(_columnIndexOfWorkId)
          val _tmpServerIdValue: Int?
          if (_stmt.isNull(_columnIndexOfDraftId)) {
            _tmpServerIdValue = null
          } else {
            _tmpServerIdValue = _stmt.getLong(_columnIndexOfDraftId).toInt()
          }
          val _tmpSameIdValue: Int?
          if (_stmt.isNull(_columnIndexOfSameId)) {
            _tmpSameIdValue = null
          } else {
            _tmpSameIdValue = _stmt.getLong(_columnIndexOfSameId).toInt()
          }
          val _tmpSubjectIdValue: Int?
          if (_stmt.isNull(_columnIndexOfSubjectId)) {
            _tmpSubjectIdValue = null
          } else {
            _tmpSubjectIdValue = _stmt.getLong(_columnIndexOfSubjectId).toInt()
          }
          val _tmpStateValue: DraftState
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmp: DraftState? = converter.toDraftState(_tmpState)
          if (_tmp == null) {
            error("Expected NON-NULL 'tv.solrozo.components.database.DraftState', but it was NULL.")
          } else {
            _tmpStateValue = _tmp
          }
          val _tmpLogoValue: String
          _tmpLogoValue = _stmt.getText(_columnIndexOfLogo)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDurationValue: Double
          _tmpDurationValue = _stmt.getDouble(_columnIndexOfDuration)
          val _tmpUpdateTime: Long?
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpUpdateTime = null
          } else {
            _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          }
          val _tmpLocalUpdateTimeValue: Date
          val _tmp_1: Date?
          val _tmp_1_1: Long? = if (_stmt.isNull(_columnIndexOfLocalUpdateTime)) null else _stmt.getLong(_columnIndexOfLocalUpdateTime)
          _tmp_1 = converter.toDate(_tmp_1_1)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpLocalUpdateTimeValue = _tmp_1
          }
          val _tmpTypeValue: DraftOpenType
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfType).toInt()
          }
          val _tmp_2_1: DraftOpenType? = converter.toDraftOpenType(_tmp_2)
          if (_tmp_2_1 == null) {
            error("Expected NON-NULL 'tv.solrozo.components.database.DraftOpenType', but it was NULL.")
          } else {
            _tmpTypeValue = _tmp_2_1
          }
          val _tmpImUserIdValue: String?
          if (_stmt.isNull(_columnIndexOfImUserId)) {
            _tmpImUserIdValue = null
          } else {
            _tmpImUserIdValue = _stmt.getText(_columnIndexOfImUserId)
          }
          DraftEntity(
            _tmpIdValue,
            _tmpLocalIdValue,
            _tmpServerIdValue,
            _tmpSameIdValue,
            _tmpSubjectIdValue,
            _tmpStateValue,
            _tmpLogoValue,
            _tmpTitle,
            _tmpDurationValue,
            _tmpUpdateTime,
            _tmpLocalUpdateTimeValue,
            _tmpTypeValue,
            _tmpImUserIdValue,
          )
        } else {
          null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Applies no filter: all rows are sorted by the stored localUpdateTime number, highest first,
   * and only the first row is mapped. With rows stored at 100 and 250, the row at 250 comes back.
   * Rows with a NULL value sort last in this descending order, ties have no fixed order, and an
   * empty table gives null.
   */
  public override suspend fun getLatest(): DraftEntity? {
    val _sql: String = "SELECT * FROM work ORDER BY localUpdateTime DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfWorkId: Int = getColumnIndexOrThrow(_stmt, "workId")
        val _columnIndexOfDraftId: Int = getColumnIndexOrThrow(_stmt, "draftId")
        val _columnIndexOfSameId: Int = getColumnIndexOrThrow(_stmt, "sameId")
        val _columnIndexOfSubjectId: Int = getColumnIndexOrThrow(_stmt, "subjectId")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfLogo: Int = getColumnIndexOrThrow(_stmt, "logo")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfLocalUpdateTime: Int = getColumnIndexOrThrow(_stmt, "localUpdateTime")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfImUserId: Int = getColumnIndexOrThrow(_stmt, "imUserId")
        // Only the first row is stepped; the rest of the sorted result is left unread when the
        // statement closes.
        val _result: DraftEntity? = if (_stmt.step()) {
          val _tmpIdValue: Int
          _tmpIdValue = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpLocalIdValue: String
          _tmpLocalIdValue = _stmt.getText(_columnIndexOfWorkId)
          val _tmpServerIdValue: Int?
          if (_stmt.isNull(_columnIndexOfDraftId)) {
            _tmpServerIdValue = null
          } else {
            _tmpServerIdValue = _stmt.getLong(_columnIndexOfDraftId).toInt()
          }
          val _tmpSameIdValue: Int?
          if (_stmt.isNull(_columnIndexOfSameId)) {
            _tmpSameIdValue = null
          } else {
            _tmpSameIdValue = _stmt.getLong(_columnIndexOfSameId).toInt()
          }
          val _tmpSubjectIdValue: Int?
          if (_stmt.isNull(_columnIndexOfSubjectId)) {
            _tmpSubjectIdValue = null
          } else {
            _tmpSubjectIdValue = _stmt.getLong(_columnIndexOfSubjectId).toInt()
          }
          val _tmpStateValue: DraftState
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmp: DraftState? = converter.toDraftState(_tmpState)
          if (_tmp == null) {
            error("Expected NON-NULL 'tv.solrozo.components.database.DraftState', but it was NULL.")
          } else {
            _tmpStateValue = _tmp
          }
          val _tmpLogoValue: String
          _tmpLogoValue = _stmt.getText(_columnIndexOfLogo)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDurationValue: Double
          _tmpDurationValue = _stmt.getDouble(_columnIndexOfDuration)
          val _tmpUpdateTime: Long?
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpUpdateTime = null
          } else {
            _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          }
          val _tmpLocalUpdateTimeValue: Date
          val _tmp_1: Date?
          val _tmp_1_1: Long? = if (_stmt.isNull(_columnIndexOfLocalUpdateTime)) null else _stmt.getLong(_columnIndexOfLocalUpdateTime)
          _tmp_1 = converter.toDate(_tmp_1_1)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpLocalUpdateTimeValue = _tmp_1
          }
          val _tmpTypeValue: DraftOpenType
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfType).toInt()
          }
          val _tmp_2_1: DraftOpenType? = converter.toDraftOpenType(_tmp_2)
          if (_tmp_2_1 == null) {
            error("Expected NON-NULL 'tv.solrozo.components.database.DraftOpenType', but it was NULL.")
          } else {
            _tmpTypeValue = _tmp_2_1
          }
          val _tmpImUserIdValue: String?
          if (_stmt.isNull(_columnIndexOfImUserId)) {
            _tmpImUserIdValue = null
          } else {
            _tmpImUserIdValue = _stmt.getText(_columnIndexOfImUserId)
          }
          DraftEntity(
            _tmpIdValue,
            _tmpLocalIdValue,
            _tmpServerIdValue,
            _tmpSameIdValue,
            _tmpSubjectIdValue,
            _tmpStateValue,
            _tmpLogoValue,
            _tmpTitle,
            _tmpDurationValue,
            _tmpUpdateTime,
            _tmpLocalUpdateTimeValue,
            _tmpTypeValue,
            _tmpImUserIdValue,
          )
        } else {
          null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Takes the state as raw text, unlike updateState, which converts a DraftState. The caller must
   * pass the same text that fromDraftState writes, or nothing matches and null is returned.
   */
  public override suspend fun getLatestByState(state: String): DraftEntity? {
    val _sql: String = "SELECT * FROM work WHERE state = ? ORDER BY localUpdateTime DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bound as text to match the TEXT form the adapters store in the state column.
        _stmt.bindText(_argIndex, state)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfWorkId: Int = getColumnIndexOrThrow(_stmt, "workId")
        val _columnIndexOfDraftId: Int = getColumnIndexOrThrow(_stmt, "draftId")
        val _columnIndexOfSameId: Int = getColumnIndexOrThrow(_stmt, "sameId")
        val _columnIndexOfSubjectId: Int = getColumnIndexOrThrow(_stmt, "subjectId")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfLogo: Int = getColumnIndexOrThrow(_stmt, "logo")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfLocalUpdateTime: Int = getColumnIndexOrThrow(_stmt, "localUpdateTime")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfImUserId: Int = getColumnIndexOrThrow(_stmt, "imUserId")
        val _result: DraftEntity? = if (_stmt.step()) {
          val _tmpIdValue: Int
          _tmpIdValue = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpLocalIdValue: String
          _tmpLocalIdValue = _stmt.getText(_columnIndexOfWorkId)
          val _tmpServerIdValue: Int?
          if (_stmt.isNull(_columnIndexOfDraftId)) {
            _tmpServerIdValue = null
          } else {
            _tmpServerIdValue = _stmt.getLong(_columnIndexOfDraftId).toInt()
          }
          val _tmpSameIdValue: Int?
          if (_stmt.isNull(_columnIndexOfSameId)) {
            _tmpSameIdValue = null
          } else {
            _tmpSameIdValue = _stmt.getLong(_columnIndexOfSameId).toInt()
          }
          val _tmpSubjectIdValue: Int?
          if (_stmt.isNull(_columnIndexOfSubjectId)) {
            _tmpSubjectIdValue = null
          } else {
            _tmpSubjectIdValue = _stmt.getLong(_columnIndexOfSubjectId).toInt()
          }
          val _tmpStateValue: DraftState
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmp_1: DraftState? = converter.toDraftState(_tmpState)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'tv.solrozo.components.database.DraftState', but it was NULL.")
          } else {
            _tmpStateValue = _tmp_1
          }
          val _tmpLogoValue: String
          _tmpLogoValue = _stmt.getText(_columnIndexOfLogo)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDurationValue: Double
          _tmpDurationValue = _stmt.getDouble(_columnIndexOfDuration)
          val _tmpUpdateTime: Long?
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpUpdateTime = null
          } else {
            _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          }
          val _tmpLocalUpdateTimeValue: Date
          val _tmp_2: Date?
          val _tmp_1_1: Long? = if (_stmt.isNull(_columnIndexOfLocalUpdateTime)) null else _stmt.getLong(_columnIndexOfLocalUpdateTime)
          _tmp_2 = converter.toDate(_tmp_1_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpLocalUpdateTimeValue = _tmp_2
          }
          val _tmpTypeValue: DraftOpenType
          val _tmp_2_1: Int?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp_2_1 = null
          } else {
            _tmp_2_1 = _stmt.getLong(_columnIndexOfType).toInt()
          }
          val _tmp_3: DraftOpenType? = converter.toDraftOpenType(_tmp_2_1)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'tv.solrozo.components.database.DraftOpenType', but it was NULL.")
          } else {
            _tmpTypeValue = _tmp_3
          }
          val _tmpImUserIdValue: String?
          if (_stmt.isNull(_columnIndexOfImUserId)) {
            _tmpImUserIdValue = null
          } else {
            _tmpImUserIdValue = _stmt.getText(_columnIndexOfImUserId)
          }
          DraftEntity(
            _tmpIdValue,
            _tmpLocalIdValue,
            _tmpServerIdValue,
            _tmpSameIdValue,
            _tmpSubjectIdValue,
            _tmpStateValue,
            _tmpLogoValue,
            _tmpTitle,
            _tmpDurationValue,
            _tmpUpdateTime,
            _tmpLocalUpdateTimeValue,
            _tmpTypeValue,
            _tmpImUserIdValue,
          )
        } else {
          null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * <> keeps rows whose state differs from the argument, and it also drops rows with a NULL state,
   * because NULL <> 'x' is not true in SQL. Returns the most recent remaining row by
   * localUpdateTime.
   */
  public override suspend fun getLatestExcludingState(state: String): DraftEntity? {
    val _sql: String = "SELECT * FROM work WHERE state <> ? ORDER BY localUpdateTime DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, state)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfWorkId: Int = getColumnIndexOrThrow(_stmt, "workId")
        val _columnIndexOfDraftId: Int = getColumnIndexOrThrow(_stmt, "draftId")
        val _columnIndexOfSameId: Int = getColumnIndexOrThrow(_stmt, "sameId")
        val _columnIndexOfSubjectId: Int = getColumnIndexOrThrow(_stmt, "subjectId")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfLogo: Int = getColumnIndexOrThrow(_stmt, "logo")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfLocalUpdateTime: Int = getColumnIndexOrThrow(_stmt, "localUpdateTime")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfImUserId: Int = getColumnIndexOrThrow(_stmt, "imUserId")
        val _result: DraftEntity? = if (_stmt.step()) {
          val _tmpIdValue: Int
          _tmpIdValue = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpLocalIdValue: String
          _tmpLocalIdValue = _stmt.getText(_columnIndexOfWorkId)
          val _tmpServerIdValue: Int?
          if (_stmt.isNull(_columnIndexOfDraftId)) {
            _tmpServerIdValue = null
          } else {
            _tmpServerIdValue = _stmt.getLong(_columnIndexOfDraftId).toInt()
          }
          val _tmpSameIdValue: Int?
          if (_stmt.isNull(_columnIndexOfSameId)) {
            _tmpSameIdValue = null
          } else {
            _tmpSameIdValue = _stmt.getLong(_columnIndexOfSameId).toInt()
          }
          val _tmpSubjectIdValue: Int?
          if (_stmt.isNull(_columnIndexOfSubjectId)) {
            _tmpSubjectIdValue = null
          } else {
            _tmpSubjectIdValue = _stmt.getLong(_columnIndexOfSubjectId).toInt()
          }
          val _tmpStateValue: DraftState
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmp_1: DraftState? = converter.toDraftState(_tmpState)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'tv.solrozo.components.database.DraftState', but it was NULL.")
          } else {
            _tmpStateValue = _tmp_1
          }
          val _tmpLogoValue: String
          _tmpLogoValue = _stmt.getText(_columnIndexOfLogo)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDurationValue: Double
          _tmpDurationValue = _stmt.getDouble(_columnIndexOfDuration)
          val _tmpUpdateTime: Long?
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpUpdateTime = null
          } else {
            _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          }
          val _tmpLocalUpdateTimeValue: Date
          val _tmp_2: Date?
          val _tmp_1_1: Long? = if (_stmt.isNull(_columnIndexOfLocalUpdateTime)) null else _stmt.getLong(_columnIndexOfLocalUpdateTime)
          _tmp_2 = converter.toDate(_tmp_1_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpLocalUpdateTimeValue = _tmp_2
          }
          val _tmpTypeValue: DraftOpenType
          val _tmp_2_1: Int?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp_2_1 = null
          } else {
            _tmp_2_1 = _stmt.getLong(_columnIndexOfType).toInt()
          }
          val _tmp_3: DraftOpenType? = converter.toDraftOpenType(_tmp_2_1)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'tv.solrozo.components.database.DraftOpenType', but it was NULL.")
          } else {
            _tmpTypeValue = _tmp_3
          }
          val _tmpImUserIdValue: String?
          if (_stmt.isNull(_columnIndexOfImUserId)) {
            _tmpImUserIdValue = null
          } else {
            _tmpImUserIdValue = _stmt.getText(_columnIndexOfImUserId)
          }
          DraftEntity(
            _tmpIdValue,
            _tmpLocalIdValue,
            _tmpServerIdValue,
            _tmpSameIdValue,
            _tmpSubjectIdValue,
            _tmpStateValue,
            _tmpLogoValue,
            _tmpTitle,
            _tmpDurationValue,
            _tmpUpdateTime,
            _tmpLocalUpdateTimeValue,
            _tmpTypeValue,
            _tmpImUserIdValue,
          )
        } else {
          null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same filter and ordering as getLatestExcludingState, but collects every matching row, newest
   * first; no match gives an empty list, not null.
   */
  public override suspend fun listExcludingState(state: String): List<DraftEntity> {
    val _sql: String = "SELECT * FROM work WHERE state <> ? ORDER BY localUpdateTime DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, state)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfWorkId: Int = getColumnIndexOrThrow(_stmt, "workId")
        val _columnIndexOfDraftId: Int = getColumnIndexOrThrow(_stmt, "draftId")
        val _columnIndexOfSameId: Int = getColumnIndexOrThrow(_stmt, "sameId")
        val _columnIndexOfSubjectId: Int = getColumnIndexOrThrow(_stmt, "subjectId")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfLogo: Int = getColumnIndexOrThrow(_stmt, "logo")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfLocalUpdateTime: Int = getColumnIndexOrThrow(_stmt, "localUpdateTime")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfImUserId: Int = getColumnIndexOrThrow(_stmt, "imUserId")
        val _result: MutableList<DraftEntity> = mutableListOf()
        // Each step builds one entity. A single row whose state, localUpdateTime or type converts
        // to null throws and discards the rows already collected.
        while (_stmt.step()) {
          val _item: DraftEntity
          val _tmpIdValue: Int
          _tmpIdValue = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpLocalIdValue: String
          _tmpLocalIdValue = _stmt.getText(_columnIndexOfWorkId)
          val _tmpServerIdValue: Int?
          if (_stmt.isNull(_columnIndexOfDraftId)) {
            _tmpServerIdValue = null
          } else {
            _tmpServerIdValue = _stmt.getLong(_columnIndexOfDraftId).toInt()
          }
          val _tmpSameIdValue: Int?
          if (_stmt.isNull(_columnIndexOfSameId)) {
            _tmpSameIdValue = null
          } else {
            _tmpSameIdValue = _stmt.getLong(_columnIndexOfSameId).toInt()
          }
          val _tmpSubjectIdValue: Int?
          if (_stmt.isNull(_columnIndexOfSubjectId)) {
            _tmpSubjectIdValue = null
          } else {
            _tmpSubjectIdValue = _stmt.getLong(_columnIndexOfSubjectId).toInt()
          }
          val _tmpStateValue: DraftState
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmp_1: DraftState? = converter.toDraftState(_tmpState)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'tv.solrozo.components.database.DraftState', but it was NULL.")
          } else {
            _tmpStateValue = _tmp_1
          }
          val _tmpLogoValue: String
          _tmpLogoValue = _stmt.getText(_columnIndexOfLogo)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDurationValue: Double
          _tmpDurationValue = _stmt.getDouble(_columnIndexOfDuration)
          val _tmpUpdateTime: Long?
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpUpdateTime = null
          } else {
            _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          }
          val _tmpLocalUpdateTimeValue: Date
          val _tmp_2: Date?
          val _tmp_1_1: Long? = if (_stmt.isNull(_columnIndexOfLocalUpdateTime)) null else _stmt.getLong(_columnIndexOfLocalUpdateTime)
          _tmp_2 = converter.toDate(_tmp_1_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpLocalUpdateTimeValue = _tmp_2
          }
          val _tmpTypeValue: DraftOpenType
          val _tmp_2_1: Int?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp_2_1 = null
          } else {
            _tmp_2_1 = _stmt.getLong(_columnIndexOfType).toInt()
          }
          val _tmp_3: DraftOpenType? = converter.toDraftOpenType(_tmp_2_1)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'tv.solrozo.components.database.DraftOpenType', but it was NULL.")
          } else {
            _tmpTypeValue = _tmp_3
          }
          val _tmpImUserIdValue: String?
          if (_stmt.isNull(_columnIndexOfImUserId)) {
            _tmpImUserIdValue = null
          } else {
            _tmpImUserIdValue = _stmt.getText(_columnIndexOfImUserId)
          }
          _item = DraftEntity(
            _tmpIdValue,
            _tmpLocalIdValue,
            _tmpServerIdValue,
            _tmpSameIdValue,
            _tmpSubjectIdValue,
            _tmpStateValue,
            _tmpLogoValue,
            _tmpTitle,
            _tmpDurationValue,
            _tmpUpdateTime,
            _tmpLocalUpdateTimeValue,
            _tmpTypeValue,
            _tmpImUserIdValue,
          )
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears the whole table in a write transaction. step() runs the DELETE once, and the number of
   * removed rows is not reported.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM work"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Moves every row in oldState to newState with one statement inside a write transaction and
   * returns nothing.
   */
  public override suspend fun updateState(oldState: DraftState, newState: DraftState): Unit {
    val _sql: String = "UPDATE work SET state = ? WHERE state = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Parameter 1 is the SET value and parameter 2 is the WHERE value, matching their order in
        // the SQL; swapping them would move rows the other way.
        var _argIndex: Int = 1
        val _tmp: String? = converter.fromDraftState(newState)
        // If newState converts to null, NULL is written into the state column of every matched
        // row.
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        _argIndex = 2
        // If oldState converts to null, the bound NULL makes state = NULL match no row, so nothing
        // changes.
        val _tmp_1: String? = converter.fromDraftState(oldState)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp_1)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list; the only converter this class uses is the instance it creates itself.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
