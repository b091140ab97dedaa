/*
 * Checks that the Room user database stores asset rows, pages them back in id order, counts them,
 * and still holds them after a close and reopen under the same name. Suspending DAO calls are run
 * from Java by passing lambdas to await. Each test opens its database through open and closes it
 * at the end.
 */
package com.cydelor.zclient.storage.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import com.cydelor.zclient.storage.db.assets.AssetsDao;
import com.cydelor.zclient.storage.db.assets.AssetsEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

@RunWith(RobolectricTestRunner.class)
public class UserDatabaseTest {
    /** Runs a suspending DAO call to its end, as a coroutine of the caller would. */
    static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> call) throws InterruptedException {
        // runBlocking runs the block on the calling thread until it finishes and returns its
        // value; the lambda's second argument is the continuation that a suspending DAO method
        // takes as its last parameter.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    /**
     * Every field except id and size is fixed or built from id, so a check can predict it, for
     * example token "token-b" for id "b".
     */
    private static AssetsEntity asset(String id, int size) {
        return new AssetsEntity(id, "token-" + id, "name-" + id, "AES_CBC", "image/png", new byte[]{1, 2},
                size, "file://" + id, null, "{}", "conv");
    }

    private static UserDatabase open(Application app) {
        return Room.databaseBuilder(app, UserDatabase.class, "user-1").build();
    }

    @SuppressWarnings("unchecked")
    private static void insert(AssetsDao dao, List<AssetsEntity> assets) throws InterruptedException {
        // The cast narrows Continuation<? super Unit> to the Continuation<Unit> that insertAll
        // takes, which is why the unchecked warning is suppressed.
        UserDatabaseTest.<Unit>await((scope, c) -> dao.insertAll(assets, (Continuation<Unit>) c));
    }

    @Test
    public void storesAssetsAndReadsThemBackInPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserDatabase db = open(app);
        AssetsDao dao = db.assetsDao();
        // Rows go in as c, a, b, but the checks below expect pages sorted by id: a, b, then c.
        insert(dao, Arrays.asList(asset("c", 30), asset("a", 10), asset("b", 20)));

        // With offset 0 and limit 2 the page holds a and b; offset 2 leaves only c, since there
        // are three rows.
        List<AssetsEntity> first = await((scope, c) -> dao.nextBatch(0, 2, c));
        List<AssetsEntity> second = await((scope, c) -> dao.nextBatch(2, 2, c));
        assertEquals(2, first.size());
        assertEquals("a", first.get(0).id);
        assertEquals("b", first.get(1).id);
        assertEquals(20, first.get(1).size);
        assertEquals("token-b", first.get(1).token);
        assertArrayEquals(new byte[]{1, 2}, first.get(1).sha);
        assertEquals("conv", first.get(1).conversationId);
        assertEquals(1, second.size());
        assertEquals("c", second.get(0).id);
        assertEquals(Integer.valueOf(3), await((scope, c) -> dao.count(c)));
        db.close();

        // Reopening under the same name "user-1" reads the same database file, so the count is
        // still 3.
        UserDatabase reopened = open(app);
        assertEquals(Integer.valueOf(3), await((scope, c) -> reopened.assetsDao().count(c)));
        assertTrue(app.getDatabasePath("user-1").exists());
        reopened.close();
    }

    @Test
    public void offsetPastTheEndGivesAnEmptyPage() throws Exception {
        UserDatabase db = open(RuntimeEnvironment.getApplication());
        AssetsDao dao = db.assetsDao();
        insert(dao, Arrays.asList(asset("a", 1), asset("b", 2)));

        // Offset 5 is past both rows, and the test expects an empty list rather than an error.
        List<AssetsEntity> page = await((scope, c) -> dao.nextBatch(5, 2, c));
        assertTrue(page.isEmpty());
        db.close();
    }
}
