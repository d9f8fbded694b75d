/*
 * Shows one route's interest points as markers on an osmdroid map in one tab and as a list in a
 * second tab. Tapping a list entry hides the list and opens a detail panel with the point's long
 * description, picture, read-aloud button and share buttons. onCreate has to run its steps in
 * order: initializeVariables stores the static context and finds the views, initializeTab then
 * uses that context, and after that come the map, the overlays, the route data read through
 * DbHelper and RouteSelected, and the list adapter. Location and compass overlays are switched on
 * in onResume and off in onPause, and onResume also recenters the map on the last GPS fix through
 * updateLoc. Each user action logs a Firebase Analytics event whose name starts with "map_lz_".
 */
package com.rentedex.hernandez.adaptripfinal;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rentedex.hernandez.adaptripfinal.Questions.QuestionCompanion;
import com.rentedex.hernandez.adaptripfinal.Questions.QuestionCulturalTheme;
import com.rentedex.hernandez.adaptripfinal.Questions.QuestionGastronomic;
import com.rentedex.hernandez.adaptripfinal.Questions.QuestionTime;
import com.rentedex.hernandez.adaptripfinal.Tables.InterestPoint;
import com.rentedex.hernandez.adaptripfinal.Tables.InterestPointPictures;
import com.rentedex.hernandez.adaptripfinal.Tables.Route;
import com.rentedex.hernandez.adaptripfinal.Tables.RouteSelected;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.osmdroid.api.IMapController;
import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.ScaleBarOverlay;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.osmdroid.views.overlay.compass.InternalCompassOrientationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

/**
 * Implements View.OnClickListener so that one onClick switch handles every button this activity
 * registers.
 */
public class Map_LZ_Activity extends Activity implements View.OnClickListener {

