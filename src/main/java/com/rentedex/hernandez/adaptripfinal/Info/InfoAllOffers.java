/*
 * Shows a fixed set of four offer entries on one screen with a list view and a detail view, plus
 * an osmdroid map held to a latitude/longitude box. Tapping a list row maps its position to a
 * beacon number, logs an analytics event and calls showOffer, which fills the detail view from the
 * parallel lists and the database and puts a marker on the map. The isActive flag links showOffer
 * to onBackPressed: back first returns from details to the list, and only then closes the
 * activity. The location and compass overlays are switched on and off across onCreate, onResume
 * and onPause, and onResume is where the location manager that turnGPSOn reads gets assigned.
 */
package com.rentedex.hernandez.adaptripfinal.Info;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rentedex.hernandez.adaptripfinal.DbHelper;
import com.rentedex.hernandez.adaptripfinal.NavigationMap_Activity;
import com.rentedex.hernandez.adaptripfinal.OffersAllListAdapter;
import com.rentedex.hernandez.adaptripfinal.OffersListAdapter;
import com.rentedex.hernandez.adaptripfinal.R;
import com.rentedex.hernandez.adaptripfinal.Tables.InterestPoint;
import com.rentedex.hernandez.adaptripfinal.Tables.Offers;

import java.util.ArrayList;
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
 * Handles clicks through onClick by view id, but only the list rows get a listener inside this
 * class.
 */
public class InfoAllOffers extends Activity implements View.OnClickListener {

    //Open database data manager
    private DbHelper db;
    //variables for firebase analytics
    public FirebaseAnalytics mFirebaseAnalytics;
    //ScrollView
    private ScrollView vertical_scroll_tab2;
    //Fonts
    private static Typeface font_roboto_thin;
    /**
     * Static, so the loaded typeface stays on the class and is replaced each time onCreate runs;
     * only font_roboto_regular is applied here.
     */
    private static Typeface font_roboto_regular;
    //image
    private ImageView layout;
    //Text title
    private TextView text_title, text_title_offer;
    //text long description
    private TextView text_long_offer;
    //Text address, schedule and phone
    private TextView text_address, text_schedule, text_phone;
    //ListView
    private ListView listView_offer;
    //true while the details of an offer are shown
    private boolean isActive = false;
    /**
     * The seven lists below run in parallel: index i in each refers to the same entry, so an entry
     * must be added to all seven in the same order or showOffer will read fields of different
     * entries for one row.
     */
    ArrayList<String> list_title = new ArrayList<>();
    ArrayList<String> list_markers = new ArrayList<>();
    ArrayList<String> list_text_offer = new ArrayList<>();
    /**
     * Each value is a drawable resource name, looked up by name at runtime in showOffer.
     */
    ArrayList<String> list_text_images = new ArrayList<>();
    ArrayList<String> list_text_address = new ArrayList<>();
    ArrayList<String> list_text_phone = new ArrayList<>();
    ArrayList<String> list_text_schedule = new ArrayList<>();
    /**
     * Holds the database offers of the shown entry and is looked up again on every showOffer call.
     */
    private ListView list_offers;
    private LinearLayout screen_details_offer, screen_list_offer;
    //Linear layout discounts
    private LinearLayout discount;
    //Map
    private MapView map;
    /**
     * EDIT MAP
     **/
    private GeoPoint locGeoPoint;
    /**
     * Set in onCreate and used afterwards to center the map from showOffer, turnGPSOn and
     * updateLoc.
     */
    private IMapController mapController;
    /**
     * Null until the first onResume assigns it; turnGPSOn reads it.
     */
    private LocationManager locationManager;
    private MyLocationNewOverlay oMapLocationOverlay;
    private CompassOverlay compassOverlay;


    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_info_all_offers);

        // create instance to db
        db = new DbHelper(this);
        //Variable firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        //Reference id
        /**TAB OFFERS**/
        //image
        layout = (ImageView) findViewById(R.id.image_offer);
        //Scroll view
        vertical_scroll_tab2 = (ScrollView) findViewById(R.id.vertical_scroll_tab2);
        //Reference text title
        text_title = (TextView) findViewById(R.id.title_offer);
        text_title_offer = (TextView) findViewById(R.id.text_title_offer);
        //reference text long description
        text_long_offer = (TextView) findViewById(R.id.text_long_offer);
        //Reference text address
        text_address = (TextView) findViewById(R.id.address);
        //reference schedule
        text_schedule = (TextView) findViewById(R.id.schedule);
        //reference text phone
        text_phone = (TextView) findViewById(R.id.phone);
        //Instance fonts
        font_roboto_thin = Typeface.createFromAsset(getAssets(), "fonts/roboto_thin.ttf");
        font_roboto_regular = Typeface.createFromAsset(getAssets(), "fonts/roboto_regular.ttf");
        //Change Fonts
        text_title.setTypeface(font_roboto_regular);
        //LinearLayout List offers
        screen_list_offer = (LinearLayout) findViewById(R.id.screen_list_offer);
        //LinearLayout Details offers
        screen_details_offer = (LinearLayout) findViewById(R.id.screen_details_offer);
        //Linear layout discounts
        discount = (LinearLayout) findViewById(R.id.discount);
