/*
 * Robolectric tests for CallHistoryStorage's per-user call history. setUp clears three static
 * fields by reflection, so no test starts with a cached storage, database or user id from an
 * earlier one. It also makes the paused AsyncTask executor run inline, so an insert has finished
 * before the next read. The call helper fills every CallHistoryData field from its id, so the
 * assertions can check that each column round-trips. The tests switch users with setContext and
 * check for separate database files per user, LiveData updates in the view model, and nulls for an
 * empty name and for unset times.
 */
package com.cydelor.service.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.cydelor.model.CallHistoryId;
import com.cydelor.model.ConvId;
import com.cydelor.model.LocalInstant;
import com.cydelor.model.UserId;
import com.cydelor.service.call.callhistory.CallHistoryViewModel;
import com.cydelor.wholeVar.CallHistoryData;
import com.cydelor.zclient.storage.db.callhistory.CallHistoryDatabase;
import com.cydelor.zclient.storage.db.callhistory.model.CallHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallHistoryStorageTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The singletons outlive a test; each test starts as a freshly started app would.
        setStatic(CallHistoryStorage.class, "instance", null);
        setStatic(CallHistoryDatabase.class, "INSTANCE", null);
        setStatic(CallHistoryDatabase.class, "mSelfUserId", "");
        // The repository's AsyncTask runs its insert right away.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Writes a private static field by name through reflection; passing null as the target is what
     * makes Field.set address the static field. A name not declared on exactly that class throws
     * NoSuchFieldException, so a renamed field fails setUp instead of leaving old state in place.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Every text field is built from the id, so two calls with different ids differ in each
     * id-based column. start and end are epoch millis, and a null end leaves endTime null, which
     * models a call with no recorded end.
     */
    private static CallHistoryData call(String id, String self, String name, long start, Long end) {
        CallHistoryData data = new CallHistoryData();
        data.mId = new CallHistoryId(id);
        data.selfUserId = new UserId(self);
        data.userName = name;
        data.convId = new ConvId("conv-" + id);
        data.callType = 1;
        data.callStatus = 2;
        data.caller = new UserId("caller-" + id);
        data.callee = "callee-" + id;
        data.startTime = LocalInstant.ofEpochMilli(start);
        data.endTime = end == null ? null : LocalInstant.ofEpochMilli(end);
        data.duration = "00:30";
        data.endReason = 3;
        data.isVideoCall = true;
        data.startedAsVideoCall = false;
        data.wasVideoToggled = true;
        return data;
    }

    @Test
    public void recordsEachUsersCallsNewestFirst() {
        CallHistoryStorage storage = CallHistoryStorage.getInstance();
        storage.setContext(app, "alice");
        storage.insertCallHistory(call("c1", "alice", "Bob", 1_000L, 31_000L));
        storage.insertCallHistory(call("c2", "alice", "Carol", 5_000L, 9_000L));

        // c2 starts at 5,000 ms and c1 at 1,000 ms, so newest-first order puts c2 at index 0 even
        // though it was inserted second.
        List<CallHistory> calls = storage.getAllCallHistoryies();
        assertEquals(2, calls.size());
        CallHistory newest = calls.get(0);
        assertEquals("c2", newest.id);
        assertEquals("alice", newest.selfUserId);
        assertEquals("Carol", newest.userName);
        assertEquals("conv-c2", newest.convId);
        assertEquals(1, newest.callType);
        assertEquals(2, newest.callStatus);
        assertEquals("caller-c2", newest.caller);
        assertEquals("callee-c2", newest.callee);
        // Times come back as Long millis: LocalInstant.ofEpochMilli(5_000) is read back as 5000.
        assertEquals(Long.valueOf(5_000L), newest.startTime);
        assertEquals(Long.valueOf(9_000L), newest.endTime);
        assertEquals("00:30", newest.duration);
        assertEquals(3, newest.endReason);
        assertEquals(Boolean.TRUE, newest.isVideoCall);
        assertEquals(Boolean.FALSE, newest.startedAsVideoCall);
        assertEquals(Boolean.TRUE, newest.wasVideoToggled);
        assertEquals("c1", calls.get(1).id);

        // After the switch to dave his list must be empty, not alice's rows, and his single insert
        // makes the count 1. Both files then exist side by side, each named as the user id
        // followed by callHistory_database.
        storage.setContext(app, "dave");
        assertTrue(storage.getAllCallHistoryies().isEmpty());
        storage.insertCallHistory(call("c3", "dave", "Erin", 2_000L, null));
        assertEquals(1, storage.getAllCallHistoryies().size());
        assertTrue(app.getDatabasePath("alicecallHistory_database").exists());
        assertTrue(app.getDatabasePath("davecallHistory_database").exists());

        // Switching back to alice finds her two rows again, so a user switch keeps the earlier
        // user's data.
        storage.setContext(app, "alice");
        assertEquals(2, storage.getAllCallHistoryies().size());
    }

    @Test
    public void anEmptyUserIdBeforeLoginStillGivesEachUserTheirOwnHistory() {
        // Before login the call history screen and the storage get no user id yet.
        new CallHistoryViewModel(app);
        CallHistoryStorage storage = CallHistoryStorage.getInstance();
        // A setContext with an empty id comes first, as it does before login; the following switch
        // to alice must still send her insert into her own file, and dave afterward sees none of
        // it.
        storage.setContext(app, "");
        storage.setContext(app, "alice");
        storage.insertCallHistory(call("c1", "alice", "Bob", 1_000L, null));
        assertEquals(1, storage.getAllCallHistoryies().size());
        assertTrue(app.getDatabasePath("alicecallHistory_database").exists());

        storage.setContext(app, "dave");
        assertTrue(storage.getAllCallHistoryies().isEmpty());
    }

    @Test
    public void viewModelLiveDataSeesAnInsert() throws Exception {
        CallHistoryStorage.getInstance().setContext(app, "alice");
        CallHistoryViewModel viewModel = new CallHistoryViewModel(app);
        List<List<CallHistory>> seen = new ArrayList<>();
        // observeForever keeps every list the LiveData emits, including any empty one that arrives
        // before the insert.
        viewModel.getAllCallHistory().observeForever(seen::add);

        CallHistoryStorage.getInstance().insertCallHistory(call("c1", "alice", "Bob", 1_000L, 2_000L));

        // Polls at most 300 rounds of idling the main looper and sleeping 10 ms, about 3 seconds
        // in all, until the latest emission is non-empty. The sleep gives work on other threads
        // time to post its result.
        for (int i = 0; i < 300 && (seen.isEmpty() || seen.get(seen.size() - 1).isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // If the loop ran out with nothing seen, get(-1) throws, which still fails the test.
        assertEquals(1, seen.get(seen.size() - 1).size());
        assertEquals("c1", seen.get(seen.size() - 1).get(0).id);
    }

    @Test
    public void emptyNameAndUnsetTimesStayUnset() {
        CallHistoryStorage storage = CallHistoryStorage.getInstance();
        storage.setContext(app, "alice");
        storage.insertCallHistory(call("c1", "alice", "", 1_000L, null));

        // An empty userName is expected back as null, and the null end time and the never-set
        // joined and established times stay null instead of becoming 0.
        CallHistory stored = storage.getAllCallHistoryies().get(0);
        assertNull(stored.userName);
        assertNull(stored.endTime);
        assertNull(stored.joinedTime);
        assertNull(stored.estabTime);
    }
}
