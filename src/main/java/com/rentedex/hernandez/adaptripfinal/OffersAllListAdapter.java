/*
 * Fills one list row for each entry of the title list. The constructor hands that list to
 * ArrayAdapter, so its size is the row count. For each position, getView inflates a new row and
 * looks up a marker and a picture by drawable name. It also sets a title and a description,
 * reading the same index from four parallel lists that the caller must keep aligned. Each field is
 * set in its own try block, so a missing or short list only swaps that one field for a fallback
 * image or text.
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

public class OffersAllListAdapter extends ArrayAdapter<String> {

    private final Activity context;
    private final ArrayList<String> list_title_interestPoints;
    private final ArrayList<String> list_markers;
    private final ArrayList<String> list_image_interestPoints;
    private final ArrayList<String> list_text_interestPoints;

    public OffersAllListAdapter(Activity context, ArrayList<String> list_title_interestPoints, ArrayList<String>
            list_markers, ArrayList<String> list_image_interestPoints, ArrayList<String> list_text_interestPoints) {
        // Only the title list decides getCount, so the marker, image and text lists need at least
        // as many entries or their fields fall back.
        super(context, R.layout.fragment_list_details, list_title_interestPoints);
        this.context=context;
        this.list_title_interestPoints=list_title_interestPoints;
        this.list_markers=list_markers;
        this.list_image_interestPoints=list_image_interestPoints;
        this.list_text_interestPoints=list_text_interestPoints;
    }

    public View getView(int position,View view,ViewGroup parent) {

        LayoutInflater inflater=context.getLayoutInflater();
        // A new row is inflated on every call and the recycled view argument is never read; with a
        // null parent the attach flag has no effect.
        View rowView=inflater.inflate(R.layout.fragment_list_all_oferts, null,true);

        //this code gets references to the views in the row layout
        ImageView markers =(ImageView) rowView.findViewById(R.id.marker_icon);
        ImageView image_interestPoints =(ImageView) rowView.findViewById(R.id.image);
        TextView title_interestPoints= (TextView) rowView.findViewById(R.id.text_title);
        TextView text_interestPoints = (TextView) rowView.findViewById(R.id.text_description);

        //this code sets the values of the objects to values from the arrays
        try {
            // The list entry is a drawable resource name looked up in this app's package, so "pin"
            // would resolve to R.drawable.pin. An index past the end of the marker list lands in
            // the catch and shows the error drawable.
            markers.setImageResource(context.getResources().getIdentifier(list_markers.get(position), "drawable", context.getPackageName()));
        }
        catch (Exception e) {
            markers.setImageResource(R.drawable.image_error);
        }

        try {
            image_interestPoints.setImageResource(context.getResources().getIdentifier(list_image_interestPoints.get(position), "drawable", context.getPackageName()));
        }
        catch (Exception e) {
            image_interestPoints.setImageResource(R.drawable.image_error);
        }

        try {
            title_interestPoints.setText(list_title_interestPoints.get(position));
        }
        catch (Exception e) {
            title_interestPoints.setText("Título 1");
        }

        try {
            text_interestPoints.setText(list_text_interestPoints.get(position));
        }
        catch (Exception e) {
            text_interestPoints.setText("Texto 1");
        }
        return rowView;
    };

}
