/*
 * Creates, seeds and queries the app's SQLite database: interest points, route nodes, routes,
 * sections, short and long descriptions, signal pictures, offers, codes and show-once flags, plus
 * the user and visit records the app writes itself. On first open, the Android open helper calls
 * onCreate, which builds every table and then runs statements read line by line from the asset
 * lala.sql. When the version constant rises, it calls onUpgrade, which drops most tables and calls
 * onCreate again. Every other method gets the helper's shared connection, runs one query, insert
 * or update, and copies cursor columns by position into the matching model object. Methods that
 * return one object read the first row without checking the count, so a matching row must exist
 * before they are called.
 */
package com.rentedex.hernandez.adaptripfinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.rentedex.hernandez.adaptripfinal.Tables.Code;
import com.rentedex.hernandez.adaptripfinal.Tables.InterestPoint;
import com.rentedex.hernandez.adaptripfinal.Tables.InterestPointPictures;
import com.rentedex.hernandez.adaptripfinal.Tables.LongDescription;
import com.rentedex.hernandez.adaptripfinal.Tables.Node;
import com.rentedex.hernandez.adaptripfinal.Tables.Offers;
import com.rentedex.hernandez.adaptripfinal.Tables.Route;
import com.rentedex.hernandez.adaptripfinal.Tables.Section;
import com.rentedex.hernandez.adaptripfinal.Tables.ShortDescription;
import com.rentedex.hernandez.adaptripfinal.Tables.ShowOne;
import com.rentedex.hernandez.adaptripfinal.Tables.SignalPictures;
import com.rentedex.hernandez.adaptripfinal.Tables.UserData;
import com.rentedex.hernandez.adaptripfinal.Tables.VisitData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * One instance holds the cached connection that every method obtains through getReadableDatabase
 * or getWritableDatabase. Many methods close that connection when they finish, and the next get
 * call reopens it. Cursor column indexes always follow each method's own columnas array, not the
 * column order in the CREATE statements.
 */
public class DbHelper extends SQLiteOpenHelper {

    /**
     * File name in the app's database directory. A different name would open a new empty file, and
     * onCreate would run again to build and seed it.
     */
    public static final String DATABASE_NAME = "adaptrip.db";
    /**
     * Raising this number makes the helper call onUpgrade on devices whose stored version is
     * lower. That drops and rebuilds most tables, and rows written to USER_DATA and VISIT_DATA are
     * lost with them.
     */
    public static final int DATABASE_VERSION = 6;
    public SQLiteDatabase db;
    /**
     * Used by onCreate to open the lala.sql seed asset.
     */
    private final Context myContext;

