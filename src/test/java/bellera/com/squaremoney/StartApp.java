/*
 * Creates MainActivity through Robolectric with HTTP routed to a ServerStandIn server. It then
 * prints the Activity title and each card's title in order, and the finally block stops the server
 * even when setup throws.
 */
package bellera.com.squaremoney;

import static bellera.Screens.row;
import static bellera.Screens.text;

import android.support.v7.widget.RecyclerView;

import bellera.stubs.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): Robolectric, the app's host here, opens the launcher Activity as a user
 * opens the app, with the server stand-in running, and prints what the screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ServerStandIn server = new ServerStandIn("100.00").useAsProxy();
        try {
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView cards = (RecyclerView) home.findViewById(R.id.recyclerView);
            // getTitle gives the Activity's label from the manifest, or the application label when
            // the Activity sets none.
            System.out.println(home.getTitle() + " home screen:");
            for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
                System.out.println("  card " + (i + 1) + ": " + text(row(cards, i), R.id.tvTitle));
            }
        } finally {
            server.stop();
        }
    }
}
