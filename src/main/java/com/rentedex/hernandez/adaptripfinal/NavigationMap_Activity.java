/*
 * Loads the chosen route from the database and builds its map: a path polyline, numbered markers,
 * and a list of the route's points. The list uses the gastronomic adapter for route types 20 to
 * 24. On creation it stores one UserData row and starts BeaconDetection_Service, which calls
 * actualizarBeacon with the beacons in range. That method shows the long description of the point
 * matched by the nearest beacon and stores a VisitData row. The visit row carries the same imei
 * and temporal_id as the user row, which ties visits to their user. Destroying the activity stops
 * the service.
 */
package com.rentedex.hernandez.adaptripfinal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.estimote.sdk.Beacon;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rentedex.hernandez.adaptripfinal.Tables.InterestPoint;
import com.rentedex.hernandez.adaptripfinal.Tables.Route;
import com.rentedex.hernandez.adaptripfinal.Tables.RouteSelected;
import com.rentedex.hernandez.adaptripfinal.Tables.UserData;
import com.rentedex.hernandez.adaptripfinal.Tables.VisitData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polyline;

/**
 * Map of the route chosen by the questionnaire. BeaconDetection_Service hands it the beacons in
 * range; the route point of the nearest one is shown and its visit recorded for SaveDataService.
 */
public class NavigationMap_Activity extends Activity {

