/*
 * The first question of the route wizard: the user picks one of four route categories. Gastronomic
 * and cultural open further question screens through implicit intents named by action strings.
 * Commercial and wellness only show a not-available toast. Every choice is logged to analytics,
 * and the title and buttons are styled with Roboto typefaces loaded from assets.
 */
package com.rentedex.hernandez.adaptripfinal.Questions;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rentedex.hernandez.adaptripfinal.R;

public class QuestionTypeRoute extends AppCompatActivity implements View.OnClickListener {

    private Button button_cultural_route;
    private Button button_gastronomic_route;
    private Button button_commercial;
    private Button button_wellness;
    private static Typeface font_roboto_thin, font_roboto_regular;
    public FirebaseAnalytics mFirebaseAnalytics;

    private TextView textView_question_type_route;

    int contador = 0;

    private ShowcaseView showcaseView;
    private ViewTarget t1, t2, t3, t4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_type_route);

        textView_question_type_route = (TextView) this.findViewById(R.id.question_type_route);
        button_cultural_route = (Button) this.findViewById(R.id.buttonCulturalRoute);
        button_gastronomic_route = (Button) this.findViewById(R.id.buttonGastronomicRoute);
        button_commercial = (Button) this.findViewById(R.id.buttonCommercial);
        button_wellness = (Button) this.findViewById(R.id.buttonWellness);


        button_gastronomic_route.setOnClickListener(this);
        button_cultural_route.setOnClickListener(this);
        button_commercial.setOnClickListener(this);
        button_wellness.setOnClickListener(this);

        // The regular face goes on the question title and the thin face on the buttons. Both are
        // static and are reloaded each time the screen is created.
        font_roboto_thin = Typeface.createFromAsset(getAssets(), "fonts/roboto_thin.ttf");
        font_roboto_regular = Typeface.createFromAsset(getAssets(), "fonts/roboto_regular.ttf");


        textView_question_type_route.setTypeface(font_roboto_regular);
        button_gastronomic_route.setTypeface(font_roboto_thin);
        button_cultural_route.setTypeface(font_roboto_thin);
        button_commercial.setTypeface(font_roboto_thin);
        button_wellness.setTypeface(font_roboto_thin);

        // Keeps button labels in their resource casing instead of the theme's default uppercase.
        button_gastronomic_route.setAllCaps(false);
        button_cultural_route.setAllCaps(false);
        button_commercial.setAllCaps(false);
        button_wellness.setAllCaps(false);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * Only the gastronomic and cultural cases navigate. This screen is not finished when they do,
     * so going back returns to it.
     */
    public void onClick(View view){


        switch(view.getId()) {

            case R.id.buttonGastronomicRoute:

                // Implicit intent matched by its action name rather than by class.
                Intent intent1 = new Intent("com.rentedex.hernandez.adaptrip.Questions.QuestionGastronomic");
                startActivity(intent1);
                this.overridePendingTransition(R.transition.activity_in, R.transition.activity_out);

                recordLogFirebase("click_route_type_gastronomic");

                break;

            case R.id.buttonCulturalRoute:

                Intent intent2 = new Intent("com.rentedex.hernandez.adaptrip.Questions.QuestionCulturalTheme");
                startActivity(intent2);
                this.overridePendingTransition(R.transition.activity_in, R.transition.activity_out);

                recordLogFirebase("click_route_type_cultural");

                break;

            case R.id.buttonCommercial:

                // This category opens no screen; a long toast shows the not-available message and
                // the user stays here.
                Toast.makeText(getBaseContext(), getResources().getString(R.string.no_avaliable_route), Toast.LENGTH_LONG).show();

                recordLogFirebase("click_route_type_commercial");

                break;

            case R.id.buttonWellness:

                // Handled the same way as the commercial case.
                Toast.makeText(getBaseContext(), getResources().getString(R.string.no_avaliable_route), Toast.LENGTH_LONG).show();

                recordLogFirebase("click_route_type_wellness");

                break;

            default:
                break;
        }

    }

    /**
     * Logs an analytics event with the given name and no parameters.
     */
    private void recordLogFirebase(String name){

        Bundle bundle = new Bundle();

        mFirebaseAnalytics.logEvent(name, bundle);

    }

    /**
     * Leaves with the reverse transition and records the back tap.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.transition.activity_back_in, R.transition.activity_back_out);

        recordLogFirebase("click_route_type_back");
    }
}
