/*
 * Holds one row of SIGNAL_PICTURES, which links an integer signal type and a language to a picture
 * path with an autoincrement ID. Unlike Section and ShowOne, it has no toContentValues, so callers
 * must build insert values themselves from the field constants. The two constructors differ only
 * in whether the ID is supplied.
 */
package com.rentedex.hernandez.adaptripfinal.Tables;

public class SignalPictures {
    public final static String TABLE_NAME = "SIGNAL_PICTURES";
    public final static String FIELD_ID = "ID";
    public final static String FIELD_SIGNAL_TYPE = "SIGNAL_TYPE";
    public final static String FIELD_PATH_PICTURE = "PATH_PICTURE";
    public final static String FIELD_LANGUAGE = "LANGUAGE";
    /**
     * SIGNAL_TYPE is an integer, while PATH_PICTURE and LANGUAGE are varchar, so one signal type
     * can have a separate row per language.
     */
    public final static String CREATE_DB_TABLE =
            "create table "+TABLE_NAME+"( " +
                    FIELD_ID + " integer primary key autoincrement," +
                    FIELD_SIGNAL_TYPE+" integer,"+
                    FIELD_PATH_PICTURE + " varchar,"+
                    FIELD_LANGUAGE + " varchar"+
                    " );";
    private int id;
    private int signal_type;
    private String path_picture;
    private String language;
    public SignalPictures() {
    }

    /**
     * For rows read back from the table with their ID.
     */
    public SignalPictures(int id, int signal_type, String path_picture, String language) {
        this.id = id;
        this.signal_type = signal_type;
        this.path_picture = path_picture;
        this.language = language;
    }

    /**
     * For rows not yet inserted; id stays 0.
     */
    public SignalPictures(int signal_type, String path_picture, String language) {
        this.signal_type = signal_type;
        this.path_picture = path_picture;
        this.language = language;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSignal_type() {
        return signal_type;
    }

    public void setSignal_type(int signal_type) {
        this.signal_type = signal_type;
    }

    public String getPath_picture() {
        return path_picture;
    }

    public void setPath_picture(String path_picture) {
        this.path_picture = path_picture;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
