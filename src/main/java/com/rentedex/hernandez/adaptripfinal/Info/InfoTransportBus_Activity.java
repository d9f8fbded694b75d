/*
 * Shows the route map image of one bus line, chosen by the "bus" string extra of the starting
 * Intent, and makes it zoomable with PhotoViewAttacher. The all-lines image is the default, so a
 * value that matches no case shows the same map as "all".
 */
package com.rentedex.hernandez.adaptripfinal.Info;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentedex.hernandez.adaptripfinal.R;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * This class shows the maps with the different busses.
 */

public class InfoTransportBus_Activity extends Activity{

    private static Typeface font_roboto_thin, font_roboto_regular;
    private TextView textView_question_rhythm;
    ImageView mImageView;
    PhotoViewAttacher mAttacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.info_transport_bus);

        // InfoTransport_Activity sets this extra to 6, 13, 30, 60, 161, 261 or all. A missing
        // extra gives null, and a switch on a null String throws NullPointerException.
        String id_bus = getIntent().getStringExtra("bus");

        font_roboto_thin = Typeface.createFromAsset(getAssets(), "fonts/roboto_thin.ttf");
        font_roboto_regular = Typeface.createFromAsset(getAssets(), "fonts/roboto_regular.ttf");

        mImageView = (ImageView) findViewById(R.id.imageEnhance);
        // The default stays in place when no case below matches.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.busall);

        // For example, "161" selects the bus161 image, while "7" matches no case and keeps busall.
        switch (id_bus){
            case "6":
                drawable = ContextCompat.getDrawable(this, R.drawable.bus6);
                break;
            case "13":
                drawable = ContextCompat.getDrawable(this, R.drawable.bus13);
                break;
            case "30":
                drawable = ContextCompat.getDrawable(this, R.drawable.bus30);
                break;
            case "60":
                drawable = ContextCompat.getDrawable(this, R.drawable.bus60);
                break;
            case "161":
                drawable = ContextCompat.getDrawable(this, R.drawable.bus161);
                break;
            case "261":
                drawable = ContextCompat.getDrawable(this, R.drawable.bus261);
                break;
            case "all":
                drawable = ContextCompat.getDrawable(this, R.drawable.busall);
                break;
        }

        // The chosen image is set on the view, and the attacher created next wraps this same view.
        mImageView.setImageDrawable(drawable);
        // Enables zooming on the image
        mAttacher = new PhotoViewAttacher(mImageView);
    }

    @Override
    public void onBackPressed() {
        // The finish plays the back transition pair set right after it.
        super.onBackPressed();
        this.finish();
        overridePendingTransition(R.transition.activity_back_in, R.transition.activity_back_out);

    }
}