    private DbHelper db;
    private RouteSelected data_route_selected;
    private ArrayList<InterestPoint> interestPoints_in_route;
    private LinearLayout screen_info;
    private TextView info, title;
    /**
     * Major of the beacon whose point is on screen, 0 until one is shown. A nearest beacon whose
     * major is 0 therefore returns early, just like a repeat of the point already shown.
     */
    private int active_major = 0;
    /**
     * Written once in onCreate and copied into every VisitData row, so each visit row matches the
     * UserData row inserted at the same time.
     */
    private String imei, temporal_id;
    private static Typeface font_roboto_regular, font_roboto_thin;
    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_map);
        db = new DbHelper(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        String id_route = getIntent().getStringExtra("id_route");
        String selected_route_type = getIntent().getStringExtra("route_type");

        font_roboto_thin = Typeface.createFromAsset(getAssets(), "fonts/roboto_thin.ttf");
        font_roboto_regular = Typeface.createFromAsset(getAssets(), "fonts/roboto_regular.ttf");
        screen_info = (LinearLayout) findViewById(R.id.screen_information);
        title = (TextView) findViewById(R.id.title_lz_info);
        info = (TextView) findViewById(R.id.infoText);
        title.setTypeface(font_roboto_regular);
        info.setTypeface(font_roboto_thin);

        // Only Spanish is kept as a language code; every other locale reads the content under "all".
        String language = Locale.getDefault().getLanguage();
        if (!language.equals("es")){
            language = "all";
        }

        // Integer.parseInt throws NumberFormatException when the "id_route" extra is missing or
        // not numeric, so the caller must always send it as a decimal string, such as "22".
        Route route = db.getRouteById(Integer.parseInt(id_route));
        data_route_selected = new RouteSelected(route.getId(), db, language, selected_route_type);
        interestPoints_in_route = data_route_selected.getInterestPoints_in_route();

        MapView map = (MapView) findViewById(R.id.mapview);
        map.setMultiTouchControls(true);
        IMapController mapController = map.getController();
        mapController.setZoom(16);
        // Without this guard, get(0) would throw on a route with no points. In that case the map
        // keeps its default centre.
        if (!interestPoints_in_route.isEmpty()) {
            mapController.setCenter(new GeoPoint(interestPoints_in_route.get(0).getLatitude(), interestPoints_in_route.get(0).getLongitude()));
        }

        // osmdroid draws overlays in list order, so adding the path before the markers keeps the
        // markers on top of the line.
        Polyline path = new Polyline();
        path.setPoints(data_route_selected.getGeoPointToPaintRoute());
        map.getOverlays().add(path);

        map.getOverlays().addAll(route.getMarkersInRoute(route.getId(), map, db, this));
        // Asks the map to redraw now that the path and markers have been added.
        map.invalidate();

        // Marker labels are numbered from 1, as on the map.
        ArrayList<String> list_markers = new ArrayList<String>();
        ArrayList<String> list_title_interestPoints = new ArrayList<String>();
        // The list row for point i uses the label of marker i + 1. For example, the third point
        // gets "marker_green_3", which keeps the list in step with the map.
        for (int i = 0; i < interestPoints_in_route.size(); i++) {
            list_markers.add("marker_green_" + (i + 1));
            list_title_interestPoints.add(interestPoints_in_route.get(i).getTitle());
        }

        // Gastronomic route types are 20 to 24, the cultural ones 0 to 4.
        int type = Integer.parseInt(selected_route_type);
        ArrayAdapter<String> adapter_route_details;
        // For example, route type "22" parses to 22 and gets RouteGastroListAdapter; type "3" gets
        // RouteDetailsListAdapter. Both adapters take the same five lists in the same order.
        if (type >= 20 && type <= 24) {
            adapter_route_details = new RouteGastroListAdapter(this, list_title_interestPoints, list_markers,
                    data_route_selected.getInterest_point_pictures(), data_route_selected.getShort_description());
        } else {
            adapter_route_details = new RouteDetailsListAdapter(this, list_title_interestPoints, list_markers,
                    data_route_selected.getInterest_point_pictures(), data_route_selected.getShort_description());
        }
        ((ListView) findViewById(R.id.my_list_route_details)).setAdapter(adapter_route_details);

        // The answers are recorded once for this visit; every field is a string, none null, since
        // SaveDataService's form encoder throws on null.
        imei = "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // A new random id is made for each opening of the map, so two visits from the same device
        // are stored as separate sessions.
        temporal_id = UUID.randomUUID().toString();
        db.insertUserData(new UserData(imei, temporal_id, Build.MODEL, Locale.getDefault().getCountry(), Locale.getDefault().getLanguage(),
                id_route, selected_route_type, getIntent().getStringExtra("available_time_in_minutes"), getIntent().getStringExtra("companion"),
                getIntent().getStringExtra("route_speed"), "android", now(), "0"));

        // The service is started before it gets this activity as its listener. onDestroy stops it,
        // so beacon scanning lasts only as long as this screen.
        startService(new Intent(this, BeaconDetection_Service.class));
        BeaconDetection_Service.setUpdateListener(this);
    }

    /**
     * Called by BeaconDetection_Service on the main thread with the beacons in range. The nearest
     * one shows its route point when that point is not the one already shown; any other beacon, or
     * none, changes nothing.
     */
    public void actualizarBeacon(double cronometro, List<Beacon> beacons) {
        Beacon nearest = BeaconDetection_Service.findNearestBeacon(beacons);
        // For example, if point 12 is already shown and beacon 12 is still the nearest, nothing is
        // redrawn and no second visit row is stored.
        if (nearest == null || nearest.getMajor() == active_major) {
            return;
        }
        // The first point whose major matches wins. A nearest beacon that matches no point of the
        // route leaves the screen and the database untouched.
        for (int i = 0; i < interestPoints_in_route.size(); i++) {
            if (interestPoints_in_route.get(i).getMajor() == nearest.getMajor()) {
                active_major = nearest.getMajor();
                title.setText(interestPoints_in_route.get(i).getTitle());
                // The stored text marks paragraph breaks with the literal characters "//n". For
                // example, "A//nB" is shown as "A", a blank line, then "B".
                info.setText(data_route_selected.getLongDescriptionByIdBeacon(active_major).replaceAll("//n", "\n\n"));
                screen_info.setVisibility(View.VISIBLE);
                // Proximity UUID, major, minor and the elapsed time are turned into strings with
                // "" +. The last four fields are the stored time, two empty strings and "0".
                db.insertVisitData(new VisitData(imei, temporal_id, "" + nearest.getProximityUUID(), "" + nearest.getMajor(),
                        "" + nearest.getMinor(), "" + cronometro, now(), "", "", "0"));
                recordLogFirebase("beacon_" + active_major);
                return;
            }
        }
    }

    private String now() {
        // Locale.US keeps the digits and separators in this pattern the same on every device
        // locale, so stored times sort and parse alike.
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * Draws the drawable into a bitmap of its own size, for the location overlay's icons.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The drawable must report a positive intrinsic width and height, because
        // Bitmap.createBitmap rejects sizes of zero or less.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private void recordLogFirebase(String name) {
        Bundle params = new Bundle();
        // The event name carries the detail and the bundle is empty. For example, beacon 12 logs
        // "navigation_map_beacon_12".
        mFirebaseAnalytics.logEvent("navigation_map_" + name, params);
    }

    @Override
    protected void onDestroy() {
        // The service is stopped before the superclass teardown, so no more beacon callbacks are
        // requested for a screen that is going away.
        stopService(new Intent(this, BeaconDetection_Service.class));
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The back transition is set after finish(), the point where Android applies a pending
        // transition to the closing activity.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.transition.activity_back_in, R.transition.activity_back_out);
    }
}
