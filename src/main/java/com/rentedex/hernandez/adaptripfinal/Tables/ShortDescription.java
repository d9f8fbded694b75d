/*
 * Holds one row of SHORT_DESCRIPTION: a short text for a beacon, keyed by beacon id, route type
 * and language. RouteSelected asks DbHelper for a row by a point's major, the language and the
 * route type. When that fails it asks again with route type "0" before using a fixed text. The
 * class has no toContentValues, unlike Section and ShowOne.
 */
package com.rentedex.hernandez.adaptripfinal.Tables;

public class ShortDescription {
    public final static String TABLE_NAME = "SHORT_DESCRIPTION";
    public final static String FIELD_ID = "ID";
    public final static String FIELD_ID_BEACON = "ID_BEACON";
    public final static String FIELD_ROUTE_TYPE = "ROUTE_TYPE";
    public final static String FIELD_SHORT_DESCRIPTION = "SHORT_DESCRIPTION";
    public final static String FIELD_LANGUAGE = "LANGUAGE";
    /**
     * ROUTE_TYPE is an integer column while RouteSelected passes the route type as a string;
     * LANGUAGE and the text are varchar.
     */
    public final static String CREATE_DB_TABLE =
            "create table "+TABLE_NAME+"( " +
                    FIELD_ID + " integer primary key autoincrement," +
                    FIELD_ID_BEACON+" integer,"+
                    FIELD_ROUTE_TYPE + " integer,"+
                    FIELD_SHORT_DESCRIPTION + " varchar,"+
                    FIELD_LANGUAGE + " varchar"+
                    " );";
    private int id_beacon;
    private int route_type;
    private int id;
    private String short_description;
    private String language;

    /**
     * No-argument form leaves the numbers at 0 and the strings null until the setters fill them.
     */
    public ShortDescription() {
    }

    public ShortDescription(int id, int id_beacon, int route_type, String short_description, String language) {
        this.id = id;
        this.id_beacon = id_beacon;
        this.route_type = route_type;
        this.short_description = short_description;
        this.language = language;
    }

    /**
     * For rows not yet stored: id stays 0, since the table assigns ID by autoincrement.
     */
    public ShortDescription(int id_beacon, int route_type, String short_description, String language) {
        this.id_beacon = id_beacon;
        this.route_type = route_type;
        this.short_description = short_description;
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

    public String getShort_description() {
        return short_description;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
