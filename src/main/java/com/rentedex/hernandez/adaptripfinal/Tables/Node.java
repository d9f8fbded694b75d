/*
 * Describes the NODE table and a plain object for one of its rows. A row records a position in a
 * route, integer source and destination values, coordinates, a description, an image type, the
 * distance to the next node, and a language. The object can turn itself into an Android
 * ContentValues map keyed by the column constants, ready for SQLiteDatabase insert or update
 * calls. ID is left out of that map so the database assigns it.
 */
package com.rentedex.hernandez.adaptripfinal.Tables;

import android.content.ContentValues;

public class Node {

    public static final String TABLE_NAME = "NODE";

    /*****************************fields************************/
    public static final String FIELD_ID = "ID";
    public static final String FIELD_POSITION_IN_ROUTE = "POSITION_IN_ROUTE";
    public static final String FIELD_SOURCE = "SOURCE";
    public static final String FIELD_DESTINATION = "DESTINATION";
    public static final String FIELD_LATITUDE = "LATITUDE";
    public static final String FIELD_LONGITUDE = "LONGITUDE";
    public static final String FIELD_DESCRIPTION = "DESCRIPTION";
    public static final String FIELD_IMAGE_TYPE = "IMAGE_TYPE";
    public static final String FIELD_DISTANCE_TO_NEXT_NODE = "DISTANCE_TO_NEXT_NODE";
    public static final String FIELD_LANGUAGE= "LANGUAGE";



    /**
     * Column order here matches the FIELD constants. Without "if not exists", this must run only
     * while the table is absent, or SQLite reports an error.
     */
    public static final String CREATE_DB_TABLE =
            "create table " + TABLE_NAME +
                    "( " + FIELD_ID + " integer primary key autoincrement," +
                    FIELD_POSITION_IN_ROUTE
                    + " integer," + FIELD_SOURCE
                    + " integer," + FIELD_DESTINATION
                    + " integer," + FIELD_LATITUDE
                    + " integer," + FIELD_LONGITUDE
                    + " integer," + FIELD_DESCRIPTION
                    + " varchar," + FIELD_IMAGE_TYPE
                    + " integer," + FIELD_DISTANCE_TO_NEXT_NODE
                    + " integer," + FIELD_LANGUAGE
                    + " varchar );";


    /**
     * Fields are declared in column order, with id declared last.
     */
    private int position_in_route;
    private int source;
    private int destination;
    private double latitude;
    private double longitude;
    private String description;
    private int image_type;
    private int distance_to_next_node;
    private String language;

    /**
     * Mirrors the ID column. It is 0 until the full constructor or setId sets it, and
     * toContentValues never writes it.
     */
    private int id;

    /**
     * Leaves the numbers at 0 or 0.0 and the strings null.
     */
    public Node() { }

    /**
     * Parameters follow the table's column order with id first. position_in_route, source and
     * destination are adjacent ints, as are image_type and distance_to_next_node, so swapping two
     * of them still compiles and silently stores the wrong value.
     */
    public Node(int id, int position_in_route, int source, int destination, double latitude, double longitude, String description, int image_type, int distance_to_next_node, String language) {
        this.id = id;
        this.position_in_route = position_in_route;
        this.source = source;
        this.destination = destination;
        this.latitude = latitude;
        this.longitude = longitude;
        this.description = description;
        this.image_type = image_type;
        this.distance_to_next_node = distance_to_next_node;
        this.language = language;
    }

    /**
     * Same as the full constructor without id, for a node the database has not yet keyed.
     */
    public Node(int position_in_route, int source, int destination, double latitude, double longitude, String description, int image_type, int distance_to_next_node, String language) {
        this.position_in_route = position_in_route;
        this.source = source;
        this.destination = destination;
        this.latitude = latitude;
        this.longitude = longitude;
        this.description = description;
        this.image_type = image_type;
        this.distance_to_next_node = distance_to_next_node;
        this.language = language;
    }

    /**
     * Function to generate ContentValues object for this node
     *
     * @return ContentValues object filled with this node data
     */
    public ContentValues toContentValues() {
        // Each call builds a new map, so changing the returned map does not touch this node.
        ContentValues values = new ContentValues();
        // ID is never put, so an insert with this map lets SQLite choose the key and an update
        // leaves ID unchanged.
        values.put(FIELD_POSITION_IN_ROUTE, position_in_route);
        values.put(FIELD_SOURCE, source);
        values.put(FIELD_DESTINATION, destination);
        // Latitude and longitude go in as Double values, whatever type the column declares.
        values.put(FIELD_LATITUDE, latitude);
        values.put(FIELD_LONGITUDE, longitude);
        // A null description is put as a null value and ends up as NULL in the database.
        values.put(FIELD_DESCRIPTION, description);
        values.put(FIELD_IMAGE_TYPE, image_type);
        values.put(FIELD_DISTANCE_TO_NEXT_NODE, distance_to_next_node);
        values.put(FIELD_LANGUAGE, language);

        // The map holds 9 keys, one for every column except ID.
        return values;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getImage_type() {
        return image_type;
    }

    public void setImage_type(int image_type) {
        this.image_type = image_type;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getDistance_to_next_node() {
        return distance_to_next_node;
    }

    /**
     * Any int is stored; nothing here rejects a negative distance.
     */
    public void setDistance_to_next_node(int distance_to_next_node) {
        this.distance_to_next_node = distance_to_next_node;
    }
}
