/*
 * Describes the INTEREST_POINT table and a plain object for one of its rows. Besides the table
 * name, the column-name constants and the create statement, the class can turn itself into an
 * Android ContentValues map keyed by those same constants. That is the form SQLiteDatabase insert
 * and update calls take. The map leaves out ID, so the database keeps control of the key. The
 * getters and setters only read and write fields and check nothing.
 */
package com.rentedex.hernandez.adaptripfinal.Tables;

import android.content.ContentValues;

public class InterestPoint {

    public static final String TABLE_NAME = "INTEREST_POINT";

    /*****************************fields************************/
    public static final String FIELD_ID = "ID";
    public static final String FIELD_TITLE = "TITLE";
    public static final String FIELD_TYPE = "TYPE";
    public static final String FIELD_VISIT_TIME = "VISIT_TIME";
    public static final String FIELD_LATITUDE = "LATITUDE";
    public static final String FIELD_LONGITUDE = "LONGITUDE";
    public static final String FIELD_SHORT_DESCRIPTION = "SHORT_DESCRIPTION";
    public static final String FIELD_IMPORTANT_LEVEL = "IMPORTANT_LEVEL";
    public static final String FIELD_OPEN_DAYS = "OPEN_DAYS";
    public static final String FIELD_OPENING_TIME = "OPENING_TIME";
    public static final String FIELD_CLOSING_TIME = "CLOSING_TIME";
    public static final String FIELD_COMPANION = "COMPANION";
    public static final String FIELD_UUID = "UUID";
    public static final String FIELD_MAJOR= "MAJOR";
    public static final String FIELD_MINOR= "MINOR";
    public static final String FIELD_VISITED= "VISITED";
    public static final String FIELD_LANGUAGE= "LANGUAGE";



    /**
     * Column order here follows the order of the FIELD constants above. There is no "if not
     * exists" clause, so SQLite reports an error if this runs when the table already exists. It
     * must therefore run only while the table is absent.
     */
    public static final String CREATE_DB_TABLE =
            "create table " + TABLE_NAME +
                    "( " + FIELD_ID + " integer primary key autoincrement," +
                    FIELD_TITLE
                    + " varchar," + FIELD_TYPE
                    + " integer," + FIELD_VISIT_TIME
                    + " integer," + FIELD_LATITUDE
                    + " integer," + FIELD_LONGITUDE
                    + " integer," + FIELD_SHORT_DESCRIPTION
                    + " varchar," + FIELD_IMPORTANT_LEVEL
                    + " integer," + FIELD_OPEN_DAYS
                    + " varchar," + FIELD_OPENING_TIME
                    + " varchar," + FIELD_CLOSING_TIME
                    + " varchar," + FIELD_COMPANION
                    + " varchar," + FIELD_UUID
                    + " varchar," + FIELD_MAJOR
                    + " integer," + FIELD_MINOR
                    + " integer," + FIELD_VISITED
                    + " integer," + FIELD_LANGUAGE
                    + " varchar );";


    /**
     * Mirrors the ID column. It stays 0 until the full constructor or setId gives it a value,
     * because toContentValues never writes it.
     */
    private int id;
    private String title;
    private int type;
    private int visit_time;
    private double latitude;
    private double longitude;
    private String short_description;
    private int important_Level;
    private String open_days;
    private String opening_time;
    private String closing_time;
    private String companion;
    private String uuid;
    private int major;
    private int minor;
    /**
     * Kept as an int and stored in an integer column, with no conversion in either direction.
     */
    private int visited;
    private String language;



    /**
     * Leaves all fields at their Java defaults: numbers 0 or 0.0, strings null.
     */
    public InterestPoint() {
    }

