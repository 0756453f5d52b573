/*
 * Empty Activity, opened from the Earn Free card with PID and UID extras.
 */
package bellera.com.squaremoney;

import android.app.Activity;

public class EarnMoney extends Activity {
}
