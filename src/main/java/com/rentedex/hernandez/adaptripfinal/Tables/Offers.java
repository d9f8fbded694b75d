/*
 * Describes the OFFERS table and a plain object for one of its rows. A row links an ID_BEACON
 * value to an offer's title, picture path, description, price and language. The constants give the
 * column names and the create statement. The class has no toContentValues method, and its getters
 * and setters check nothing.
 */
package com.rentedex.hernandez.adaptripfinal.Tables;

public class Offers {

    public static final String TABLE_NAME = "OFFERS";
    /*****************************fields************************/
    public static final String FIELD_ID = "ID";
    public static final String FIELD_ID_BEACON = "ID_BEACON";
    public static final String FIELD_TITLE = "TITLE";
    public static final String FIELD_PATH_PICTURE = "PATH_PICTURE";
    public static final String FIELD_DESCRIPTION = "DESCRIPTION";
    public static final String FIELD_PRICE = "PRICE";
    public static final String FIELD_LANGUAGE= "LANGUAGE";

    /**
     * Every column except ID is declared varchar, including ID_BEACON and PRICE. There is no "if
     * not exists" clause, so SQLite reports an error if the table already exists.
     */
    public static final String CREATE_DB_TABLE =
            "create table " + TABLE_NAME +
                    "( " + FIELD_ID + " integer primary key autoincrement," +
                    FIELD_ID_BEACON
                    + " varchar," + FIELD_TITLE
                    + " varchar," + FIELD_PATH_PICTURE
                    + " varchar," + FIELD_DESCRIPTION
                    + " varchar," + FIELD_PRICE
                    + " varchar," + FIELD_LANGUAGE
                    + " varchar );";


    /**
     * Stays 0 until the full constructor or setId sets it.
     */
    private int id;
    /**
     * Held as an int here, although the matching column is declared varchar.
     */
    private int id_beacon;
    private String title;
    private String path_picture;
    private String description;
    private String price;
    private String language;


    /**
     * Leaves id and id_beacon at 0, and every string null.
     */
    public Offers() { }


    public Offers(int id, int id_beacon, String title, String path_picture, String description, String price, String language) {
        this.id = id;
        this.id_beacon = id_beacon;
        this.title = title;
        this.path_picture = path_picture;
        this.description = description;
        this.price = price;
        this.language = language;
    }

    /**
     * Omits id, so the database's autoincrement column can supply the key later.
     */
    public Offers(int id_beacon, String title, String path_picture, String description, String price, String language) {
        this.id_beacon = id_beacon;
        this.title = title;
        this.path_picture = path_picture;
        this.description = description;
        this.price = price;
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

    public String getPath_picture() {
        return path_picture;
    }

    public void setPath_picture(String path_picture) {
        this.path_picture = path_picture;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Price is kept as text, so no numeric parsing, rounding or currency formatting happens here.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Any string, including null, is stored as given.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
