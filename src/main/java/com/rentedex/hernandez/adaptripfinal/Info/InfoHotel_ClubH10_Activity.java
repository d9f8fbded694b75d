/*
 * Shows the info_hotel_clubh10 screen under a ShowcaseView overlay that walks the user through
 * eight tutorial texts. onCreate builds the text style, three corner anchors and a custom button,
 * then opens the overlay on step 1. The overlay's own button and the custom button both send their
 * clicks to onClick, which reads the shared step counter contador to choose what to show next. A
 * click from the view with id saltando steps back, or skips on the first step, and any other click
 * steps forward. The two buttons move between corners as the steps change.
 */
package com.rentedex.hernandez.adaptripfinal.Info;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.Target;
import com.rentedex.hernandez.adaptripfinal.R;

public class InfoHotel_ClubH10_Activity extends Activity implements View.OnClickListener {

    private Context context;
    /**
     * Current tutorial step, from 0 for step 1 up to 7 for step 8; onClick updates it after every
     * click, and values past 7 match no step.
     */
    private int contador = 0;
    private ShowcaseView showcaseView;
    private Button button;
    /**
     * Reusable anchors for top-right, bottom-right and bottom-left, each with the same
     * density-scaled margin; onClick moves the buttons between them.
     */
    private RelativeLayout.LayoutParams position_br, position_tr, position_bl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_hotel_clubh10);

        // Scales 34 dp to pixels, so a display density of 2.0 gives 68 px for the tutorial text.
        int TEXT_SIZE = Float.valueOf(34 * getResources().getDisplayMetrics().density).intValue();

        // Kept so the click handler can reach resources through the same instance.
        context = this;

        //new ShowcaseView Style
        TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(TEXT_SIZE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/roboto_regular.ttf"));

        TextPaint mText2 = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        mText2.setTextSize(TEXT_SIZE);
        mText2.setUnderlineText(true);
        mText2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/roboto_regular.ttf"));
        mText2.setColor(ContextCompat.getColor(this,R.color.Adaptrip_pink_3));

        Typeface tf = Typeface.create("Helvetica",Typeface.BOLD);
        TextPaint mText = new TextPaint();
        mText.setColor(Color.BLUE);
        mText.setStyle(Paint.Style.FILL);
        mText.setTextSize(TEXT_SIZE);
        mText.setTypeface(tf);
        mText.setAntiAlias(true);

        position_tr = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        position_tr.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        position_tr.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // 14 dp in pixels, for example 28 px at density 2.0, used for every margin on the anchors
        // and on p.
        int margin = Float.valueOf(14 * getResources().getDisplayMetrics().density).intValue();
        position_tr.setMargins(margin,margin,margin, margin);

        position_bl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        position_bl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        position_bl.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        position_bl.setMargins(margin,margin,margin, margin);

        position_br = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        position_br.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        position_br.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        position_br.setMargins(margin,margin,margin, margin);

        // Inflated without being attached; it is added to the overlay at the end of onCreate and
        // sends its clicks to onClick, the same handler as the overlay's own button.
        button = (Button) LayoutInflater.from(this).inflate(R.layout.view_custom_button, showcaseView, false);
        button.setOnClickListener(this);

        // Starting place of the custom button, bottom-left, with the same rules and margins as
        // position_bl.
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        p.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        p.setMargins(margin,margin,margin, margin);

        // The overlay targets no view and uses textPaint for both title and content; it blocks
        // touches under it, can be hidden by touching outside, and passes its button clicks to
        // onClick.
        showcaseView = new ShowcaseView.Builder(this)
                .setTarget(Target.NONE)
                .setOnClickListener(this)
                .setStyle(4)
                .setContentTextPaint(textPaint)
                .setContentTitlePaint(textPaint)
                .setContentText(context.getResources().getString(R.string.step_1_tutorial))
                .hideOnTouchOutside()
                .blockAllTouches()
                .build();

        // On step 1 the overlay's button reads as next and sits bottom-right, while the custom
        // button is placed with p.
        showcaseView.setButtonText(context.getResources().getString(R.string.next));
        showcaseView.setDrawingCacheBackgroundColor(ContextCompat.getColor(context,R.color.Adaptrip_pink_1));
        showcaseView.setButtonPosition(position_br);
        showcaseView.addView(button,p);
    }

    //Transition back to the previous Activity
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.transition.activity_back_in,R.transition.activity_back_out);
    }

    @Override
    public void onClick(View v) {
        // Each case handles one step. The back branches subtract 2 because the shared increment at
        // the end adds 1, so the net move is one step back: going back from step 2 takes contador
        // from 1 to -1, then to 0.
        switch(contador){
            case 0:
                // On step 1 the saltando view skips: contador becomes 20, then 21 after the
                // increment, which no case matches, so later clicks change nothing.
                if(v.getId() == R.id.saltando){
                    contador = 20;
                    showcaseView.hide();
                }else {
                    // Moving to step 2 turns the custom button into a back button at top-right and
                    // puts the overlay's button at bottom-left.
                    showcaseView.setButtonPosition(position_bl);
                    button.setText(R.string.back);
                    showcaseView.setContentText(getResources().getString(R.string.step_2_tutorial));
                    button.setLayoutParams(position_tr);
                }
                break;
            case 1:
                // Going back to step 1 restores the first layout: skip text on the custom button
                // at bottom-left, and the overlay's button at bottom-right.
                if(v.getId() == R.id.saltando){
                    contador -= 2;
                    button.setText(R.string.skip_tutorial);
                    showcaseView.setContentText(context.getResources().getString(R.string.step_1_tutorial));
                    showcaseView.setButtonPosition(position_br);
                    button.setLayoutParams(position_bl);
                }else{
                    showcaseView.setContentText(getResources().getString(R.string.step_3_tutorial));
                    // On step 3 the custom button moves to bottom-right, while the overlay's
                    // button stays at bottom-left.
                    button.setLayoutParams(position_br);
                }
                break;
            case 2:
                if(v.getId() == R.id.saltando){
                    contador -= 2;
                    showcaseView.setContentText(getResources().getString(R.string.step_2_tutorial));
                    // Returning to step 2 puts the custom button back at top-right, where it was
                    // when step 2 was first reached.
                    button.setLayoutParams(position_tr);
                }else{
                    showcaseView.setContentText(getResources().getString(R.string.step_4_tutorial));
                }
                break;
            case 3:
                if(v.getId() == R.id.saltando){
                    contador -= 2;
                    showcaseView.setContentText(getResources().getString(R.string.step_3_tutorial));
                }else{
                    showcaseView.setContentText(getResources().getString(R.string.step_5_tutorial));
                }
                break;
            case 4:
                if(v.getId() == R.id.saltando){
                    contador -= 2;
                    showcaseView.setContentText(getResources().getString(R.string.step_4_tutorial));
                }else{
                    showcaseView.setContentText(getResources().getString(R.string.step_6_tutorial));
                }
                break;
            case 5:
                if(v.getId() == R.id.saltando){
                    contador -= 2;
                    showcaseView.setContentText(getResources().getString(R.string.step_5_tutorial));
                }else{
                    showcaseView.setContentText(getResources().getString(R.string.step_7_tutorial));
                }
                break;
            case 6:
                if(v.getId() == R.id.saltando){
                    contador -= 2;
                    showcaseView.setContentText(getResources().getString(R.string.step_6_tutorial));
                }else{
                    showcaseView.setContentText(getResources().getString(R.string.step_8_tutorial));
                    // The last step relabels the overlay's button as finalize; going back from it
                    // in case 7 restores next.
                    showcaseView.setButtonText(getResources().getString(R.string.finalize));
                }
                break;
            case 7:
                if(v.getId() == R.id.saltando){
                    contador -= 2;
                    showcaseView.setContentText(getResources().getString(R.string.step_7_tutorial));
                    showcaseView.setButtonText(getResources().getString(R.string.next));
                }else{
                    // Finishing hides the overlay; contador then becomes 8, which no case matches.
                    showcaseView.hide();
                }
                break;
        }
        // Runs after every case, including the skip and finish branches, so the values set above
        // are always one less than the step that follows.
        contador++;
    }
}
