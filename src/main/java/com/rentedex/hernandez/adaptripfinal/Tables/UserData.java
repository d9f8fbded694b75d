/*
 * Maps one row of the USER_DATA SQLite table to a plain Java object and back. The static constants
 * name each column and also build the CREATE TABLE text, so the schema and the keys written by
 * toContentValues come from the same strings, and renaming a constant changes both together. An
 * instance is filled through a constructor or the setters, then turned into a ContentValues map
 * for an insert or update. Every column except ID is declared varchar, so all user data is carried
 * as strings.
 */
package com.rentedex.hernandez.adaptripfinal.Tables;

import android.content.ContentValues;

public class UserData
{
    /**
     * ....Final Tables fields
     */
    public static final String TABLE_NAME = "USER_DATA";
    public static final String FIELD_ID = "ID";
    public static final String FIELD_IMEI = "IMEI";
    public static final String FIELD_TEMPORAL_ID = "TEMPORAL_ID";
    public static final String FIELD_MODEL_DEVICE = "MODEL_DEVICE";
    public static final String FIELD_NATIONALITY = "NATIONALITY";
    public static final String FIELD_LANGUAGE = "LANGUAGE";
    public static final String FIELD_ROUTE = "ROUTE";
    public static final String FIELD_ROUTE_TYPE = "ROUTE_TYPE";
    public static final String FIELD_AVALIABLE_TIME = "AVALIABLE_TIME";
    public static final String FIELD_COMPANION = "COMPANION";
    public static final String FIELD_WALK_SPEED = "WALK_SPEED";
    public static final String FIELD_SOURCE = "SOURCE";
    public static final String FIELD_DATE = "DATE";
    public static final String FIELD_STORED = "STORED";

    /**
     * Builds the table definition by concatenating the column constants: ID is an autoincrementing
     * integer primary key that SQLite assigns on insert, and every other column is varchar. A new
     * column has to be added here, as a field, and as a put in toContentValues, or it is either
     * never created or never written. The result reads like "create table USER_DATA( ID integer
     * primary key autoincrement,IMEI varchar,... STORED varchar );".
     */
    public static final String CREATE_DB_TABLE = "create table "+TABLE_NAME+"( "+ FIELD_ID+" integer primary key autoincrement,"+
                FIELD_IMEI+" varchar,"+FIELD_TEMPORAL_ID+" varchar,"+FIELD_MODEL_DEVICE+" varchar,"+FIELD_NATIONALITY+" varchar,"+
                FIELD_LANGUAGE+" varchar,"+FIELD_ROUTE+" varchar,"+ FIELD_ROUTE_TYPE+" varchar,"+FIELD_AVALIABLE_TIME+" varchar,"+
                FIELD_COMPANION+ " varchar,"+ FIELD_WALK_SPEED+" varchar,"+
                FIELD_SOURCE+" varchar,"+FIELD_DATE+ " varchar,"+
                FIELD_STORED+" varchar"+ " );";

    /**
     * Mirrors the ID column. It is set only by the full constructor or setId, otherwise it keeps
     * the int default 0, and toContentValues never writes it.
     */
    private int id;
    private String imei;
    private String temporal_id;
    private String model_device;
    private String nationality;
    private String language;
    private String route;
    private String route_type;
    private String avaliable_time;
    private String companion;
    private String walk_speed;
    private String source;
    private String date;
    private String stored;

    public UserData()
    {

    }

    /**
     * Full constructor including id, for rebuilding an object from a row that already exists in
     * the table.
     */
    public UserData(int id, String imei, String temporal_id, String model_device, String nationality, String language, String route, String route_type, String avaliable_time, String companion, String walk_speed, String source, String date, String stored)
    {
        this.id = id;
        this.imei = imei;
        this.temporal_id = temporal_id;
        this.model_device = model_device;
        this.nationality = nationality;
        this.language = language;
        this.route = route;
        this.route_type = route_type;
        this.avaliable_time = avaliable_time;
        this.companion = companion;
        this.walk_speed = walk_speed;
        this.source = source;
        this.date = date;
        this.stored = stored;
    }

