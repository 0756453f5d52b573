/*
 * Empty Activity that the Square Gold card opens when the payment is unpaid or cancelled.
 */
package bellera.com.squaremoney;

import android.app.Activity;

public class SquareGold extends Activity {
}
