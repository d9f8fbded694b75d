/*
 * Shows an osmdroid map of a small fixed area with the user's position, a compass, a scale bar and
 * three place markers (one health center and two pharmacies), each with a title, a text line and a
 * picture. onCreate builds the map and every overlay once. onPause stops location and compass
 * updates and onResume restarts them, so both overlays must exist before the first resume. Clicks
 * reach onClick: the GPS control either asks the user to turn GPS on in system settings or,
 * through updateLoc, recenters the map on the last GPS fix and keeps that point in locGeoPoint.
 */
package com.rentedex.hernandez.adaptripfinal.Info;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.rentedex.hernandez.adaptripfinal.NavigationMap_Activity;
import com.rentedex.hernandez.adaptripfinal.R;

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

public class InfoPlaces_Activity extends Activity implements View.OnClickListener {

    private MapView map;
    private IMapController mapController;
    private LocationManager locationManager;
    /**
     * Shared by onCreate, onResume and onPause. It is created in onCreate, which runs before
     * onResume reads isMyLocationEnabled.
     */
    private MyLocationNewOverlay oMapLocationOverlay;
    private CompassOverlay compassOverlay;
    /**
     * Null until the GPS control has centered the map on a fix. After that it holds the last point
     * passed through updateLoc.
     */
    private GeoPoint locGeoPoint;

