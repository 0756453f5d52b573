/*
 * Binds each list adapter to a small fixed list and checks chosen rows, mostly the second, which
 * shows that binding follows the position rather than the first item. The wallet test also checks
 * status words, colours, and that a reused holder is cleared.
 */
package bellera.adapters;

import static bellera.Screens.bind;
import static bellera.Screens.row;
import static bellera.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bellera.com.squaremoney.R;
import bellera.model.EarnFree;
import bellera.model.NotificationModel;
import bellera.model.PassbookModel;
import bellera.model.ReedemBoxModel;
import bellera.model.myWallet;
import bellera.model.singledowm_userlist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void allPacketsShowNameImpressionsClicksAndDescription() {
        // The first description holds bold tags, and the row shows them stripped, so the adapter
        // parses the description as HTML rather than showing it raw.
        RecyclerView list = bind(activity, new AllPacket_EarnFree(activity, Arrays.asList(
                new EarnFree(1, 10, "Starter", 50, 5, "First <b>packet</b>", null, 0, 0, 2, null, null),
                new EarnFree(1, 11, "Booster", 80, 8, "Second packet", null, 0, 0, 0, null, null))));
        View second = row(list, 1);
        assertEquals("Starter", text(row(list, 0), R.id.packet_name));
        assertEquals("First packet", text(row(list, 0), R.id.desc));
        assertEquals("Booster", text(second, R.id.packet_name));
        // Impressions and clicks appear here as bare totals, unlike EarnFreeAdapter, which shows
        // labelled remainders.
        assertEquals("80", text(second, R.id.impression));
        assertEquals("8", text(second, R.id.click));
    }

    @Test
    public void notificationsShowSubjectMessageAndDate() {
        RecyclerView list = bind(activity, new NotificationAdapter(Arrays.asList(
                new NotificationModel("Welcome", "Thanks for joining", "2026-12-01"),
                new NotificationModel("Payout", "Your payout is sent", "2026-12-02"))));
        View second = row(list, 1);
        assertEquals("Payout", text(second, R.id.tv_subject));
        assertEquals("Your payout is sent", text(second, R.id.tv_message));
        assertEquals("2026-12-02", text(second, R.id.tv_TranDate));
    }

    @Test
    public void passbookShowsEntryAmountDateAndStatus() {
        RecyclerView list = bind(activity, new PassbookAdapter(Arrays.asList(
                new PassbookModel(1, "111", 1, 10.5, "Joining bonus", null, null, "A", "", "CREDIT", "2026-12-01"),
                new PassbookModel(2, "111", 1, 3.0, "Redeem", null, null, "A", "", "DEBIT", "2026-12-03"))));
        View second = row(list, 1);
        assertEquals("Redeem", text(second, R.id.tv_TranName));
        // The amount follows Java's default double text, so 3.0 keeps one decimal rather than two.
        assertEquals("\u20B93.0", text(second, R.id.tv_amount));
        assertEquals("2026-12-03", text(second, R.id.tv_TranDate));
        assertEquals("DEBIT", text(second, R.id.tv_TranStatus));
    }

    @Test
    public void redeemBoxShowsEntriesAndTheNoDataRowForIdZero() {
        RecyclerView list = bind(activity, new ReedemBoxAdapter(activity, Arrays.asList(
                new ReedemBoxModel(4, "111", 1, 25.0, "Redeem", null, null, "A", "", "PAID", "2026-12-04"),
                new ReedemBoxModel(0, null, 0, 0, null, null, null, null, null, null, null))));
        View entry = row(list, 0), none = row(list, 1);
        // Entries show the amount with one decimal as Double prints it, while the id 0 row shows
        // fixed texts for amount, date and status.
        assertEquals("\u20B9 25.0", text(entry, R.id.reedemAMT));
        assertEquals("2026-12-04", text(entry, R.id.reedemDate));
        assertEquals("PAID", text(entry, R.id.reedemStatus));
        assertEquals("\u20B9 0.00", text(none, R.id.reedemAMT));
        assertEquals("00/00/0000", text(none, R.id.reedemDate));
        assertEquals("No REEDEM Data Found.", text(none, R.id.reedemStatus));
    }

    @Test
    public void downlineShowsNameDescriptionFeeAndAddress() {
        RecyclerView list = bind(activity, new singleDownlineAdapter(Arrays.asList(
                new singledowm_userlist("Asha", "Level 1", "Pune"),
                new singledowm_userlist("Ravi", "Level 2", "Goa"))));
        View second = row(list, 1);
        assertEquals("Ravi", text(second, R.id.firstLine));
        assertEquals("Level 2", text(second, R.id.secondLine));
        // The fee comes from the adapter, since singledowm_userlist carries no amount.
        assertEquals("\u20B9 3.00", text(second, R.id.amount));
        assertEquals("Goa", text(second, R.id.thirdLine));
    }

    @Test
    public void walletShowsStatusesAndColoursTheTransactionStatus() {
        walletAdapter adapter = new walletAdapter(activity, Arrays.asList(
                new myWallet(0, null, 0, 0, null, null, null, null, "No wallet entry yet", null, null),
                new myWallet(1, "111", 1, 10.0, "Bonus", null, null, "A", "Joining bonus", "CREDIT", "2026-12-01"),
                new myWallet(2, "111", 1, 3.0, "Redeem", null, null, "I", "Redeemed", "DEBIT", "2026-12-02"),
                new myWallet(3, "111", 1, 1.0, "Hold", null, null, "H", "On hold", "HOLD", "2026-12-03")));
        RecyclerView list = bind(activity, adapter);
        View empty = row(list, 0), credit = row(list, 1), debit = row(list, 2), other = row(list, 3);

        assertEquals("No wallet entry yet", text(empty, R.id.myWalletName));
        // The id 0 row puts its Remarks in the name field and leaves the amount empty.
        assertEquals("", text(empty, R.id.amount));

        assertEquals("Joining bonus", text(credit, R.id.myWalletName));
        assertEquals("Amount : 10.0", text(credit, R.id.amount));
        assertEquals("Tran. Date :2026-12-01", text(credit, R.id.tranDate));
        assertEquals("Statue : Active", text(credit, R.id.status));
        assertEquals("Transcation Status : CREDIT", text(credit, R.id.tranStatus));
        assertEquals("Statue : In-Active", text(debit, R.id.status));
        assertEquals("H", text(other, R.id.status));

        // Colours are compared as the resolved colour ints that getCurrentTextColor returns, not
        // as resource ids.
        assertEquals(activity.getColor(R.color.green), colour(credit));
        assertEquals(activity.getColor(R.color.Red_500), colour(debit));
        assertEquals(activity.getColor(R.color.yellow), colour(other));

        // Binding one holder to a full row and then to the id 0 row checks that the adapter blanks
        // the detail fields it filled before; otherwise a reused view would keep the old values.
        walletAdapter.CustomViewHolder recycled = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(recycled, 1);
        adapter.bindViewHolder(recycled, 0);
        for (int id : new int[] {R.id.amount, R.id.tranDate, R.id.status, R.id.tranStatus}) {
            assertEquals("", text(recycled.itemView, id));
        }
    }

    private static int colour(View row) {
        return ((TextView) row.findViewById(R.id.tranStatus)).getCurrentTextColor();
    }
}
