/*
 * Builds offer rows from four parallel lists indexed by position: a picture looked up by drawable
 * name, a title, a description and a price string. The title list is passed to ArrayAdapter, so
 * its size sets the row count, and the other lists must be at least that long. Each view is filled
 * in its own try block, so a failure in one only swaps that view for a fallback.
 */
package com.rentedex.hernandez.adaptripfinal;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class OffersListAdapter extends ArrayAdapter<String> {

    private final Activity context;
    private final ArrayList<String> list_title;
    private final ArrayList<String> list_description;
    private final ArrayList<String> list_price;
    private final ArrayList<String> list_path_picture;


    public OffersListAdapter(Activity context, ArrayList<String> list_title, ArrayList<String>
            list_description, ArrayList<String> list_price, ArrayList<String> list_path_picture) {
        super(context, R.layout.fragment_list_oferts, list_title);
        this.context=context;
        this.list_title=list_title;
        this.list_description=list_description;
        this.list_price=list_price;
        this.list_path_picture=list_path_picture;
    }

    public View getView(int position,View view,ViewGroup parent) {

        LayoutInflater inflater=context.getLayoutInflater();

        // Inflated anew on each call; the view argument is never reused, so nothing set for one
        // position carries over to another.
        View rowView=inflater.inflate(R.layout.fragment_list_oferts, null,true);

        System.out.println("*********** OFFERS aaaaaaaaa*****-");


        //this code gets references to the views in the row layout
        ImageView image_food =(ImageView) rowView.findViewById(R.id.image_food);
        TextView text_title= (TextView) rowView.findViewById(R.id.title_food);
        TextView text_description = (TextView) rowView.findViewById(R.id.description_food);

        TextView text_price = (TextView) rowView.findViewById(R.id.text_price);

        //this code sets the values of the objects to values from the arrays


        try {
            // The stored string is a drawable name, resolved against this package each time the
            // row is built.
            image_food.setImageResource(context.getResources().getIdentifier(list_path_picture.get(position), "drawable", context.getPackageName()));
        }
        catch (Exception e) {
            image_food.setImageResource(R.drawable.image_error);
        }

        try {
            text_title.setText(list_title.get(position));
        }
        catch (Exception e) {
            text_title.setText("Título 1");

        }

        try {
            text_description.setText(list_description.get(position));
        }
        catch (Exception e) {
            text_description.setText("Texto 1");

        }

            try {
                // The price is shown exactly as stored, with no number formatting; if the price
                // list is too short, the row shows only the euro sign.
                text_price.setText(list_price.get(position));

            }
            catch (Exception e) {
                text_price.setText("€");

            }

        return rowView;
    };


}
