/*
 * Empty Activity that an active Earn Free packet row starts for a result.
 */
package bellera.com.squaremoney;

import android.app.Activity;

public class packetProcess extends Activity {
}
