/*
 * Shows the fixed info_service_timetables layout and closes with the back slide transition.
 */
package com.rentedex.hernandez.adaptripfinal.Info;

import android.app.Activity;
import android.os.Bundle;

import com.rentedex.hernandez.adaptripfinal.R;

public class InfoHotel_Timetable_Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_service_timetables);
    }

    //Transition back to the previous Activity
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called right after finish, so the back animation replaces the default one.
        finish();
        overridePendingTransition(R.transition.activity_back_in,R.transition.activity_back_out);
    }
}
