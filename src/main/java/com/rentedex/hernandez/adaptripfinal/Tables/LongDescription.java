/*
 * Describes the LONG_DESCRIPTION table and a plain object for one of its rows. A row links an
 * integer ID_BEACON value and an integer route type to a free-text description in a given
 * language. The constants give the column names and the create statement, and the getters and
 * setters check nothing.
 */
package com.rentedex.hernandez.adaptripfinal.Tables;

public class LongDescription {

    public static final String TABLE_NAME = "LONG_DESCRIPTION";
    /*****************************fields************************/
    public static final String FIELD_ID = "ID";
    public static final String FIELD_ID_BEACON = "ID_BEACON";
    public static final String FIELD_ROUTE_TYPE = "ROUTE_TYPE";
    public static final String FIELD_LONG_DESCRIPTION = "LONG_DESCRIPTION";
    public static final String FIELD_LANGUAGE= "LANGUAGE";

    /**
     * Declares the two link columns integer and the text columns varchar. Without "if not exists",
     * running it on a database that already has the table makes SQLite report an error.
     */
    public static final String CREATE_DB_TABLE =
            "create table " + TABLE_NAME +
                    "( " + FIELD_ID + " integer primary key autoincrement," +
                    FIELD_ID_BEACON
                    + " integer," + FIELD_ROUTE_TYPE
                    + " integer," + FIELD_LONG_DESCRIPTION
                    + " varchar," + FIELD_LANGUAGE
                    + " varchar );";


    private int id;
    private int id_beacon;
    private int route_type;
    private String long_description;
    private String language;

    /**
     * Leaves id, id_beacon and route_type at 0, and both strings null.
     */
    public LongDescription() { }

    public LongDescription(int id, int id_beacon, int route_type, String long_description, String language) {
        this.id = id;
        this.id_beacon = id_beacon;
        this.route_type = route_type;
        this.long_description = long_description;
        this.language = language;
    }

    /**
     * Omits id, which stays 0 until setId, so the autoincrement column can supply the key.
     */
    public LongDescription(int id_beacon, int route_type, String long_description, String language) {
        this.id_beacon = id_beacon;
        this.route_type = route_type;
        this.long_description = long_description;
        this.language = language;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_beacon() {
        return id_beacon;
    }

    public void setId_beacon(int id_beacon) {
        this.id_beacon = id_beacon;
    }

    public int getRoute_type() {
        return route_type;
    }

    public void setRoute_type(int route_type) {
        this.route_type = route_type;
    }

    public String getLong_description() {
        return long_description;
    }

    public void setLong_description(String long_description) {
        this.long_description = long_description;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Any string is accepted, including null; nothing here checks it against a list of languages.
     */
    public void setLanguage(String language) {
        this.language = language;
    }
}