    /**
     * Called when the activity is first created.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_place_services);

        locGeoPoint = null;
        // Kept for turnGPSOn, which checks whether the GPS provider is on and reads its last fix.
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        //Starting the map
        map = (MapView) findViewById(R.id.mapview);

        map.setClickable(true);
        map.setTag("Mapa");

        //OPEN STREET MAP DATABASE
        map.setTileSource(new XYTileSource("MapTileAdapTrip",
                0, 22, 256, ".png", new String[] {
                "http://a.tile.openstreetmap.org/", "http://b.tile.openstreetmap.org/",
                "http://c.tile.openstreetmap.org/" }));

        // BoundingBox takes north, east, south and west in that order, so top must stay above
        // bottom and left west of right. Here that is a box 0.04 degrees tall and 0.09 degrees
        // wide.
        double top = 28.88, left = -13.87, bottom = 28.84, right = -13.78;

        BoundingBox bBox =  new BoundingBox(top, right, bottom, left);
        // Panning stays inside this box. The start point set below (latitude 28.863974, longitude
        // -13.830522) lies inside it, between 28.84 and 28.88 and between -13.87 and -13.78.
        map.setScrollableAreaLimitDouble(bBox);

        map.setMultiTouchControls(true);
        map.setUseDataConnection(false);

        mapController = map.getController();
        // Start zoom 15 sits inside the 14 to 22 limits set just below and inside the 0 to 22
        // range given to the tile source.
        mapController.setZoom(15);

        //MINIMUM OF ZOOM
        map.setMinZoomLevel(14);
        //MAX OF ZOOM
        map.setMaxZoomLevel(22);

        GeoPoint startPoint = new GeoPoint(28.863974, -13.830522);
        mapController.setCenter(startPoint);

        //Register current locations
        oMapLocationOverlay = new MyLocationNewOverlay(map);
        map.getOverlays().add(oMapLocationOverlay);
        oMapLocationOverlay.enableFollowLocation();
        oMapLocationOverlay.enableMyLocation();
        oMapLocationOverlay.enableFollowLocation();

        //Set an image for current location icon
        //We generate the bitmap from a drawable
        Bitmap iPersonIcon = BitmapFactory.decodeResource(getResources(),
                R.drawable.person);
        Bitmap iDirectionIcon = NavigationMap_Activity.drawableToBitmap(getResources().getDrawable(R.drawable.icon_direction_arrow_pink));
        oMapLocationOverlay.setDirectionArrow(iPersonIcon, iDirectionIcon);

        map.getOverlayManager().add(oMapLocationOverlay);

        //Compass overlay
        compassOverlay = new CompassOverlay(this, map);
        compassOverlay.enableCompass();
        map.getOverlays().add(compassOverlay);

        // The scale bar is not touched by onPause or onResume, so it keeps drawing for the life of
        // the activity.
        ScaleBarOverlay myScaleBarOverlay = new ScaleBarOverlay(map);
        map.getOverlays().add(myScaleBarOverlay);

        //Health center marker

        Marker marker = new Marker(this.map);

        double latMark = 28.866140;
        double lonMark = -13.831708;

        marker.setPosition(new GeoPoint(latMark, lonMark));
        // Horizontal center and bottom anchoring put the lower tip of the icon on the marker's
        // coordinates.
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);

        String uriImg = "marker_hospital";
        // The drawable is looked up by its resource name at runtime. getIdentifier returns 0 when
        // no drawable has that name.
        int icon = getResources().getIdentifier(uriImg, "drawable", getPackageName());
        marker.setIcon(ContextCompat.getDrawable(this, icon));
        marker.setTitle(getString(R.string.health_center_playa_blanca));
        // Address and phone are fixed text, and only the labels come from localized string
        // resources.
        marker.setSubDescription("Av. del Varadero, s/n, 35580 Playa Blanca. " + getString(R.string.phone_number) + ": +34 928 11 70 02");

        uriImg = "health_center_pb";
        icon = getResources().getIdentifier(uriImg, "drawable", getPackageName());
        // The picture is a second drawable found by name, separate from the map icon set above.
        marker.setImage(ContextCompat.getDrawable(this, icon));

        //Pharmacy markers

        Marker marker_1 = new Marker(this.map);

        double latMark_1 = 28.863410;
        double lonMark_1 = -13.829218;

        marker_1.setPosition(new GeoPoint(latMark_1, lonMark_1));
        marker_1.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);

        String uriImg_1 = "marker_pharmacy";
        int icon_1 = getResources().getIdentifier(uriImg_1, "drawable", getPackageName());
        marker_1.setIcon(ContextCompat.getDrawable(this, icon_1));
        marker_1.setTitle(getString(R.string.pharmacy_playa_blanca));
        marker_1.setSubDescription("Av. de Papagayo, 17, 35580 Playa Blanca. " + getString(R.string.phone_number) + ": +34 928 51 84 73 " + getString(R.string.timetable) + ": 09:00 - 22:00");

        uriImg_1 = "pharmacy_pb";
        int image_1 = getResources().getIdentifier(uriImg_1, "drawable", getPackageName());
        marker_1.setImage(ContextCompat.getDrawable(this, image_1));

        Marker marker_2 = new Marker(this.map);

        double latMark_2 = 28.864603;
        double lonMark_2 = -13.830532;

        marker_2.setPosition(new GeoPoint(latMark_2, lonMark_2));
        marker_2.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);

        // Reuses the pharmacy icon id found for marker_1, so both pharmacies share one map symbol.
        marker_2.setIcon(ContextCompat.getDrawable(this, icon_1));
        marker_2.setTitle(getString(R.string.pharmacy_playa_blanca));
        marker_2.setSubDescription("C/ Varadero, 27, 35580 Playa Blanca. " + getString(R.string.phone_number) + ": +34 638 02 00 35 " + getString(R.string.timetable) + ": 08:30 - 21:00");

        uriImg_1 = "pharmacy_pb_2";
        int image_2 = getResources().getIdentifier(uriImg_1, "drawable", getPackageName());
        marker_2.setImage(ContextCompat.getDrawable(this, image_2));

        // The markers are added after the location, compass and scale bar overlays, so they sit
        // later in the overlay list.
        map.getOverlays().add(marker);
        map.getOverlays().add(marker_1);
        map.getOverlays().add(marker_2);

        // Redraws the map now that all overlays and markers are in place.
        map.invalidate();

    }

    @Override
    public void onClick(View view) {
        // Only the GPS control and the two zoom controls are handled. Any other view id does
        // nothing.
        switch(view.getId()) {
            case R.id.buttonGps:
                turnGPSOn();
                break;
            case R.id.controlZoomIn:
                map.getController().zoomIn();
                break;
            case R.id.controlZoomOut:
                map.getController().zoomOut();
                break;
        }
    }

    public void turnGPSOn(){
        // When GPS is off, the method only opens the dialog. Nothing is recentered in this call,
        // so the control must be pressed again after GPS is enabled.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Because the dialog is not cancelable, it closes only through Yes, which opens the
            // location settings screen, or No.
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
        }else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The result is the cached last GPS fix and can be null when GPS has no fix yet. In
            // that case the map stays where it is.
            Location loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if(loc != null)
                updateLoc(loc);
        }
    }

    private void updateLoc(Location loc){
        // Keeps the point in the field and then centers the map on it.
        locGeoPoint = new GeoPoint(loc.getLatitude(),loc.getLongitude());
        mapController.setCenter(locGeoPoint);
        map.invalidate();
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
    }

    @Override
    protected void onPause() {
        // Location and compass stop while the screen is not in front.
        oMapLocationOverlay.disableMyLocation();
        compassOverlay.disableCompass();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // After the activity finishes, the back transition animations replace the default exit
        // animation.
        super.onBackPressed();
        this.finish();
        overridePendingTransition(R.transition.activity_back_in, R.transition.activity_back_out);
    }
}
