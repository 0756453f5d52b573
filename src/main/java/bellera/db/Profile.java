/*
 * Plain data holder for one row of the profile table, together with the table and column names
 * that the repository and the database helper build their SQL from. Fields are public and
 * unchecked. Every value except the id is kept as text, matching the TEXT columns the helper
 * creates.
 */
package bellera.db;

public class Profile {
    /**
     * Holds the row id from column Id. Update uses it as the WHERE key, while insert never writes
     * it because the database assigns it.
     */
    public int Profie_Id;
    public String pname;
    public String ppass;
    public String pemail;
    public String pimeino;
    public String ppimage;
    public String pregdate;
    public String pstatus;
    public String premarks;
    public String pmobileNo;
    public String pSex;
    /**
     * Birth date is kept as separate year, month and day strings, each in its own column,
     * alongside the whole-date string pDOB.
     */
    public String pDOBY;
    public String pDOBM;
    public String pDOBD;
    public String pLongitude;
    public String pLatitude;
    public String pUserId;
    public String pUserType;

    public String pAddress;
    public String pDOB;
    public String pState;
    public String pPincode;
    public String pCity;
    public String pProfession;
    public String pActiveLogin;

    // Profile table name
    public static final String TABLE = "m_Profile";

    // Profile Table Columns names
    public static final String KEY_ID = "Id";
    /**
     * Column names are shared by table creation, insert, update and the queries. Renaming one
     * changes the SQL for newly created databases only; an installed table keeps its old column
     * names until onUpgrade rebuilds it.
     */
    public static final String KEY_NAME = "Name";
    public static final String KEY_PASS = "pass";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_IMEINO = "IMEINo";
    public static final String KEY_PIMAGE = "PImage";
    public static final String KEY_REGDATE = "RegDate";
    public static final String KEY_STATUS = "Status";
    public static final String KEY_REMARKS = "Remarks";
    public static final String KEY_MOBILENO = "MobileNo";
    public static final String KEY_SEX = "Sex";
    public static final String KEY_DOBY = "DOBY";
    public static final String KEY_DOBM = "DOBM";
    public static final String KEY_DOBD = "DOBD";
    public static final String KEY_LATITUDE= "latitude";
    public static final String KEY_LONGITUDE= "longitude";
    public static final String KEY_UID= "UserId";
    public static final String KEY_UserType= "UserType";

    public static final String KEY_ADDRESS = "Address" ;
    public static final String KEY_PINCODE = "Pincode" ;
    public static final String KEY_CITY = "City" ;
    public static final String KEY_STATE = "State" ;
    public static final String KEY_DOB = "DOB" ;
    public static final String KEY_Profession = "Profession" ;
    public static final String KEY_ActiveLogin = "ActiveLogin" ;
}
