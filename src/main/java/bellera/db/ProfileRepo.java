/*
 * Reads and writes profile rows in the SQLite table named by Profile.TABLE, through an SMDBHelper
 * made when the repository is built. insert and update copy every field of a Profile into
 * ContentValues keyed by Profile's column constants. getUserList and findprofilebyMobile read rows
 * back as lists of string maps with lowercase keys such as "mobileno" and "usertype", not as
 * Profile objects. updateTable lets callers change any subset of columns by id. Each method opens
 * the database, runs one statement and closes it before returning, so no call depends on another
 * having run first.
 */
package bellera.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import static bellera.db.Profile.*;

public class ProfileRepo {
    private SMDBHelper smdbHelper;

    public ProfileRepo(Context context) {
        // The helper's constructor already opens the database, so building a ProfileRepo is enough
        // to create the table on first use.
        smdbHelper = new SMDBHelper(context);
    }

    //  Profile table insert
    public int insert(Profile profile) {

        // Every column but Id is written. The id comes from AUTOINCREMENT, so any value in
        // profile.Profie_Id is ignored here.
        SQLiteDatabase db = smdbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KEY_NAME, profile.pname);
        values.put(KEY_PASS, profile.ppass);
        values.put(KEY_EMAIL, profile.pemail);
        values.put(KEY_IMEINO, profile.pimeino);
        values.put(KEY_PIMAGE,profile.ppimage);
        values.put(KEY_REGDATE, profile.pregdate);
        values.put(KEY_STATUS, profile.pstatus);
        values.put(KEY_REMARKS, profile.premarks);
        values.put(KEY_MOBILENO, profile.pmobileNo);
        values.put(KEY_UID,profile.pUserId);
        values.put(KEY_SEX, profile.pSex);
        values.put(KEY_DOBY, profile.pDOBY);
        values.put(KEY_DOBM, profile.pDOBM);
        values.put(KEY_DOBD, profile.pDOBD);
        values.put(KEY_LATITUDE ,profile.pLatitude);
        values.put(KEY_LONGITUDE ,profile.pLongitude);
        values.put(KEY_PINCODE ,profile.pPincode);
        values.put(KEY_ADDRESS,profile.pAddress);
        values.put(KEY_ActiveLogin ,profile.pActiveLogin);
        values.put(KEY_UserType ,profile.pUserType);
        values.put(KEY_DOB ,profile.pDOB);
        values.put(KEY_CITY,profile.pCity);
        values.put(KEY_PINCODE ,profile.pPincode);
        values.put(KEY_STATE ,profile.pState);
        values.put(KEY_Profession ,profile.pProfession);
        // Inserting Row
        long Profie_Id = db.insert(TABLE, null, values);
        db.close(); // Closing database connection
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert failed, so a caller
        // sees -1 on failure. The long is narrowed to int; for example, the first row inserted
        // into a fresh table returns 1.
        return (int) Profie_Id;
    }

    //Profile table delete
    public void delete(int p_Id) {
        SQLiteDatabase db = smdbHelper.getWritableDatabase();
        // Removes the row whose Id equals p_Id. An id that matches nothing deletes nothing and
        // raises no error, since the affected count is discarded.
        db.delete(TABLE, KEY_ID + "= ?", new String[]{String.valueOf(p_Id)});
        db.close(); // Closing database connection
    }

    //Profile table update
    public void update(Profile profile) {
        // Rewrites every column of the row whose Id equals profile.Profie_Id, so fields left null
        // in profile are stored as NULL rather than kept. Use updateTable to change only some
        // columns. The updated-row count is dropped, so an unknown id changes nothing without any
        // signal.
        SQLiteDatabase db = smdbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KEY_NAME, profile.pname);
        values.put(KEY_PASS, profile.ppass);
        values.put(KEY_EMAIL, profile.pemail);
        values.put(KEY_IMEINO, profile.pimeino);
        values.put(KEY_PIMAGE,profile.ppimage);
        values.put(KEY_REGDATE, profile.pregdate);
        values.put(KEY_STATUS, profile.pstatus);
        values.put(KEY_REMARKS, profile.premarks);
        values.put(KEY_MOBILENO, profile.pmobileNo);
        values.put(KEY_SEX, profile.pSex);
        values.put(KEY_DOBY, profile.pDOBY);
        values.put(KEY_LATITUDE ,profile.pLatitude);
        values.put(KEY_LONGITUDE ,profile.pLongitude);
        values.put(KEY_DOBM, profile.pDOBM);
        values.put(KEY_DOBD, profile.pDOBD);
        values.put(KEY_DOB ,profile.pDOB);
        values.put(KEY_PINCODE ,profile.pPincode);
        values.put(KEY_CITY,profile.pCity);
        values.put(KEY_PINCODE ,profile.pPincode);
        values.put(KEY_STATE ,profile.pState);
        values.put(KEY_ADDRESS,profile.pAddress);
        values.put(KEY_ActiveLogin ,profile.pActiveLogin);
        values.put(KEY_UserType ,profile.pUserType);
        values.put(KEY_UID,profile.pUserId);
        values.put(KEY_Profession, profile.pProfession);

        // Updating row
        db.update(TABLE, values, KEY_ID + "= ?", new String[]{String.valueOf(profile.Profie_Id)});
        db.close();// Closing database connection
    }

    // Get User Details
    public ArrayList<HashMap<String, String>> getUserList() {
        //Open connection to read only
        SQLiteDatabase db = smdbHelper.getReadableDatabase();
        // Every column read in the loop below must appear in this list, because getColumnIndex
        // returns -1 for a column the query did not select and getString then fails.
        String selectQuery = "SELECT  " +KEY_ID+ ", " +KEY_NAME+ ", " +KEY_IMEINO+ ", " +KEY_PIMAGE+ ", " +KEY_EMAIL+ ", " +KEY_STATUS+ ", " +KEY_REMARKS+ ", " +
                KEY_REGDATE+ ", " +KEY_MOBILENO+ ", " +KEY_SEX+ ", " +KEY_DOBY+ ", " +KEY_DOBM+ ", " +KEY_DOBD +", "+KEY_PASS+", "+KEY_CITY+", "+KEY_DOB+", "+KEY_STATE+", "
                +KEY_PINCODE+", "+KEY_CITY+", "+KEY_ADDRESS+", "+KEY_UID+", "+KEY_Profession+", "+KEY_LATITUDE+", "+KEY_LONGITUDE+", "+KEY_UserType+", "+KEY_ActiveLogin+" FROM " + TABLE;


        //Hash Map for ListView
        ArrayList<HashMap<String, String>> profileList = new ArrayList<>();

        // There are no selection arguments, so every row in the table is returned, in whatever
        // order SQLite yields them.
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Loop through all rows and add to list
        if (cursor.moveToFirst()) {
            // moveToFirst is false on an empty table, so the loop is skipped and an empty list,
            // never null, is returned.
            do {
                // One map is built per row. Keys are fixed lowercase strings that callers look up,
                // so renaming one here breaks every reader. NULL columns come back as null values.
                HashMap<String, String> profile = new HashMap<>();
                profile.put("id", cursor.getString(cursor.getColumnIndex(KEY_ID)));
                profile.put("name", cursor.getString(cursor.getColumnIndex(KEY_NAME)));
                profile.put("imeino",  cursor.getString(cursor.getColumnIndex(KEY_IMEINO)));
                profile.put("pimage",  cursor.getString(cursor.getColumnIndex(KEY_PIMAGE)));
                profile.put("email",  cursor.getString(cursor.getColumnIndex(KEY_EMAIL)));
                profile.put("regdate",  cursor.getString(cursor.getColumnIndex(KEY_REGDATE)));
                profile.put("status",  cursor.getString(cursor.getColumnIndex(KEY_STATUS)));
                profile.put("remarks",  cursor.getString(cursor.getColumnIndex(KEY_REMARKS)));
                profile.put("mobileno",  cursor.getString(cursor.getColumnIndex(KEY_MOBILENO)));
                profile.put("sex",  cursor.getString(cursor.getColumnIndex(KEY_SEX)));
                profile.put("doby",  cursor.getString(cursor.getColumnIndex(KEY_DOBY)));
                profile.put("dobm",  cursor.getString(cursor.getColumnIndex(KEY_DOBM)));
                profile.put("dobd",  cursor.getString(cursor.getColumnIndex(KEY_DOBD)));
                profile.put("pass",  cursor.getString(cursor.getColumnIndex(KEY_PASS)));
                profile.put("activeLogin",  cursor.getString(cursor.getColumnIndex(KEY_ActiveLogin)));
                profile.put("longitude",  cursor.getString(cursor.getColumnIndex(KEY_LONGITUDE)));
                profile.put("latitude",  cursor.getString(cursor.getColumnIndex(KEY_LATITUDE)));
                profile.put("pincode",  cursor.getString(cursor.getColumnIndex(KEY_PINCODE)));
                profile.put("city",  cursor.getString(cursor.getColumnIndex(KEY_CITY)));
                profile.put("state",  cursor.getString(cursor.getColumnIndex(KEY_STATE)));
                profile.put("dob",  cursor.getString(cursor.getColumnIndex(KEY_DOB)));
                profile.put("address",  cursor.getString(cursor.getColumnIndex(KEY_ADDRESS)));
                profile.put("userid",  cursor.getString(cursor.getColumnIndex(KEY_UID)));
                profile.put("usertype",  cursor.getString(cursor.getColumnIndex(KEY_UserType)));
                profile.put("profession",  cursor.getString(cursor.getColumnIndex(KEY_Profession)));
                profileList.add(profile);
            } while (cursor.moveToNext());
        }
        // Both are closed before returning; the strings were already copied into the maps, so the
        // list stays usable after the cursor is gone.
        cursor.close();
        db.close();
        return profileList;
    }

    /**
     * Returns every row whose MobileNo and IMEINo both equal the given strings exactly. The list
     * is empty when nothing matches and may hold several maps if rows share both values. Values
     * are bound as ? parameters rather than concatenated into the SQL.
     */
    public ArrayList<HashMap<String, String>> findprofilebyMobile(String mobileNo, String IMEINo) {
        //Open connection to read only
        SQLiteDatabase db = smdbHelper.getReadableDatabase();
        // Uses the same column set as getUserList, and each read below depends on its column being
        // named here.
        String selectQuery = "SELECT  " +KEY_ID+ ", " +KEY_NAME+ ", " +KEY_IMEINO+ ", " +KEY_PIMAGE+ ", " +KEY_EMAIL+ ", " +KEY_STATUS+ ", " +KEY_REMARKS+ ", " +
                KEY_REGDATE+ ", " +KEY_MOBILENO+ ", " +KEY_SEX+ ", " +KEY_DOBY+ ", " +KEY_DOBM+ ", " +KEY_DOBD +", "+KEY_PASS+", "+KEY_UID+", "+KEY_LATITUDE+", "+KEY_LONGITUDE+", "
                +KEY_CITY+", "+KEY_DOB+", "+KEY_STATE+", "+KEY_PINCODE+", "+KEY_CITY+", "+KEY_ADDRESS+","+KEY_Profession+", "+KEY_UserType+", "+KEY_ActiveLogin+" FROM " + TABLE + " Where " +
                KEY_MOBILENO +" = ? AND " + KEY_IMEINO +" = ?";
        //Hash Map for ListView
        ArrayList<HashMap<String, String>> profileList = new ArrayList<>();

        // String.valueOf on a null argument yields the text "null", so a null mobile number
        // matches only rows holding that literal text, never rows with SQL NULL.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(mobileNo), String.valueOf(IMEINo)});
        // Loop through all rows and add to list
        if (cursor.moveToFirst()) {
            do {
                // Builds the same map keys as getUserList, so callers can treat results of either
                // method alike.
                HashMap<String, String> profile = new HashMap<>();
                profile.put("id", cursor.getString(cursor.getColumnIndex(KEY_ID)));
                profile.put("name", cursor.getString(cursor.getColumnIndex(KEY_NAME)));
                profile.put("imeino",  cursor.getString(cursor.getColumnIndex(KEY_IMEINO)));
                profile.put("pimage",  cursor.getString(cursor.getColumnIndex(KEY_PIMAGE)));
                profile.put("email",  cursor.getString(cursor.getColumnIndex(KEY_EMAIL)));
                profile.put("regdate",  cursor.getString(cursor.getColumnIndex(KEY_REGDATE)));
                profile.put("status",  cursor.getString(cursor.getColumnIndex(KEY_STATUS)));
                profile.put("remarks",  cursor.getString(cursor.getColumnIndex(KEY_REMARKS)));
                profile.put("mobileno",  cursor.getString(cursor.getColumnIndex(KEY_MOBILENO)));
                profile.put("sex",  cursor.getString(cursor.getColumnIndex(KEY_SEX)));
                profile.put("doby",  cursor.getString(cursor.getColumnIndex(KEY_DOBY)));
                profile.put("dobm",  cursor.getString(cursor.getColumnIndex(KEY_DOBM)));
                profile.put("dobd",  cursor.getString(cursor.getColumnIndex(KEY_DOBD)));
                profile.put("longitude",  cursor.getString(cursor.getColumnIndex(KEY_LONGITUDE)));
                profile.put("latitude",  cursor.getString( cursor.getColumnIndex(KEY_LATITUDE)));
                profile.put("pincode",  cursor.getString(cursor.getColumnIndex(KEY_PINCODE)));
                profile.put("city",  cursor.getString(cursor.getColumnIndex(KEY_CITY)));
                profile.put("state",  cursor.getString(cursor.getColumnIndex(KEY_STATE)));
                profile.put("dob",  cursor.getString(cursor.getColumnIndex(KEY_DOB)));
                profile.put("address",  cursor.getString(cursor.getColumnIndex(KEY_ADDRESS)));
                profile.put("pass",  cursor.getString(cursor.getColumnIndex(KEY_PASS)));
                profile.put("activeLogin",  cursor.getString(cursor.getColumnIndex(KEY_ActiveLogin)));
                profile.put("usertype",  cursor.getString(cursor.getColumnIndex(KEY_UserType)));
                profile.put("userid",  cursor.getString(cursor.getColumnIndex(KEY_UID)));
                profile.put("profession",  cursor.getString(cursor.getColumnIndex(KEY_Profession)));
                profileList.add(profile);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return profileList;
    }

    /**
     * Applies only the columns present in valuesupdated to the row whose Id equals the string Id.
     * It returns the number of rows changed, which is 0 when no row has that id. Keys must be
     * Profile column constants; for example, {Status: "1"} with Id "3" sets Status on row 3 and
     * returns 1.
     */
    public int updateTable(ContentValues valuesupdated, String Id) {
        SQLiteDatabase db = smdbHelper.getWritableDatabase();
        int retValue =db.update(TABLE,valuesupdated,KEY_ID+"= ?",new String[]{Id});
        db.close();
        return retValue;
    }
}