    /**
     * Static, so it holds the most recent instance; initializeVariables sets it, and
     * initializeTab, setTabColor, showNewTab and the marker icon decoding read it, so it must be
     * assigned before any of them runs.
     */
    private static Context context;
    private MapView map;
    private ArrayList<Marker> markers;
    private IMapController mapController;
    /**
     * Last map center chosen by updateLoc: the GPS fix when it lies inside the zone, otherwise the
     * fixed default center.
     */
    private GeoPoint locGeoPoint;
    /**
     * Stays null until onResume fetches the system service, so turnGPSOn depends on a resume
     * having happened first.
     */
    private LocationManager locationManager;
    private MyLocationNewOverlay oMapLocationOverlay;
    private CompassOverlay compassOverlay;
    private Drawable drawable_marker;
    private TextView info, tv, title;
    private LinearLayout dragView, screen_info, screen_points;
    private ScrollView vertical_scroll_tab2;
    private ListView lista, list_route_details;
    private TabHost tabs;
    private ImageButton button_instagram, button_facebook, button_whatsapp, button_twitter;
    private Button button_back, button_speaker;
    private String title_marker = "", description_marker = "";
    private RouteSelected data_route_selected;
    private DbHelper db;
    private Route route;
    private String selected_route_type;
    private ArrayList<InterestPoint> interestPoints_in_route;
    /**
     * One name per marker, "marker_green_1", "marker_green_2" and so on, passed to the list
     * adapter alongside the titles.
     */
    private ArrayList<String> list_markers = null;
    private TextToSpeech tts;
    private Uri imageUri;
    private ImageView layout;
    /**
     * Both are filled by showNewTab and read by the share cases in onClick; they stay empty until
     * a point has been opened.
     */
    private String text_share = "", image_share = "";
    /**
     * Unescaped long description of the open point; the speaker button reads it aloud.
     */
    private String infofinal = "";
    int position_marker = 0;
    /**
     * These lists are parallel, indexed by list position, so position i in the ListView, in
     * interestPoints_in_route and in each list refers to the same point.
     */
    private ArrayList<String> list_title_interestPoints = new ArrayList<String>();
    private ArrayList<String> list_text_interestPoints = new ArrayList<String>();
    private ArrayList<String> list_text_long_interestPoints = new ArrayList<String>();
    private ArrayList<String> list_image_interestPoints = new ArrayList<String>();
    private ArrayList<String> list_mini_image_interestPoints = new ArrayList<String>();
    /**
     * True while the detail panel is showing; onBackPressed uses it to decide between closing the
     * panel and leaving the activity.
     */
    private boolean isActive = false;
    /**
     * Major value of the last tapped point, used as the key for its description and pictures.
     */
    private int active_major = 0;
    /**
     * Static so that the static setTabColor can apply them; initializeVariables loads them before
     * initializeTab first calls setTabColor.
     */
    private static Typeface font_roboto_regular, font_roboto_thin;
    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.navigation_map_lz);
        db = new DbHelper(this);
        dragView = (LinearLayout) findViewById(R.id.dragView);
        dragView.setVisibility(View.GONE);
        // Parsed with Integer.parseInt further down to look up the route, so this extra must hold
        // a decimal integer.
        selected_route_type = getIntent().getStringExtra("route_type");
        // Has to run before initializeTab, because initializeTab and setTabColor read the static
        // context and fonts that it sets.
        initializeVariables();
        //pestaña de mapa y otra de puntos de interes
        initializeTab();

        locGeoPoint = null;
        map = (MapView) findViewById(R.id.mapview);
        map.setClickable(true);
        map.setTag("Mapa");
        // Tiles are fetched as 256-pixel PNGs for zoom levels 0 to 22 from one of three base URLs.
        map.setTileSource(new XYTileSource("MapTileAdapTrip", 0, 22, 256, ".png", new String[] {
                "http://a.tile.openstreetmap.org/",
                "http://b.tile.openstreetmap.org/", "http://c.tile.openstreetmap.org/" }));

        //double north, double east, double south, double west
        double north  = 29.70;
        double east = -13.1169;
        double south = 28.40;
        double west = -13.983;

        // The same four bounds are repeated in isInZone; change both together. The box spans
        // longitudes -13.983 to -13.1169 and latitudes 28.40 to 29.70.
        BoundingBox bBox = new BoundingBox(north, east, south, west);
        // Stops the user from panning the map outside bBox.
        map.setScrollableAreaLimitDouble(bBox);

        map.setMultiTouchControls(true);
        map.setUseDataConnection(true);
        mapController = map.getController();
        // Starts at zoom 11; pinch zoom is then held between 7 and 20.
        mapController.setZoom(11);
        map.setMinZoomLevel(7);
        map.setMaxZoomLevel(20);

        // This fixed center is reused by turnGPSOn and as the fallback in updateLoc.
        GeoPoint centerPoint = new GeoPoint(29.036010, -13.613292);
        mapController.setCenter(centerPoint);


        // The overlay draws the device position and keeps the map centered on it once a fix
        // arrives.
        oMapLocationOverlay = new MyLocationNewOverlay(map);
        map.getOverlays().add(oMapLocationOverlay);
        oMapLocationOverlay.enableFollowLocation();
        oMapLocationOverlay.enableMyLocation();
        oMapLocationOverlay.enableFollowLocation();

        //Customization
        Bitmap icon1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.person);
        Bitmap icon2 = NavigationMap_Activity.drawableToBitmap(this.getResources().getDrawable(R.drawable.icon_direction_arrow_pink));
        oMapLocationOverlay.setDirectionArrow(icon1,icon2);
        map.getOverlayManager().add(oMapLocationOverlay);

        //add compass
        compassOverlay = new CompassOverlay(this, map);
        compassOverlay.enableCompass();
        map.getOverlays().add(compassOverlay);

        ScaleBarOverlay myScaleBarOverlay = new ScaleBarOverlay(map);
        map.getOverlays().add(myScaleBarOverlay);

        //opcion scale bar: ubicado abajo a la derecha
        myScaleBarOverlay.setAlignBottom(true);
        myScaleBarOverlay.setAlignRight(true);

        route = new Route();

        // Any device language other than Spanish is reduced to "all", and RouteSelected uses that
        // value to pick the texts it loads.
        String language = Locale.getDefault().getLanguage();

        if (!language.equals("es")){
            language = "all";
        }

        // The route id comes straight from the intent extra read above.
        route = db.getRouteById(Integer.parseInt(selected_route_type));

        data_route_selected  = new RouteSelected(route.getId(),db,language,selected_route_type);
        interestPoints_in_route = data_route_selected.getInterestPoints_in_route();

        markers = route.getMarkersInRoute(route.getId(),map,db,this);

        list_markers = new ArrayList<String>();

        // Each marker goes onto the map as an overlay, and its name uses a 1-based index, so the
        // marker at index 0 gets "marker_green_1".
        for(int i = 0; i < markers.size(); i++) {
            Marker m = markers.get(i);
            map.getOverlays().add(m);
            list_markers.add("marker_green_"+(i+1));
        }

        list_title_interestPoints = new ArrayList<String>();

        list_text_interestPoints = data_route_selected.getShort_description();
        list_text_long_interestPoints = data_route_selected.getLong_description();
        list_image_interestPoints = data_route_selected.getInterest_point_pictures();
        list_mini_image_interestPoints = new ArrayList<String>();
        // The thumbnail name drops the last two characters of the picture name and appends "_1",
        // so "dune_2" becomes "dune_1"; a name shorter than two characters would throw. Adding at
        // index i just appends, because the list starts empty.
        for (int i=0;i<list_image_interestPoints.size();i++){
            list_mini_image_interestPoints.add(i,list_image_interestPoints.get(i).substring(0,list_image_interestPoints.get(i).length()-2)+"_1");
        }

        // When reading a title throws, a fixed placeholder title is added instead, so the titles
        // keep the same length and order as interestPoints_in_route.
        for (int i=0;i<interestPoints_in_route.size();i++){
            try {
                list_title_interestPoints.add(interestPoints_in_route.get(i).getTitle());
            }catch (Exception e){
                list_title_interestPoints.add("T\u00edtulo");
            }
        }

        // The adapter receives lists built in route order, so the click position indexes
        // interestPoints_in_route directly.
        RouteLzListAdapter adapter_route_details = new RouteLzListAdapter(this, list_title_interestPoints,list_markers,list_mini_image_interestPoints);
        list_route_details = (ListView) findViewById(R.id.my_list_route_details);
        list_route_details.setAdapter(adapter_route_details);

        list_route_details.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The point's major value, not its list position, selects its description and
                // pictures in showNewTab.
                active_major = interestPoints_in_route.get(position).getMajor();
                showNewTab(active_major,position);
                // Analytics event names take letters, digits and underscores, 40 at most with the
                // "map_lz_" prefix.
                String name = ("button_"+interestPoints_in_route.get(position).getTitle()).replaceAll("\\W", "_");
                recordLogFirebase(name.substring(0, Math.min(name.length(), 33)));

                }

        });

        map.invalidate();

       // Engine setup is asynchronous, so onInit may run after onCreate returns; the speaker
       // button only works once setLanguage has succeeded.
       tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {

                if (status == TextToSpeech.SUCCESS) {
                    System.out.print("-------------" + Locale.getDefault().getLanguage());
                    int result = 0;
                    // A Spanish device keeps its own locale, and every other language is spoken in
                    // English.
                    if (Locale.getDefault().getLanguage().equals("es")) {
                        result = tts.setLanguage(Locale.getDefault());
                    }else {
                        Locale locEnglish = new Locale("en");
                        result = tts.setLanguage(locEnglish);

                    }
                    if (result == TextToSpeech.LANG_MISSING_DATA	|| 	result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("error", "This Language is not supported");
                    } else {
                        // The four-argument speak overload exists only from API 21, so older
                        // devices use the HashMap form. The call here queues an empty utterance.
                        if (Build.VERSION.SDK_INT >= 21){
                            ttsGreater21("");
                        }
                        else {
                            ttsUnder20("");
                        }
                    }

                } else
                    Log.e("error", "Initilization Failed!");

            }

        });
    }

    /**
     * The pattern matches the literal three characters "//n", which stored descriptions use as a
     * paragraph break: "Intro//nMore" becomes "Intro", a blank line, then "More".
     */
    private String unescape(String string){
        return string.replaceAll("//n","\n\n");
    }

    /**
     * Called with the major of the tapped point and its list position; the major keys the database
     * lookups and the position picks the title.
     */
    public void showNewTab(int nearest_major , int position){

        isActive = true;

        infofinal = unescape(data_route_selected.getLongDescriptionByIdBeacon(nearest_major));
        info.setText(infofinal);
        title.setText(list_title_interestPoints.get(position));

        ArrayList<InterestPointPictures> interestPointPictures = db.getInterestPointPicturesByIdBeacon(nearest_major);

        // Each picture in turn replaces the ImageView background, so the last picture returned is
        // the one left showing. A name that getIdentifier cannot resolve returns 0, which removes
        // the background.
        for (int i=0;i<interestPointPictures.size();i++){
            int d = context.getResources().getIdentifier(interestPointPictures.get(i).getPath_picture(),"drawable", context.getPackageName());
            layout.setBackgroundResource(d);
        }

        image_share = data_route_selected.getInterest_point_picture_string(nearest_major,this);
        // The share text is the title prefixed with "#", so "Casa Museo" becomes "#Casa Museo".
        text_share = "#"+ list_title_interestPoints.get(position);

        // Swaps the list for the detail panel and scrolls back to the top, so a point opened after
        // a long one does not start scrolled down.
        screen_points.setVisibility(View.GONE);
        screen_info.setVisibility(View.VISIBLE);
        vertical_scroll_tab2.smoothScrollTo(0,0);
    }

    public void initializeVariables(){

        // Must come first, because the static setTabColor and later steps read context.
        context = this;

        vertical_scroll_tab2 = (ScrollView) findViewById(R.id.vertical_scroll_tab2);
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        font_roboto_thin = Typeface.createFromAsset(getAssets(), "fonts/roboto_thin.ttf");
        font_roboto_regular = Typeface.createFromAsset(getAssets(), "fonts/roboto_regular.ttf");

        screen_info = (LinearLayout) findViewById(R.id.screen_information);
        screen_points = (LinearLayout) findViewById(R.id.screen_route_details);

        layout=(ImageView)findViewById(R.id.linear);

        button_instagram = (ImageButton) findViewById(R.id.button_instagram);
        button_instagram.setFocusable(true);
        button_instagram.setFocusableInTouchMode(true);
        // Gives the first share button initial focus when the panel is built.
        button_instagram.requestFocus();

        button_facebook = (ImageButton) findViewById(R.id.button_facebook);
        button_whatsapp = (ImageButton) findViewById(R.id.button_whatsapp);
        button_twitter = (ImageButton) findViewById(R.id.button_twitter);
        button_speaker =(Button) findViewById(R.id.button_speaker);
        button_speaker.setOnClickListener(this);
        info = (TextView) findViewById(R.id.infoText);
        title = (TextView) findViewById(R.id.title_lz_info);
        button_back = (Button) findViewById(R.id.button_back_details);
        button_back.setOnClickListener(this);

        db = new DbHelper(this);

        // Each static reference to a questionnaire activity that may still be open is finished.
        // The first two have no null check, and any exception, including one from a null
        // reference, is caught and ignored so that setup continues.
        try {
            QuestionCulturalTheme.question_cultural_theme.finish();
        }catch (Exception e){

        }

        try {
            QuestionGastronomic.question_gastronomic.finish();
        }catch (Exception e){

        }

        try {
            if (QuestionTime.question_time != null) {
                QuestionTime.question_time.finish();
            }
        }catch (Exception e){

        }

        try {
            if (QuestionCompanion.question_companion != null) {
                QuestionCompanion.question_companion.finish();
            }
        }catch (Exception e){

        }

    }

    @SuppressWarnings("deprecation")
    private void ttsUnder20(String text) {
        // Pre-21 form: the utterance id travels in a params map. QUEUE_FLUSH drops anything
        // already queued.
        HashMap<String, String> map = new HashMap<>();
        map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, map);
    }

    @TargetApi(21)
    private void ttsGreater21(String text) {
        // The activity's hash code, as a string, serves as the utterance id; QUEUE_FLUSH
        // interrupts any speech in progress.
        String utteranceId=this.hashCode() + "";
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // turnGPSOn reads locationManager, which onResume assigns.
            case R.id.buttonGps:
                turnGPSOn();
                recordLogFirebase("button_gps");
                break;

            case R.id.controlZoomIn:
                map.getController().zoomIn();
                recordLogFirebase("button_zoom_in");
                break;

            case R.id.controlZoomOut:
                map.getController().zoomOut();
                recordLogFirebase("button_zoom_out");
                break;

            // Reads infofinal, which is empty until showNewTab has run.
            case R.id.button_speaker:
                try{
                    if (Build.VERSION.SDK_INT >= 21){
                        ttsGreater21(infofinal);
                    }
                    else {
                        ttsUnder20(infofinal);
                    }
                }catch (ActivityNotFoundException a){

                }
                recordLogFirebase("button_audioguide");
                break;

            case R.id.button_instagram:
                imageUri = Uri.parse("android.resource://"+getPackageName()+"/drawable/"+ image_share);

                Intent share = new Intent(Intent.ACTION_SEND);

                share.setType("image/*");
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                share.putExtra(Intent.EXTRA_TEXT, text_share+" www.tripguide.example");

                // The package set here restricts the intent to a single app; when that app is not
                // installed, startActivity throws ActivityNotFoundException and a toast is shown
                // instead.
                share.setPackage("com.instagram.android");

                try {
                    startActivity(share);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            R.string.no_instagram, Toast.LENGTH_SHORT);
                    toast.show();
                }

                recordLogFirebase("button_instagram");
                break;

            case R.id.button_twitter:

                Intent intent_twitter = new Intent(Intent.ACTION_SEND);
                intent_twitter.setPackage("com.twitter.android");
                intent_twitter.putExtra(Intent.EXTRA_TEXT, text_share+" www.tripguide.example");

                imageUri = Uri.parse("android.resource://"+getPackageName()+"/drawable/"+ image_share);

                intent_twitter.putExtra(Intent.EXTRA_STREAM, imageUri );
                // The wildcard type allows both the text and the image stream to be sent.
                intent_twitter.setType("*/*");

                try {
                    startActivity(intent_twitter);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            R.string.no_twitter, Toast.LENGTH_SHORT);
                    toast.show();
                }
                recordLogFirebase("button_twitter");
                break;

            case R.id.button_whatsapp:

                Intent intent_whatsapp = new Intent(Intent.ACTION_SEND);
                intent_whatsapp.setType("text/plain");
                intent_whatsapp.setPackage("com.whatsapp");
                intent_whatsapp.putExtra(Intent.EXTRA_TEXT, text_share+" www.tripguide.example");
                try {
                    startActivity(intent_whatsapp);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            R.string.no_whatsapp, Toast.LENGTH_SHORT);
                    toast.show();
                }

                recordLogFirebase("button_whatsapp");
                break;

            case R.id.button_facebook:

                Intent intent_facebook = new Intent(Intent.ACTION_SEND);
                intent_facebook.setType("text/plain");
                intent_facebook.setPackage("com.facebook.katana");
                // No web address is appended here, unlike the other share cases.
                intent_facebook.putExtra(Intent.EXTRA_TEXT, text_share);

                imageUri = Uri.parse("android.resource://"+getPackageName()+"/drawable/"+ image_share);
                intent_facebook.putExtra(Intent.EXTRA_STREAM, imageUri );
                intent_facebook.setType("*/*");

                try {
                    startActivity(intent_facebook);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            R.string.no_facebook, Toast.LENGTH_SHORT);
                    toast.show();
                }

                recordLogFirebase("button_facebook");
                break;

            // Returns to the list without changing the tab, mirroring the first branch of
            // onBackPressed.
            case R.id.button_back_details:
                screen_points.setVisibility(View.VISIBLE);
                screen_info.setVisibility(View.GONE);
                isActive = false;
                break;

        }
    }

    private void createInstagramIntent(String type, String mediaPath){

        // Create the new Intent using the 'Send' action.
        Intent share = new Intent(Intent.ACTION_SEND);

        // Set the MIME type
        share.setType(type);

        // Create the URI from the media
        File media = new File(mediaPath);
        Uri uri = Uri.fromFile(media);

        // Add the URI to the Intent.
        share.putExtra(Intent.EXTRA_STREAM, uri);

        // Broadcast the Intent.
        startActivity(Intent.createChooser(share, "Share to"));
    }

    /**
     * Events carry an empty parameter bundle; only the name, prefixed with "map_lz_", identifies
     * the action.
     */
    private void recordLogFirebase (String name) {
        Bundle params = new Bundle();
        mFirebaseAnalytics.logEvent("map_lz_"+name, params);
    }

    /**
     * Tab 0 holds the map and tab 1 the info content; onBackPressed relies on index 1.
     */
    public void initializeTab(){

        tabs = (TabHost) findViewById(android.R.id.tabhost);
        tabs.setup();
        tabs.getTabWidget().setStripEnabled(false);
        TabHost.TabSpec spec = tabs.newTabSpec("mitab1");
        spec.setContent(R.id.tab1);
        spec.setIndicator(context.getResources().getString(R.string.map));
        tabs.addTab(spec);
        spec = tabs.newTabSpec("mitab2");
        spec.setContent(R.id.tab2);
        spec.setIndicator(context.getResources().getString(R.string.info));
        tabs.addTab(spec);
        tabs.setCurrentTab(0);
        setTabColor(tabs,tv);
        // Styles are reapplied on every tab change so that the newly current tab gets the larger,
        // darker title.
        tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String arg0) {
                setTabColor(tabs,tv);
            }
        });
    }

    /**
     * Styles every tab the same way, then enlarges and darkens the one at getCurrentTab(). The tab
     * widget's own selection is set to the same tab, which does not change the TabHost content.
     */
    public static void setTabColor(TabHost tabhost, TextView tv) {

        for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
            TextView tv1 = (TextView) tabhost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);

            // Unselected titles use 21 sp in gray; the current one is then raised to 24 sp in
            // black.
            tv1.setTextSize(21);
            tv1.setTextColor(ContextCompat.getColor(context, R.color.Adaptrip_background_gray));
            tv1.setTypeface(font_roboto_regular);

            tv1.setAllCaps(false);

            tabhost.getTabWidget().getChildAt(i) .setBackgroundResource(R.drawable.tab_selector_drawable);
        }
        tabhost.getTabWidget().setCurrentTab(tabhost.getCurrentTab());
        TextView tv1 = (TextView) tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab()).findViewById(android.R.id.title);// seleccionado el color
        tv1.setTextColor(ContextCompat.getColor(context, R.color.Black));
        tv1.setTextSize(24);
    }

    /**
     * When GPS is off, a dialog offers the location settings screen. When it is on and either
     * location permission is granted, the map first moves to the fixed center and then to the last
     * GPS fix if there is one. Any exception is printed and ignored.
     */
    public void turnGPSOn(){
        try {
            if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.ask_enable_gps)
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                            }
                        });
                final AlertDialog alert = builder.create();
                alert.show();
            }else{
                // Without either location permission the method returns and leaves the map where
                // it is.
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                GeoPoint centerPoint = new GeoPoint(29.036010, -13.613292);
                mapController.setCenter(centerPoint);
                if (location != null)
                    updateLoc(location);

            }
        }catch(Exception e){
            System.out.println("Exception: " + e);
        }

    }

    /**
     * Checks a point against the same box that limits scrolling in onCreate.
     */
    private boolean isInZone(double lat, double lon){

        double north  = 29.70;
        double west = -13.983;
        double south = 28.40;
        double east = -13.1169;

        // Longitude must lie between west and east and latitude between south and north; equality
        // on any edge returns false.
        if (lon<east && lon >west && lat < north && lat > south){
            return true;
        }
        return false;
    }

    /**
     * A fix outside the zone recenters the map on the fixed default center, so the view never
     * jumps to a position the scroll limit would block.
     */
    private void updateLoc(Location loc){
        if (isInZone (loc.getLatitude(),loc.getLongitude())){
            System.out.println("************GPS verdad");
            locGeoPoint = new GeoPoint(loc.getLatitude(), loc.getLongitude());
            mapController.setCenter(locGeoPoint);

            map.invalidate();
        }else {
            System.out.println("************GPS falso");
            locGeoPoint = new GeoPoint(29.036010, -13.613292);
            mapController.setCenter(locGeoPoint);
            map.invalidate();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Location and compass start again after onPause stopped them; on the first resume
        // onCreate has already started them.
        if (!oMapLocationOverlay.isMyLocationEnabled()) {
            oMapLocationOverlay.enableMyLocation();
        }
        if (!compassOverlay.isCompassEnabled()) {
            compassOverlay.enableCompass(new InternalCompassOrientationProvider(this));
        }

        // Fetched on every resume; turnGPSOn also needs this value.
        locationManager= (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Without either location permission the map keeps its current center, although the
        // overlays above have already been switched on again.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;

        }
        // Only the cached GPS fix is used, and no updates are requested here; a null result leaves
        // the map unchanged.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location != null)
            updateLoc(location);

    }


    @Override
    protected void onPause() {
        // Location and compass stop while the screen is not in front.
        oMapLocationOverlay.disableMyLocation();
        compassOverlay.disableCompass();
        super.onPause();
    }

    @Override
    protected void onDestroy() {

        // stop ends any speech in progress, and shutdown then releases the engine; tts is null
        // only if onCreate ended before creating it.
        if(tts !=null){
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the detail panel shows, Back closes it and selects tab 1 (the info tab holding the
        // list) instead of leaving.
        if (isActive == true){
            screen_points.setVisibility(View.VISIBLE);
            screen_info.setVisibility(View.GONE);
            isActive = false;
            tabs.setCurrentTab(1);
        }else {
            // Leaves with a custom back transition, which overridePendingTransition applies after
            // finish.
            super.onBackPressed();
            finish();
            overridePendingTransition(R.transition.activity_back_in, R.transition.activity_back_out);
        }
    }




}
