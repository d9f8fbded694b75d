/*
 * Describes the INTEREST_POINT_PICTURES table and a plain object for one of its rows. Each row
 * carries two integer columns linking it to another record and that record's type, two path
 * strings, and a language. Unlike InterestPoint and Node, this class has no toContentValues
 * method. The FIELD constants are the keys any such map for this table would use.
 */
package com.rentedex.hernandez.adaptripfinal.Tables;

public class InterestPointPictures {

    public static final String TABLE_NAME = "INTEREST_POINT_PICTURES";
    /*****************************fields************************/
    public static final String FIELD_ID = "ID";
    public static final String FIELD_ID_BEACON_INTEREST_POINT = "ID_BEACON_INTEREST_POINT";
    public static final String FIELD_TYPE_INTEREST_POINT = "TYPE_INTEREST_POINT";
    public static final String FIELD_PATH_IMAGE_MARKER = "PATH_IMAGE_MARKER";
    public static final String FIELD_PATH_PICTURE = "PATH_PICTURE";
    public static final String FIELD_LANGUAGE= "LANGUAGE";


    /**
     * The two link columns are declared integer, and the paths and language are varchar. There is
     * no "if not exists" clause, so this must run only while the table is absent, or SQLite
     * reports an error.
     */
    public static final String CREATE_DB_TABLE =
            "create table " + TABLE_NAME +
                    "( " + FIELD_ID + " integer primary key autoincrement," +
                    FIELD_ID_BEACON_INTEREST_POINT
                    + " integer," + FIELD_TYPE_INTEREST_POINT
                    + " integer," + FIELD_PATH_IMAGE_MARKER
                    + " varchar," + FIELD_PATH_PICTURE
                    + " varchar," + FIELD_LANGUAGE
                    + " varchar );";


    /**
     * Stays 0 until the full constructor or setId sets it, because the other constructors do not
     * take an id.
     */
    private int id;
    private int id_beacon_interest_point;
    private int type_interest_point;
    private String path_image_marker;
    private String path_picture;
    private String language;


    /**
     * Leaves the ints at 0 and the strings null.
     */
    public InterestPointPictures() {
    }


    public InterestPointPictures(int id, int id_beacon_interest_point, int type_interest_point, String path_image_marker, String path_picture, String language) {
        this.id = id;
        this.id_beacon_interest_point = id_beacon_interest_point;
        this.type_interest_point = type_interest_point;
        this.path_image_marker = path_image_marker;
        this.path_picture = path_picture;
        this.language = language;
    }

    /**
     * Omits id, for a row the database has not yet keyed; call setId after the insert if the key
     * is needed.
     */
    public InterestPointPictures(int id_beacon_interest_point, int type_interest_point, String path_image_marker, String path_picture, String language) {
        this.id_beacon_interest_point = id_beacon_interest_point;
        this.type_interest_point = type_interest_point;
        this.path_image_marker = path_image_marker;
        this.path_picture = path_picture;
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_beacon_interest_point() {
        return id_beacon_interest_point;
    }

    public void setId_beacon_interest_point(int id_beacon_interest_point) {
        this.id_beacon_interest_point = id_beacon_interest_point;
    }

    public int getType_interest_point() {
        return type_interest_point;
    }

    public void setType_interest_point(int type_interest_point) {
        this.type_interest_point = type_interest_point;
    }

    public String getPath_image_marker() {
        return path_image_marker;
    }

    /**
     * The path is kept as given; nothing here checks that a file exists there or that the string
     * is non-null.
     */
    public void setPath_image_marker(String path_image_marker) {
        this.path_image_marker = path_image_marker;
    }

    public String getPath_picture() {
        return path_picture;
    }

    /**
     * Same as the marker path: any string, including null, is stored unchanged.
     */
    public void setPath_picture(String path_picture) {
        this.path_picture = path_picture;
    }

}
