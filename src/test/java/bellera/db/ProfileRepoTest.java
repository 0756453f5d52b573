/*
 * Exercises ProfileRepo on Robolectric's application context. insert returns the new row id,
 * update and updateTable each change one row, and delete removes one row. getUserList returns
 * every row as string maps in insertion order, and findprofilebyMobile needs both the mobile
 * number and the IMEI to match.
 */
package bellera.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ProfileRepoTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each test instance gets a new repo, and Robolectric gives each test a fresh application, so
     * every test starts with an empty database.
     */
    private final ProfileRepo repo = new ProfileRepo(context);

    private static Profile profile(String name, String mobile, String imei) {
        Profile p = new Profile();
        p.pname = name;
        p.pmobileNo = mobile;
        p.pimeino = imei;
        p.pCity = "Pune";
        return p;
    }

    @Test
    public void savesChangesAndDeletesOnlyTheGivenRow() {
        Profile asha = profile("Asha", "9800000001", "111");
        // The returned id is copied onto the object because the update and delete calls below work
        // on Profie_Id.
        asha.Profie_Id = repo.insert(asha);
        int ravi = repo.insert(profile("Ravi", "9800000002", "222"));
        // The database lives under the app's internal database path, not in the external files
        // directory.
        assertTrue(context.getDatabasePath(SMDBHelper.DATABASE_NAME).isFile());
        assertFalse(new File(context.getExternalFilesDir(null), SMDBHelper.DATABASE_NAME).exists());

        asha.pname = "Asha K";
        repo.update(asha);
        ContentValues city = new ContentValues();
        city.put(Profile.KEY_CITY, "Goa");
        // updateTable takes the row id as a string and returns the number of rows changed, here 1.
        assertEquals(1, repo.updateTable(city, String.valueOf(ravi)));

        ArrayList<HashMap<String, String>> all = repo.getUserList();
        assertEquals(2, all.size());
        assertEquals("Asha K", all.get(0).get("name"));
        assertEquals("Pune", all.get(0).get("city"));
        assertEquals("Ravi", all.get(1).get("name"));
        assertEquals("Goa", all.get(1).get("city"));

        repo.delete(asha.Profie_Id);
        all = repo.getUserList();
        assertEquals(1, all.size());
        assertEquals(String.valueOf(ravi), all.get(0).get("id"));
    }

    @Test
    public void findsAProfileByMobileAndImeiOnly() {
        repo.insert(profile("Asha", "9800000001", "111"));
        repo.insert(profile("Ravi", "9800000002", "222"));

        ArrayList<HashMap<String, String>> found = repo.findprofilebyMobile("9800000002", "222");
        assertEquals(1, found.size());
        assertEquals("Ravi", found.get(0).get("name"));
        assertEquals("9800000002", found.get(0).get("mobileno"));
        assertEquals("222", found.get(0).get("imeino"));

        // The right mobile number with another profile's IMEI finds nothing, so both values must
        // match.
        assertTrue(repo.findprofilebyMobile("9800000002", "111").isEmpty());
    }
}
