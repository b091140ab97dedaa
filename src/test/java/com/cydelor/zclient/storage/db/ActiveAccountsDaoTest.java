/*
 * Round-trips ActiveAccountsEntity rows through the ActiveAccountsDao of a GlobalDatabase built by
 * Room, and closes the database after each test. Each DAO method takes a callback-style last
 * argument, which UserDatabaseTest.await supplies as c in the lambdas and then waits on for the
 * result. account builds an entity whose fields all derive from its id, with an access token the
 * caller chooses. The tests cover insert, listing, lookup by id, token updates, removal, and the
 * nulls that come back for absent tokens, absent SSO ids and unknown ids.
 */
package com.cydelor.zclient.storage.db;

import static com.cydelor.zclient.storage.db.UserDatabaseTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import com.cydelor.zclient.storage.db.accountdata.AccessTokenEntity;
import com.cydelor.zclient.storage.db.accountdata.ActiveAccountsDao;
import com.cydelor.zclient.storage.db.accountdata.ActiveAccountsEntity;
import com.cydelor.zclient.storage.db.accountdata.SsoIdEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActiveAccountsDaoTest {
    private GlobalDatabase db;
    private ActiveAccountsDao dao;

    @Before
    public void setUp() {
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), GlobalDatabase.class, "global").build();
        dao = db.activeAccountsDao();
    }

    @After
    public void tearDown() {
        // Closing releases the database, so the next test's builder opens the database again.
        db.close();
    }

    private static ActiveAccountsEntity account(String id, AccessTokenEntity token) {
        return new ActiveAccountsEntity(id, "team-" + id, "cookie-" + id, token, "push-" + id,
                new SsoIdEntity("subject-" + id, "tenant-" + id));
    }

    @Test
    public void storesAccountsAndTheirTokens() throws Exception {
        ActiveAccountsEntity alice = account("alice", new AccessTokenEntity("t1", "Bearer", 1_000L));
        ActiveAccountsEntity bob = account("bob", new AccessTokenEntity("t2", "Bearer", 2_000L));
        await((s, c) -> dao.insert(alice, c));
        await((s, c) -> dao.insert(bob, c));

        List<ActiveAccountsEntity> all = await((s, c) -> dao.activeAccounts(c));
        // The two rows come back in insert order, and equality also covers the nested token and
        // SSO id entities.
        assertEquals(Arrays.asList(alice, bob), all);
        assertEquals(bob, await((s, c) -> dao.activeAccountById("bob", c)));

        AccessTokenEntity renewed = new AccessTokenEntity("t3", "Bearer", 3_000L);
        // The updates replace alice's access token and her refresh token, which is the value first
        // built as cookie-alice.
        await((s, c) -> dao.updateAccessToken("alice", renewed, c));
        await((s, c) -> dao.updateRefreshToken("alice", "cookie-new", c));
        assertEquals(renewed, await((s, c) -> dao.accessToken("alice", c)));
        assertEquals("cookie-new", await((s, c) -> dao.refreshToken("alice", c)));

        // Removing bob leaves only alice.
        await((s, c) -> dao.removeAccount("bob", c));
        List<ActiveAccountsEntity> left = await((s, c) -> dao.activeAccounts(c));
        assertEquals(1, left.size());
        assertEquals("alice", left.get(0).getId());
    }

    @Test
    public void nullTokenAndUnknownIdGiveNull() throws Exception {
        ActiveAccountsEntity noToken = account("carol", null);
        await((s, c) -> dao.insert(noToken, c));

        assertEquals(noToken, await((s, c) -> dao.activeAccountById("carol", c)));
        // An account whose token and SSO id are both null still reads back equal.
        ActiveAccountsEntity noSsoId = new ActiveAccountsEntity("dave", "team-dave", "cookie-dave", null, "push-dave", null);
        await((s, c) -> dao.insert(noSsoId, c));
        assertEquals(noSsoId, await((s, c) -> dao.activeAccountById("dave", c)));
        // A null token reads back as null, and unknown ids give null instead of throwing.
        assertNull(await((s, c) -> dao.accessToken("carol", c)));
        assertNull(await((s, c) -> dao.activeAccountById("nobody", c)));
        assertNull(await((s, c) -> dao.refreshToken("nobody", c)));
    }
}
