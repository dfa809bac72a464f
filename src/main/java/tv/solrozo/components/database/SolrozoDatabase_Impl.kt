package tv.solrozo.components.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SolrozoDatabase_Impl : SolrozoDatabase() {
  private val _workDao: Lazy<WorkDao> = lazy {
    WorkDao_Impl(this)
  }

  private val _agentDao: Lazy<AgentDao> = lazy {
    AgentDao_Impl(this)
  }

  private val _chatMessageDao: Lazy<ChatMessageDao> = lazy {
    ChatMessageDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(8,
        "654948998aa91839f892da5ea71abbe5", "db5ded36028a7cba1fad8846e8512db3") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `work` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workId` TEXT NOT NULL, `draftId` INTEGER, `sameId` INTEGER, `subjectId` INTEGER, `state` TEXT NOT NULL, `logo` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` REAL NOT NULL, `updateTime` INTEGER, `localUpdateTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `imUserId` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `agent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `imUserId` TEXT NOT NULL, `nickname` TEXT NOT NULL, `faceURL` TEXT NOT NULL, `speakId` INTEGER NOT NULL, `page` TEXT NOT NULL, `localUpdateTime` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `chatMessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imUserId` TEXT NOT NULL, `latestMsg` TEXT NOT NULL, `latestMsgSendTime` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '654948998aa91839f892da5ea71abbe5')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `work`")
        connection.execSQL("DROP TABLE IF EXISTS `agent`")
        connection.execSQL("DROP TABLE IF EXISTS `chatMessage`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsWork: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsWork.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("workId", TableInfo.Column("workId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("draftId", TableInfo.Column("draftId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("sameId", TableInfo.Column("sameId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("subjectId", TableInfo.Column("subjectId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("state", TableInfo.Column("state", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("logo", TableInfo.Column("logo", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("duration", TableInfo.Column("duration", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("updateTime", TableInfo.Column("updateTime", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("localUpdateTime", TableInfo.Column("localUpdateTime", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWork.put("imUserId", TableInfo.Column("imUserId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWork: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesWork: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoWork: TableInfo = TableInfo("work", _columnsWork, _foreignKeysWork, _indicesWork)
        val _existingWork: TableInfo = read(connection, "work")
        if (!_infoWork.equals(_existingWork)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |work(tv.solrozo.components.database.DraftEntity).
              | Expected:
              |""".trimMargin() + _infoWork + """
              |
              | Found:
              |""".trimMargin() + _existingWork)
        }
        val _columnsAgent: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAgent.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAgent.put("userId", TableInfo.Column("userId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAgent.put("imUserId", TableInfo.Column("imUserId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAgent.put("nickname", TableInfo.Column("nickname", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAgent.put("faceURL", TableInfo.Column("faceURL", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAgent.put("speakId", TableInfo.Column("speakId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAgent.put("page", TableInfo.Column("page", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAgent.put("localUpdateTime", TableInfo.Column("localUpdateTime", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAgent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAgent: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAgent: TableInfo = TableInfo("agent", _columnsAgent, _foreignKeysAgent,
            _indicesAgent)
        val _existingAgent: TableInfo = read(connection, "agent")
        if (!_infoAgent.equals(_existingAgent)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |agent(tv.solrozo.components.database.AgentEntity).
              | Expected:
              |""".trimMargin() + _infoAgent + """
              |
              | Found:
              |""".trimMargin() + _existingAgent)
        }
        val _columnsChatMessage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsChatMessage.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessage.put("imUserId", TableInfo.Column("imUserId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessage.put("latestMsg", TableInfo.Column("latestMsg", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessage.put("latestMsgSendTime", TableInfo.Column("latestMsgSendTime",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysChatMessage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesChatMessage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoChatMessage: TableInfo = TableInfo("chatMessage", _columnsChatMessage,
            _foreignKeysChatMessage, _indicesChatMessage)
        val _existingChatMessage: TableInfo = read(connection, "chatMessage")
        if (!_infoChatMessage.equals(_existingChatMessage)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |chatMessage(tv.solrozo.components.database.ChatMessageEntity).
              | Expected:
              |""".trimMargin() + _infoChatMessage + """
              |
              | Found:
              |""".trimMargin() + _existingChatMessage)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "work", "agent", "chatMessage")
  }

  public override fun clearAllTables() {
    super.performClear(false, "work", "agent", "chatMessage")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(WorkDao::class, WorkDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AgentDao::class, AgentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ChatMessageDao::class, ChatMessageDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override val workDao: WorkDao get() = _workDao.value

  public override val agentDao: AgentDao get() = _agentDao.value

  public override val chatMessageDao: ChatMessageDao get() = _chatMessageDao.value
}
