/*
 * Declares the DAOs of one signed-in user's database, with one abstract accessor for each group of
 * tables. Room's generated UserDatabase_Impl supplies every accessor, so callers reach all of this
 * user's tables through a single database instance.
 */
package com.cydelor.zclient.storage.db;

import androidx.room.RoomDatabase;

import com.cydelor.zclient.storage.db.assets.AssetsDao;
import com.cydelor.zclient.storage.db.buttons.ButtonsDao;
import com.cydelor.zclient.storage.db.conversations.ConversationFoldersDao;
import com.cydelor.zclient.storage.db.conversations.ConversationMembersDao;
import com.cydelor.zclient.storage.db.conversations.ConversationRoleActionDao;
import com.cydelor.zclient.storage.db.conversations.ConversationsDao;
import com.cydelor.zclient.storage.db.folders.FoldersDao;
import com.cydelor.zclient.storage.db.messages.LikesDao;
import com.cydelor.zclient.storage.db.messages.MessagesDao;
import com.cydelor.zclient.storage.db.property.KeyValuesDao;
import com.cydelor.zclient.storage.db.property.PropertiesDao;
import com.cydelor.zclient.storage.db.receipts.ReadReceiptsDao;
import com.cydelor.zclient.storage.db.users.service.UsersDao;

/**
 * One signed-in user's database; Room builds UserDatabase_Impl for it.
 */
public abstract class UserDatabase extends RoomDatabase {
    public abstract UsersDao usersDao();

    /**
     * AssetsDao reads and writes the Assets2 table. Its methods suspend: each takes a Continuation
     * and returns either the result or COROUTINE_SUSPENDED.
     */
    public abstract AssetsDao assetsDao();

    public abstract MessagesDao messagesDao();

    public abstract LikesDao likesDao();

    /**
     * Four conversation DAOs come from the same package: folders, members, role actions and the
     * conversations themselves.
     */
    public abstract ConversationFoldersDao conversationFoldersDao();

    public abstract ConversationMembersDao conversationMembersDao();

    public abstract ConversationRoleActionDao conversationRoleActionDao();

    public abstract ConversationsDao conversationsDao();

    /**
     * The property package supplies two DAOs, one for key-value pairs and one for properties.
     */
    public abstract KeyValuesDao keyValuesDao();

    public abstract PropertiesDao propertiesDao();

    public abstract FoldersDao foldersDao();

    public abstract ReadReceiptsDao readReceiptsDao();

    public abstract ButtonsDao buttonsDao();
}
