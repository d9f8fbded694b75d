/*
 * Maps one row of the VISIT_DATA SQLite table to a Java object and back, with UUID, MAJOR, MINOR,
 * time, rating and STORED columns. The column constants feed both the CREATE TABLE text and the
 * keys used in toContentValues, so the schema and the written keys stay in step. Objects are built
 * by a constructor or setters and converted to ContentValues for an insert or update. All columns
 * but ID are varchar, so even times and the rating are kept as text.
 */
package com.rentedex.hernandez.adaptripfinal.Tables;

import android.content.ContentValues;

public class VisitData
{
    /**
     * ....Final Tables fields
     */
    public static final String TABLE_NAME = "VISIT_DATA";
    public static final String FIELD_ID = "ID";
    public static final String FIELD_IMEI = "IMEI";
    public static final String FIELD_TEMPORAL_ID = "TEMPORAL_ID";
    public static final String FIELD_UUID = "UUID";
    public static final String FIELD_MAJOR = "MAJOR";
    public static final String FIELD_MINOR = "MINOR";
    public static final String FIELD_ELAPSED_TIME = "ELAPSED_TIME";
    public static final String FIELD_ARRIVAL_TIME = "ARRIVAL_TIME";
    public static final String FIELD_DEPARTURE_TIME = "DEPARTURE_TIME";
    public static final String FIELD_RATING = "RATING";
    public static final String FIELD_STORED = "STORED";

    /**
     * Builds the table definition: ID as an autoincrementing integer primary key, then ten varchar
     * columns in declaration order ending with STORED. A column added here also needs a field and
     * a put in toContentValues, or it is never written.
     */
    public static final String CREATE_DB_TABLE = "create table "+TABLE_NAME+"( "+ FIELD_ID+" integer primary key autoincrement,"+
                FIELD_IMEI+" varchar,"+FIELD_TEMPORAL_ID+" varchar,"+FIELD_UUID+" varchar,"+
                FIELD_MAJOR+" varchar,"+FIELD_MINOR+" varchar,"+ FIELD_ELAPSED_TIME+" varchar,"+FIELD_ARRIVAL_TIME+" varchar,"+
                FIELD_DEPARTURE_TIME+ " varchar,"+ FIELD_RATING+" varchar,"+
                FIELD_STORED+" varchar"+ " );";

    /**
     * Holds the ID column; it stays 0 unless the full constructor or setId sets it, and
     * toContentValues never writes it.
     */
    private int id;
    private String imei;
    private String temporal_id;
    private String uuid;
    private String major;
    private String minor;
    /**
     * Elapsed time is stored as given; nothing here computes it from arrival_time and
     * departure_time, so the three values are only consistent if the caller makes them so.
     */
    private String elapsed_time;
    private String arrival_time;
    private String departure_time;
    private String rating;
    private String stored;

    public VisitData()
    {

    }

    /**
     * Full constructor including id, for an object that mirrors a row already in the table.
     */
    public VisitData(int id, String imei, String temporal_id, String uuid, String major, String minor, String elapsed_time, String arrival_time, String departure_time, String rating, String stored)
    {
        this.id = id;
        this.imei = imei;
        this.temporal_id = temporal_id;
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        this.elapsed_time = elapsed_time;
        this.arrival_time = arrival_time;
        this.departure_time = departure_time;
        this.rating = rating;
        this.stored = stored;
    }

    /**
     * Constructor without id for a visit not yet inserted; id keeps 0 and the autoincrement column
     * supplies the real key on insert.
     */
    public VisitData(String imei,String temporal_id, String uuid, String major, String minor, String elapsed_time, String arrival_time, String departure_time, String rating,String stored)
    {
        this.imei = imei;
        this.temporal_id = temporal_id;
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        this.elapsed_time = elapsed_time;
        this.arrival_time = arrival_time;
        this.departure_time = departure_time;
        this.rating = rating;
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
        // ID is not put, so an insert gets an autoincremented key and an update leaves the key
        // unchanged. Each of the ten keys matches a column in CREATE_DB_TABLE, and a null field
        // goes in as a null value.
        values.put(FIELD_TEMPORAL_ID, temporal_id);
        values.put(FIELD_UUID, uuid);
        values.put(FIELD_MAJOR, major);
        values.put(FIELD_MINOR,minor);
        values.put(FIELD_ELAPSED_TIME,elapsed_time);
        values.put(FIELD_ARRIVAL_TIME,arrival_time);
        values.put(FIELD_DEPARTURE_TIME,departure_time);
        values.put(FIELD_RATING,rating);
        values.put(FIELD_STORED,stored);
        return values;
    }

    public String getTemporal_id() {
        return temporal_id;
    }

    public void setTemporal_id(String temporal_id) {
        this.temporal_id = temporal_id;
    }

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

    public String getUuid()
    {
        return uuid;
    }

    public void setUuid(String uuid)
    {
        this.uuid = uuid;
    }

    public String getMajor() {return major;}

    public void setMajor(String major) {this.major = major;}

    public String getMinor() {return minor;}

    public void setMinor(String minor) {this.minor = minor;}

    public String getElapsed_time() {return elapsed_time;}

    public void setElapsed_time(String elapsed_time) {this.elapsed_time = elapsed_time;}

    public String getArrival_time()
    {
        return arrival_time;
    }

    public void setArrival_time(String arrival_time)
    {
        this.arrival_time = arrival_time;
    }

    public String getDeparture_time()
    {
        return departure_time;
    }

    public void setDeparture_time(String departure_time)
    {
        this.departure_time = departure_time;
    }

    /**
     * Rating is held as a String to match its varchar column; no range or format check is made
     * here or in setRating.
     */
    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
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
