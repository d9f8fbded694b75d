/*
 * Works like the other route lists, but the description passes through unescape before display so
 * stored text can carry paragraph breaks. For each position, getView inflates a row from the
 * gastro layout and resolves the marker and picture from drawable names. It reads the title and
 * description at that index from lists that must line up with the title list, whose size sets the
 * row count. A failure in one field falls back for that field only.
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

public class RouteGastroListAdapter extends ArrayAdapter<String> {

    private final Activity context;
    private final ArrayList<String> list_title_interestPoints;
    private final ArrayList<String> list_markers;
    private final ArrayList<String> list_image_interestPoints;
    private final ArrayList<String> list_text_interestPoints;

    public RouteGastroListAdapter(Activity context, ArrayList<String> list_title_interestPoints, ArrayList<String>
            list_markers, ArrayList<String> list_image_interestPoints, ArrayList<String> list_text_interestPoints) {
        super(context, R.layout.fragment_list_details_gastro, list_title_interestPoints);
        this.context=context;
        this.list_title_interestPoints=list_title_interestPoints;
        this.list_markers=list_markers;
        this.list_image_interestPoints=list_image_interestPoints;
        this.list_text_interestPoints=list_text_interestPoints;
    }

    public View getView(int position,View view, ViewGroup parent) {

        LayoutInflater inflater=context.getLayoutInflater();
        View rowView=inflater.inflate(R.layout.fragment_list_details_gastro, null,true);

        //this code gets references to the views in the row layout
        ImageView markers =(ImageView) rowView.findViewById(R.id.marker_position);
        ImageView image_interestPoints =(ImageView) rowView.findViewById(R.id.image_route_details);
        TextView title_interestPoints= (TextView) rowView.findViewById(R.id.text_title);
        TextView text_interestPoints = (TextView) rowView.findViewById(R.id.text_description);

        //this code sets the values of the objects to values from the arrays
        try {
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
            // unescape runs inside the try, so a null description throws there and the fallback
            // text is shown instead.
            text_interestPoints.setText(unescape(list_text_interestPoints.get(position)));
        }
        catch (Exception e) {
            text_interestPoints.setText("Texto 1");
        }
        return rowView;
    }

    /**
     * Replaces each literal two-slash-n sequence with two newlines, so "Bar//nOpen daily" becomes
     * "Bar", a blank line, then "Open daily". The pattern is a regular expression but has no
     * special characters, so it matches literally.
     */
    private String unescape(String string) {
        return string.replaceAll("//n", "\n\n");
    }

}
