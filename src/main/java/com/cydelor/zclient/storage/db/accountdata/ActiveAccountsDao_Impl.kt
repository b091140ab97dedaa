/*
 * Stores the app's signed-in accounts in the ActiveAccounts table through Room and reads them
 * back. The constructor builds one insertion adapter and three reusable UPDATE/DELETE statements
 * against the given database. Each public method is a suspend function that hands a Callable to
 * CoroutinesRoom.execute: writes pass the transaction flag and reads do not. Access tokens pass
 * through AccessTokenConverter both ways, while the SSO id is written as inline JSON text and read
 * back through SsoIdConverter. Every pooled statement or query is released in a finally block, so
 * a failed call still returns it.
 */
package com.cydelor.zclient.storage.db.accountdata

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * Entity fields map to columns as follows: id to _id, teamId to team_id, refreshToken to cookie,
 * accessToken to access_token, pushToken to registered_push, ssoId to sso_id.
 */
class ActiveAccountsDao_Impl(database: RoomDatabase) : ActiveAccountsDao {

    /**
     * Every statement, transaction and query below runs on this one database instance.
     */
    private val __db: RoomDatabase
    /**
     * Compiled once in init and reused by insert, which binds all six columns of the entity on
     * each call.
     */
    private val __insertionAdapterOfActiveAccountsEntity: EntityInsertionAdapter<ActiveAccountsEntity>
    /**
     * Shared by the insert, the access-token update and both row readers, so an access token is
     * written and read in the same text format.
     */
    private val __accessTokenConverter = AccessTokenConverter()
    /**
     * Used only on the read path; the write path builds the sso_id text inline in bind.
     */
    private val __ssoIdConverter = SsoIdConverter()
    /**
     * Each SharedSQLiteStatement holds one fixed SQL string and hands out a compiled statement
     * through acquire, which must be returned with release after every use.
     */
    private val __preparedStmtOfUpdateAccessToken: SharedSQLiteStatement
    private val __preparedStmtOfUpdateRefreshToken: SharedSQLiteStatement
    private val __preparedStmtOfRemoveAccount: SharedSQLiteStatement

    init {
        __db = database
        // INSERT OR ABORT makes a row that breaks a table constraint fail the statement with an
        // exception instead of being ignored or replacing the existing row.
        __insertionAdapterOfActiveAccountsEntity = object : EntityInsertionAdapter<ActiveAccountsEntity>(database) {
            override fun createQuery(): String {
                return "INSERT OR ABORT INTO `ActiveAccounts` (`_id`,`team_id`,`cookie`,`access_token`,`registered_push`,`sso_id`) VALUES (?,?,?,?,?,?)"
            }

            // Placeholders are 1-based and follow the column order in createQuery, so any column
            // added to the SQL needs its bind at the matching position; each null field binds SQL
            // NULL.
            override fun bind(stmt: SupportSQLiteStatement, entity: ActiveAccountsEntity) {
                if (entity.id == null) {
                    stmt.bindNull(1)
                } else {
                    stmt.bindString(1, entity.id)
                }
                if (entity.teamId == null) {
                    stmt.bindNull(2)
                } else {
                    stmt.bindString(2, entity.teamId)
                }
                if (entity.refreshToken == null) {
                    stmt.bindNull(3)
                } else {
                    stmt.bindString(3, entity.refreshToken)
                }
                // The converter's text, or NULL when it returns null, is what accessToken and the
                // row readers later pass back to fromStringToAccessToken.
                val _tmp: String? = __accessTokenConverter.accessTokenToString(entity.accessToken)
                if (_tmp == null) {
                    stmt.bindNull(4)
                } else {
                    stmt.bindString(4, _tmp)
                }
                if (entity.pushToken == null) {
                    stmt.bindNull(5)
                } else {
                    stmt.bindString(5, entity.pushToken)
                }
                // The SSO id is stored as a small JSON object of subject and tenant; no SSO id stores null
                val ssoId = entity.ssoId
                // For subject s1 and tenant t1 this yields the text {"subject": "s1", "tenant":
                // "t1"} spread over four lines, with the common indentation removed by trimIndent.
                val _tmp_1: String? = if (ssoId == null) null else """
                    {
                        "subject": "${ssoId.subject}",
                        "tenant": "${ssoId.tenant}"
                    }
                """.trimIndent()
                if (_tmp_1 == null) {
                    stmt.bindNull(6)
                } else {
                    stmt.bindString(6, _tmp_1)
                }
            }
        }
        // Both UPDATE statements bind the new value to placeholder 1 and the account id to
        // placeholder 2, matching the order in their SQL.
        __preparedStmtOfUpdateAccessToken = object : SharedSQLiteStatement(database) {
            override fun createQuery(): String {
                val _query: String = "UPDATE ActiveAccounts SET access_token = ? WHERE _id = ?"
                return _query
            }
        }
        __preparedStmtOfUpdateRefreshToken = object : SharedSQLiteStatement(database) {
            override fun createQuery(): String {
                val _query: String = "UPDATE ActiveAccounts SET cookie = ? WHERE _id = ?"
                return _query
            }
        }
        // With a null id, the comparison _id = NULL is never true in SQL, so no row is deleted.
        __preparedStmtOfRemoveAccount = object : SharedSQLiteStatement(database) {
            override fun createQuery(): String {
                val _query: String = "DELETE from ActiveAccounts WHERE _id = ?"
                return _query
            }
        }
    }

