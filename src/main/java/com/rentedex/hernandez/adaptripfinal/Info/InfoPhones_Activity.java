/*
 * Shows a fixed list of local emergency and health phone numbers. Two parallel lists are filled in
 * the same order, so index n of list_title names the number at index n of list_number_phone, and
 * PhoneListAdapter displays them in the ListView. A back press closes the screen with the back
 * transition and logs an analytics event.
 */
package com.rentedex.hernandez.adaptripfinal.Info;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rentedex.hernandez.adaptripfinal.PhoneListAdapter;
import com.rentedex.hernandez.adaptripfinal.R;

import java.util.ArrayList;

public class InfoPhones_Activity extends Activity {

    private ListView listView_phone;
    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_phone);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Titles come from string resources, so they follow the device language, while the numbers
        // stay as literal text.
        ArrayList<String> list_title = new ArrayList<>();
        ArrayList<String> list_number_phone = new ArrayList<>();

        // Add each title together with its number; adding to only one list would shift every later
        // title onto the wrong number.
        list_title.add(getString(R.string.local_police_yaiza));
        list_number_phone.add("+34 928 830 107");
        list_title.add(getString(R.string.civil_protection_yaiza));
        list_number_phone.add("+34 620 934 835");
        list_title.add(getString(R.string.civil_guard_yaiza));
        list_number_phone.add("+34 928 517 083");
        list_title.add(getString(R.string.emergencies));
        list_number_phone.add("112");
        list_title.add(getString(R.string.civil_traffic_guard));
        list_number_phone.add("+34 928 811 886");
        list_title.add(getString(R.string.cos_civil_guard));
        list_number_phone.add("+34 062");
        list_title.add(getString(R.string.cruz_roja));
        list_number_phone.add("+34 928 822 222");
        list_title.add(getString(R.string.health_center_playa_blanca));
        list_number_phone.add("+34 928 517 001");
        list_title.add(getString(R.string.hospital_jose_molina));
        list_number_phone.add("+34 928 595 000");

        // The adapter receives both lists, which hold nine entries each here.
        PhoneListAdapter adapter_phone_details =new PhoneListAdapter(this, list_title, list_number_phone);

        listView_phone = findViewById(R.id.my_list_phone);
        listView_phone.setAdapter(adapter_phone_details);

        listView_phone.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }
    //Transition back to the Info Activity
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.transition.activity_back_in,R.transition.activity_back_out);
        recordLogFirebase("click_infoPhone_back");
    }
    /**
     * Unlike the other screens, the argument is used as the event name itself, and the bundle
     * carries no parameters.
     */
    private void recordLogFirebase(String nameButton){
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent(nameButton, bundle);
    }
}
