/*
 * Defines the CODE database table and a plain object for one of its rows. The static constants
 * hold the table name, one string per column, and the create statement built from those strings,
 * so code that reads or writes the table can share the same names. Each instance holds one row's
 * values, filled through a constructor or the setters, and no value is checked.
 */
package com.rentedex.hernandez.adaptripfinal.Tables;

public class Code {

    public static final String TABLE_NAME = "CODE";
    /*****************************fields************************/
    public static final String FIELD_ID = "ID";
    public static final String FIELD_CODE = "CODE";
    public static final String FIELD_TITLE = "TITLE";
    public static final String FIELD_LATITUDE = "LATITUDE";
    public static final String FIELD_LONGITUDE = "LONGITUDE";
    public static final String FIELD_ACTIVATE = "ACTIVATE";

    /**
     * Built by joining the column constants, so renaming a constant also changes the SQL. The "if
     * not exists" clause means that running this again on a database that already has the table
     * does nothing instead of failing.
     */
    public static final String CREATE_DB_TABLE =
            "create table if not exists " + TABLE_NAME +
                    "( " + FIELD_ID + " integer primary key autoincrement," +
                    FIELD_CODE
                    + " varchar," +FIELD_TITLE
                    + " integer," + FIELD_LATITUDE
                    + " integer," + FIELD_LONGITUDE
                    + " varchar," + FIELD_ACTIVATE
                    + " varchar );";


    private int id;
    private String code;
    private String title;
    private double latitude;
    private double longitude;
    private String activate;

    /**
     * Leaves every field at its Java default: id 0, both coordinates 0.0, and all strings null.
     */
    public Code() { }


    public Code( int id, String code, String title, double latitude, double longitude, String activate) {
        this.id = id;
        this.code = code;
        this.title = title;
        this.latitude = latitude;
        this.longitude = longitude;
        this.activate = activate;
    }

    /**
     * Leaves id at 0, for a row whose ID the database will assign through the autoincrement key.
     * Call setId once that key is known.
     */
    public Code(String code, String title, double latitude, double longitude, String activate) {
        this.code = code;
        this.title = title;
        this.latitude = latitude;
        this.longitude = longitude;
        this.activate = activate;
    }




    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getActivate() {
        return activate;
    }

    public void setActivate(String activate) {
        this.activate = activate;
    }
}
