/*
 * Opens the database file "sm" at version 1 and creates the profile table from Profile's column
 * constants the first time it is opened. SQLiteOpenHelper calls onCreate when the file has no
 * schema yet, and onUpgrade when DATABASE_VERSION rises above the stored version. Both report
 * failures as a long Toast instead of throwing.
 */
package bellera.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

public class SMDBHelper extends SQLiteOpenHelper {

    // Database Version
    public static final int DATABASE_VERSION = 1;

    // Database Name
    public static final String DATABASE_NAME = "sm";

    /**
     * Kept so the catch blocks can show a Toast. It must be set before getWritableDatabase runs in
     * the constructor, or onCreate's catch would see null.
     */
    public Context mContext;

    // Opening the database creates the tables if needed
    public SMDBHelper (Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
        // Opening here forces onCreate or onUpgrade to run during construction, so the table
        // exists before any repository call.
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A failure is shown to the user and swallowed, so the helper still opens and later
        // queries meet a missing table.
        try {
            //Profile Table
            String CREATE_TABLE_Profile ="CREATE TABLE " + Profile.TABLE + "("
                    + Profile.KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
                    + Profile.KEY_NAME + " TEXT, "
                    + Profile.KEY_PASS + " TEXT, "
                    + Profile.KEY_EMAIL + " TEXT, "
                    + Profile.KEY_IMEINO + " TEXT, "
                    + Profile.KEY_PIMAGE + " TEXT, "
                    + Profile.KEY_REGDATE + " TEXT, "
                    + Profile.KEY_STATUS + " TEXT, "
                    + Profile.KEY_REMARKS + " TEXT, "
                    + Profile.KEY_MOBILENO + " TEXT,"
                    + Profile.KEY_SEX + " TEXT, "
                    + Profile.KEY_DOBY + " TEXT, "
                    + Profile.KEY_ADDRESS + " TEXT, "
                    + Profile.KEY_PINCODE + " TEXT, "
                    + Profile.KEY_CITY + " TEXT, "
                    + Profile.KEY_DOB + " TEXT, "
                    + Profile.KEY_STATE + " TEXT, "
                    + Profile.KEY_LONGITUDE + " TEXT, "
                    + Profile.KEY_LATITUDE + " TEXT, "
                    + Profile.KEY_DOBM + " TEXT, "
                    + Profile.KEY_DOBD + " TEXT, "
                    + Profile.KEY_UID + " TEXT, "
                    + Profile.KEY_UserType + " TEXT, "
                    + Profile.KEY_Profession + " TEXT, "
                    + Profile.KEY_ActiveLogin + " TEXT )";

            db.execSQL(CREATE_TABLE_Profile);

        } catch (Exception ex) {
            Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading discards all stored profiles: the table is dropped and rebuilt empty, with no
        // data carried over.
        try {
            // Drop older table if existed
            db.execSQL("DROP TABLE IF EXISTS " + Profile.TABLE);

            // Create tables again
            onCreate(db);
        } catch (Exception ex) {
            Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
