/*
 * Defines the Room database for the local store: twenty-six tables plus Room's own
 * room_master_table, a check that an existing file still matches that schema, and lazily built DAO
 * objects. createOpenHelper hands Room a delegate, and Room calls its createAllTables,
 * dropAllTables, onPreMigrate, onValidateSchema and onOpen as the SQLite file is created, rebuilt,
 * migrated, checked and opened. The same table names appear in createAllTables, dropAllTables,
 * onValidateSchema, clearAllTables and createInvalidationTracker, so adding, renaming or removing
 * a table means editing all five lists together and the identity hash with them. Each DAO getter
 * builds its implementation once, passing this database, and every later call returns that same
 * object.
 */
package com.cydelor.zclient.storage.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cydelor.zclient.storage.db.assets.AssetsDao;
import com.cydelor.zclient.storage.db.assets.AssetsDao_Impl;
import com.cydelor.zclient.storage.db.buttons.ButtonsDao;
import com.cydelor.zclient.storage.db.buttons.ButtonsDao_Impl;
import com.cydelor.zclient.storage.db.conversations.ConversationFoldersDao;
import com.cydelor.zclient.storage.db.conversations.ConversationFoldersDao_Impl;
import com.cydelor.zclient.storage.db.conversations.ConversationMembersDao;
import com.cydelor.zclient.storage.db.conversations.ConversationMembersDao_Impl;
import com.cydelor.zclient.storage.db.conversations.ConversationRoleActionDao;
import com.cydelor.zclient.storage.db.conversations.ConversationRoleActionDao_Impl;
import com.cydelor.zclient.storage.db.conversations.ConversationsDao;
import com.cydelor.zclient.storage.db.conversations.ConversationsDao_Impl;
import com.cydelor.zclient.storage.db.folders.FoldersDao;
import com.cydelor.zclient.storage.db.folders.FoldersDao_Impl;
import com.cydelor.zclient.storage.db.messages.LikesDao;
import com.cydelor.zclient.storage.db.messages.LikesDao_Impl;
import com.cydelor.zclient.storage.db.messages.MessagesDao;
import com.cydelor.zclient.storage.db.messages.MessagesDao_Impl;
import com.cydelor.zclient.storage.db.property.KeyValuesDao;
import com.cydelor.zclient.storage.db.property.KeyValuesDao_Impl;
import com.cydelor.zclient.storage.db.property.PropertiesDao;
import com.cydelor.zclient.storage.db.property.PropertiesDao_Impl;
import com.cydelor.zclient.storage.db.receipts.ReadReceiptsDao;
import com.cydelor.zclient.storage.db.receipts.ReadReceiptsDao_Impl;
import com.cydelor.zclient.storage.db.users.service.UsersDao;
import com.cydelor.zclient.storage.db.users.service.UsersDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class. It keeps one cached instance per DAO interface in volatile fields and
 * gives Room the open helper and invalidation tracker for the schema below. The unchecked and
 * deprecation warnings are turned off for the whole class, so the compiler will not flag either
 * kind inside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {
  // Cache for usersDao(), and the same holds for the twelve DAO fields below. It stays null until
  // the first call to its getter. It is volatile because the getter reads it outside the lock, and
  // only a volatile read is sure to see a fully built implementation that another thread
  // published. Once set, it is never reset in this class.
  private volatile UsersDao _usersDao;

  private volatile AssetsDao _assetsDao;

  // Cache for messagesDao(). It is filled under the database's monitor the first time, then read
  // without locking on every later call.
  private volatile MessagesDao _messagesDao;

  private volatile LikesDao _likesDao;

  private volatile ConversationFoldersDao _conversationFoldersDao;

  private volatile ConversationMembersDao _conversationMembersDao;

  private volatile ConversationRoleActionDao _conversationRoleActionDao;

  private volatile ConversationsDao _conversationsDao;

  private volatile KeyValuesDao _keyValuesDao;

  private volatile PropertiesDao _propertiesDao;

  private volatile FoldersDao _foldersDao;

  private volatile ReadReceiptsDao _readReceiptsDao;

  // Cache for buttonsDao(). This is the last of the thirteen cached DAOs, and each field has a
  // matching getter at the end of the class.
  private volatile ButtonsDao _buttonsDao;

  // Room calls this to build the helper that opens the SQLite file. The RoomOpenHelper wraps the
  // delegate, which is given schema version 130, along with two hash strings. The first hash must
  // equal the literal that createAllTables writes into room_master_table. If they differ,
  // RoomOpenHelper treats the file's stored schema as different from the one this class expects.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The anonymous delegate holds every schema-specific step. RoomOpenHelper decides when each
    // runs: createAllTables on a new file, migrations followed by onValidateSchema on a version
    // change, dropAllTables plus createAllTables on a destructive rebuild, and onOpen each time a
    // connection opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(130) {
      // Builds the full schema on an empty file. Every statement uses IF NOT EXISTS, so a table or
      // index that already exists is left as it is instead of causing a failure. The last two
      // statements create Room's bookkeeping table and record the identity hash that later opens
      // compare against.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Users is keyed by _id. Each NOT NULL column carries a DEFAULT, for example name '' or
        // accent 0, so an INSERT that leaves them out still succeeds. custom_status is the only
        // column in this table that has a default yet stays nullable: an omitted value becomes '',
        // but an explicit NULL is stored as NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Users` (`_id` TEXT NOT NULL, `teamId` TEXT, `name` TEXT NOT NULL DEFAULT '', `email` TEXT, `phone` TEXT, `tracking_id` TEXT, `picture` TEXT, `accent` INTEGER NOT NULL DEFAULT 0, `skey` TEXT NOT NULL DEFAULT '', `connection` TEXT NOT NULL DEFAULT '', `conn_timestamp` INTEGER NOT NULL DEFAULT 0, `conn_msg` TEXT, `conversation` TEXT, `relation` TEXT NOT NULL DEFAULT '', `timestamp` INTEGER, `verified` TEXT, `deleted` INTEGER NOT NULL DEFAULT 0, `availability` INTEGER NOT NULL DEFAULT 0, `handle` TEXT, `provider_id` TEXT, `integration_id` TEXT, `expires_at` INTEGER, `managed_by` TEXT, `self_permissions` INTEGER NOT NULL DEFAULT 0, `copy_permissions` INTEGER NOT NULL DEFAULT 0, `created_by` TEXT, `custom_status` TEXT DEFAULT '', PRIMARY KEY(`_id`))");
        // Index names in these statements must match the TableInfo.Index names in
        // onValidateSchema. Validation compares each index's name, uniqueness and column list
        // against what the file reports.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `Conversation_id` ON `Users` (`_id`)");
        // A non-unique index on skey, so several users may hold the same search key value.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `UserData_search_key` ON `Users` (`skey`)");
        // Assets is keyed by _id and has two text columns that default to ''. It is separate from
        // Assets2 further down, and the two are created, dropped, validated and cleared
        // independently.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Assets` (`_id` TEXT NOT NULL, `asset_type` TEXT NOT NULL DEFAULT '', `data` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`_id`))");
        // Conversations has 33 columns keyed by _id. Counters such as unread_count,
        // unread_call_count and unread_mentions_count are NOT NULL with default 0. Optional values
        // such as cleared, ephemeral and receipt_mode are nullable with no default, so a missing
        // value reads back as NULL rather than 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Conversations` (`_id` TEXT NOT NULL, `remote_id` TEXT NOT NULL DEFAULT '', `name` TEXT, `creator` TEXT NOT NULL DEFAULT '', `conv_type` INTEGER NOT NULL DEFAULT 0, `team` TEXT, `is_managed` INTEGER, `last_event_time` INTEGER NOT NULL DEFAULT 0, `is_active` INTEGER NOT NULL DEFAULT 0, `last_read` INTEGER NOT NULL DEFAULT 0, `muted_status` INTEGER NOT NULL DEFAULT 0, `mute_time` INTEGER NOT NULL DEFAULT 0, `archived` INTEGER NOT NULL DEFAULT 0, `archive_time` INTEGER NOT NULL DEFAULT 0, `cleared` INTEGER, `generated_name` TEXT NOT NULL DEFAULT '', `search_key` TEXT, `unread_count` INTEGER NOT NULL DEFAULT 0, `unsent_count` INTEGER NOT NULL DEFAULT 0, `hidden` INTEGER NOT NULL DEFAULT 0, `missed_call` TEXT, `incoming_knock` TEXT, `verified` TEXT, `ephemeral` INTEGER, `global_ephemeral` INTEGER, `unread_call_count` INTEGER NOT NULL DEFAULT 0, `unread_ping_count` INTEGER NOT NULL DEFAULT 0, `access` TEXT, `access_role` TEXT, `link` TEXT, `unread_mentions_count` INTEGER NOT NULL DEFAULT 0, `unread_quote_count` INTEGER NOT NULL DEFAULT 0, `receipt_mode` INTEGER, PRIMARY KEY(`_id`))");
        // search_key is nullable. SQLite still indexes NULL entries, so rows without a key stay in
        // the index.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `Conversation_search_key` ON `Conversations` (`search_key`)");
        // The composite primary key (user_id, conv_id) allows at most one row per user per
        // conversation. Both key columns default to '', so an INSERT that omits either one stores
        // an empty string instead of failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConversationMembers` (`user_id` TEXT NOT NULL DEFAULT '', `conv_id` TEXT NOT NULL DEFAULT '', `role` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`user_id`, `conv_id`))");
        // conv_id is the second column of the primary key, so the key's own index cannot serve
        // lookups on conv_id alone. This index covers that case.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `ConversationMembers_conv` ON `ConversationMembers` (`conv_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `ConversationMembers_userid` ON `ConversationMembers` (`user_id`)");
        // Messages is keyed by _id. protos is the only BLOB column here. time, local_time and
        // edit_time are NOT NULL with default 0, while expiry_time and duration are nullable, so
        // code that reads them must handle NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Messages` (`_id` TEXT NOT NULL, `conv_id` TEXT NOT NULL DEFAULT '', `msg_type` TEXT NOT NULL DEFAULT '', `user_id` TEXT NOT NULL DEFAULT '', `content` TEXT, `protos` BLOB, `time` INTEGER NOT NULL DEFAULT 0, `first_msg` INTEGER NOT NULL DEFAULT 0, `members` TEXT, `recipient` TEXT, `email` TEXT, `name` TEXT, `msg_state` TEXT NOT NULL DEFAULT '', `content_size` INTEGER NOT NULL DEFAULT 0, `local_time` INTEGER NOT NULL DEFAULT 0, `edit_time` INTEGER NOT NULL DEFAULT 0, `ephemeral` INTEGER, `expiry_time` INTEGER, `expired` INTEGER NOT NULL DEFAULT 0, `duration` INTEGER, `quote` TEXT, `quote_validity` INTEGER NOT NULL DEFAULT 0, `force_read_receipts` INTEGER, `asset_id` TEXT, PRIMARY KEY(`_id`))");
        // The composite index is ordered (conv_id, time). One index can therefore filter on
        // conv_id and then range or sort on time. A lookup on time alone cannot use it, because
        // time is not its leading column.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `Messages_conv_time` ON `Messages` (`conv_id`, `time`)");
        // A plain key/value table. The TEXT key is the primary key and has no default, and value
        // defaults to ''. Properties below has the identical shape but is a separate table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KeyValues` (`key` TEXT NOT NULL, `value` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`key`))");
        // SyncJobs, NotificationData and Clients share one shape: a TEXT _id key and a NOT NULL
        // data text column that defaults to ''. The schema imposes no structure on data.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SyncJobs` (`_id` TEXT NOT NULL, `data` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`_id`))");
        // Errors keeps users and messages as NOT NULL text columns defaulting to ''. conv_id is
        // the only nullable column besides the key, which has no default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Errors` (`_id` TEXT NOT NULL, `err_type` TEXT NOT NULL DEFAULT '', `users` TEXT NOT NULL DEFAULT '', `messages` TEXT NOT NULL DEFAULT '', `conv_id` TEXT, `res_code` INTEGER NOT NULL DEFAULT 0, `res_msg` TEXT NOT NULL DEFAULT '', `res_label` TEXT NOT NULL DEFAULT '', `time` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationData` (`_id` TEXT NOT NULL, `data` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Clients` (`_id` TEXT NOT NULL, `data` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`_id`))");
        // Likings holds one row per (message_id, user_id) pair. Writing a second like state for
        // the same pair collides with the primary key unless the statement replaces the row, so
        // action and timestamp describe only the latest state.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Likings` (`message_id` TEXT NOT NULL DEFAULT '', `user_id` TEXT NOT NULL DEFAULT '', `timestamp` INTEGER NOT NULL DEFAULT 0, `action` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`message_id`, `user_id`))");
        // MsgDeletion's message_id key has no DEFAULT, unlike the message_id keys in Likings and
        // ReadReceipts. An INSERT here must always supply it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MsgDeletion` (`message_id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`message_id`))");
        // The three-part key (label, action, conv_id) stores each pair of label and action at most
        // once per conversation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConversationRoleAction` (`label` TEXT NOT NULL DEFAULT '', `action` TEXT NOT NULL DEFAULT '', `conv_id` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`label`, `action`, `conv_id`))");
        // conv_id is the third key column, so this separate index is needed for lookups by
        // conversation alone.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `ConversationRoleAction_convid` ON `ConversationRoleAction` (`conv_id`)");
        // A pure link table between conversations and folders. The pair is the key, so the same
        // link cannot be stored twice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConversationFolders` (`conv_id` TEXT NOT NULL DEFAULT '', `folder_id` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`conv_id`, `folder_id`))");
        // Folders keeps name and an integer type, both NOT NULL with defaults '' and 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Folders` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL DEFAULT '', `type` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`_id`))");
        // FCMNotificationStats has one row per stage. The three integer bucket columns default to
        // 0, so a freshly inserted stage starts with all three at zero.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FCMNotificationStats` (`stage` TEXT NOT NULL, `bucket1` INTEGER NOT NULL DEFAULT 0, `bucket2` INTEGER NOT NULL DEFAULT 0, `bucket3` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`stage`))");
        // FCMNotifications is keyed by (_id, stage), so one notification id can hold a separate
        // row for each stage, each with its own stage_start_time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FCMNotifications` (`_id` TEXT NOT NULL DEFAULT '', `stage` TEXT NOT NULL DEFAULT '', `stage_start_time` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`_id`, `stage`))");
        // Assets2 is keyed by _id. sha is a nullable BLOB, while name, encryption, mime and
        // details are NOT NULL with default ''. token, source, preview and conversation_id may be
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Assets2` (`_id` TEXT NOT NULL, `token` TEXT, `name` TEXT NOT NULL DEFAULT '', `encryption` TEXT NOT NULL DEFAULT '', `mime` TEXT NOT NULL DEFAULT '', `sha` BLOB, `size` INTEGER NOT NULL DEFAULT 0, `source` TEXT, `preview` TEXT, `details` TEXT NOT NULL DEFAULT '', `conversation_id` TEXT, PRIMARY KEY(`_id`))");
        // DownloadAssets keeps downloaded and size as integers defaulting to 0. Unlike Assets2,
        // its preview column is NOT NULL with default ''.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadAssets` (`_id` TEXT NOT NULL, `mime` TEXT NOT NULL DEFAULT '', `downloaded` INTEGER NOT NULL DEFAULT 0, `size` INTEGER NOT NULL DEFAULT 0, `name` TEXT NOT NULL DEFAULT '', `preview` TEXT NOT NULL DEFAULT '', `details` TEXT NOT NULL DEFAULT '', `status` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`_id`))");
        // UploadAssets holds both sha and md5 as nullable BLOBs. The integer flags public,
        // retention, uploaded and status default to 0. encryption_salt and asset_id are the only
        // nullable text columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UploadAssets` (`_id` TEXT NOT NULL, `source` TEXT NOT NULL DEFAULT '', `name` TEXT NOT NULL DEFAULT '', `sha` BLOB, `md5` BLOB, `mime` TEXT NOT NULL DEFAULT '', `preview` TEXT NOT NULL DEFAULT '', `uploaded` INTEGER NOT NULL DEFAULT 0, `size` INTEGER NOT NULL DEFAULT 0, `retention` INTEGER NOT NULL DEFAULT 0, `public` INTEGER NOT NULL DEFAULT 0, `encryption` TEXT NOT NULL DEFAULT '', `encryption_salt` TEXT, `details` TEXT NOT NULL DEFAULT '', `status` INTEGER NOT NULL DEFAULT 0, `asset_id` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Properties` (`key` TEXT NOT NULL, `value` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`key`))");
        // ReadReceipts allows one row per (message_id, user_id) pair, with the time stored in
        // timestamp.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReadReceipts` (`message_id` TEXT NOT NULL DEFAULT '', `user_id` TEXT NOT NULL DEFAULT '', `timestamp` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`message_id`, `user_id`))");
        // PushNotificationEvents is keyed by pushId. The decrypted and transient flags are
        // integers defaulting to 0, and plain is a nullable BLOB next to the NOT NULL event text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PushNotificationEvents` (`pushId` TEXT NOT NULL, `event_index` INTEGER NOT NULL DEFAULT 0, `decrypted` INTEGER NOT NULL DEFAULT 0, `event` TEXT NOT NULL DEFAULT '', `plain` BLOB, `transient` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`pushId`))");
        // EditHistory is keyed by original_id, so each original id can map to only one updated_id
        // row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EditHistory` (`original_id` TEXT NOT NULL, `updated_id` TEXT NOT NULL DEFAULT '', `timestamp` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`original_id`))");
        // Buttons is keyed by (message_id, button_id). ordinal is a plain integer column. The
        // schema adds no index on it, so any ordering by ordinal is done at query time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Buttons` (`message_id` TEXT NOT NULL DEFAULT '', `button_id` TEXT NOT NULL DEFAULT '', `title` TEXT NOT NULL DEFAULT '', `ordinal` INTEGER NOT NULL DEFAULT 0, `state` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`message_id`, `button_id`))");
        // An FTS4 virtual table. SQLite keeps its text in shadow tables, and the main one,
        // MessageContentIndex_content, is what createInvalidationTracker watches. This exact SQL
        // string is repeated in onValidateSchema, so the two copies must change together.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `MessageContentIndex` USING FTS4(`message_id` TEXT NOT NULL DEFAULT '', `conv_id` TEXT NOT NULL DEFAULT '', `content` TEXT NOT NULL DEFAULT '', `time` INTEGER NOT NULL DEFAULT 0)");
        // Room's bookkeeping table. It is not in the drop, clear or invalidation lists, so the
        // stored identity survives those operations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed row id keeps exactly one identity row. Running
        // createAllTables again overwrites that row instead of adding a second one. The literal
        // must stay equal to the first hash passed to RoomOpenHelper further down.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f1b21c3618928ba86ef0a3efeaaf5dc7')");
      }

      // RoomOpenHelper calls this when it discards the existing schema instead of migrating it,
      // and then calls createAllTables. The tables are dropped by name with IF EXISTS, so a file
      // that lacks some of them does not cause an error. room_master_table is not dropped;
      // createAllTables later overwrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Users`");
        _db.execSQL("DROP TABLE IF EXISTS `Assets`");
        _db.execSQL("DROP TABLE IF EXISTS `Conversations`");
        _db.execSQL("DROP TABLE IF EXISTS `ConversationMembers`");
        _db.execSQL("DROP TABLE IF EXISTS `Messages`");
        _db.execSQL("DROP TABLE IF EXISTS `KeyValues`");
        _db.execSQL("DROP TABLE IF EXISTS `SyncJobs`");
        _db.execSQL("DROP TABLE IF EXISTS `Errors`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationData`");
        _db.execSQL("DROP TABLE IF EXISTS `Clients`");
        _db.execSQL("DROP TABLE IF EXISTS `Likings`");
        _db.execSQL("DROP TABLE IF EXISTS `MsgDeletion`");
        _db.execSQL("DROP TABLE IF EXISTS `ConversationRoleAction`");
        _db.execSQL("DROP TABLE IF EXISTS `ConversationFolders`");
        _db.execSQL("DROP TABLE IF EXISTS `Folders`");
        _db.execSQL("DROP TABLE IF EXISTS `FCMNotificationStats`");
        _db.execSQL("DROP TABLE IF EXISTS `FCMNotifications`");
        _db.execSQL("DROP TABLE IF EXISTS `Assets2`");
        _db.execSQL("DROP TABLE IF EXISTS `DownloadAssets`");
        _db.execSQL("DROP TABLE IF EXISTS `UploadAssets`");
        _db.execSQL("DROP TABLE IF EXISTS `Properties`");
        _db.execSQL("DROP TABLE IF EXISTS `ReadReceipts`");
        _db.execSQL("DROP TABLE IF EXISTS `PushNotificationEvents`");
        _db.execSQL("DROP TABLE IF EXISTS `EditHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `Buttons`");
        // Dropping the FTS4 virtual table also removes the shadow tables SQLite created for it, so
        // no separate DROP is needed for MessageContentIndex_content.
        _db.execSQL("DROP TABLE IF EXISTS `MessageContentIndex`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i);
          }
        }
      }

      // RoomOpenHelper calls this after the tables of a brand-new file exist. SQLite's open helper
      // runs it before onOpen for that same connection.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i);
          }
        }
      }

      // Runs on every open, after any create or migration step. The order inside matters: the
      // connection is stored first, then the invalidation tracker is set up, and only after that
      // do the registered callbacks see the database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Later queries and transactions started through the RoomDatabase base class go through
        // this stored connection.
        mDatabase = _db;
        // Prepares the tracker's change-recording state on this connection, so writes made by the
        // callbacks below are already noticed by observers.
        internalInitInvalidationTracker(_db);
        // mCallbacks is null when no callback was registered, so it is checked first. Callbacks
        // run in the order they were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations. It removes Room's FTS content-sync triggers so that migration SQL
      // touching the related tables is not held back by them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the live schema with the expected one, table by table, in the same order as
      // createAllTables. It returns at the first mismatch, so a failure message names a single
      // table and shows its expected and found descriptions. Each TableInfo.Column takes name,
      // type, notNull, primary-key position (0 when not a key) and default-value text. For
      // example, ("_id", "TEXT", true, 1, null) means a NOT NULL key column with no default.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial map capacity of 27 equals the number of Users columns put below.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(27);
        // _id is column 1 of the primary key. The other Users columns use position 0, which marks
        // a column outside the key.
        _columnsUsers.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("teamId", new TableInfo.Column("teamId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("tracking_id", new TableInfo.Column("tracking_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("accent", new TableInfo.Column("accent", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("skey", new TableInfo.Column("skey", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("connection", new TableInfo.Column("connection", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("conn_timestamp", new TableInfo.Column("conn_timestamp", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("conn_msg", new TableInfo.Column("conn_msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("conversation", new TableInfo.Column("conversation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("relation", new TableInfo.Column("relation", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("verified", new TableInfo.Column("verified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("availability", new TableInfo.Column("availability", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("handle", new TableInfo.Column("handle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("provider_id", new TableInfo.Column("provider_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("integration_id", new TableInfo.Column("integration_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("expires_at", new TableInfo.Column("expires_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("managed_by", new TableInfo.Column("managed_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("self_permissions", new TableInfo.Column("self_permissions", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("copy_permissions", new TableInfo.Column("copy_permissions", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("created_by", new TableInfo.Column("created_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // custom_status is the one Users entry with notNull false and a default of "''". This
        // mirrors "TEXT DEFAULT ''" without NOT NULL in createAllTables.
        _columnsUsers.put("custom_status", new TableInfo.Column("custom_status", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // An empty foreign-key set. No table in this schema declares foreign keys, which is why
        // clearAllTables can delete tables in any order.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(2);
        // Index arguments are name, unique flag and ordered column list. They must match the
        // CREATE INDEX statements exactly for validation to pass.
        _indicesUsers.add(new TableInfo.Index("Conversation_id", false, Arrays.asList("_id")));
        _indicesUsers.add(new TableInfo.Index("UserData_search_key", false, Arrays.asList("skey")));
        final TableInfo _infoUsers = new TableInfo("Users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        // TableInfo.read asks SQLite for the live table's columns, foreign keys and indices, so
        // the comparison is made against the file as it actually is.
        final TableInfo _existingUsers = TableInfo.read(_db, "Users");
        // On a mismatch, the message puts the entity class name next to both descriptions. That
        // lets a failed migration be traced to the table whose columns, nullability, key
        // positions, defaults or indices differ.
        if (! _infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "Users(com.cydelor.zclient.storage.db.users.model.UsersEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // Assets expects exactly three columns. Any column added to the live table by a migration
        // and not listed here makes the comparison fail.
        final HashMap<String, TableInfo.Column> _columnsAssets = new HashMap<String, TableInfo.Column>(3);
        _columnsAssets.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("asset_type", new TableInfo.Column("asset_type", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("data", new TableInfo.Column("data", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssets = new TableInfo("Assets", _columnsAssets, _foreignKeysAssets, _indicesAssets);
        final TableInfo _existingAssets = TableInfo.read(_db, "Assets");
        if (! _infoAssets.equals(_existingAssets)) {
          return new RoomOpenHelper.ValidationResult(false, "Assets(com.cydelor.zclient.storage.db.assets.AssetsV1Entity).\n"
                  + " Expected:\n" + _infoAssets + "\n"
                  + " Found:\n" + _existingAssets);
        }
        // The capacity of 33 equals the number of Conversations columns put below.
        final HashMap<String, TableInfo.Column> _columnsConversations = new HashMap<String, TableInfo.Column>(33);
        _columnsConversations.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("remote_id", new TableInfo.Column("remote_id", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("creator", new TableInfo.Column("creator", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("conv_type", new TableInfo.Column("conv_type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("team", new TableInfo.Column("team", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("is_managed", new TableInfo.Column("is_managed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("last_event_time", new TableInfo.Column("last_event_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("last_read", new TableInfo.Column("last_read", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("muted_status", new TableInfo.Column("muted_status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("mute_time", new TableInfo.Column("mute_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("archive_time", new TableInfo.Column("archive_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("cleared", new TableInfo.Column("cleared", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("generated_name", new TableInfo.Column("generated_name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("search_key", new TableInfo.Column("search_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("unread_count", new TableInfo.Column("unread_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("unsent_count", new TableInfo.Column("unsent_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("missed_call", new TableInfo.Column("missed_call", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("incoming_knock", new TableInfo.Column("incoming_knock", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("verified", new TableInfo.Column("verified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("ephemeral", new TableInfo.Column("ephemeral", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("global_ephemeral", new TableInfo.Column("global_ephemeral", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("unread_call_count", new TableInfo.Column("unread_call_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("unread_ping_count", new TableInfo.Column("unread_ping_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("access", new TableInfo.Column("access", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("access_role", new TableInfo.Column("access_role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("unread_mentions_count", new TableInfo.Column("unread_mentions_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("unread_quote_count", new TableInfo.Column("unread_quote_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("receipt_mode", new TableInfo.Column("receipt_mode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversations = new HashSet<TableInfo.Index>(1);
        // The index on search_key is declared non-unique, matching the plain CREATE INDEX in
        // createAllTables.
        _indicesConversations.add(new TableInfo.Index("Conversation_search_key", false, Arrays.asList("search_key")));
        final TableInfo _infoConversations = new TableInfo("Conversations", _columnsConversations, _foreignKeysConversations, _indicesConversations);
        final TableInfo _existingConversations = TableInfo.read(_db, "Conversations");
        if (! _infoConversations.equals(_existingConversations)) {
          return new RoomOpenHelper.ValidationResult(false, "Conversations(com.cydelor.zclient.storage.db.conversations.ConversationsEntity).\n"
                  + " Expected:\n" + _infoConversations + "\n"
                  + " Found:\n" + _existingConversations);
        }
        // The key positions are user_id 1 and conv_id 2, which matches PRIMARY KEY(`user_id`,
        // `conv_id`). Swapping the positions would describe a different key and fail validation
        // against the existing file.
        final HashMap<String, TableInfo.Column> _columnsConversationMembers = new HashMap<String, TableInfo.Column>(3);
        _columnsConversationMembers.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationMembers.put("conv_id", new TableInfo.Column("conv_id", "TEXT", true, 2, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationMembers.put("role", new TableInfo.Column("role", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationMembers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversationMembers = new HashSet<TableInfo.Index>(2);
        _indicesConversationMembers.add(new TableInfo.Index("ConversationMembers_conv", false, Arrays.asList("conv_id")));
        _indicesConversationMembers.add(new TableInfo.Index("ConversationMembers_userid", false, Arrays.asList("user_id")));
        final TableInfo _infoConversationMembers = new TableInfo("ConversationMembers", _columnsConversationMembers, _foreignKeysConversationMembers, _indicesConversationMembers);
        final TableInfo _existingConversationMembers = TableInfo.read(_db, "ConversationMembers");
        if (! _infoConversationMembers.equals(_existingConversationMembers)) {
          return new RoomOpenHelper.ValidationResult(false, "ConversationMembers(com.cydelor.zclient.storage.db.conversations.ConversationMembersEntity).\n"
                  + " Expected:\n" + _infoConversationMembers + "\n"
                  + " Found:\n" + _existingConversationMembers);
        }
        // The capacity of 24 equals the number of Messages columns put below.
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(24);
        _columnsMessages.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("conv_id", new TableInfo.Column("conv_id", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("msg_type", new TableInfo.Column("msg_type", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("protos", new TableInfo.Column("protos", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("time", new TableInfo.Column("time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("first_msg", new TableInfo.Column("first_msg", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("members", new TableInfo.Column("members", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("recipient", new TableInfo.Column("recipient", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("msg_state", new TableInfo.Column("msg_state", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("content_size", new TableInfo.Column("content_size", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("local_time", new TableInfo.Column("local_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("edit_time", new TableInfo.Column("edit_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("ephemeral", new TableInfo.Column("ephemeral", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("expiry_time", new TableInfo.Column("expiry_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("expired", new TableInfo.Column("expired", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("quote", new TableInfo.Column("quote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("quote_validity", new TableInfo.Column("quote_validity", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("force_read_receipts", new TableInfo.Column("force_read_receipts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("asset_id", new TableInfo.Column("asset_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(1);
        // The columns are listed as (conv_id, time), in the same order as the CREATE INDEX,
        // because the comparison treats the column list as ordered.
        _indicesMessages.add(new TableInfo.Index("Messages_conv_time", false, Arrays.asList("conv_id", "time")));
        final TableInfo _infoMessages = new TableInfo("Messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(_db, "Messages");
        if (! _infoMessages.equals(_existingMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "Messages(com.cydelor.zclient.storage.db.messages.MessagesEntity).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        // KeyValues expects a key column with no default and a value column defaulting to ''.
        final HashMap<String, TableInfo.Column> _columnsKeyValues = new HashMap<String, TableInfo.Column>(2);
        _columnsKeyValues.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyValues.put("value", new TableInfo.Column("value", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyValues = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeyValues = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeyValues = new TableInfo("KeyValues", _columnsKeyValues, _foreignKeysKeyValues, _indicesKeyValues);
        final TableInfo _existingKeyValues = TableInfo.read(_db, "KeyValues");
        if (! _infoKeyValues.equals(_existingKeyValues)) {
          return new RoomOpenHelper.ValidationResult(false, "KeyValues(com.cydelor.zclient.storage.db.property.KeyValuesEntity).\n"
                  + " Expected:\n" + _infoKeyValues + "\n"
                  + " Found:\n" + _existingKeyValues);
        }
        // SyncJobs is checked the same way as NotificationData and Clients below: a key column
        // with position 1 and a data column with default ''.
        final HashMap<String, TableInfo.Column> _columnsSyncJobs = new HashMap<String, TableInfo.Column>(2);
        _columnsSyncJobs.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncJobs.put("data", new TableInfo.Column("data", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncJobs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncJobs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncJobs = new TableInfo("SyncJobs", _columnsSyncJobs, _foreignKeysSyncJobs, _indicesSyncJobs);
        final TableInfo _existingSyncJobs = TableInfo.read(_db, "SyncJobs");
        if (! _infoSyncJobs.equals(_existingSyncJobs)) {
          return new RoomOpenHelper.ValidationResult(false, "SyncJobs(com.cydelor.zclient.storage.db.sync.SyncJobsEntity).\n"
                  + " Expected:\n" + _infoSyncJobs + "\n"
                  + " Found:\n" + _existingSyncJobs);
        }
        // Errors expects nine columns, and conv_id is the only one that may be NULL.
        final HashMap<String, TableInfo.Column> _columnsErrors = new HashMap<String, TableInfo.Column>(9);
        _columnsErrors.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrors.put("err_type", new TableInfo.Column("err_type", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsErrors.put("users", new TableInfo.Column("users", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsErrors.put("messages", new TableInfo.Column("messages", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsErrors.put("conv_id", new TableInfo.Column("conv_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrors.put("res_code", new TableInfo.Column("res_code", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsErrors.put("res_msg", new TableInfo.Column("res_msg", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsErrors.put("res_label", new TableInfo.Column("res_label", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsErrors.put("time", new TableInfo.Column("time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysErrors = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesErrors = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoErrors = new TableInfo("Errors", _columnsErrors, _foreignKeysErrors, _indicesErrors);
        final TableInfo _existingErrors = TableInfo.read(_db, "Errors");
        if (! _infoErrors.equals(_existingErrors)) {
          return new RoomOpenHelper.ValidationResult(false, "Errors(com.cydelor.zclient.storage.db.errors.ErrorsEntity).\n"
                  + " Expected:\n" + _infoErrors + "\n"
                  + " Found:\n" + _existingErrors);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationData = new HashMap<String, TableInfo.Column>(2);
        _columnsNotificationData.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("data", new TableInfo.Column("data", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationData = new TableInfo("NotificationData", _columnsNotificationData, _foreignKeysNotificationData, _indicesNotificationData);
        final TableInfo _existingNotificationData = TableInfo.read(_db, "NotificationData");
        if (! _infoNotificationData.equals(_existingNotificationData)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationData(com.cydelor.zclient.storage.db.notifications.NotificationDataEntity).\n"
                  + " Expected:\n" + _infoNotificationData + "\n"
                  + " Found:\n" + _existingNotificationData);
        }
        final HashMap<String, TableInfo.Column> _columnsClients = new HashMap<String, TableInfo.Column>(2);
        _columnsClients.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("data", new TableInfo.Column("data", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClients = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClients = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClients = new TableInfo("Clients", _columnsClients, _foreignKeysClients, _indicesClients);
        final TableInfo _existingClients = TableInfo.read(_db, "Clients");
        if (! _infoClients.equals(_existingClients)) {
          return new RoomOpenHelper.ValidationResult(false, "Clients(com.cydelor.zclient.storage.db.userclients.UserClientsEntity).\n"
                  + " Expected:\n" + _infoClients + "\n"
                  + " Found:\n" + _existingClients);
        }
        // For Likings, message_id is key position 1 and user_id is position 2. Both keep a default
        // of '', just as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsLikings = new HashMap<String, TableInfo.Column>(4);
        _columnsLikings.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsLikings.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 2, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsLikings.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsLikings.put("action", new TableInfo.Column("action", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLikings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLikings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLikings = new TableInfo("Likings", _columnsLikings, _foreignKeysLikings, _indicesLikings);
        final TableInfo _existingLikings = TableInfo.read(_db, "Likings");
        if (! _infoLikings.equals(_existingLikings)) {
          return new RoomOpenHelper.ValidationResult(false, "Likings(com.cydelor.zclient.storage.db.messages.LikesEntity).\n"
                  + " Expected:\n" + _infoLikings + "\n"
                  + " Found:\n" + _existingLikings);
        }
        // For MsgDeletion, message_id has position 1 and a null default, which reflects the
        // missing DEFAULT clause on this key.
        final HashMap<String, TableInfo.Column> _columnsMsgDeletion = new HashMap<String, TableInfo.Column>(2);
        _columnsMsgDeletion.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgDeletion.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsgDeletion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMsgDeletion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMsgDeletion = new TableInfo("MsgDeletion", _columnsMsgDeletion, _foreignKeysMsgDeletion, _indicesMsgDeletion);
        final TableInfo _existingMsgDeletion = TableInfo.read(_db, "MsgDeletion");
        if (! _infoMsgDeletion.equals(_existingMsgDeletion)) {
          return new RoomOpenHelper.ValidationResult(false, "MsgDeletion(com.cydelor.zclient.storage.db.messages.MessageDeletionEntity).\n"
                  + " Expected:\n" + _infoMsgDeletion + "\n"
                  + " Found:\n" + _existingMsgDeletion);
        }
        // The positions 1, 2 and 3 follow the order label, action, conv_id used in the PRIMARY KEY
        // clause.
        final HashMap<String, TableInfo.Column> _columnsConversationRoleAction = new HashMap<String, TableInfo.Column>(3);
        _columnsConversationRoleAction.put("label", new TableInfo.Column("label", "TEXT", true, 1, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationRoleAction.put("action", new TableInfo.Column("action", "TEXT", true, 2, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationRoleAction.put("conv_id", new TableInfo.Column("conv_id", "TEXT", true, 3, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationRoleAction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversationRoleAction = new HashSet<TableInfo.Index>(1);
        _indicesConversationRoleAction.add(new TableInfo.Index("ConversationRoleAction_convid", false, Arrays.asList("conv_id")));
        final TableInfo _infoConversationRoleAction = new TableInfo("ConversationRoleAction", _columnsConversationRoleAction, _foreignKeysConversationRoleAction, _indicesConversationRoleAction);
        final TableInfo _existingConversationRoleAction = TableInfo.read(_db, "ConversationRoleAction");
        if (! _infoConversationRoleAction.equals(_existingConversationRoleAction)) {
          return new RoomOpenHelper.ValidationResult(false, "ConversationRoleAction(com.cydelor.zclient.storage.db.conversations.ConversationRoleActionEntity).\n"
                  + " Expected:\n" + _infoConversationRoleAction + "\n"
                  + " Found:\n" + _existingConversationRoleAction);
        }
        // Two key columns and no indices. The validation expects only the primary key on this
        // table.
        final HashMap<String, TableInfo.Column> _columnsConversationFolders = new HashMap<String, TableInfo.Column>(2);
        _columnsConversationFolders.put("conv_id", new TableInfo.Column("conv_id", "TEXT", true, 1, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationFolders.put("folder_id", new TableInfo.Column("folder_id", "TEXT", true, 2, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationFolders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversationFolders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversationFolders = new TableInfo("ConversationFolders", _columnsConversationFolders, _foreignKeysConversationFolders, _indicesConversationFolders);
        final TableInfo _existingConversationFolders = TableInfo.read(_db, "ConversationFolders");
        if (! _infoConversationFolders.equals(_existingConversationFolders)) {
          return new RoomOpenHelper.ValidationResult(false, "ConversationFolders(com.cydelor.zclient.storage.db.conversations.ConversationFoldersEntity).\n"
                  + " Expected:\n" + _infoConversationFolders + "\n"
                  + " Found:\n" + _existingConversationFolders);
        }
        // Folders expects three columns with _id as the key.
        final HashMap<String, TableInfo.Column> _columnsFolders = new HashMap<String, TableInfo.Column>(3);
        _columnsFolders.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolders.put("name", new TableInfo.Column("name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsFolders.put("type", new TableInfo.Column("type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFolders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFolders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFolders = new TableInfo("Folders", _columnsFolders, _foreignKeysFolders, _indicesFolders);
        final TableInfo _existingFolders = TableInfo.read(_db, "Folders");
        if (! _infoFolders.equals(_existingFolders)) {
          return new RoomOpenHelper.ValidationResult(false, "Folders(com.cydelor.zclient.storage.db.folders.FoldersEntity).\n"
                  + " Expected:\n" + _infoFolders + "\n"
                  + " Found:\n" + _existingFolders);
        }
        // Expects stage as the key column, with the three bucket columns defaulting to "0".
        final HashMap<String, TableInfo.Column> _columnsFCMNotificationStats = new HashMap<String, TableInfo.Column>(4);
        _columnsFCMNotificationStats.put("stage", new TableInfo.Column("stage", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFCMNotificationStats.put("bucket1", new TableInfo.Column("bucket1", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFCMNotificationStats.put("bucket2", new TableInfo.Column("bucket2", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFCMNotificationStats.put("bucket3", new TableInfo.Column("bucket3", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFCMNotificationStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFCMNotificationStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFCMNotificationStats = new TableInfo("FCMNotificationStats", _columnsFCMNotificationStats, _foreignKeysFCMNotificationStats, _indicesFCMNotificationStats);
        final TableInfo _existingFCMNotificationStats = TableInfo.read(_db, "FCMNotificationStats");
        if (! _infoFCMNotificationStats.equals(_existingFCMNotificationStats)) {
          return new RoomOpenHelper.ValidationResult(false, "FCMNotificationStats(com.cydelor.zclient.storage.db.notifications.CloudNotificationStatsEntity).\n"
                  + " Expected:\n" + _infoFCMNotificationStats + "\n"
                  + " Found:\n" + _existingFCMNotificationStats);
        }
        // Both key columns carry the default "''", mirroring the NOT NULL DEFAULT '' clauses on
        // _id and stage.
        final HashMap<String, TableInfo.Column> _columnsFCMNotifications = new HashMap<String, TableInfo.Column>(3);
        _columnsFCMNotifications.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsFCMNotifications.put("stage", new TableInfo.Column("stage", "TEXT", true, 2, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsFCMNotifications.put("stage_start_time", new TableInfo.Column("stage_start_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFCMNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFCMNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFCMNotifications = new TableInfo("FCMNotifications", _columnsFCMNotifications, _foreignKeysFCMNotifications, _indicesFCMNotifications);
        final TableInfo _existingFCMNotifications = TableInfo.read(_db, "FCMNotifications");
        if (! _infoFCMNotifications.equals(_existingFCMNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "FCMNotifications(com.cydelor.zclient.storage.db.notifications.CloudNotificationsEntity).\n"
                  + " Expected:\n" + _infoFCMNotifications + "\n"
                  + " Found:\n" + _existingFCMNotifications);
        }
        // The capacity of 11 equals the number of Assets2 columns put below.
        final HashMap<String, TableInfo.Column> _columnsAssets2 = new HashMap<String, TableInfo.Column>(11);
        _columnsAssets2.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets2.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets2.put("name", new TableInfo.Column("name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets2.put("encryption", new TableInfo.Column("encryption", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets2.put("mime", new TableInfo.Column("mime", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets2.put("sha", new TableInfo.Column("sha", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets2.put("size", new TableInfo.Column("size", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets2.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets2.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets2.put("details", new TableInfo.Column("details", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets2.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssets2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssets2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssets2 = new TableInfo("Assets2", _columnsAssets2, _foreignKeysAssets2, _indicesAssets2);
        final TableInfo _existingAssets2 = TableInfo.read(_db, "Assets2");
        if (! _infoAssets2.equals(_existingAssets2)) {
          return new RoomOpenHelper.ValidationResult(false, "Assets2(com.cydelor.zclient.storage.db.assets.AssetsEntity).\n"
                  + " Expected:\n" + _infoAssets2 + "\n"
                  + " Found:\n" + _existingAssets2);
        }
        // DownloadAssets is checked with eight columns and no indices.
        final HashMap<String, TableInfo.Column> _columnsDownloadAssets = new HashMap<String, TableInfo.Column>(8);
        _columnsDownloadAssets.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadAssets.put("mime", new TableInfo.Column("mime", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadAssets.put("downloaded", new TableInfo.Column("downloaded", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadAssets.put("size", new TableInfo.Column("size", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadAssets.put("name", new TableInfo.Column("name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadAssets.put("preview", new TableInfo.Column("preview", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadAssets.put("details", new TableInfo.Column("details", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadAssets.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadAssets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadAssets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadAssets = new TableInfo("DownloadAssets", _columnsDownloadAssets, _foreignKeysDownloadAssets, _indicesDownloadAssets);
        final TableInfo _existingDownloadAssets = TableInfo.read(_db, "DownloadAssets");
        if (! _infoDownloadAssets.equals(_existingDownloadAssets)) {
          return new RoomOpenHelper.ValidationResult(false, "DownloadAssets(com.cydelor.zclient.storage.db.assets.DownloadAssetsEntity).\n"
                  + " Expected:\n" + _infoDownloadAssets + "\n"
                  + " Found:\n" + _existingDownloadAssets);
        }
        // The capacity of 16 equals the number of UploadAssets columns put below.
        final HashMap<String, TableInfo.Column> _columnsUploadAssets = new HashMap<String, TableInfo.Column>(16);
        _columnsUploadAssets.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadAssets.put("source", new TableInfo.Column("source", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadAssets.put("name", new TableInfo.Column("name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadAssets.put("sha", new TableInfo.Column("sha", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadAssets.put("md5", new TableInfo.Column("md5", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadAssets.put("mime", new TableInfo.Column("mime", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadAssets.put("preview", new TableInfo.Column("preview", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadAssets.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadAssets.put("size", new TableInfo.Column("size", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadAssets.put("retention", new TableInfo.Column("retention", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadAssets.put("public", new TableInfo.Column("public", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadAssets.put("encryption", new TableInfo.Column("encryption", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadAssets.put("encryption_salt", new TableInfo.Column("encryption_salt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadAssets.put("details", new TableInfo.Column("details", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadAssets.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadAssets.put("asset_id", new TableInfo.Column("asset_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadAssets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadAssets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadAssets = new TableInfo("UploadAssets", _columnsUploadAssets, _foreignKeysUploadAssets, _indicesUploadAssets);
        final TableInfo _existingUploadAssets = TableInfo.read(_db, "UploadAssets");
        if (! _infoUploadAssets.equals(_existingUploadAssets)) {
          return new RoomOpenHelper.ValidationResult(false, "UploadAssets(com.cydelor.zclient.storage.db.assets.UploadAssetsEntity).\n"
                  + " Expected:\n" + _infoUploadAssets + "\n"
                  + " Found:\n" + _existingUploadAssets);
        }
        // Properties is checked exactly like KeyValues, but against its own table name.
        final HashMap<String, TableInfo.Column> _columnsProperties = new HashMap<String, TableInfo.Column>(2);
        _columnsProperties.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProperties.put("value", new TableInfo.Column("value", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProperties = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProperties = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProperties = new TableInfo("Properties", _columnsProperties, _foreignKeysProperties, _indicesProperties);
        final TableInfo _existingProperties = TableInfo.read(_db, "Properties");
        if (! _infoProperties.equals(_existingProperties)) {
          return new RoomOpenHelper.ValidationResult(false, "Properties(com.cydelor.zclient.storage.db.property.PropertiesEntity).\n"
                  + " Expected:\n" + _infoProperties + "\n"
                  + " Found:\n" + _existingProperties);
        }
        // Expects the composite key (message_id, user_id) and one timestamp column.
        final HashMap<String, TableInfo.Column> _columnsReadReceipts = new HashMap<String, TableInfo.Column>(3);
        _columnsReadReceipts.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsReadReceipts.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 2, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsReadReceipts.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadReceipts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadReceipts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadReceipts = new TableInfo("ReadReceipts", _columnsReadReceipts, _foreignKeysReadReceipts, _indicesReadReceipts);
        final TableInfo _existingReadReceipts = TableInfo.read(_db, "ReadReceipts");
        if (! _infoReadReceipts.equals(_existingReadReceipts)) {
          return new RoomOpenHelper.ValidationResult(false, "ReadReceipts(com.cydelor.zclient.storage.db.receipts.ReadReceiptsEntity).\n"
                  + " Expected:\n" + _infoReadReceipts + "\n"
                  + " Found:\n" + _existingReadReceipts);
        }
        // pushId is the key column and has no default. plain is the only nullable column here.
        final HashMap<String, TableInfo.Column> _columnsPushNotificationEvents = new HashMap<String, TableInfo.Column>(6);
        _columnsPushNotificationEvents.put("pushId", new TableInfo.Column("pushId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushNotificationEvents.put("event_index", new TableInfo.Column("event_index", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPushNotificationEvents.put("decrypted", new TableInfo.Column("decrypted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPushNotificationEvents.put("event", new TableInfo.Column("event", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsPushNotificationEvents.put("plain", new TableInfo.Column("plain", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushNotificationEvents.put("transient", new TableInfo.Column("transient", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPushNotificationEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPushNotificationEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPushNotificationEvents = new TableInfo("PushNotificationEvents", _columnsPushNotificationEvents, _foreignKeysPushNotificationEvents, _indicesPushNotificationEvents);
        final TableInfo _existingPushNotificationEvents = TableInfo.read(_db, "PushNotificationEvents");
        if (! _infoPushNotificationEvents.equals(_existingPushNotificationEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "PushNotificationEvents(com.cydelor.zclient.storage.db.notifications.PushNotificationEventEntity).\n"
                  + " Expected:\n" + _infoPushNotificationEvents + "\n"
                  + " Found:\n" + _existingPushNotificationEvents);
        }
        // Expects original_id as the key and updated_id as a NOT NULL column defaulting to ''.
        final HashMap<String, TableInfo.Column> _columnsEditHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsEditHistory.put("original_id", new TableInfo.Column("original_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditHistory.put("updated_id", new TableInfo.Column("updated_id", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsEditHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEditHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEditHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEditHistory = new TableInfo("EditHistory", _columnsEditHistory, _foreignKeysEditHistory, _indicesEditHistory);
        final TableInfo _existingEditHistory = TableInfo.read(_db, "EditHistory");
        if (! _infoEditHistory.equals(_existingEditHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "EditHistory(com.cydelor.zclient.storage.db.history.EditHistoryEntity).\n"
                  + " Expected:\n" + _infoEditHistory + "\n"
                  + " Found:\n" + _existingEditHistory);
        }
        // Buttons expects five columns, with the composite key message_id then button_id.
        final HashMap<String, TableInfo.Column> _columnsButtons = new HashMap<String, TableInfo.Column>(5);
        _columnsButtons.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsButtons.put("button_id", new TableInfo.Column("button_id", "TEXT", true, 2, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsButtons.put("title", new TableInfo.Column("title", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsButtons.put("ordinal", new TableInfo.Column("ordinal", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsButtons.put("state", new TableInfo.Column("state", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysButtons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesButtons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoButtons = new TableInfo("Buttons", _columnsButtons, _foreignKeysButtons, _indicesButtons);
        final TableInfo _existingButtons = TableInfo.read(_db, "Buttons");
        if (! _infoButtons.equals(_existingButtons)) {
          return new RoomOpenHelper.ValidationResult(false, "Buttons(com.cydelor.zclient.storage.db.buttons.ButtonsEntity).\n"
                  + " Expected:\n" + _infoButtons + "\n"
                  + " Found:\n" + _existingButtons);
        }
        // For the FTS table, only column names are collected, as a set. Types, defaults and column
        // order do not appear in this description.
        final HashSet<String> _columnsMessageContentIndex = new HashSet<String>(4);
        _columnsMessageContentIndex.add("message_id");
        _columnsMessageContentIndex.add("conv_id");
        _columnsMessageContentIndex.add("content");
        _columnsMessageContentIndex.add("time");
        // FtsTableInfo compares the table name, the column name set and the options parsed from
        // this CREATE statement. The statement text must therefore stay consistent with the one in
        // createAllTables.
        final FtsTableInfo _infoMessageContentIndex = new FtsTableInfo("MessageContentIndex", _columnsMessageContentIndex, "CREATE VIRTUAL TABLE IF NOT EXISTS `MessageContentIndex` USING FTS4(`message_id` TEXT NOT NULL DEFAULT '', `conv_id` TEXT NOT NULL DEFAULT '', `content` TEXT NOT NULL DEFAULT '', `time` INTEGER NOT NULL DEFAULT 0)");
        final FtsTableInfo _existingMessageContentIndex = FtsTableInfo.read(_db, "MessageContentIndex");
        if (! _infoMessageContentIndex.equals(_existingMessageContentIndex)) {
          return new RoomOpenHelper.ValidationResult(false, "MessageContentIndex(com.cydelor.zclient.storage.db.messages.MessageContentIndexEntity).\n"
                  + " Expected:\n" + _infoMessageContentIndex + "\n"
                  + " Found:\n" + _existingMessageContentIndex);
        }
        // Reached only when all twenty-six tables matched. The null message signals success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f1b21c3618928ba86ef0a3efeaaf5dc7", "aa0dc40043968430a527f921edc2a7f7");
    // The helper configuration takes the database name from Room's configuration; a null name
    // gives an in-memory database. The RoomOpenHelper built above is the callback, so SQLite's
    // create, upgrade and open events reach the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from whichever factory Room was configured with, so the actual SQLite
    // binding is chosen outside this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Deletes every row from all twenty-six tables while leaving the tables, indices and
  // room_master_table in place. Because every statement runs in one transaction, either all tables
  // are emptied or, if any statement throws, none are.
  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread before any work starts, because the deletes run
    // synchronously.
    super.assertNotMainThread();
    // The writable database is fetched before the transaction begins, so a failure to open the
    // file surfaces before any transaction state changes.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the RoomDatabase base class rather than on _db directly.
      // That lets Room's own transaction handling, including the invalidation tracker, take part.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Users`");
      _db.execSQL("DELETE FROM `Assets`");
      _db.execSQL("DELETE FROM `Conversations`");
      _db.execSQL("DELETE FROM `ConversationMembers`");
      _db.execSQL("DELETE FROM `Messages`");
      _db.execSQL("DELETE FROM `KeyValues`");
      _db.execSQL("DELETE FROM `SyncJobs`");
      _db.execSQL("DELETE FROM `Errors`");
      _db.execSQL("DELETE FROM `NotificationData`");
      _db.execSQL("DELETE FROM `Clients`");
      _db.execSQL("DELETE FROM `Likings`");
      _db.execSQL("DELETE FROM `MsgDeletion`");
      _db.execSQL("DELETE FROM `ConversationRoleAction`");
      _db.execSQL("DELETE FROM `ConversationFolders`");
      _db.execSQL("DELETE FROM `Folders`");
      _db.execSQL("DELETE FROM `FCMNotificationStats`");
      _db.execSQL("DELETE FROM `FCMNotifications`");
      _db.execSQL("DELETE FROM `Assets2`");
      _db.execSQL("DELETE FROM `DownloadAssets`");
      _db.execSQL("DELETE FROM `UploadAssets`");
      _db.execSQL("DELETE FROM `Properties`");
      _db.execSQL("DELETE FROM `ReadReceipts`");
      _db.execSQL("DELETE FROM `PushNotificationEvents`");
      _db.execSQL("DELETE FROM `EditHistory`");
      _db.execSQL("DELETE FROM `Buttons`");
      // Deleting from the FTS table also clears its shadow content table, which is the table the
      // invalidation tracker watches.
      _db.execSQL("DELETE FROM `MessageContentIndex`");
      // Marks success only after the last delete. If any execSQL above throws, this line is
      // skipped and endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction. Without this, a failed delete would leave the connection
      // inside an open transaction.
      super.endTransaction();
    }
  }

  // Builds the tracker that reports which tables changed so observers can re-run their queries. It
  // receives the shadow-table map, an empty view map and all twenty-six table names.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    // Change tracking works through triggers, and SQLite does not allow triggers on virtual
    // tables. Writes to MessageContentIndex are therefore tracked through its
    // MessageContentIndex_content shadow table.
    _shadowTablesMap.put("MessageContentIndex", "MessageContentIndex_content");
    // The schema declares no views, so no view has to be mapped to the tables it reads.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // This list must hold every table a DAO query can read. A table missing from it would never
    // trigger invalidation, and observers of that table would keep returning stale results.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Users","Assets","Conversations","ConversationMembers","Messages","KeyValues","SyncJobs","Errors","NotificationData","Clients","Likings","MsgDeletion","ConversationRoleAction","ConversationFolders","Folders","FCMNotificationStats","FCMNotifications","Assets2","DownloadAssets","UploadAssets","Properties","ReadReceipts","PushNotificationEvents","EditHistory","Buttons","MessageContentIndex");
  }

  // Double-checked lazy creation. The volatile read returns at once in the common case; only a
  // null field leads into the lock, where it is checked again, so two threads racing on the first
  // call still end up sharing one UsersDao_Impl.
  @Override
  public UsersDao usersDao() {
    if (_usersDao != null) {
      return _usersDao;
    } else {
      // The lock is this database object. All thirteen getters share it, so first-time creation of
      // different DAOs is serialized.
      synchronized(this) {
        // This second null check inside the lock stops a thread that waited on the monitor from
        // replacing an instance another thread just built.
        if(_usersDao == null) {
          // The DAO receives this database, so its queries run on the connection and transactions
          // that this class manages.
          _usersDao = new UsersDao_Impl(this);
        }
        // Returned from inside the synchronized block, so the caller gets the value just written
        // or the one found on the second check.
        return _usersDao;
      }
    }
  }

  // Builds AssetsDao_Impl once with the same double-checked pattern. Its field is volatile for the
  // same safe-publication reason as the others.
  @Override
  public AssetsDao assetsDao() {
    if (_assetsDao != null) {
      return _assetsDao;
    } else {
      synchronized(this) {
        if(_assetsDao == null) {
          _assetsDao = new AssetsDao_Impl(this);
        }
        return _assetsDao;
      }
    }
  }

  // Returns one shared MessagesDao_Impl for the lifetime of this database object. Callers may keep
  // the reference instead of calling again.
  @Override
  public MessagesDao messagesDao() {
    if (_messagesDao != null) {
      return _messagesDao;
    } else {
      synchronized(this) {
        if(_messagesDao == null) {
          _messagesDao = new MessagesDao_Impl(this);
        }
        return _messagesDao;
      }
    }
  }

  @Override
  public LikesDao likesDao() {
    if (_likesDao != null) {
      return _likesDao;
    } else {
      synchronized(this) {
        if(_likesDao == null) {
          _likesDao = new LikesDao_Impl(this);
        }
        return _likesDao;
      }
    }
  }

  // Builds ConversationFoldersDao_Impl on first use, under the same shared monitor as the other
  // getters.
  @Override
  public ConversationFoldersDao conversationFoldersDao() {
    if (_conversationFoldersDao != null) {
      return _conversationFoldersDao;
    } else {
      synchronized(this) {
        if(_conversationFoldersDao == null) {
          _conversationFoldersDao = new ConversationFoldersDao_Impl(this);
        }
        return _conversationFoldersDao;
      }
    }
  }

  @Override
  public ConversationMembersDao conversationMembersDao() {
    if (_conversationMembersDao != null) {
      return _conversationMembersDao;
    } else {
      synchronized(this) {
        if(_conversationMembersDao == null) {
          _conversationMembersDao = new ConversationMembersDao_Impl(this);
        }
        return _conversationMembersDao;
      }
    }
  }

  @Override
  public ConversationRoleActionDao conversationRoleActionDao() {
    if (_conversationRoleActionDao != null) {
      return _conversationRoleActionDao;
    } else {
      synchronized(this) {
        if(_conversationRoleActionDao == null) {
          _conversationRoleActionDao = new ConversationRoleActionDao_Impl(this);
        }
        return _conversationRoleActionDao;
      }
    }
  }

  // Lazily builds ConversationsDao_Impl. Later calls read the volatile field without taking the
  // lock.
  @Override
  public ConversationsDao conversationsDao() {
    if (_conversationsDao != null) {
      return _conversationsDao;
    } else {
      synchronized(this) {
        if(_conversationsDao == null) {
          _conversationsDao = new ConversationsDao_Impl(this);
        }
        return _conversationsDao;
      }
    }
  }

  @Override
  public KeyValuesDao keyValuesDao() {
    if (_keyValuesDao != null) {
      return _keyValuesDao;
    } else {
      synchronized(this) {
        if(_keyValuesDao == null) {
          _keyValuesDao = new KeyValuesDao_Impl(this);
        }
        return _keyValuesDao;
      }
    }
  }

  // Builds PropertiesDao_Impl once. The instance stays cached even after clearAllTables, since
  // clearing touches only rows and not these fields.
  @Override
  public PropertiesDao propertiesDao() {
    if (_propertiesDao != null) {
      return _propertiesDao;
    } else {
      synchronized(this) {
        if(_propertiesDao == null) {
          _propertiesDao = new PropertiesDao_Impl(this);
        }
        return _propertiesDao;
      }
    }
  }

  @Override
  public FoldersDao foldersDao() {
    if (_foldersDao != null) {
      return _foldersDao;
    } else {
      synchronized(this) {
        if(_foldersDao == null) {
          _foldersDao = new FoldersDao_Impl(this);
        }
        return _foldersDao;
      }
    }
  }

  @Override
  public ReadReceiptsDao readReceiptsDao() {
    if (_readReceiptsDao != null) {
      return _readReceiptsDao;
    } else {
      synchronized(this) {
        if(_readReceiptsDao == null) {
          _readReceiptsDao = new ReadReceiptsDao_Impl(this);
        }
        return _readReceiptsDao;
      }
    }
  }

  // Builds ButtonsDao_Impl once, the last of the thirteen getters. Like the rest, it keeps one
  // instance per database object and locks only on its first call.
  @Override
  public ButtonsDao buttonsDao() {
    if (_buttonsDao != null) {
      return _buttonsDao;
    } else {
      synchronized(this) {
        if(_buttonsDao == null) {
          _buttonsDao = new ButtonsDao_Impl(this);
        }
        return _buttonsDao;
      }
    }
  }
}
