/*
 * Defines the SHOW_ONE table and its row object, a pair of free-form strings, code and tutorial,
 * with an autoincrement ID. toContentValues writes only code and tutorial, so inserts get their ID
 * from SQLite.
 */
package com.rentedex.hernandez.adaptripfinal.Tables;

import android.content.ContentValues;

public class ShowOne {
    public final static String TABLE_NAME = "SHOW_ONE";
    public final static String FIELD_ID = "ID";
    public final static String FIELD_CODE = "CODE";
    public final static String FIELD_TUTORIAL = "TUTORIAL";

    /**
     * Unlike the other tables here, this uses "if not exists", so running the statement again on a
     * database that already has the table does not fail.
     */
    public final static String CREATE_DB_TABLE =
            "create table if not exists "+TABLE_NAME+"( " +
                    FIELD_ID + " integer primary key autoincrement," +
                    FIELD_CODE+" varchar,"+
                    FIELD_TUTORIAL + " varchar"+
                    " );";
    private int id;
    private String code;
    private String tutorial;
    public ShowOne() {
    }

    /**
     * For rows read back with their stored ID.
     */
    public ShowOne(int id, String code, String tutorial) {
        this.id = id;
        this.code = code;
        this.tutorial = tutorial;
    }

    /**
     * For new rows; id stays 0 until set.
     */
    public ShowOne(String code, String tutorial) {
        this.code = code;
        this.tutorial = tutorial;
    }

    /**
     * ID is left out so autoincrement assigns it.
     */
    public ContentValues toContentValues(){
        ContentValues values = new ContentValues();
        values.put(FIELD_CODE,this.code);
        values.put(FIELD_TUTORIAL,this.tutorial);
        return values;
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

    public String getTutorial() {
        return tutorial;
    }

    public void setTutorial(String tutorial) {
        this.tutorial = tutorial;
    }
}