    override suspend fun insert(account: ActiveAccountsEntity) {
        // Passing true makes Room run the callable on its transaction executor rather than the
        // query executor.
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                // The explicit transaction makes the insert all-or-nothing: if insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the change back.
                __db.beginTransaction()
                try {
                    __insertionAdapterOfActiveAccountsEntity.insert(account)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Rewrites access_token for the matching row. If no row matches, or userId is null, zero rows
     * change and no error is raised.
     */
    override suspend fun updateAccessToken(userId: String?, accessToken: AccessTokenEntity) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                // Acquired before binding and released only after endTransaction, so the shared
                // statement is not handed to another caller while this update still uses it.
                val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateAccessToken.acquire()
                val _tmp: String? = __accessTokenConverter.accessTokenToString(accessToken)
                if (_tmp == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindString(1, _tmp)
                }
                if (userId == null) {
                    _stmt.bindNull(2)
                } else {
                    _stmt.bindString(2, userId)
                }
                // Binding happens outside the transaction; only executeUpdateDelete runs inside
                // it, and its affected-row count is discarded.
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                    __preparedStmtOfUpdateAccessToken.release(_stmt)
                }
            }
        })
    }

    /**
     * Writes into the cookie column. A null refreshToken stores NULL, and refreshToken(id) then
     * returns null for that account.
     */
    override suspend fun updateRefreshToken(userId: String?, refreshToken: String?) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateRefreshToken.acquire()
                if (refreshToken == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindString(1, refreshToken)
                }
                if (userId == null) {
                    _stmt.bindNull(2)
                } else {
                    _stmt.bindString(2, userId)
                }
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                    __preparedStmtOfUpdateRefreshToken.release(_stmt)
                }
            }
        })
    }

    /**
     * Removes the account row in its own write transaction; an id with no matching row leaves the
     * table unchanged.
     */
    override suspend fun removeAccount(id: String?) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                val _stmt: SupportSQLiteStatement = __preparedStmtOfRemoveAccount.acquire()
                if (id == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindString(1, id)
                }
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                    __preparedStmtOfRemoveAccount.release(_stmt)
                }
            }
        })
    }

    /**
     * Reads only the access_token column of the matching row. It returns null when no row matches;
     * a stored NULL is passed to fromStringToAccessToken as null.
     */
    override suspend fun accessToken(id: String?): AccessTokenEntity? {
        // The pooled query has one argument slot and is bound here on the calling coroutine. The
        // Callable releases it, so it must not be reused after execute returns.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT access_token from ActiveAccounts WHERE _id = ?", 1)
        var _argIndex = 1
        if (id == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, id)
        }
        // Passing false opens no transaction, so the read runs as a plain query.
        return CoroutinesRoom.execute(__db, false,
            object : Callable<AccessTokenEntity?> {
                override fun call(): AccessTokenEntity? {
                    // The false argument tells Room not to copy the cursor into memory, and null
                    // means no cancellation signal.
                    val _cursor: Cursor = query(__db, _statement, false, null)
                    try {
                        val _result: AccessTokenEntity?
                        if (_cursor.moveToFirst()) {
                            val _tmp: String?
                            _tmp = _cursor.getString(0)
                            // Index 0 is valid because the SELECT names exactly one column.
                            _result = __accessTokenConverter.fromStringToAccessToken(_tmp)
                        } else {
                            _result = null
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        // The cursor is closed before the query returns to the pool, on both the
                        // normal and the exception path.
                        _statement.release()
                    }
                }
            })
    }

    /**
     * Returns the refresh token held in the cookie column. The result is null both when no row
     * matches and when the stored value is NULL, so callers cannot tell these cases apart.
     */
    override suspend fun refreshToken(id: String?): String? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT cookie from ActiveAccounts WHERE _id = ?", 1)
        var _argIndex = 1
        if (id == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, id)
        }
        return CoroutinesRoom.execute(__db, false, object : Callable<String?> {
            override fun call(): String? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    var _result: String?
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getString(0)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Returns every row. The query has no ORDER BY, so the list keeps the order SQLite yields; an
     * empty table gives an empty list, never null.
     */
    override suspend fun activeAccounts(): List<ActiveAccountsEntity> {
        val _statement: RoomSQLiteQuery =
            RoomSQLiteQuery.acquire("SELECT * from ActiveAccounts", 0)
        return CoroutinesRoom.execute(__db, false, object : Callable<List<ActiveAccountsEntity>> {
                override fun call(): List<ActiveAccountsEntity> {
                    val _cursor: Cursor = query(__db, _statement, false, null)
                    try {
                        // Column positions are looked up by name once per query, so a missing
                        // column throws here rather than in the loop, and the mapping does not
                        // depend on the column order of SELECT *.
                        val _cursorIndexOfId: Int =
                            getColumnIndexOrThrow(_cursor, "_id")
                        val _cursorIndexOfTeamId: Int =
                            getColumnIndexOrThrow(_cursor, "team_id")
                        val _cursorIndexOfRefreshToken: Int = getColumnIndexOrThrow(
                            _cursor,
                            "cookie"
                        )
                        val _cursorIndexOfAccessToken: Int = getColumnIndexOrThrow(
                            _cursor,
                            "access_token"
                        )
                        val _cursorIndexOfPushToken: Int = getColumnIndexOrThrow(
                            _cursor,
                            "registered_push"
                        )
                        val _cursorIndexOfSsoId: Int =
                            getColumnIndexOrThrow(_cursor, "sso_id")
                        // Capacity equals the row count, so three rows allocate room for exactly
                        // three entities.
                        val _result: MutableList<ActiveAccountsEntity> =
                            ArrayList<ActiveAccountsEntity>(_cursor.getCount())
                        // A new cursor starts before the first row, so the first moveToNext lands
                        // on row one and the loop ends after the last row.
                        while (_cursor.moveToNext()) {
                            val _item: ActiveAccountsEntity
                            val _tmpId: String?
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                            val _tmpTeamId: String?
                            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId)
                            val _tmpRefreshToken: String?
                            _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken)
                            val _tmpAccessToken: AccessTokenEntity?
                            val _tmp: String?
                            _tmp = _cursor.getString(_cursorIndexOfAccessToken)
                            _tmpAccessToken = __accessTokenConverter.fromStringToAccessToken(_tmp)
                            val _tmpPushToken: String?
                            _tmpPushToken = _cursor.getString(_cursorIndexOfPushToken)
                            val _tmpSsoId: SsoIdEntity?
                            val _tmp_1: String?
                            _tmp_1 = _cursor.getString(_cursorIndexOfSsoId)
                            // Turns the sso_id text written by the insertion adapter back into an
                            // SsoIdEntity; a NULL column reaches the converter as null.
                            _tmpSsoId = __ssoIdConverter.fromStringToSsoId(_tmp_1)
                            // Arguments are positional in the order id, team id, refresh token,
                            // access token, push token, SSO id, so this order must match the
                            // entity's constructor.
                            _item = ActiveAccountsEntity(
                                _tmpId,
                                _tmpTeamId,
                                _tmpRefreshToken,
                                _tmpAccessToken,
                                _tmpPushToken,
                                _tmpSsoId
                            )
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                }
            })
    }

    /**
     * Uses the same column mapping as activeAccounts but for at most one row. LIMIT 1 with
     * moveToFirst gives the first match, or null when the id is absent or null.
     */
    override suspend fun activeAccountById(id: String?): ActiveAccountsEntity? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * from ActiveAccounts WHERE _id = ? LIMIT 1", 1)
        var _argIndex = 1
        if (id == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, id)
        }
        return CoroutinesRoom.execute(__db, false, object : Callable<ActiveAccountsEntity?> {
            override fun call(): ActiveAccountsEntity? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "_id")
                    val _cursorIndexOfTeamId: Int = getColumnIndexOrThrow(_cursor, "team_id")
                    val _cursorIndexOfRefreshToken: Int = getColumnIndexOrThrow(_cursor, "cookie")
                    val _cursorIndexOfAccessToken: Int = getColumnIndexOrThrow(_cursor, "access_token")
                    val _cursorIndexOfPushToken: Int = getColumnIndexOrThrow(_cursor, "registered_push")
                    val _cursorIndexOfSsoId: Int = getColumnIndexOrThrow(_cursor, "sso_id")
                    val _result: ActiveAccountsEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: String?
                        _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpTeamId: String?
                        _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId)
                        val _tmpRefreshToken: String?
                        _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken)
                        val _tmpAccessToken: AccessTokenEntity?
                        val _tmp: String?
                        _tmp = _cursor.getString(_cursorIndexOfAccessToken)
                        _tmpAccessToken = __accessTokenConverter.fromStringToAccessToken(_tmp)
                        val _tmpPushToken: String?
                        _tmpPushToken = _cursor.getString(_cursorIndexOfPushToken)
                        val _tmpSsoId: SsoIdEntity?
                        val _tmp_1: String?
                        _tmp_1 = _cursor.getString(_cursorIndexOfSsoId)
                        _tmpSsoId = __ssoIdConverter.fromStringToSsoId(_tmp_1)
                        _result =
                            ActiveAccountsEntity(
                                _tmpId,
                                _tmpTeamId,
                                _tmpRefreshToken,
                                _tmpAccessToken,
                                _tmpPushToken,
                                _tmpSsoId
                            )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // Releasing in finally returns the query to Room's pool even if a column
                    // lookup or a converter threw.
                    _statement.release()
                }
            }
        })
    }

}
