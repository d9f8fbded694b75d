/*
 * Shows a title and a phone number per row, taken at the same index from two parallel lists; the
 * title list given to ArrayAdapter sets how many rows there are.
 */
package com.rentedex.hernandez.adaptripfinal;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class PhoneListAdapter extends ArrayAdapter<String> {

    private final Activity context;
    private final ArrayList<String> list_title;
    private final ArrayList<String> list_phone;

    public PhoneListAdapter(Activity context, ArrayList<String> list_title,
                            ArrayList<String> list_phone) {
        super(context, R.layout.fragment_list_phones, list_title);
        this.context = context;
        this.list_title = list_title;
        this.list_phone = list_phone;
    }

    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater inflater = context.getLayoutInflater();

        // Each call inflates a fresh row from the same layout given to the superclass and ignores
        // the view offered for reuse.
        View rowView = inflater.inflate(R.layout.fragment_list_phones, null, true);

        //this code gets references to the views in the row layout
        TextView text_title = (TextView) rowView.findViewById(R.id.text_title);
        TextView text_phone = (TextView) rowView.findViewById(R.id.text_phone_number);

        //this code sets the values of the objects to values from the arrays
        try {
            text_title.setText(list_title.get(position));
        } catch (Exception e) {
            text_title.setText("Título 1");
        }

        try {
            // The number is displayed as stored text; a phone list shorter than the title list
            // makes the row show the fallback label instead of throwing out of getView.
            text_phone.setText(list_phone.get(position));
        } catch (Exception e) {
            text_phone.setText("Teléfono");
        }
        return rowView;
    }
}
