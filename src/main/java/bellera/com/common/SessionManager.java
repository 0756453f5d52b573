/*
 * Opens one private preferences file in the constructor and reads and writes it through the public
 * keys. The tests use the same keys to seed that file directly.
 */
package bellera.com.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The user's session, kept in SharedPreferences: the logged-in user's id and the Square Gold payment state.
 */
public class SessionManager {

    public static final String PREF_NAME = "SquareMoneySession";
    public static final String KEY_ID = "id";
    public static final String KEY_SGPAYMENT = "SGPayment";

    private SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        // A missing id comes back as a null map value, not as an absent key.
        user.put(KEY_ID, pref.getString(KEY_ID, null));
        return user;
    }

    public void createSGPAYMENTSession(String status) {
        pref.edit().putString(KEY_SGPAYMENT, status).apply();
    }
}