    /**
     * The helper does not open the file when it is constructed. The database is created or
     * upgraded on the first getReadableDatabase or getWritableDatabase call, and onCreate or
     * onUpgrade runs at that point.
     */
    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
    }

    /**
     * Runs once, when the database file has no tables yet, and again from onUpgrade. The tables
     * must exist before the seed statements from lala.sql run, because those statements fill them.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // LATITUDE and LONGITUDE are declared integer but are read with getDouble. Under SQLite's
        // integer affinity a fractional value such as 40.5 stays stored as REAL, so coordinates
        // come back unrounded. MAJOR is the column the by-beacon lookups filter on.
        db.execSQL("create table INTEREST_POINT( " +
                "ID integer primary key autoincrement," +
                "TITLE varchar," +
                "TYPE integer," +
                "VISIT_TIME integer," +
                "LATITUDE integer," +
                "LONGITUDE integer," +
                "SHORT_DESCRIPTION varchar," +
                "IMPORTANT_LEVEL integer," +
                "OPEN_DAYS varchar," +
                "OPENING_TIME varchar," +
                "CLOSING_TIME varchar," +
                "COMPANION varchar," +
                "UUID varchar," +
                "MAJOR integer," +
                "MINOR integer," +
                "VISITED integer," +
                "LANGUAGE varchar );");

        // Pictures are linked to an interest point through ID_BEACON_INTEREST_POINT, the only
        // column getInterestPointPicturesByIdBeacon filters on.
        db.execSQL("create table INTEREST_POINT_PICTURES( " +
                "ID integer primary key autoincrement," +
                "ID_BEACON_INTEREST_POINT integer," +
                "TYPE_INTEREST_POINT integer," +
                "PATH_IMAGE_MARKER varchar," +
                "PATH_PICTURE varchar," +
                "LANGUAGE varchar );");

        // A node belongs to the leg named by its SOURCE and DESTINATION pair. The readers order
        // nodes either by ID or by POSITION_IN_ROUTE, so both columns matter when rows are seeded.
        db.execSQL("create table NODE( " +
                "ID integer primary key autoincrement," +
                "POSITION_IN_ROUTE integer," +
                "SOURCE integer," +
                "DESTINATION integer," +
                "LATITUDE integer," +
                "LONGITUDE integer," +
                "DESCRIPTION varchar," +
                "IMAGE_TYPE integer," +
                "DISTANCE_TO_NEXT_NODE integer," +
                "LANGUAGE varchar );");

        // TIME is declared integer, yet updateTimeInRoute writes a double into it. A fractional
        // value stays stored as REAL, and the readers use getInt, which drops the fraction: a
        // stored 12.7 reads back as 12.
        db.execSQL("create table ROUTE( " +
                "ID integer primary key autoincrement," +
                "TITLE varchar," +
                "TYPE integer," +
                "TIME integer," +
                "COMPANION varchar," +
                "IMPORTANT_LEVEL integer," +
                "OPENING_TIME varchar," +
                "CLOSING_TIME varchar," +
                "OPEN_DAYS varchar," +
                "DISTANCE integer,"+
                "LANGUAGE varchar );");

        // Rows are told apart by the ID_BEACON, ROUTE_TYPE and LANGUAGE triple. The lookups bind
        // numbers as strings, and the integer affinity of these columns converts a bound "3" so it
        // matches a stored 3.
        db.execSQL("create table SHORT_DESCRIPTION( " +
                "ID integer primary key autoincrement," +
                "ID_BEACON integer," +
                "ROUTE_TYPE integer," +
                "SHORT_DESCRIPTION varchar," +
                "LANGUAGE varchar );");

        // Same key layout as SHORT_DESCRIPTION, and the long-description lookups use the same
        // filters and the same text-to-integer matching.
        db.execSQL("create table LONG_DESCRIPTION( " +
                "ID integer primary key autoincrement," +
                "ID_BEACON integer," +
                "ROUTE_TYPE integer," +
                "LONG_DESCRIPTION varchar," +
                "LANGUAGE varchar );");

        // Each row ties one source-destination leg to a route through ID_ROUTE. POSITION_IN_ROUTE
        // gives the order in which getSectionsByIdRoute returns the legs.
        db.execSQL("create table SECTION( " +
                "ID integer primary key autoincrement," +
                "ID_ROUTE integer," +
                "POSITION_IN_ROUTE integer," +
                "SOURCE integer," +
                "DESTINATION integer );");

        // One row per SIGNAL_TYPE is expected, because getSignalPicturesByType keeps only the
        // first match.
        db.execSQL("create table SIGNAL_PICTURES( " +
                "ID integer primary key autoincrement," +
                "SIGNAL_TYPE integer," +
                "PATH_PICTURE varchar," +
                "LANGUAGE varchar );");

        // Every column is varchar, so the setters receive strings even for values that look
        // numeric. STORED is written at insert time and changed later by updateStoredUserData.
        db.execSQL("create table USER_DATA( " +
                "ID integer primary key autoincrement," +
                "IMEI varchar," +
                "TEMPORAL_ID varchar," +
                "MODEL_DEVICE varchar," +
                "NATIONALITY varchar," +
                "LANGUAGE varchar," +
                "ROUTE varchar," +
                "ROUTE_TYPE varchar," +
                "AVALIABLE_TIME varchar," +
                "COMPANION varchar," +
                "WALK_SPEED varchar," +
                "SOURCE varchar," +
                "DATE varchar," +
                "STORED varchar );");

        // Beacon identity is kept as text in UUID, MAJOR and MINOR. STORED is changed after insert
        // by updateStoredVisitData.
        db.execSQL("create table VISIT_DATA( " +
                "ID integer primary key autoincrement," +
                "IMEI varchar," +
                "TEMPORAL_ID varchar," +
                "UUID varchar," +
                "MAJOR varchar," +
                "MINOR varchar," +
                "ELAPSED_TIME varchar," +
                "ARRIVAL_TIME varchar," +
                "DEPARTURE_TIME varchar," +
                "RATING varchar," +
                "STORED varchar );");

        // ID_BEACON is declared varchar here, so getOffers and getOffersByIdBeacon compare the
        // bound id as text. A stored '5' matches id 5, but a stored '05' does not.
        db.execSQL("create table OFFERS( " +
                "ID integer primary key autoincrement," +
                "ID_BEACON varchar," +
                "TITLE varchar," +
                "PATH_PICTURE varchar," +
                "DESCRIPTION varchar," +
                "PRICE varchar,"+
                "LANGUAGE varchar );");

        // Unlike the tables above, CODE and SHOW_ONE use 'if not exists'. onUpgrade does not drop
        // these two, so on an upgrade they remain and this statement does nothing. TITLE is
        // declared integer and LONGITUDE varchar, while the readers use getString and getDouble,
        // and the cursor converts the values on read.
        db.execSQL("create table if not exists CODE( " +
                "ID integer primary key autoincrement," +
                "CODE varchar," +
                "TITLE integer," +
                "LATITUDE integer," +
                "LONGITUDE varchar," +
                "ACTIVATE varchar );");

        // CODE and TUTORIAL hold flag strings. isShowOneCode and isShowOneTutorial compare them
        // against '1', and the update methods overwrite them per row.
        db.execSQL("create table if not exists SHOW_ONE( " +
                "ID integer primary key autoincrement," +
                "CODE varchar," +
                "TUTORIAL varchar );");


        // Declared outside the try so the finally block can still close the stream.
        InputStream is = null;
        try{
            is = myContext.getAssets().open("lala.sql");
            if(is != null){
                String line = "";
                // The transaction groups all seed statements so they commit together. It is marked
                // successful only after the whole loop finishes.
                db.beginTransaction();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                line = reader.readLine();

                // one SQL statement per line, until the first empty line
                while(!TextUtils.isEmpty(line)){
                    // execSQL runs a single statement, so each line must hold one complete
                    // statement. readLine returns null at end of stream, and TextUtils.isEmpty
                    // treats null as empty, so the loop also ends at end of file. A file with two
                    // statements, a blank line and a third runs only the first two.
                    db.execSQL(line);
                    line = reader.readLine();
                }
                // Reached only when every line ran without throwing. Any exception jumps to the
                // catch, this call is skipped, and the seed statements are not committed.
                db.setTransactionSuccessful();
            }

        }catch (Exception e){
        }finally {
            db.endTransaction();
            // Closing in finally releases the asset stream on both the normal path and the
            // exception path.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {

                }
            }
        }
    }

    /**
     * Called instead of onCreate when the stored version is below DATABASE_VERSION. Dropping the
     * content tables and calling onCreate recreates them and replays lala.sql, so seeded content
     * is rebuilt from the asset and USER_DATA and VISIT_DATA start empty. CODE and SHOW_ONE are
     * not in the drop list and keep their rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + DATABASE_NAME);
        db.execSQL("DROP TABLE IF EXISTS INTEREST_POINT");
        db.execSQL("DROP TABLE IF EXISTS INTEREST_POINT_PICTURES");
        db.execSQL("DROP TABLE IF EXISTS NODE");
        db.execSQL("DROP TABLE IF EXISTS ROUTE");
        db.execSQL("DROP TABLE IF EXISTS SHORT_DESCRIPTION");
        db.execSQL("DROP TABLE IF EXISTS LONG_DESCRIPTION");
        db.execSQL("DROP TABLE IF EXISTS SECTION");
        db.execSQL("DROP TABLE IF EXISTS SIGNAL_PICTURES");
        db.execSQL("DROP TABLE IF EXISTS VISIT_DATA");
        db.execSQL("DROP TABLE IF EXISTS USER_DATA");
        db.execSQL("DROP TABLE IF EXISTS OFFERS");
        // Recreates the dropped tables and reseeds them. The 'if not exists' on CODE and SHOW_ONE
        // keeps this call from failing on the two tables left in place.
        onCreate(db);
    }

    /**
     * Returns the new row ID, or -1 when SQLiteDatabase.insert fails. The column values come from
     * InterestPoint.toContentValues, and the connection stays open afterwards.
     */
    public long insertInterestPoint(InterestPoint interestPoint) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        return sqLiteDatabase.insert("INTEREST_POINT", null, interestPoint.toContentValues());
    }

    /**
     * Returns every picture row in the order SQLite returns them. moveToFirst is false on an empty
     * table, so the result is then an empty list, never null.
     */
    public ArrayList<InterestPointPictures> getInterestPointPictures() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<InterestPointPictures> interestPointsPictures = new ArrayList<InterestPointPictures>();
        String[] columnas = new String[]{"ID", "ID_BEACON_INTEREST_POINT", "TYPE_INTEREST_POINT","PATH_IMAGE_MARKER","PATH_PICTURE","LANGUAGE"};
        Cursor c = db.query("INTEREST_POINT_PICTURES", columnas, null, null, null, null, null);
        if (c.moveToFirst()) {
            do {
                InterestPointPictures i = new InterestPointPictures();
                // Index 0 is ID because it is first in columnas. Adding or reordering names in
                // that array means shifting every index below.
                i.setId(c.getInt(0));
                i.setId_beacon_interest_point(c.getInt(1));
                i.setType_interest_point(c.getInt(2));
                i.setPath_image_marker(c.getString(3));
                i.setPath_picture(c.getString(4));
                i.setLanguage(c.getString(5));
                interestPointsPictures.add(i);
            } while (c.moveToNext());
        }
        db.close();
        c.close();
        return interestPointsPictures;
    }

    /**
     * The beacon id is bound as text, and the integer affinity of ID_BEACON_INTEREST_POINT
     * converts it for comparison, so 7 matches rows storing 7. If no rows match, the list is
     * empty.
     */
    public ArrayList<InterestPointPictures> getInterestPointPicturesByIdBeacon(int id_beacon) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<InterestPointPictures> interestPointsPictures = new ArrayList<InterestPointPictures>();
        String[] columnas = new String[]{"ID", "ID_BEACON_INTEREST_POINT", "TYPE_INTEREST_POINT","PATH_IMAGE_MARKER","PATH_PICTURE","LANGUAGE"};
        String[] args = new String[]{""+id_beacon};
        Cursor c = db.query("INTEREST_POINT_PICTURES", columnas, "ID_BEACON_INTEREST_POINT=?", args, null, null, null, null);
        if (c.moveToFirst()) {
            do {
                InterestPointPictures i = new InterestPointPictures();
                i.setId(c.getInt(0));
                i.setId_beacon_interest_point(c.getInt(1));
                i.setType_interest_point(c.getInt(2));
                i.setPath_image_marker(c.getString(3));
                i.setPath_picture(c.getString(4));
                i.setLanguage(c.getString(5));
                interestPointsPictures.add(i);
            } while (c.moveToNext());
        }
        db.close();
        c.close();
        return interestPointsPictures;
    }

    /**
     * Returns every CODE row. TITLE is read as a string and LONGITUDE as a double, whatever their
     * declared types, because the cursor converts stored values on read.
     */
    public ArrayList<Code> getCode() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Code> code = new ArrayList<Code>();
        String[] columnas = new String[]{"ID", "CODE", "TITLE","LATITUDE","LONGITUDE","ACTIVATE"};
        Cursor c = db.query("CODE", columnas, null, null, null, null, null);
        if (c.moveToFirst()) {
            do {
                Code i = new Code();
                i.setId(c.getInt(0));
                i.setCode(c.getString(1));
                i.setTitle(c.getString(2));
                i.setLatitude(c.getDouble(3));
                i.setLongitude(c.getDouble(4));
                i.setActivate(c.getString(5));
                code.add(i);
            } while (c.moveToNext());
        }
        db.close();
        c.close();
        return code;
    }

    /**
     * The argument is uppercased before binding, and '=' on a varchar column compares
     * case-sensitively by default. So 'ab12' only finds a row stored as 'AB12', and codes must be
     * stored in uppercase.
     */
    public Code getCodeByCode(String code_selected) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "CODE", "TITLE","LATITUDE","LONGITUDE","ACTIVATE"};
        String[] args = new String[]{""+code_selected.toUpperCase()};
        Cursor c = db.query("CODE", columnas, "CODE=?", args, null, null, null, null);
        if( c != null ){
            c.moveToFirst();
        }
        // The first row is read without checking the count, so a row with this code must exist. If
        // several rows share the code, the first one returned is used.
        Code code = new Code(c.getInt(0), c.getString(1), c.getString(2), c.getDouble(3), c.getDouble(4), c.getString(5));
        db.close();
        c.close();
        return code;
    }

    /**
     * Looks for rows whose ACTIVATE equals 'yes' and builds a Code from the first one. The first
     * row is read without checking the count, so the method returns true when such a row exists.
     */
    public Boolean isCodeActivate() {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "CODE", "TITLE","LATITUDE","LONGITUDE","ACTIVATE"};
        String[] args = new String[]{"yes"};
        Cursor c = db.query("CODE", columnas, "ACTIVATE=?", args, null, null, null, null);
        if( c != null ){
            c.moveToFirst();
        }
        // Reads the first matching row in the same way as getCodeActivated.
        Code code = new Code(c.getInt(0), c.getString(1), c.getString(2), c.getDouble(3), c.getDouble(4), c.getString(5));
        db.close();
        c.close();
        return code != null;
    }

    /**
     * Returns the first row with ACTIVATE 'yes'. Normally there is only one, because
     * updateAllCodeActivate resets all other rows to 'no'. Such a row must exist, since the cursor
     * is read without checking the count.
     */
    public Code getCodeActivated() {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "CODE", "TITLE","LATITUDE","LONGITUDE","ACTIVATE"};
        String[] args = new String[]{"yes"};
        Cursor c = db.query("CODE", columnas, "ACTIVATE=?", args, null, null, null, null);
        if( c != null ){
            c.moveToFirst();
        }
        Code code = new Code(c.getInt(0), c.getString(1), c.getString(2), c.getDouble(3), c.getDouble(4), c.getString(5));
        db.close();
        c.close();
        return code;
    }

    /**
     * Changes ACTIVATE on the single row with this ID and leaves every other row as it was. Use
     * updateAllCodeActivate when only one row should hold the active value.
     */
    public void updateCodeActivate(String activate, int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("ACTIVATE", activate);
        db.update("CODE", values, " ID = ?", new String[] {String.valueOf(id)});
        db.close();
    }

    /**
     * Sets ACTIVATE to 'no' on every row, then writes the given value on the row with this ID.
     * With rows 1, 2 and 3 and a call of ('yes', 2), rows 1 and 3 end as 'no' and row 2 as 'yes'.
     * If the ID does not exist, all rows end as 'no'.
     */
    public void updateAllCodeActivate(String activate, int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("ACTIVATE", "no");
        String[] columnas = new String[]{"ID", "CODE", "TITLE","LATITUDE","LONGITUDE","ACTIVATE"};
        Cursor c = db.query("CODE", columnas, null, null, null, null, null);
        if (c.moveToFirst()) {
            do {
                // Each row is updated by its own ID while the cursor walks the rows. Since only
                // ACTIVATE changes, the set of rows the cursor visits stays the same.
                db.update("CODE", values, " ID = ?", new String[] {String.valueOf(c.getInt(0))});
            } while (c.moveToNext());
        }
        // put replaces the 'no' stored under the same key, so the final update writes only the
        // requested value to the one target row.
        values.put("ACTIVATE", activate);
        db.update("CODE", values, " ID = ?", new String[] {String.valueOf(id)});
        db.close();
    }

    /**
     * Returns all interest points, across every language. The coordinates are read as doubles, so
     * fractional values kept as REAL come back intact.
     */
    public ArrayList<InterestPoint> getInterestPoints() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<InterestPoint> interestPoints = new ArrayList<InterestPoint>();
        String[] columnas = new String[]{"ID", "TITLE", "TYPE", "VISIT_TIME", "LATITUDE", "LONGITUDE",
                "SHORT_DESCRIPTION", "IMPORTANT_LEVEL", "OPEN_DAYS", "OPENING_TIME", "CLOSING_TIME",
                "COMPANION", "UUID", "MAJOR","MINOR","VISITED","LANGUAGE"};
        Cursor c = db.query("INTEREST_POINT", columnas, null, null, null, null, null);
        if (c.moveToFirst()) {
            do {
                InterestPoint i = new InterestPoint();
                i.setId(c.getInt(0));
                i.setTitle(c.getString(1));
                i.setType(c.getInt(2));
                i.setVisit_time(c.getInt(3));
                i.setLatitude(c.getDouble(4));
                i.setLongitude(c.getDouble(5));
                i.setShort_description(c.getString(6));
                i.setImportant_Level(c.getInt(7));
                i.setOpen_days(c.getString(8));
                i.setOpening_time(c.getString(9));
                i.setClosing_time(c.getString(10));
                i.setCompanion(c.getString(11));
                i.setUuid(c.getString(12));
                i.setMajor(c.getInt(13));
                i.setMinor(c.getInt(14));
                i.setVisited(c.getInt(15));
                i.setLanguage(c.getString(16));
                interestPoints.add(i);
            } while (c.moveToNext());
        }
        db.close();
        c.close();
        return interestPoints;
    }

    /**
     * Matches on the primary key. The int is concatenated into the selection, so only numeric text
     * reaches SQL. A row with this ID must exist, since the first row is read unchecked.
     */
    public InterestPoint getInterestPoint(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "TITLE", "TYPE", "VISIT_TIME", "LATITUDE", "LONGITUDE", "SHORT_DESCRIPTION", "IMPORTANT_LEVEL", "OPEN_DAYS", "OPENING_TIME", "CLOSING_TIME", "COMPANION", "UUID", "MAJOR", "MINOR","VISITED","LANGUAGE"};
        Cursor c = db.query("INTEREST_POINT", columnas, "ID=" + id, null, null, null, null, null);
        if( c != null ){
            c.moveToFirst();
        }
        // The constructor arguments follow the columnas order exactly. Index 4 and 5 are latitude
        // and longitude, and 13 and 14 are major and minor.
        InterestPoint interestPoint = new InterestPoint(c.getInt(0), c.getString(1), c.getInt(2), c.getInt(3), c.getDouble(4), c.getDouble(5), c.getString(6), c.getInt(7), c.getString(8), c.getString(9), c.getString(10), c.getString(11), c.getString(12), c.getInt(13), c.getInt(14),c.getInt(15),c.getString(16));
        db.close();
        c.close();
        return interestPoint;
    }

    /**
     * Despite the parameter name, the filter is on the MAJOR column. With several rows per MAJOR,
     * for example one per language, whichever row SQLite returns first is used.
     */
    public InterestPoint getInterestPointByIdBeacon(int id_beacon) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "TITLE", "TYPE", "VISIT_TIME", "LATITUDE", "LONGITUDE", "SHORT_DESCRIPTION", "IMPORTANT_LEVEL", "OPEN_DAYS", "OPENING_TIME", "CLOSING_TIME", "COMPANION", "UUID", "MAJOR", "MINOR","VISITED","LANGUAGE"};
        String[] args = new String[]{""+id_beacon};
        Cursor c = db.query("INTEREST_POINT", columnas, "MAJOR=?", args, null, null, null, null);
        if( c != null ){
            c.moveToFirst();
        }
        InterestPoint interestPoint = new InterestPoint(c.getInt(0), c.getString(1), c.getInt(2), c.getInt(3), c.getDouble(4), c.getDouble(5), c.getString(6), c.getInt(7), c.getString(8), c.getString(9), c.getString(10), c.getString(11), c.getString(12), c.getInt(13), c.getInt(14),c.getInt(15),c.getString(16));
        db.close();
        c.close();
        return interestPoint;
    }

    /**
     * Narrows the MAJOR match to one language, so each language's row for the same beacon is found
     * separately. A row for that pair must exist.
     */
    public InterestPoint getInterestPointByIdBeaconAndLanguage(int id_beacon, String language) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "TITLE", "TYPE", "VISIT_TIME", "LATITUDE", "LONGITUDE", "SHORT_DESCRIPTION", "IMPORTANT_LEVEL", "OPEN_DAYS", "OPENING_TIME", "CLOSING_TIME", "COMPANION", "UUID", "MAJOR", "MINOR","VISITED","LANGUAGE"};
        String[] args = new String[]{""+id_beacon,language};
        Cursor c = db.query("INTEREST_POINT", columnas, "MAJOR=? AND LANGUAGE=?", args, null, null, null, null);
        if( c != null ){
            c.moveToFirst();
        }
        InterestPoint interestPoint = new InterestPoint(c.getInt(0), c.getString(1), c.getInt(2), c.getInt(3), c.getDouble(4), c.getDouble(5), c.getString(6), c.getInt(7), c.getString(8), c.getString(9), c.getString(10), c.getString(11), c.getString(12), c.getInt(13), c.getInt(14),c.getInt(15),c.getString(16));
        db.close();
        c.close();
        return interestPoint;
    }

    /**
     * Returns the new row ID, or -1 on failure, and leaves the connection open. The values come
     * from Node.toContentValues.
     */
    public long insertNode(Node node) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        return sqLiteDatabase.insert("NODE", null, node.toContentValues());
    }

    /**
     * Returns every node in every language, with no ORDER BY, so callers that need route order
     * must sort by position themselves.
     */
    public ArrayList<Node> getNodes() {
        ArrayList<Node> nodes = new ArrayList<Node>();
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "POSITION_IN_ROUTE", "SOURCE", "DESTINATION", "LATITUDE", "LONGITUDE", "DESCRIPTION", "IMAGE_TYPE", "DISTANCE_TO_NEXT_NODE","LANGUAGE"};
        Cursor c = db.query("NODE", columnas, null, null, null, null, null);
        if (c.moveToFirst()) {
            do {
                Node n = new Node();
                n.setId(c.getInt(0));
                n.setPosition_in_route(c.getInt(1));
                n.setSource(c.getInt(2));
                n.setDestination(c.getInt(3));
                n.setLatitude(c.getDouble(4));
                n.setLongitude(c.getDouble(5));
                n.setDescription(c.getString(6));
                n.setImage_type(c.getInt(7));
                n.setDistance_to_next_node(c.getInt(8));
                n.setLanguage(c.getString(9));
                nodes.add(n);
            } while (c.moveToNext());
        }
        db.close();
        c.close();
        return nodes;
    }

    /**
     * Reads the single node with this ID. The cursor is read at its first row without a count
     * check, so the ID must exist.
     */
    public Node getNode(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "POSITION_IN_ROUTE", "SOURCE", "DESTINATION", "LATITUDE", "LONGITUDE", "DESCRIPTION", "IMAGE_TYPE", "DISTANCE_TO_NEXT_NODE","LANGUAGE"};
        String[] args = new String[]{""+id};
        Cursor c = db.query("NODE", columnas, "ID=?", args, null, null, null, null);
        if( c != null ){
            c.moveToFirst();
        }
        Node n = new Node();
        n.setId(c.getInt(0));
        n.setPosition_in_route(c.getInt(1));
        n.setSource(c.getInt(2));
        n.setDestination(c.getInt(3));
        n.setLatitude(c.getDouble(4));
        n.setLongitude(c.getDouble(5));
        n.setDescription(c.getString(6));
        n.setImage_type(c.getInt(7));
        n.setDistance_to_next_node(c.getInt(8));
        n.setLanguage(c.getString(9));
        db.close();
        c.close();
        return n;
    }

    /**
     * Returns all nodes of one leg, in every language, sorted by ID. Insertion order therefore
     * decides the sequence, not POSITION_IN_ROUTE.
     */
    public ArrayList<Node> getNodesBySourceAndDestination(int source, int destination) {
        ArrayList<Node> nodes = new ArrayList<Node>();
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "POSITION_IN_ROUTE", "SOURCE", "DESTINATION", "LATITUDE", "LONGITUDE", "DESCRIPTION", "IMAGE_TYPE", "DISTANCE_TO_NEXT_NODE","LANGUAGE"};
        String[] args = new String[]{""+source,""+destination};
        Cursor c = db.query("NODE", columnas, "SOURCE=? AND DESTINATION=?", args, null, null, "ID ASC", null);
        if (c.moveToFirst()) {
            do {
                Node n = new Node();
                n.setId(c.getInt(0));
                n.setPosition_in_route(c.getInt(1));
                n.setSource(c.getInt(2));
                n.setDestination(c.getInt(3));
                n.setLatitude(c.getDouble(4));
                n.setLongitude(c.getDouble(5));
                n.setDescription(c.getString(6));
                n.setImage_type(c.getInt(7));
                n.setDistance_to_next_node(c.getInt(8));
                n.setLanguage(c.getString(9));
                nodes.add(n);
            } while (c.moveToNext());
        }
        db.close();
        c.close();
        return nodes;
    }

    /**
     * Same leg filter as getNodesBySourceAndDestination, plus a language. The results are also
     * ordered by ID, and the list is empty when that leg has no rows in the language.
     */
    public ArrayList<Node> getNodes(int source, int destination, String language) {
        ArrayList<Node> nodes = new ArrayList<Node>();
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "POSITION_IN_ROUTE", "SOURCE", "DESTINATION", "LATITUDE", "LONGITUDE", "DESCRIPTION", "IMAGE_TYPE", "DISTANCE_TO_NEXT_NODE","LANGUAGE"};
        String[] args = new String[]{""+source,""+destination,language};
        Cursor c = db.query("NODE", columnas, "SOURCE=? AND DESTINATION=? AND LANGUAGE=?", args, null, null, "ID ASC", null);
        if (c.moveToFirst()) {
            do {
                Node n = new Node();
                n.setId(c.getInt(0));
                n.setPosition_in_route(c.getInt(1));
                n.setSource(c.getInt(2));
                n.setDestination(c.getInt(3));
                n.setLatitude(c.getDouble(4));
                n.setLongitude(c.getDouble(5));
                n.setDescription(c.getString(6));
                n.setImage_type(c.getInt(7));
                n.setDistance_to_next_node(c.getInt(8));
                n.setLanguage(c.getString(9));
                nodes.add(n);
            } while (c.moveToNext());
        }
        db.close();
        c.close();
        return nodes;
    }

    /**
     * Returns the nodes that start at the given source, across all destinations and languages,
     * ordered by POSITION_IN_ROUTE rather than by ID.
     */
    public ArrayList<Node> getNodeBySource(int source) {
        ArrayList<Node> nodes = new ArrayList<Node>();
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "POSITION_IN_ROUTE", "SOURCE", "DESTINATION", "LATITUDE", "LONGITUDE", "DESCRIPTION", "IMAGE_TYPE", "DISTANCE_TO_NEXT_NODE","LANGUAGE"};
        String[] args = new String[]{""+source};
        Cursor c = db.query("NODE", columnas, "SOURCE=?", args, null, null, "POSITION_IN_ROUTE ASC", null);
        if (c.moveToFirst()) {
            do {
                Node n = new Node();
                n.setId(c.getInt(0));
                n.setPosition_in_route(c.getInt(1));
                n.setSource(c.getInt(2));
                n.setDestination(c.getInt(3));
                n.setLatitude(c.getDouble(4));
                n.setLongitude(c.getDouble(5));
                n.setDescription(c.getString(6));
                n.setImage_type(c.getInt(7));
                n.setDistance_to_next_node(c.getInt(8));
                n.setLanguage(c.getString(9));
                nodes.add(n);
            } while (c.moveToNext());
        }
        db.close();
        c.close();
        return nodes;
    }

    /**
     * Mirror of getNodeBySource, keyed on DESTINATION and also ordered by POSITION_IN_ROUTE.
     */
    public ArrayList<Node> getNodeByDestination(int destination) {
        ArrayList<Node> nodes = new ArrayList<Node>();
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "POSITION_IN_ROUTE", "SOURCE", "DESTINATION", "LATITUDE", "LONGITUDE", "DESCRIPTION", "IMAGE_TYPE", "DISTANCE_TO_NEXT_NODE","LANGUAGE"};
        String[] args = new String[]{""+destination};
        Cursor c = db.query("NODE", columnas, "DESTINATION=?", args, null, null, "POSITION_IN_ROUTE ASC", null);
        if (c.moveToFirst()) {
            do {
                Node n = new Node();
                n.setId(c.getInt(0));
                n.setPosition_in_route(c.getInt(1));
                n.setSource(c.getInt(2));
                n.setDestination(c.getInt(3));
                n.setLatitude(c.getDouble(4));
                n.setLongitude(c.getDouble(5));
                n.setDescription(c.getString(6));
                n.setImage_type(c.getInt(7));
                n.setDistance_to_next_node(c.getInt(8));
                n.setLanguage(c.getString(9));
                nodes.add(n);
            } while (c.moveToNext());
        }
        db.close();
        c.close();
        return nodes;
    }

    /**
     * Returns the new row ID, or -1 on failure. Values come from Route.toContentValues, and the
     * connection stays open.
     */
    public long insertRoute(Route route) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        return sqLiteDatabase.insert("ROUTE", null, route.toContentValues());
    }

    /**
     * Writes the time as a double into the integer-declared column. A whole value such as 30.0 is
     * stored as the integer 30, while 12.7 stays REAL and readers using getInt see 12. The ID is
     * concatenated as an int.
     */
    public void updateTimeInRoute(int id, double time) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues update_values = new ContentValues();
        update_values.put("TIME", time);
        db.update("ROUTE", update_values, "ID="+id, null);
        db.close();
    }

    /**
     * Returns every route in table order. Only the cursor is closed here, and the connection stays
     * open for the next caller.
     */
    public ArrayList<Route> getRoutes() {
        ArrayList<Route> routes = new ArrayList<Route>();
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "TITLE", "TYPE", "TIME", "COMPANION", "IMPORTANT_LEVEL", "OPENING_TIME", "CLOSING_TIME", "OPEN_DAYS", "DISTANCE","LANGUAGE"};
        Cursor c = db.query("ROUTE", columnas, null, null, null, null, null);
        if (c.moveToFirst()) {
            do {
                Route r = new Route();
                r.setId(c.getInt(0));
                r.setTitle(c.getString(1));
                r.setType(c.getInt(2));
                r.setTime(c.getInt(3));
                r.setCompanion(c.getString(4));
                r.setImportant_level(c.getInt(5));
                r.setOpening_time(c.getString(6));
                r.setClosing_time(c.getString(7));
                r.setOpen_days(c.getString(8));
                // DISTANCE is read with getDouble, so a fractional value stored in the
                // integer-declared column keeps its fraction.
                r.setDistance(c.getDouble(9));
                r.setLanguage(c.getString(10));
                routes.add(r);
            } while (c.moveToNext());
        }
        c.close();
        return routes;
    }

    /**
     * Reads the route with this primary key. It must exist, because the first row is used without
     * a count check.
     */
    public Route getRouteById(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "TITLE", "TYPE", "TIME", "COMPANION", "IMPORTANT_LEVEL", "OPENING_TIME", "CLOSING_TIME", "OPEN_DAYS","DISTANCE", "LANGUAGE"};
        Cursor c = db.query("ROUTE", columnas, "ID=" + id, null, null, null, null, null);
        if( c != null ){
            c.moveToFirst();
        }
        Route r = new Route(c.getInt(0), c.getString(1), c.getInt(2), c.getInt(3), c.getString(4), c.getInt(5), c.getString(6), c.getString(7), c.getString(8), c.getDouble(9), c.getString(10));
        db.close();
        c.close();
        return r;
    }

    /**
     * Returns only the first route of the given type. Use getRoutesByType when every route of that
     * type is needed.
     */
    public Route getRouteByType(int type) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "TITLE", "TYPE", "TIME", "COMPANION", "IMPORTANT_LEVEL", "OPENING_TIME", "CLOSING_TIME", "OPEN_DAYS", "DISTANCE","LANGUAGE"};
        Cursor c = db.query("ROUTE", columnas, "TYPE=" + type, null, null, null, null, null);
        if( c != null ){
            c.moveToFirst();
        }
        Route r = new Route(c.getInt(0), c.getString(1), c.getInt(2), c.getInt(3), c.getString(4), c.getInt(5), c.getString(6), c.getString(7), c.getString(8), c.getDouble(9), c.getString(10));
        db.close();
        c.close();
        return r;
    }

    /**
     * The filter always adds rows whose TYPE is 999. A call with type 2 returns the type-2 routes
     * plus every type-999 route, in table order.
     */
    public ArrayList<Route> getRoutesByType(int type) {
        ArrayList<Route> routes = new ArrayList<Route>();
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "TITLE", "TYPE", "TIME", "COMPANION", "IMPORTANT_LEVEL", "OPENING_TIME", "CLOSING_TIME", "OPEN_DAYS", "DISTANCE","LANGUAGE"};
        String[] args = new String[]{""+type};
        Cursor c = db.query("ROUTE", columnas, "TYPE=? OR TYPE = 999", args, null, null, null, null);
        if (c.moveToFirst()) {
            do {
                Route r = new Route();
                r.setId(c.getInt(0));
                r.setTitle(c.getString(1));
                r.setType(c.getInt(2));
                r.setTime(c.getInt(3));
                r.setCompanion(c.getString(4));
                r.setImportant_level(c.getInt(5));
                r.setOpening_time(c.getString(6));
                r.setClosing_time(c.getString(7));
                r.setOpen_days(c.getString(8));
                r.setDistance(c.getDouble(9));
                r.setLanguage(c.getString(10));
                routes.add(r);
            } while (c.moveToNext());
        }
        c.close();
        return routes;
    }

    /**
     * Matches COMPANION by exact, case-sensitive string equality, so the caller must pass the
     * stored text exactly. The connection is left open.
     */
    public ArrayList<Route> getRoutesByCompanion(String companion) {
        ArrayList<Route> routes = new ArrayList<Route>();
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "TITLE", "TYPE", "TIME", "COMPANION", "IMPORTANT_LEVEL", "OPENING_TIME", "CLOSING_TIME", "OPEN_DAYS","DISTANCE", "LANGUAGE"};
        String[] args = new String[]{companion};
        Cursor c = db.query("ROUTE", columnas, "COMPANION=?", args, null, null, null, null);
        if (c.moveToFirst()) {
            do {
                Route r = new Route();
                r.setId(c.getInt(0));
                r.setTitle(c.getString(1));
                r.setType(c.getInt(2));
                r.setTime(c.getInt(3));
                r.setCompanion(c.getString(4));
                r.setImportant_level(c.getInt(5));
                r.setOpening_time(c.getString(6));
                r.setClosing_time(c.getString(7));
                r.setOpen_days(c.getString(8));
                r.setDistance(c.getDouble(9));
                r.setLanguage(c.getString(10));
                routes.add(r);
            } while (c.moveToNext());
        }
        c.close();
        return routes;
    }

    /**
     * Returns every short-description row across beacons, route types and languages.
     */
    public ArrayList<ShortDescription> getShortDescription() {
        ArrayList<ShortDescription> shortDescriptions = new ArrayList<ShortDescription>();
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "ID_BEACON", "ROUTE_TYPE", "SHORT_DESCRIPTION","LANGUAGE"};
        Cursor c = db.query("SHORT_DESCRIPTION", columnas, null, null, null, null, null);
        if (c.moveToFirst()) {
            do {
                ShortDescription sd = new ShortDescription();
                sd.setId(c.getInt(0));
                sd.setId_beacon(c.getInt(1));
                sd.setRoute_type(c.getInt(2));
                sd.setShort_description(c.getString(3));
                sd.setLanguage(c.getString(4));
                shortDescriptions.add(sd);
            } while (c.moveToNext());
        }
        db.close();
        c.close();
        return shortDescriptions;
    }

    /**
     * All three keys must match. route_type arrives as a string and is converted by the column's
     * integer affinity, so "2" finds a stored 2. A matching row must exist.
     */
    public ShortDescription getShortDescription(int id_beacon, String language, String route_type) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "ID_BEACON", "ROUTE_TYPE", "SHORT_DESCRIPTION","LANGUAGE"};
        String[] args = new String[]{""+id_beacon,language,route_type};
        Cursor c = db.query("SHORT_DESCRIPTION", columnas, "ID_BEACON=? AND LANGUAGE=? AND ROUTE_TYPE=?", args, null, null, null,null);
        if( c != null ){
            c.moveToFirst();
        }
        ShortDescription sd = new ShortDescription(c.getInt(0), c.getInt(1), c.getInt(2), c.getString(3), c.getString(4));
        db.close();
        c.close();
        return sd;
    }

    /**
     * Ignores route type. With one row per route type for the same beacon and language, the first
     * row SQLite returns is used.
     */
    public ShortDescription getShortDescriptionByIdBeaconAndLanguage(int id_beacon, String language) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "ID_BEACON", "ROUTE_TYPE", "SHORT_DESCRIPTION","LANGUAGE"};
        String[] args = new String[]{""+id_beacon,language};
        Cursor c = db.query("SHORT_DESCRIPTION", columnas, "ID_BEACON=? AND LANGUAGE=?", args, null, null, null,null);
        if( c != null ){
            c.moveToFirst();
        }
        ShortDescription sd = new ShortDescription(c.getInt(0), c.getInt(1), c.getInt(2), c.getString(3), c.getString(4));
        db.close();
        c.close();
        return sd;
    }

    /**
     * Returns every long-description row. An empty table gives an empty list.
     */
    public ArrayList<LongDescription> getLongDescription() {
        ArrayList<LongDescription> longDescriptions = new ArrayList<LongDescription>();
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "ID_BEACON", "ROUTE_TYPE", "LONG_DESCRIPTION","LANGUAGE"};
        Cursor c = db.query("LONG_DESCRIPTION", columnas, null, null, null, null, null);
        if (c.moveToFirst()) {
            do {
                LongDescription ld = new LongDescription();
                ld.setId(c.getInt(0));
                ld.setId_beacon(c.getInt(1));
                ld.setRoute_type(c.getInt(2));
                ld.setLong_description(c.getString(3));
                ld.setLanguage(c.getString(4));
                longDescriptions.add(ld);
            } while (c.moveToNext());
        }
        db.close();
        c.close();
        return longDescriptions;
    }

    /**
     * Like the short-description lookup without route type: the first row for the beacon and
     * language wins, and one must exist.
     */
    public LongDescription getLongDescriptionByIdBeaconAndLanguage(int id_beacon, String language) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "ID_BEACON", "ROUTE_TYPE", "LONG_DESCRIPTION","LANGUAGE"};
        String[] args = new String[]{""+id_beacon,language};
        Cursor c = db.query("LONG_DESCRIPTION", columnas, "ID_BEACON=? AND LANGUAGE=?", args, null, null, null,null);
        if( c != null ){
            c.moveToFirst();
        }
        LongDescription sd = new LongDescription(c.getInt(0), c.getInt(1), c.getInt(2), c.getString(3), c.getString(4));
        db.close();
        c.close();
        return sd;
    }

    /**
     * Three-key lookup on the long descriptions, matching the short-description version. The
     * route_type string is compared after integer-affinity conversion.
     */
    public LongDescription getLongDescription(int id_beacon, String language, String route_type) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "ID_BEACON", "ROUTE_TYPE", "LONG_DESCRIPTION","LANGUAGE"};
        String[] args = new String[]{""+id_beacon,language,route_type};
        Cursor c = db.query("LONG_DESCRIPTION", columnas, "ID_BEACON=? AND LANGUAGE=? AND ROUTE_TYPE=?", args, null, null, null,null);
        if( c != null ){
            c.moveToFirst();
        }
        LongDescription sd = new LongDescription(c.getInt(0), c.getInt(1), c.getInt(2), c.getString(3), c.getString(4));
        db.close();
        c.close();
        return sd;
    }

    /**
     * Returns every section across all routes, unordered. getSectionsByIdRoute gives one route's
     * legs in sequence.
     */
    public ArrayList<Section> getSections() {
        ArrayList<Section> sections = new ArrayList<Section>();
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "ID_ROUTE", "POSITION_IN_ROUTE", "SOURCE", "DESTINATION"};
        Cursor c = db.query("SECTION",columnas, null, null, null, null, null);
        if( c.moveToFirst() ){
            do{
                Section s = new Section();
                s.setId(c.getInt(0));
                s.setId_route(c.getInt(1));
                s.setPosition_in_route(c.getInt(2));
                s.setSource(c.getInt(3));
                s.setDestination(c.getInt(4));
                sections.add(s);
            }while( c.moveToNext() );
        }
        db.close();
        c.close();
        return sections;
    }

    /**
     * Returns one route's sections sorted by POSITION_IN_ROUTE, so index 0 of the list is the
     * first leg. The source and destination of each can then be passed to the node queries.
     */
    public ArrayList<Section> getSectionsByIdRoute(int id_route) {
        ArrayList<Section> sections = new ArrayList<Section>();
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "ID_ROUTE", "POSITION_IN_ROUTE", "SOURCE", "DESTINATION"};
        String[] args = new String[]{""+id_route};
        Cursor c = db.query("SECTION",columnas, "ID_ROUTE=?", args, null, null, "POSITION_IN_ROUTE ASC", null);
        if( c.moveToFirst() ){
            do{
                Section s = new Section();
                s.setId(c.getInt(0));
                s.setId_route(c.getInt(1));
                s.setPosition_in_route(c.getInt(2));
                s.setSource(c.getInt(3));
                s.setDestination(c.getInt(4));
                sections.add(s);
            }while( c.moveToNext() );
        }
        db.close();
        c.close();
        return sections;
    }

    /**
     * Returns all signal pictures in every language. The list is empty when the table has no rows.
     */
    public ArrayList<SignalPictures> getSignalPictures(){
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<SignalPictures> signalPictures = new ArrayList<SignalPictures>();
        String[] columnas = new String[]{"ID", "SIGNAL_TYPE", "PATH_PICTURE","LANGUAGE"};
        Cursor c = db.query("SIGNAL_PICTURES",columnas, null, null, null, null, null);
        if( c.moveToFirst() ){
            do{
                SignalPictures sp = new SignalPictures();
                sp.setId(c.getInt(0));
                sp.setSignal_type(c.getInt(1));
                sp.setPath_picture(c.getString(2));
                sp.setLanguage(c.getString(3));
                signalPictures.add(sp);
            }while( c.moveToNext() );
        }
        db.close();
        c.close();
        return signalPictures;
    }

    /**
     * Matches SIGNAL_TYPE only, not language, so with one row per language the first returned is
     * used. A row of that type must exist.
     */
    public SignalPictures getSignalPicturesByType(int type){
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "SIGNAL_TYPE", "PATH_PICTURE","LANGUAGE"};
        String[] args = new String[]{""+type};
        Cursor c = db.query("SIGNAL_PICTURES",columnas, "SIGNAL_TYPE=?", args, null, null,null, null);
        if( c != null ){
            c.moveToFirst();
        }
        SignalPictures sp = new SignalPictures(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3));
        db.close();
        c.close();
        return sp;
    }

    /**
     * Returns the new row ID, or -1 on failure. That ID is what updateStoredUserData later takes
     * to mark the row.
     */
    public long insertUserData(UserData userData){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        return sqLiteDatabase.insert("USER_DATA", null, userData.toContentValues());
    }

    /**
     * Overwrites STORED on one row only. Other columns and other rows are left unchanged.
     */
    public void updateStoredUserData(String stored, int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("STORED", stored);
        db.update("USER_DATA", values, " ID = ?", new String[] {String.valueOf(id)});
        db.close();
    }

    /**
     * Returns every USER_DATA row regardless of STORED, so callers filter for unsent rows
     * themselves. The connection stays open.
     */
    public ArrayList<UserData> getAllUserData(){
        ArrayList<UserData> userData = new ArrayList<UserData>();
        SQLiteDatabase db = this.getReadableDatabase();
        // WALK_SPEED is listed before COMPANION here, the reverse of the table order. That is why
        // index 9 goes to setWalk_speed and 10 to setCompanion below.
        String[] columnas = new String[]{"ID", "IMEI", "TEMPORAL_ID", "MODEL_DEVICE", "NATIONALITY", "LANGUAGE", "ROUTE", "ROUTE_TYPE", "AVALIABLE_TIME", "WALK_SPEED", "COMPANION", "SOURCE","DATE","STORED"};
        Cursor c = db.query("USER_DATA",columnas, null, null, null, null, null);
        if(c.moveToFirst()){
            do {
                UserData ud = new UserData();
                ud.setId(c.getInt(0));
                ud.setImei(c.getString(1));
                ud.setTemporal_id(c.getString(2));
                ud.setModel_device(c.getString(3));
                ud.setNationality(c.getString(4));
                ud.setLanguage(c.getString(5));
                ud.setRoute(c.getString(6));
                ud.setRoute_type(c.getString(7));
                ud.setAvaliable_time(c.getString(8));
                ud.setWalk_speed(c.getString(9));
                ud.setCompanion(c.getString(10));
                ud.setSource(c.getString(11));
                ud.setDate(c.getString(12));
                ud.setStored(c.getString(13));
                userData.add(ud);
            }while(c.moveToNext());
        }
        c.close();
        return userData;
    }

    /**
     * Returns the new row ID, or -1 on failure, for later use with updateStoredVisitData.
     */
    public long insertVisitData(VisitData visitData){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        return sqLiteDatabase.insert("VISIT_DATA", null, visitData.toContentValues());
    }

    /**
     * Sets STORED on the single visit row with this ID.
     */
    public void updateStoredVisitData(String stored, int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("STORED", stored);
        db.update("VISIT_DATA", values, " ID = ?", new String[] {String.valueOf(id)});
        db.close();
    }

    /**
     * Returns every visit row regardless of STORED, with all values as strings, including MAJOR,
     * MINOR and the times.
     */
    public ArrayList<VisitData> getAllVisitData(){
        ArrayList<VisitData> visitData = new ArrayList<VisitData>();
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "IMEI", "TEMPORAL_ID", "UUID", "MAJOR", "MINOR", "ELAPSED_TIME", "ARRIVAL_TIME", "DEPARTURE_TIME", "RATING", "STORED"};
        Cursor c = db.query("VISIT_DATA",columnas, null, null, null, null, null);
        if(c.moveToFirst()){
            do {
                VisitData ud = new VisitData();
                ud.setId(c.getInt(0));
                ud.setImei(c.getString(1));
                ud.setTemporal_id(c.getString(2));
                ud.setUuid(c.getString(3));
                ud.setMajor(c.getString(4));
                ud.setMinor(c.getString(5));
                ud.setElapsed_time(c.getString(6));
                ud.setArrival_time(c.getString(7));
                ud.setDeparture_time(c.getString(8));
                ud.setRating(c.getString(9));
                ud.setStored(c.getString(10));
                visitData.add(ud);
            }while(c.moveToNext());
        }
        c.close();
        return visitData;
    }

    /**
     * Returns every offer for the beacon in all languages. ID_BEACON is read back with getInt even
     * though it is stored as text, and the cursor converts it.
     */
    public ArrayList<Offers> getOffersByIdBeacon(int id_beacon){
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Offers> offers = new ArrayList<Offers>();
        String[] columnas = new String[]{"ID", "ID_BEACON", "TITLE","PATH_PICTURE", "DESCRIPTION","PRICE","LANGUAGE"};
        String[] args = new String[]{""+id_beacon};
        Cursor c = db.query("OFFERS", columnas, "ID_BEACON=?", args, null, null, null, null);
        if (c.moveToFirst()) {
            do {
                Offers i = new Offers();
                i.setId(c.getInt(0));
                i.setId_beacon(c.getInt(1));
                i.setTitle(c.getString(2));
                i.setPath_picture(c.getString(3));
                i.setDescription(c.getString(4));
                i.setPrice(c.getString(5));
                i.setLanguage(c.getString(6));
                offers.add(i);
            } while (c.moveToNext());
        }
        db.close();
        c.close();
        return offers;
    }

    /**
     * Same as getOffersByIdBeacon but limited to one language. The id is compared as text against
     * the varchar column.
     */
    public ArrayList<Offers> getOffers(int id_beacon,String language){
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Offers> offers = new ArrayList<Offers>();
        String[] columnas = new String[]{"ID", "ID_BEACON", "TITLE","PATH_PICTURE", "DESCRIPTION","PRICE","LANGUAGE"};
        String[] args = new String[]{""+id_beacon,language};
        Cursor c = db.query("OFFERS", columnas, "ID_BEACON=? AND LANGUAGE=?", args, null, null, null, null);
        if (c.moveToFirst()) {
            do {
                Offers i = new Offers();
                i.setId(c.getInt(0));
                i.setId_beacon(c.getInt(1));
                i.setTitle(c.getString(2));
                i.setPath_picture(c.getString(3));
                i.setDescription(c.getString(4));
                i.setPrice(c.getString(5));
                i.setLanguage(c.getString(6));
                offers.add(i);
            } while (c.moveToNext());
        }
        db.close();
        c.close();
        return offers;
    }

    /**
     * Returns a list, though an ID match gives at most one row. It is empty when no SHOW_ONE row
     * has this ID.
     */
    public ArrayList<ShowOne> getShowOneById(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<ShowOne> showOnes = new ArrayList<ShowOne>();
        String[] columnas = new String[]{"ID", "CODE", "TUTORIAL"};
        String[] args = new String[]{""+id};
        Cursor c = db.query("SHOW_ONE", columnas, "ID=?", args, null, null, null, null);
        if (c.moveToFirst()) {
            do {
                ShowOne i = new ShowOne();
                i.setId(c.getInt(0));
                i.setCode(c.getString(1));
                i.setTutorial(c.getString(2));
                showOnes.add(i);
            } while (c.moveToNext());
        }
        db.close();
        c.close();
        return showOnes;
    }

    /**
     * Returns every SHOW_ONE row with its CODE and TUTORIAL flags as strings.
     */
    public ArrayList<ShowOne> getShowOne() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<ShowOne> showOnes = new ArrayList<ShowOne>();
        String[] columnas = new String[]{"ID", "CODE", "TUTORIAL"};
        Cursor c = db.query("SHOW_ONE", columnas, null, null, null, null, null);
        if (c.moveToFirst()) {
            do {
                ShowOne i = new ShowOne();
                i.setId(c.getInt(0));
                i.setCode(c.getString(1));
                i.setTutorial(c.getString(2));
                showOnes.add(i);
            } while (c.moveToNext());
        }
        db.close();
        c.close();
        return showOnes;
    }

    /**
     * True only when some row has CODE equal to '1'. The count is checked before any column is
     * read, so an empty result returns false instead of reading a missing row.
     */
    public Boolean isShowOneCode() {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "CODE", "TUTORIAL"};
        String[] args = new String[]{"1"};
        Cursor c = db.query("SHOW_ONE", columnas, "CODE=?", args, null, null, null, null);
        ShowOne showOne = null;
        if( c != null ){
            c.moveToFirst();
            // moveToFirst has already run. A count of zero means there is no current row to read,
            // so the object stays null.
            if(c.getCount() != 0) {
                showOne = new ShowOne(c.getInt(0), c.getString(1), c.getString(2));
            }
        }
        db.close();
        c.close();
        return showOne != null;
    }

    /**
     * Same check as isShowOneCode but on the TUTORIAL column. It returns true when any row holds
     * '1' there.
     */
    public Boolean isShowOneTutorial() {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columnas = new String[]{"ID", "CODE", "TUTORIAL"};
        String[] args = new String[]{"1"};
        Cursor c = db.query("SHOW_ONE", columnas, "TUTORIAL=?", args, null, null, null, null);
        ShowOne showOne = null;
        if( c != null ){
            c.moveToFirst();
            if(c.getCount() != 0) {
                showOne = new ShowOne(c.getInt(0), c.getString(1), c.getString(2));
            }
        }
        db.close();
        c.close();
        return showOne != null;
    }

    /**
     * Overwrites the CODE flag on one row. Writing '1' makes isShowOneCode return true, and any
     * other value on every row makes it false.
     */
    public void updateShowOneCode(String activate, int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("CODE", activate);
        db.update("SHOW_ONE", values, " ID = ?", new String[] {String.valueOf(id)});
        db.close();
    }

    /**
     * Overwrites the TUTORIAL flag on one row, which isShowOneTutorial then reads by comparing
     * against '1'.
     */
    public void updateShowOneTutorial(String activate, int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("TUTORIAL", activate);
        db.update("SHOW_ONE", values, " ID = ?", new String[] {String.valueOf(id)});
        db.close();
    }

}
