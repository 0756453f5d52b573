/*
 * Drives EarnFreeAdapter over four packets, one per status code. The rows show remainders and
 * status visuals. Taps on an active packet record an impression on the ServerStandIn server and
 * start packetProcess, other statuses only toast, and ImpressionTask toasts either a refusal or a
 * failure. setUp seeds user id 7 and routes HTTP through the server, and tearDown stops the server
 * so each test gets its own.
 */
package bellera.adapters;

import static bellera.Screens.backgroundRes;
import static bellera.Screens.bind;
import static bellera.Screens.idleUntil;
import static bellera.Screens.row;
import static bellera.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bellera.com.common.SessionManager;
import bellera.com.squaremoney.R;
import bellera.com.squaremoney.packetProcess;
import bellera.model.EarnFree;
import bellera.stubs.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EarnFreeAdapterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private ServerStandIn server;
    private RecyclerView list;
    private EarnFreeAdapter adapter;

    @Before
    public void setUp() throws Exception {
        server = new ServerStandIn("100.00").useAsProxy();
        activity.getSharedPreferences(SessionManager.PREF_NAME, 0).edit().putString(SessionManager.KEY_ID, "7").commit();
        // Argument order as the assertions read it: PID, PLID, name, impressions, clicks,
        // description, a null, impressions used, clicks used, then the status code. The codes 2,
        // 1, 0 and 9 make each status branch run once.
        adapter = new EarnFreeAdapter(activity, Arrays.asList(
                new EarnFree(3, 30, "Active pack", 100, 10, "Watch ads", null, 40, 4, 2, null, null),
                new EarnFree(3, 31, "Done pack", 50, 5, "Finished", null, 60, 5, 1, null, null),
                new EarnFree(3, 32, "Next pack", 70, 7, "Waits", null, 0, 0, 0, null, null),
                new EarnFree(3, 33, "Odd pack", 70, 7, "Unknown", null, 0, 0, 9, null, null)));
        list = bind(activity, adapter);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rowsShowCountsAndEachStatus() {
        View active = row(list, 0), completed = row(list, 1), pending = row(list, 2);
        assertEquals("Active pack", text(active, R.id.packet_name));
        // Each remainder is the total minus the amount used: 100 - 40 = 60 impressions and 10 - 4
        // = 6 clicks.
        assertEquals("Total Impression - 60", text(active, R.id.impression));
        assertEquals("Number of click - 6", text(active, R.id.click));
        assertEquals("Watch ads", text(active, R.id.desc));

        assertEquals("ACTIVE", text(active, R.id.packetStatus));
        assertEquals(R.drawable.ic_lock_open, backgroundRes(active, R.id.packetLock));
        assertEquals(R.drawable.ic_earnforfree_bag_open, backgroundRes(active, R.id.thumbnail));
        // notReady shows only for the pending row and startad only for the active row.
        assertEquals(View.INVISIBLE, active.findViewById(R.id.notReady).getVisibility());
        assertEquals(View.VISIBLE, active.findViewById(R.id.startad).getVisibility());

        // more impressions used than the packet holds: the remainder is clamped to 0
        assertEquals("Total Impression - 0", text(completed, R.id.impression));
        assertEquals("COMPLETED", text(completed, R.id.packetStatus));
        assertEquals(R.drawable.ic_lock_close, backgroundRes(completed, R.id.packetLock));
        assertEquals(R.drawable.ic_earnforfree_bag, backgroundRes(completed, R.id.thumbnail));
        assertEquals(View.INVISIBLE, completed.findViewById(R.id.notReady).getVisibility());
        assertEquals(View.INVISIBLE, completed.findViewById(R.id.startad).getVisibility());

        assertEquals("PENDING", text(pending, R.id.packetStatus));
        assertEquals(R.drawable.ic_lock_pendding, backgroundRes(pending, R.id.packetLock));
        assertEquals(R.drawable.ic_earnforfree_bag_pendding, backgroundRes(pending, R.id.thumbnail));
        assertEquals(View.VISIBLE, pending.findViewById(R.id.notReady).getVisibility());
        assertEquals(View.INVISIBLE, pending.findViewById(R.id.startad).getVisibility());
    }

    @Test
    public void startingAnActivePacketRecordsAnImpressionAndOpensIt() throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        for (int view : new int[]{R.id.packetLock, R.id.startad}) {
            row(list, 0).findViewById(view).performClick();
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            assertEquals(packetProcess.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(2, started.requestCode);
            Bundle extras = started.intent.getExtras();
            // The extras carry the raw values 100 and 40, not the remainder 60 shown on the row,
            // and every count arrives as a string.
            assertEquals("100", extras.getString("TL"));
            assertEquals("10", extras.getString("TC"));
            assertEquals("40", extras.getString("TUL"));
            assertEquals("4", extras.getString("TUC"));
            assertEquals("7", extras.getString("UID"));
            assertEquals("3", extras.getString("PID"));
            assertEquals("30", extras.getString("PLID"));
            assertEquals("Active pack", extras.getString("PacketName"));
            // Each tap shows a progress dialog while the impression is sent. Waiting for the
            // dialog to close lets the server count this tap before the next one.
            idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        // Two taps give two impressions for UID 7, PID 3 and PLID 30, which means one request per
        // tap.
        assertEquals(2, server.impressions("7", "3", "30"));
    }

    @Test
    public void otherStatusesOnlyToast() {
        // Toasts in row order: status 1, then status 0, then the unknown status 9, which gets the
        // server error text.
        String[] toasts = {"Your Packet is completed, Open to Active Packet",
                "Your Packet Not Ready, Please Complete Current Packet.",
                "Server Error Occured, Please Connect after some time."};
        for (int i = 1; i <= 3; i++) {
            row(list, i).findViewById(R.id.packetLock).performClick();
            assertEquals(toasts[i - 1], ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // The server logs every request it receives, so an empty log shows that none of these taps
        // made a call.
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void toastsTheBackendsRefusalAndAServerError() throws Exception {
        // ImpressionTask is an inner class, so it is created through the adapter, and its
        // parameters are UID, PID and PLID. get() waits only for the background work, so the main
        // looper must still be idled before the result is shown.
        adapter.new ImpressionTask().execute("7", "3", "x").get();
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The server rejects the non-numeric PLID, and the toast repeats the msg field of its
        // reply word for word.
        assertEquals("PLID is missing or not a number.", ShadowToast.getTextOfLatestToast());

        // With the server stopped the connection fails, and the task shows its own fixed text
        // instead of a server message.
        server.stop();
        adapter.new ImpressionTask().execute("7", "3", "30").get();
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Server Error.", ShadowToast.getTextOfLatestToast());
    }
}
