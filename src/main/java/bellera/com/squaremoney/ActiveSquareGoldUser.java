/*
 * Empty Activity, started by the Square Gold card after an approved payment.
 */
package bellera.com.squaremoney;

import android.app.Activity;

public class ActiveSquareGoldUser extends Activity {
}
