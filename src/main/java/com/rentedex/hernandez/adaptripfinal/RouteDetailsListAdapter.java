/*
 * Renders points of interest along a route, one row per title. Each row has a position marker and
 * a picture, both resolved from drawable names, plus a title and a description. All four lists are
 * read at the same index, and the title list given to ArrayAdapter fixes the row count. The caller
 * must therefore keep the lists aligned and at least as long as the titles. Each view has its own
 * try block with its own fallback.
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

public class RouteDetailsListAdapter extends ArrayAdapter<String> {

    private final Activity context;
    private final ArrayList<String> list_title_interestPoints;
    private final ArrayList<String> list_markers;
    private final ArrayList<String> list_image_interestPoints;
    private final ArrayList<String> list_text_interestPoints;

    public RouteDetailsListAdapter(Activity context, ArrayList<String> list_title_interestPoints, ArrayList<String>
            list_markers, ArrayList<String> list_image_interestPoints, ArrayList<String> list_text_interestPoints) {
        super(context, R.layout.fragment_list_details, list_title_interestPoints);
        this.context=context;
        this.list_title_interestPoints=list_title_interestPoints;
        this.list_markers=list_markers;
        this.list_image_interestPoints=list_image_interestPoints;
        this.list_text_interestPoints=list_text_interestPoints;
    }

    public View getView(int position,View view,ViewGroup parent) {

        LayoutInflater inflater=context.getLayoutInflater();
        // The row comes from the same layout passed to the superclass, and a new one is built on
        // each call rather than reusing the view argument.
        View rowView=inflater.inflate(R.layout.fragment_list_details, null,true);

        //this code gets references to the views in the row layout
        ImageView markers =(ImageView) rowView.findViewById(R.id.marker_position);
        ImageView image_interestPoints =(ImageView) rowView.findViewById(R.id.image_route_details);
        TextView title_interestPoints= (TextView) rowView.findViewById(R.id.text_title);
        TextView text_interestPoints = (TextView) rowView.findViewById(R.id.text_description);

        //this code sets the values of the objects to values from the arrays
        try {
            // The marker string names a drawable in this package, so changing marker images means
            // adding or renaming resources, not code. An index past the list end shows the error
            // drawable instead.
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
            // If the title is missing for this index, the placeholder title is shown while the
            // other views keep whatever their own lists provide.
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
