/*
 * Defines the SECTION table and the row object for one leg of a route. A row links a source id to
 * a destination id, with a position inside route ID_ROUTE. RouteSelected reads these rows to
 * collect a route's interest points and to fetch the nodes between each pair of endpoints.
 * toContentValues leaves out ID, so SQLite assigns it on insert through autoincrement.
 */
package com.rentedex.hernandez.adaptripfinal.Tables;

import android.content.ContentValues;

public class Section {
    public final static String TABLE_NAME = "SECTION";
    public final static String FIELD_ID = "ID";
    public final static String FIELD_ID_ROUTE = "ID_ROUTE";
    public final static String FIELD_POSITION_IN_ROUTE = "POSITION_IN_ROUTE";
    public final static String FIELD_SOURCE = "SOURCE";
    public final static String FIELD_DESTINATION = "DESTINATION";
    /**
     * All columns are integers. Source and destination hold the values that RouteSelected passes
     * to getInterestPoint and compares with an interest point's major.
     */
    public final static String CREATE_DB_TABLE =
            "create table "+TABLE_NAME+"( " +
                    FIELD_ID + " integer primary key autoincrement," +
                    FIELD_ID_ROUTE+" integer,"+
                    FIELD_POSITION_IN_ROUTE + " integer,"+
                    FIELD_SOURCE + " integer,"+
                    FIELD_DESTINATION + " integer"+
                    " );";
    private int id_route;
    private int position_in_route;
    private int source;
    private int destination;
    private int id;
    public Section() {
    }

    /**
     * The arguments run id, position, route, source, destination, which is not the column order of
     * the schema; callers must follow this order.
     */
    public Section(int id, int position_in_route, int id_route, int source, int destination) {
        this.id = id;
        this.position_in_route = position_in_route;
        this.id_route = id_route;
        this.source = source;
        this.destination = destination;
    }

    /**
     * For new rows that have no ID yet; id stays 0 until setId is called.
     */
    public Section(int position_in_route, int id_route, int source, int destination) {
        this.position_in_route = position_in_route;
        this.id_route = id_route;
        this.source = source;
        this.destination = destination;
    }

    /**
     * ID is not put, so inserting these values lets autoincrement pick the key; the id field is
     * ignored here.
     */
    public ContentValues toContentValues(){
        ContentValues values = new ContentValues();
        values.put(FIELD_POSITION_IN_ROUTE,this.position_in_route);
        values.put(FIELD_ID_ROUTE,this.id_route);
        values.put(FIELD_SOURCE,this.source);
        values.put(FIELD_DESTINATION,this.destination);
        return values;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_route() {
        return id_route;
    }

    public void setId_route(int id_route) {
        this.id_route = id_route;
    }

    public int getPosition_in_route() {
        return position_in_route;
    }

    public void setPosition_in_route(int position_in_route) {
        this.position_in_route = position_in_route;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getDestination() {
        return destination;
    }

    public void setDestination(int destination) {
        this.destination = destination;
    }
}
