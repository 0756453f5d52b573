/*
 * Runs MainActivity against a ServerStandIn server with user id 7 in the session. The tests cover
 * the two cards and their icons, the Earn Free launch, and the Square Gold check. That check sends
 * the phone's IMEI and the user id, shows a progress dialog, stores the payment flag Y or N, then
 * toasts, opens a screen, or does both, depending on the reply.
 */
package bellera.com.squaremoney;

import static bellera.Screens.backgroundRes;
import static bellera.Screens.bind;
import static bellera.Screens.idleUntil;
import static bellera.Screens.row;
import static bellera.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;

import bellera.adapters.SectionListDataAdapter;
import bellera.com.common.SessionManager;
import bellera.model.PacketItemModel;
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

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private ServerStandIn server;
    private MainActivity home;
    private RecyclerView cards;
    private SharedPreferences session;

    @Before
    public void setUp() throws Exception {
        server = new ServerStandIn("100.00").useAsProxy();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        session = home.getSharedPreferences(SessionManager.PREF_NAME, 0);
        // The id is seeded after the Activity is created, yet taps still send 7, so the id is read
        // at tap time.
        session.edit().putString(SessionManager.KEY_ID, "7").commit();
        cards = (RecyclerView) home.findViewById(R.id.recyclerView);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsThePacketCards() {
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals("Earn Free", text(row(cards, 0), R.id.tvTitle));
        assertEquals(R.drawable.ic_earn_free, backgroundRes(row(cards, 0), R.id.itemImage));
        assertEquals("Square Gold", text(row(cards, 1), R.id.tvTitle));
        assertEquals(R.drawable.ic_squaregole, backgroundRes(row(cards, 1), R.id.itemImage));

        // A fresh adapter with the unknown id 5 shows that ids other than 1 and 2 fall back to the
        // launcher icon.
        RecyclerView other = bind(home, new SectionListDataAdapter(home,
                new ArrayList<>(Collections.singletonList(new PacketItemModel(5, "Soon")))));
        assertEquals(R.mipmap.ic_launcher, backgroundRes(row(other, 0), R.id.itemImage));
    }

    @Test
    public void earnFreeCardOpensEarnMoney() {
        row(cards, 0).findViewById(R.id.itemImage).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(EarnMoney.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("PID"));
        assertEquals("7", started.getStringExtra("UID"));
    }

    @Test
    public void squareGoldCardChecksThePayment() throws Exception {
        // Granting the permission and fixing the device id make the IMEI in the request
        // predictable.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager phone = (TelephonyManager) home.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setDeviceId("356938035643809");
        ShadowActivity shadow = shadowOf(home);

        tapSquareGold();
        // The request carries the IMEI and UID as form fields. With no recorded payment, the
        // server answers Id 0 with the amount due.
        assertEquals("/dbConfig/squaregoldmoneyPaymentStatus.inc.php?IMEI=356938035643809&UID=7", server.requests.get(0));
        // An unpaid reply puts the amount due into the toast, stores N and still opens SquareGold.
        assertEquals("Pay \u20B9100.00", ShadowToast.getTextOfLatestToast());
        assertEquals("N", session.getString(SessionManager.KEY_SGPAYMENT, null));
        assertSquareGold(shadow.getNextStartedActivity());

        // A pending payment only toasts and starts nothing.
        server.recordPayment("7", ServerStandIn.PENDING);
        tapSquareGold();
        assertEquals("Please Wait While Admin Approve Your Payment.", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());

        // Approval stores Y and opens ActiveSquareGoldUser instead of SquareGold.
        server.recordPayment("7", ServerStandIn.APPROVED);
        tapSquareGold();
        assertEquals("Y", session.getString(SessionManager.KEY_SGPAYMENT, null));
        assertEquals(ActiveSquareGoldUser.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Cancellation stores N and, after its toast, opens SquareGold again.
        server.recordPayment("7", ServerStandIn.CANCELLED);
        tapSquareGold();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your Access Permission was cancelled by Admin"));
        assertEquals("N", session.getString(SessionManager.KEY_SGPAYMENT, null));
        assertSquareGold(shadow.getNextStartedActivity());

        // With an empty device id the server refuses, the app toasts the refusal message as sent,
        // and the flag stays N.
        shadowOf(phone).setDeviceId("");
        tapSquareGold();
        assertEquals("IMEI and UID are required.", ShadowToast.getTextOfLatestToast());
        assertEquals("N", session.getString(SessionManager.KEY_SGPAYMENT, null));

        // Seeding Y before a failed connection shows that an unreachable server resets the flag to
        // N and opens nothing.
        session.edit().putString(SessionManager.KEY_SGPAYMENT, "Y").commit();
        server.stop();
        tapSquareGold();
        assertEquals("N", session.getString(SessionManager.KEY_SGPAYMENT, null));
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void squareGoldCardNeedsThePhoneStatePermission() {
        // Robolectric grants no permissions unless asked, so this tap runs with READ_PHONE_STATE
        // denied.
        row(cards, 1).findViewById(R.id.itemImage).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(server.requests.isEmpty());
    }

    private void tapSquareGold() throws InterruptedException {
        row(cards, 1).findViewById(R.id.itemImage).performClick();
        // Every Square Gold tap must show a ProgressDialog. Waiting until it closes means the
        // reply has been handled before the assertions run.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The unpaid and cancelled cases both land here, with PID 2 and the seeded UID.
     */
    private static void assertSquareGold(Intent started) {
        assertEquals(SquareGold.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("PID"));
        assertEquals("7", started.getStringExtra("UID"));
    }
}