///////////////////////// Info////////////////////////////////////////////////////////////////////////////////////////
        //Title
        list_title.add("Gran Vía");
        // Marker names are handed to OffersAllListAdapter along with titles, images and short
        // texts; address, phone and schedule are read only by showOffer.
        list_markers.add("icon_gatronomic");
        list_text_offer.add(getString(R.string.text_short_gran_via));
        list_text_images.add("gran_via_1");
        list_text_address.add("Calle Ejemplo 1, Example Town");
        list_text_phone.add("+(34) 000 000 001");
        list_text_schedule.add(getString(R.string.schedule_gran));
        //----------------------------------------------------------------
        list_title.add("Chalanita");
        list_markers.add("icon_gatronomic");
        list_text_offer.add(getString(R.string.text_short_chalanita));
        list_text_images.add("chalanita_1");
        list_text_address.add("Calle Ejemplo 2, Example Town");
        list_text_phone.add("+(34) 000 000 002");
        list_text_schedule.add(getString(R.string.schedule_chalanita));
        //----------------------------------------------------------------
        list_title.add("Casa de Comidas el Maño");
        list_markers.add("icon_gatronomic");
        list_text_offer.add(getString(R.string.text_short_mano));
        list_text_images.add("mano_1");
        list_text_address.add("Calle Ejemplo 3, Example Town");
        list_text_phone.add("+(34) 000 000 003");
        list_text_schedule.add(getString(R.string.schedule_mano));
        //----------------------------------------------------------------
        list_title.add("Lanzarote Therapy");
        list_markers.add("icon_wellness");
        list_text_offer.add(getString(R.string.text_short_therapy));
        list_text_images.add("lanzarote_therapy");
        list_text_address.add("Calle Ejemplo 4, Example Town");
        list_text_phone.add("+(34) 000 000 004");
        list_text_schedule.add(getString(R.string.schedule_therapy));
        //----------------------------------------------------------------
        OffersAllListAdapter adapter_details = new OffersAllListAdapter(this, list_title, list_markers, list_text_images, list_text_offer);
        listView_offer = (ListView) findViewById(R.id.my_list_phone);
        listView_offer.setAdapter(adapter_details);
        listView_offer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This call also logs an analytics event, so each tap records one event before the
                // details open.
                int major = getMajorFromPosition(position);
                // Set before showOffer so that a back press from the details goes back to the list
                // and does not close the screen.
                isActive = true;
                showOffer(major, position);
            }
        });

        // Starting zoom; it sits inside the 7 to 20 range set below.
        int zoom = 13;
        //GPS
        locGeoPoint = null;
        /** MAP**/
        map = (MapView) findViewById(R.id.mapview);
        map.setClickable(true);
        map.setTag("Mapa");
        //Create tile source
        final XYTileSource MAPTILEADAPTRIP = new XYTileSource("MapTileAdapTrip", 0, 22, 256, ".png", new String[]{"http://a.tile.openstreetmap.org/", "http://b.tile.openstreetmap.org/", "http://c.tile.openstreetmap.org/"});
        map.setTileSource(MAPTILEADAPTRIP);
        //Create boxing limits into the map of the island
        //Obtain the punts to restrige box
        final double north = 29.700;
        final double east = -13.1169;
        final double south = 28.400;
        final double west = -13.983;
        // The box is built with these values in the order north, east, south, west; isInZone
        // repeats the same four bounds, so a change here must be made there too.
        final BoundingBox bBox = new BoundingBox(north, east, south, west);
        //restrige map in the box
        map.setScrollableAreaLimitDouble(bBox);
        map.setMultiTouchControls(true);
        map.setUseDataConnection(true);
        mapController = map.getController();
        mapController.setZoom(zoom);
        //restrige the max y min zoom
        map.setMinZoomLevel(7);
        map.setMaxZoomLevel(20);
        // Start center of the map; turnGPSOn and updateLoc fall back to the same point.
        GeoPoint centerPoint = new GeoPoint(29.036010, -13.613292);
        mapController.setCenter(centerPoint);
        /** SHOW LOCATION **/
        // Start location overlay
        oMapLocationOverlay = new MyLocationNewOverlay(map);
        // Ad location overlay
        map.getOverlays().add(oMapLocationOverlay);
        //Follow location
        oMapLocationOverlay.enableFollowLocation();
        //show location
        oMapLocationOverlay.enableMyLocation();
        oMapLocationOverlay.enableFollowLocation();
        Bitmap icon1 = BitmapFactory.decodeResource(getResources(), R.drawable.person);
        Bitmap icon2 = NavigationMap_Activity.drawableToBitmap(getResources().getDrawable(R.drawable.icon_direction_arrow_pink));
        // The person bitmap and the pink arrow bitmap become the overlay's two location icons.
        oMapLocationOverlay.setDirectionArrow(icon1, icon2);
        //add overlay
        map.getOverlayManager().add(oMapLocationOverlay);
        /**SHOW COMPASS**/
        compassOverlay = new CompassOverlay(this, map);
        compassOverlay.enableCompass();
        // add overlay
        map.getOverlays().add(compassOverlay);
        /**SHOW SCALE**/
        ScaleBarOverlay myScaleBarOverlay = new ScaleBarOverlay(map);
        map.getOverlays().add(myScaleBarOverlay);
        /**END SHOW SCALE**/
    }

    /**
     * Maps a list row to the beacon number used for database lookups and logs one event per row.
     * Positions 0, 1 and 2 give 14, 12 and 13; position 3 and any other position leave 0, which
     * showOffer treats as an entry with no interest point.
     */
    public int getMajorFromPosition(int position) {
        int major = 0;
        switch (position) {
            case 0: //Gran Vía
                recordLogFirebase("granvia");
                major = 14;
                break;
            case 1:
                recordLogFirebase("chalanita");
                major = 12;
                break;
            case 2:
                recordLogFirebase("comidas_maño");
                major = 13;
                break;
            case 3:
                recordLogFirebase("lanzarote_therapy");
                // No beacon number is set here, so this row returns 0 and takes showOffer's branch
                // for entries without an interest point.
                break;
        }
        return major;
    }


    /**
     * The event name is the name with a fixed prefix, with an empty parameter bundle; for example
     * onBackPressed passes "click_offers_back" and the event is "discounts_click_offers_back".
     */
    private void recordLogFirebase(String name) {
        Bundle params = new Bundle();
        mFirebaseAnalytics.logEvent("discounts_"+name, params);
    }

    /**
     * Fills the details screen for the list row at position, which indexes the field lists, while
     * major chooses between the database branch and the fixed default branch.
     */
    private void showOffer(int major, int position) {
        //Remove overlay marker
        map.getOverlays().clear();
        // Scroll to top when show offer
        vertical_scroll_tab2.smoothScrollTo(0, 0);
        screen_list_offer.setVisibility(View.GONE);
        screen_details_offer.setVisibility(View.VISIBLE);
        // Address, phone and schedule come from the parallel lists, so they show for every entry
        // whether or not it has a beacon number.
        text_address.setText(list_text_address.get(position));
        text_phone.setText(list_text_phone.get(position));
        text_schedule.setText(list_text_schedule.get(position));
        // This local list shadows the field of the same name: it collects offer titles from the
        // database, while this.list_title below still names the entries.
        ArrayList<String> list_title = new ArrayList<>();
        ArrayList<String> list_description = new ArrayList<>();
        ArrayList<String> list_price = new ArrayList<>();
        ArrayList<String> list_path_picture = new ArrayList<>();
        // Any default language other than Spanish is turned into "all", for example "en" gives
        // "all", so the database is asked with only two language keys.
        String language = Locale.getDefault().getLanguage();
        if (!language.equals("es")) {
            language = "all";
        }
        ArrayList<Offers> offers;
        list_offers = (ListView) findViewById(R.id.my_list_offers);
        // Resolves the image name to a drawable id, so each value in list_text_images must match a
        // drawable resource name.
        int id = getResources().getIdentifier(list_text_images.get(position), "drawable", getPackageName());
        layout.setBackgroundResource(id);
        // default point for offers without interest point
        GeoPoint startPoint = new GeoPoint(28.861560, -13.832605);
        if (major != 0) {
            discount.setVisibility(View.GONE);
            // Looks up the interest point by beacon number to get the marker's coordinates.
            InterestPoint interestPoint = db.getInterestPointByIdBeacon(major);
            startPoint = new GeoPoint(interestPoint.getLatitude(), interestPoint.getLongitude());
            list_offers.setVisibility(View.VISIBLE);
            text_phone.setText(list_text_phone.get(position));
            text_address.setText(list_text_address.get(position));
            // show all offers
            offers = db.getOffers(major, language);
            for (int i = 0; i < offers.size(); i++) {
                System.out.println("*********** OFFERS *****-" + offers.get(i).getTitle());
                list_title.add(offers.get(i).getTitle());
                list_description.add(offers.get(i).getDescription());
                list_price.add(offers.get(i).getPrice());
                list_path_picture.add(offers.get(i).getPath_picture());
            }
            OffersListAdapter adapter_offers_details = new OffersListAdapter(this, list_title, list_description, list_price, list_path_picture);
            System.out.println("*********** list OFFERS *****-" + list_title);
            list_offers.setAdapter(adapter_offers_details);
            // Rows of the offer list react to taps with an empty handler, so a tap does nothing.
            list_offers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                }
            });
            mapController.setCenter(startPoint);
            // Runs after the adapter is set, because the height is computed by measuring the
            // adapter's rows.
            setListViewHeightBasedOnChildren(list_offers);
        } else {
            mapController.setCenter(startPoint);
            discount.setVisibility(View.VISIBLE);
            // The entry without a beacon number gets its long text from a string resource; the
            // lookup below may still replace it.
            text_long_offer.setText(getString(R.string.lanzarote_therapy));
            list_offers.setVisibility(View.GONE);
        }

        Marker startMarker = new Marker(map);
        startMarker.setPosition(startPoint);
        String name_image = "marker_blue_1";
        int id_image = getResources().getIdentifier(name_image, "drawable", getPackageName());
        // The marker icon is also resolved by name at runtime, the same way as the header image.
        startMarker.setIcon(ContextCompat.getDrawable(this, id_image));
        startMarker.setTitle(this.list_title.get(position));
        startMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        map.getOverlays().add(startMarker);

        text_title_offer.setText(this.list_title.get(position));
        try {
            // Looks up the long description for the beacon number and language, with 0 for the
            // entry without one; if anything in the lookup throws, the catch is empty and the text
            // set earlier stays.
            text_long_offer.setText(unescape(db.getLongDescriptionByIdBeaconAndLanguage(major, language).getLong_description()));
        } catch (Exception e) {

        }
    }

    private String unescape(String string) {
        // replaceAll takes a regular expression, but slashes and n are not special, so each
        // literal two-slash-n sequence becomes two line breaks, for example "a//nb" becomes "a", a
        // blank line, then "b".
        return string.replaceAll("//n", "\n\n");
    }

    /**
     * Method for Setting the Height of the ListView dynamically.
     * Hack to fix the issue of not showing all the items of the ListView
     * when placed inside a ScrollView
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // No adapter means nothing to measure, so the height is left unchanged.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;

        // Measures rows at the list's current width with UNSPECIFIED mode, so each row reports its
        // full natural height.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Passes the previous row back in as the convert view, so the adapter may reuse one
            // view for measuring every row.
            view = listAdapter.getView(i, view, listView);
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, LinearLayout.LayoutParams.WRAP_CONTENT));

            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows; for example three rows of 100 pixels with a
        // 2 pixel divider give 300 + 2 × 2 = 304 pixels.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    @Override
    public void onBackPressed() {
        // While details are shown, back only swaps the two screens and clears the flag; the map
        // keeps the last offer's marker.
        if (isActive) {
            screen_list_offer.setVisibility(View.VISIBLE);
            screen_details_offer.setVisibility(View.GONE);
            isActive = false;
        } else {
            super.onBackPressed();
            finish();
            // The back transition runs after finish so the closing screen uses the back
            // animations.
            overridePendingTransition(R.transition.activity_back_in, R.transition.activity_back_out);
            recordLogFirebase("click_offers_back");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // These cases only run for views whose click listener is this activity.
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
            default:
                break;
        }
    }

    /** Method for turn on GPS **/
    public void turnGPSOn() {
        try {
            // Relies on locationManager, which is set only in onResume.
            if (! locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // If GPS is off, the dialog offers to open the system location settings; the user
                // must close it with a button because it cannot be cancelled.
                builder.setMessage(R.string.ask_enable_gps)
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                dialog.cancel();
                            }
                        });
                final AlertDialog alert = builder.create();
                alert.show();
            }else{
                // With either location permission granted, the map first jumps to the default
                // center, then updateLoc moves it to the last GPS fix when there is one.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                    Location loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    GeoPoint centerPoint = new GeoPoint(29.036010, -13.613292);
                    mapController.setCenter(centerPoint);

                    if (loc != null)
                        updateLoc(loc);
                }
            }

        } catch (Exception e) {
            // Any exception, including from the settings lookup, is only printed and the map stays
            // as it was.
            System.out.println("Exception: " + e);
        }
    }
    /**
     * Method for get specific position checking if into the island
     * checking limits
     * @param latitude value of latitude
     * @param longitude value of longitude
     * @return boolean, true in case punt into the island
     */
    private boolean isInZone(final double latitude,final double longitude){
        // The same four bounds as the box in onCreate, so a change to one must be made in the
        // other.
        final double north = 29.700;
        final double west = -13.983;
        final double south = 28.400;
        final double east = -13.116900;
        final boolean into_zone;
        // Comparisons are strict, so a point exactly on an edge is outside; for example latitude
        // 29.700 gives false.
        if(longitude<east && longitude>west && latitude<north && latitude>south) {
            into_zone = true;
        }else
            into_zone = false;
        return into_zone;
    }

    private void updateLoc(Location loc) {
        // A fix inside the box centers the map on it; any fix outside, or with bad values, centers
        // on the default start point instead.
        if(isInZone(loc.getLatitude(),loc.getLongitude())){
            System.out.println("************GPS verdad");
            locGeoPoint = new GeoPoint(loc.getLatitude(), loc.getLongitude());
            mapController.setCenter(locGeoPoint);
            // Redraws the map right away after the new center.
            map.invalidate();
        }else{
            System.out.println("************GPS falso");
            locGeoPoint = new GeoPoint(29.036010, -13.613292);
            mapController.setCenter(locGeoPoint);
            map.invalidate();
        }
    }
    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        // Runs after onCreate and after each return to the screen.
        super.onResume();
        // Location and compass start again after onPause stopped them; on the first resume
        // onCreate has already started them.
        if (!oMapLocationOverlay.isMyLocationEnabled()) {
            oMapLocationOverlay.enableMyLocation();
        }
        if (!compassOverlay.isCompassEnabled()) {
            compassOverlay.enableCompass(new InternalCompassOrientationProvider(this));
        }
        // The location manager is fetched here on every resume, so turnGPSOn can only use it after
        // the first resume.
        locationManager = (LocationManager) getSystemService(Service.LOCATION_SERVICE);
        // Without either location permission, the last fix is not read and the map keeps its
        // current center.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            Location loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (loc != null)
                updateLoc(loc);
        }
    }

    @Override
    protected void onPause() {
        // Location and compass stop while the screen is not in front, also once showOffer has
        // taken their overlays off the map.
        oMapLocationOverlay.disableMyLocation();
        // Stops compass readings while paused; onResume starts them with a new orientation
        // provider.
        compassOverlay.disableCompass();
        super.onPause();
    }
}