    /**
     * Constructor without id, for a record not yet inserted; id stays 0 until setId is called,
     * because the real value comes from the autoincrement column.
     */
    public UserData(String imei,String temporal_id, String model_device, String nationality,String language, String route, String route_type, String avaliable_time, String companion,String walk_speed,String source, String date, String stored)
    {
        this.imei = imei;
        this.temporal_id = temporal_id;
        this.model_device = model_device;
        this.nationality = nationality;
        this.language = language;
        this.route = route;
        this.route_type = route_type;
        this.avaliable_time = avaliable_time;
        this.companion = companion;
        this.walk_speed = walk_speed;
        this.source = source;
        this.date = date;
        this.stored = stored;
    }

    /**
     * ....Return a instance of ContentValues with the object data that
     *     could be used in the insert/update to the database
     */
    public ContentValues toContentValues()
    {
        /**
         * ....Creation and load of the ContentValues object
         */
        ContentValues values = new ContentValues();
        /**
         * ....Arguments (field of your table,value to be inserted)
         */
        values.put(FIELD_IMEI,imei);
        // ID is left out of the map, so an insert lets SQLite choose it and an update never
        // rewrites the key; the row to update is picked by whatever selection the caller passes.
        // Each key is the same constant used in CREATE_DB_TABLE, so every value lands in its
        // declared column, and a null field is put as a null value.
        values.put(FIELD_TEMPORAL_ID, temporal_id);
        values.put(FIELD_MODEL_DEVICE, model_device);
        values.put(FIELD_NATIONALITY, nationality);
        values.put(FIELD_LANGUAGE,language);
        values.put(FIELD_ROUTE,route);
        values.put(FIELD_ROUTE_TYPE,route_type);
        values.put(FIELD_AVALIABLE_TIME,avaliable_time);
        // The puts run in a different order from the column declarations (walk speed before
        // companion); this has no effect because ContentValues is keyed by column name.
        values.put(FIELD_WALK_SPEED,walk_speed);
        values.put(FIELD_COMPANION,companion);
        values.put(FIELD_SOURCE,source);
        values.put(FIELD_DATE,date);
        values.put(FIELD_STORED,stored);
        return values;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCompanion() {
        return companion;
    }

    public void setCompanion(String companion) {
        this.companion = companion;
    }

    public String getTemporal_id() {
        return temporal_id;
    }

    public void setTemporal_id(String temporal_id) {
        this.temporal_id = temporal_id;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getLanguage()
    {
        return language;
    }

    public void setLanguage(String language)
    {
        this.language = language;
    }

    /**
     * Static accessors that return the column constants, so callers can build queries without an
     * instance; they read no object state.
     */
    public static String getTableName()
    {
        return TABLE_NAME;
    }

    public static String getFieldId() { return FIELD_ID; }

    public static String getFieldImei() { return FIELD_IMEI; }

    public static String getFieldModelDevice() { return FIELD_MODEL_DEVICE; }

    public static String getFieldRoute() { return FIELD_ROUTE; }

    public static String getFieldRouteType() { return FIELD_ROUTE_TYPE; }

    public static String getFieldAvaliableTime() { return FIELD_AVALIABLE_TIME; }

    public static String getFieldWalkSpeed() { return FIELD_WALK_SPEED; }

    public static String getFieldDate() { return FIELD_DATE; }

    public static String getFieldStored() { return FIELD_STORED; }

    /**
     * Returns exactly the CREATE_DB_TABLE string.
     */
    public static String getCreateDbTable() { return CREATE_DB_TABLE; }

    /**
     * Returns 0 for an object built with the id-less constructor until setId is called.
     */
    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getImei()
    {
        return imei;
    }

    public void setImei(String imei)
    {
        this.imei = imei;
    }

    public String getModel_device()
    {
        return model_device;
    }

    public void setModel_device(String model_device)
    {
        this.model_device = model_device;
    }

    public String getRoute()
    {
        return route;
    }

    public void setRoute(String route)
    {
        this.route = route;
    }

    public String getRoute_type()
    {
        return route_type;
    }

    public void setRoute_type(String route_type)
    {
        this.route_type = route_type;
    }

    public String getAvaliable_time()
    {
        return avaliable_time;
    }

    public void setAvaliable_time(String avaliable_time)
    {
        this.avaliable_time = avaliable_time;
    }

    public String getWalk_speed()
    {
        return walk_speed;
    }

    public void setWalk_speed(String walk_speed)
    {
        this.walk_speed = walk_speed;
    }

    public String getDate()
    {
        return date;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public String getStored()
    {
        return stored;
    }

    public void setStored(String stored)
    {
        this.stored = stored;
    }
}
