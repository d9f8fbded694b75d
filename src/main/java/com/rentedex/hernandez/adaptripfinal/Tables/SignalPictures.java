package com.rentedex.hernandez.adaptripfinal.Tables;

/**
 * Picture path for a signal type, stored per language.
 */
public class SignalPictures {
    public final static String TABLE_NAME = "SIGNAL_PICTURES";
    public final static String FIELD_ID = "ID";
    public final static String FIELD_SIGNAL_TYPE = "SIGNAL_TYPE";
    public final static String FIELD_PATH_PICTURE = "PATH_PICTURE";
    public final static String FIELD_LANGUAGE = "LANGUAGE";
    public final static String CREATE_DB_TABLE =
            "create table "+TABLE_NAME+"( " +
                    FIELD_ID + " integer primary key autoincrement," +
                    FIELD_SIGNAL_TYPE+" integer,"+
                    FIELD_PATH_PICTURE + " varchar,"+
                    FIELD_LANGUAGE + " varchar"+
                    " );";
    /**
     * The field path_type holds the value of the PATH_PICTURE column.
     */
    private int id;
    private int signal_type;
    private String path_type;
    private String language;
    public SignalPictures() {
    }

    /**
     * Full form with the row id, used when reading back a stored row.
     */
    public SignalPictures(int id, int signal_type, String path_type, String language) {
        this.id = id;
        this.signal_type = signal_type;
        this.path_type = path_type;
        this.language = language;
    }

    /**
     * Form without an id, for rows not yet inserted.
     */
    public SignalPictures(int signal_type, String path_type, String language) {
        this.signal_type = signal_type;
        this.path_type = path_type;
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

    public String getPath_type() {
        return path_type;
    }

    public void setPath_type(String path_type) {
        this.path_type = path_type;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