    /**
     * Parameters follow the column order of the table, with id first. Several neighbouring
     * parameters share the int type (type and visit_time; major, minor and visited), so swapping
     * two of them still compiles and silently stores wrong values.
     */
    public InterestPoint(int id, String title, int type, int visit_time, double latitude, double longitude, String short_description, int important_Level, String open_days, String opening_time, String closing_time, String companion, String uuid, int major, int minor, int visited, String language) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.visit_time = visit_time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.short_description = short_description;
        this.important_Level = important_Level;
        this.open_days = open_days;
        this.opening_time = opening_time;
        this.closing_time = closing_time;
        this.companion = companion;
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        this.visited = visited;
        this.language = language;
    }

    /**
     * Same as the full constructor without id. It suits a point that has not yet been inserted,
     * whose ID the autoincrement column will supply.
     */
    public InterestPoint(String title, int type, int visit_time, double latitude, double longitude, String short_description, int important_Level, String open_days, String opening_time, String closing_time, String companion, String uuid, int major, int minor, int visited, String language) {
        this.title = title;
        this.type = type;
        this.visit_time = visit_time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.short_description = short_description;
        this.important_Level = important_Level;
        this.open_days = open_days;
        this.opening_time = opening_time;
        this.closing_time = closing_time;
        this.companion = companion;
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        this.visited = visited;
        this.language = language;
    }

    /**
     * Function to generate ContentValues object for this interest point
     *
     * @return ContentValues object filled with this interest point data
     */
    public ContentValues toContentValues() {
        // Each call builds a new map. A caller can add to or change the returned map without
        // affecting this object.
        ContentValues values = new ContentValues();
        // ID is never put, so an insert with this map lets SQLite pick the key and an update with
        // it leaves ID alone. A null String field goes in as a null value, which the database
        // stores as NULL.
        values.put(FIELD_TITLE, title);
        values.put(FIELD_TYPE, type);
        values.put(FIELD_VISIT_TIME, visit_time);
        // Latitude and longitude go in as Double values, whatever type the column declares.
        values.put(FIELD_LATITUDE, latitude);
        values.put(FIELD_LONGITUDE, longitude);
        values.put(FIELD_SHORT_DESCRIPTION, short_description);
        values.put(FIELD_IMPORTANT_LEVEL, important_Level);
        values.put(FIELD_OPEN_DAYS, open_days);
        values.put(FIELD_OPENING_TIME, opening_time);
        values.put(FIELD_CLOSING_TIME, closing_time);
        values.put(FIELD_COMPANION, companion);
        values.put(FIELD_VISIT_TIME, visit_time);
        values.put(FIELD_UUID, uuid);
        values.put(FIELD_MAJOR, major);
        values.put(FIELD_MINOR, minor);
        values.put(FIELD_VISITED, visited);
        values.put(FIELD_LANGUAGE, language);

        // The map holds 16 distinct keys, one for every column except ID.
        return values;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVisit_time() {
        return visit_time;
    }

    public void setVisit_time(int visit_time) {
        this.visit_time = visit_time;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getShort_description() {
        return short_description;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public int getImportant_Level() {
        return important_Level;
    }

    public void setImportant_Level(int important_Level) {
        this.important_Level = important_Level;
    }

    public String getOpen_days() {
        return open_days;
    }

    public void setOpen_days(String open_days) {
        this.open_days = open_days;
    }

    public String getOpening_time() {
        return opening_time;
    }

    public void setOpening_time(String opening_time) {
        this.opening_time = opening_time;
    }

    public String getClosing_time() {
        return closing_time;
    }

    public void setClosing_time(String closing_time) {
        this.closing_time = closing_time;
    }

    public String getCompanion() {
        return companion;
    }

    public void setCompanion(String companion) {
        this.companion = companion;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public int getMinor() {
        return minor;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Returns the stored int as is; nothing maps it to a boolean.
     */
    public int getVisited() {
        return visited;
    }

    /**
     * Accepts any int; nothing here limits it to a set of allowed values.
     */
    public void setVisited(int visited) {
        this.visited = visited;
    }
}
