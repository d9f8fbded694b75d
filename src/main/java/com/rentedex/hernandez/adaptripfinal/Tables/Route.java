/*
 * Maps one row of the ROUTE table and picks a route for a visitor. chooseRoute loads routes of the
 * requested type through DbHelper. It narrows them in turn by today's weekday, the current clock
 * time, companion, device country, and whether walking the route plus its interest-point visits
 * fits the available minutes. It then draws one at random among those with the highest importance
 * level. The time check also writes each candidate's computed duration back through DbHelper, so
 * the chosen route is re-read to carry that value. The other methods turn a route's sections into
 * osmdroid map data: its distinct interest points, its node path as GeoPoints, and one numbered
 * Marker per point.
 */
package com.rentedex.hernandez.adaptripfinal.Tables;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.rentedex.hernandez.adaptripfinal.DbHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public class Route {

    //Nombre tabla
    public static final String TABLE_NAME = "ROUTE";
    //Campos tabla
    public static final String FIELD_ID = "ID";
    public static final String FIELD_TITLE = "TITLE";
    public static final String FIELD_TYPE = "TYPE";
    public static final String FIELD_TIME = "TIME";
    /**
     * Column values are matched exactly against the companion the user selects, with the literal
     * "all" accepted for every companion in getRoutesCompanion.
     */
    public static final String FIELD_COMPANION = "COMPANION";
    /**
     * Larger values win in getRoutesImportantLevel; ties at the top level are broken at random.
     */
    public static final String FIELD_IMPORTANT_LEVEL = "IMPORTANT_LEVEL";
    /**
     * Holds a time as "HH:mm" text, parsed by isOpenInTime with SimpleDateFormat; unparseable text
     * makes the route count as closed.
     */
    public static final String FIELD_OPENING_TIME = "OPENING_TIME";
    public static final String FIELD_CLOSING_TIME = "CLOSING_TIME";
    /**
     * Holds a mask of at least seven '0'/'1' characters read by isOpenInDay, index 0 for Sunday
     * through index 6 for Saturday.
     */
    public static final String FIELD_OPEN_DAYS = "OPEN_DAYS";
    public static final String FIELD_DISTANCE = "DISTANCE";
    /**
     * Despite the name, getRoutesCountry compares this column with the device country code from
     * Locale, or accepts the literal "all".
     */
    public static final String FIELD_LANGUAGE = "LANGUAGE";

    //Sentencia crear tabla
    public static final String CREATE_DB_TABLE =
            "create table ROUTE( " +
                    "ID integer primary key autoincrement," +
                    "TITLE varchar," +
                    "TYPE integer," +
                    "TIME integer," +
                    "COMPANION varchar," +
                    "IMPORTANT_LEVEL integer," +
                    "OPENING_TIME varchar," +
                    "CLOSING_TIME varchar," +
                    "OPEN_DAYS varchar," +
                    "DISTANCE integer," +
                    "LANGUAGE varchar " +
            ");";

    //Atributos tabla

    //Identificador de la ruta, se genera automaticamente por base de datos
    private int id;

    //Titulo de la ruta
    private String title;

    //Tipo de ruta
    private int type;

    //Tiempo de duracion de la ruta en minutos
    private double time;

    //Acompañante de la ruta, o "all" para cualquiera
    private String companion;

    //Nivel de importancia de una ruta (en caso que tenga que elegirse entre varias del mismo tipo,
    //Se elige la ruta con mayor nivel de importancia)
    private int important_level;

    //Hora de apertura y cierre
    private String opening_time;

    /**
     * Parsed the same way as opening_time; a route only counts as open when the current time falls
     * after opening and before closing on the same day.
     */
    private String closing_time;

    //Dias que esta abierta la ruta
    private String open_days;

    //Distancia de la ruta
    private double distance;

    //Idioma de la ruta
    private String language;

    /**
     * Static, so one value would be shared by every Route instance; chooseRoute declares its own
     * local of the same name and returns that instead.
     */
    public static Route route_choose;
    /**
     * This and the following lists keep the result of each filtering stage of the most recent
     * chooseRoute call on this instance, each one a subset of the previous stage.
     */
    private ArrayList<Route> routes_equal_type = new ArrayList<>();
    private ArrayList<Route> routes_open_day = new ArrayList<>();
    private ArrayList<Route> routes_open_time = new ArrayList<>();
    private ArrayList<Route> routes_available_time = new ArrayList<>();
    private ArrayList<Route> routes_companion = new ArrayList<>();
    private ArrayList<Route> routes_country = new ArrayList<>();

    private ArrayList<Section> sections = new ArrayList<>();
    private ArrayList<Section> sections_In_Route = new ArrayList<>();
    private ArrayList<Node> nodes_In_Section = new ArrayList<>();
    private ArrayList<InterestPoint> interest_Points = new ArrayList<>();

    private InterestPoint interest_Point_Initial;
    private InterestPoint interest_Point_Final;

    private final double PI = 3.141592653589793;
    private final double RADIUS = 6378.16;


    //Constructor vacio
    public Route(){

    }

    //Constructor con parametros
    public Route(int id, String title, int type, double time, String companion, int important_level, String opening_time, String closing_time, String open_days, double distance, String language){

        // Used when reading an existing row, so the database id is carried along; the other
        // constructor leaves id at 0 until setId is called.
        this.id = id;
        this.title = title;
        this.type = type;
        this.time = time;
        this.companion = companion;
        this.important_level = important_level;
        this.opening_time = opening_time;
        this.closing_time = closing_time;
        this.open_days = open_days;
        this.distance = distance;
        this.language = language;
    }

    //Constructor con parametros
    public Route(String title, int type, double time, String companion, int important_level, String opening_time, String closing_time, String open_days, double distance, String language){

        this.title = title;
        this.type = type;
        this.time = time;
        this.companion = companion;
        this.important_level = important_level;
        this.opening_time = opening_time;
        this.closing_time = closing_time;
        this.open_days = open_days;
        this.distance = distance;
        this.language = language;
    }

    /**
     * Ignores this instance's fields and asks the helper for the stored route whose id is 1.
     */
    public Route lala(DbHelper db){
        return db.getRouteById(1);
    }

    /**Se obtiene el registro en ContentValues
     * @return ContentValues añadidos*/
    public ContentValues toContentValues() {

        // ID is left out on purpose so the autoincrement column assigns it when the values are
        // inserted; the keys match the column names in CREATE_DB_TABLE.
        ContentValues values = new ContentValues();

        values.put(FIELD_TITLE, title);
        values.put(FIELD_TYPE, type);
        values.put(FIELD_TIME, time);
        values.put(FIELD_COMPANION, companion);
        values.put(FIELD_IMPORTANT_LEVEL, important_level);
        values.put(FIELD_OPENING_TIME, opening_time);
        values.put(FIELD_CLOSING_TIME, closing_time);
        values.put(FIELD_OPEN_DAYS, open_days);
        values.put(FIELD_DISTANCE, distance);
        values.put(FIELD_LANGUAGE, language);

        return values;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public String getCompanion() {
        return companion;
    }

    public void setCompanion(String companion) {
        this.companion = companion;
    }

    public int getImportant_level() {
        return important_level;
    }

    public void setImportant_level(int important_level) {
        this.important_level = important_level;
    }

    public String getOpen_days() {
        return open_days;
    }

    public void setOpen_days(String open_days) {
        this.open_days = open_days;
    }

    public String getOpening_time() {
        return opening_time;
    }

    public void setOpening_time(String opening_time) {
        this.opening_time = opening_time;
    }

    public String getClosing_time() {
        return closing_time;
    }

    public void setClosing_time(String closing_time) {
        this.closing_time = closing_time;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Returns null when any stage throws, including the case where no route survives the filters,
     * so callers must check for null.
     */
    public Route chooseRoute(int selected_route_type, double selected_available_time_in_minutes, String selected_companion, double selected_route_speed, DbHelper db){
        System.out.println("****************************Tipo "+selected_route_type);
        System.out.println("****************************Tiempo "+selected_available_time_in_minutes);
        System.out.println("****************************companion "+selected_companion);
        System.out.println("****************************Velocidad "+selected_route_speed);
        // This local shadows the static route_choose field; only the local is assigned and
        // returned here.
        Route route_choose = new Route();
        System.out.println("*********************************Comienza busqueda2");
        try{
            // Stage order matters only for cost: the cheap in-memory filters run first so the
            // per-route database work in getRoutesAvaliableTime touches as few routes as possible.
            routes_equal_type = db.getRoutesByType(selected_route_type);
            System.out.println("*********************************Tipo conseguido");
            System.out.println("*********************************Tipo conseguido" + routes_equal_type + routes_equal_type.size());
            System.out.println("*********************************Tipo conseguido" + routes_equal_type.size());
            for(int i = 0; i<routes_equal_type.size(); i++){
                System.out.println("*********************************Tipo" + routes_equal_type.get(i).getTitle());
            }
            routes_open_day = getRoutesOpenToday(routes_equal_type);
            System.out.println("*********************************Día funciona");
            System.out.println("*********************************Tipo conseguido" + routes_open_day.size());
            for(int i = 0; i<routes_open_day.size(); i++){
                System.out.println("*********************************OPEN DAY" + routes_open_day.get(i).getTitle());
            }
            routes_open_time = getRoutesOpenTime(routes_open_day);
            System.out.println("*********************************Hora funciona");
            System.out.println("*********************************Tipo conseguido" + routes_open_time.size());
            for(int i = 0; i<routes_open_time.size(); i++){
                System.out.println("*********************************OPEN TIME" + routes_open_time.get(i).getTitle());
            }
            routes_companion = getRoutesCompanion(routes_open_time, selected_companion);
            System.out.println("*********************************comapñia funciona");
            System.out.println("*********************************Tipo conseguido" + routes_companion.size());
            for(int i = 0; i<routes_companion.size(); i++){
                System.out.println("*********************************COMPANION" + routes_companion.get(i).getTitle());
            }
            routes_country = getRoutesCountry(routes_companion);
            System.out.println("*********************************Pais funciona");

            System.out.println("*********************************Tipo conseguido" + routes_country.size());

            for(int i = 0; i<routes_country.size(); i++){
                System.out.println("*********************************COUNTRY" + routes_country.get(i).getTitle());
            }
            // Besides filtering, this stage stores each candidate's computed total time through
            // db.updateTimeInRoute, even for routes it rejects.
            routes_available_time = getRoutesAvaliableTime(routes_country, selected_available_time_in_minutes, selected_route_speed, db);
            System.out.println("*********************************tiempo disponible funciona");
            System.out.println("*********************************Tipo conseguido" + routes_available_time.size());
            for(int i = 0; i<routes_available_time.size(); i++){
                System.out.println("*********************************AVAILABLE TIME" + routes_available_time.get(i).getTitle());
            }
            // Throws when the list is empty, which sends control to the catch below and yields
            // null.
            route_choose = getRoutesImportantLevel(routes_available_time);
            System.out.println("*********************************Nivel importancia funciona");
            int id = route_choose.getId();
            // Re-reads the winner by id so the returned object carries the TIME value just written
            // to the database, not the one loaded at the start.
            route_choose = db.getRouteById(id);
            System.out.println("*********************************route chose" + route_choose.getTitle());
        }catch (Exception e){
            route_choose = null;
            System.out.println("**********************FALLOOOO" +e);
        }

        return route_choose;
    }

    /**
     * Keeps the routes sharing the highest level seen so far: a higher level clears the list and a
     * tie is appended. Example: levels 2, 5, 5, 1 give a list of the two level-5 routes, and one
     * of them is returned at random.
     */
    public Route getRoutesImportantLevel(ArrayList<Route> routes){

        ArrayList<Route> routes_max_important_level = new ArrayList<>();
        Route route_by_important_level = new Route();
        int level = 0;
        // The result is discarded, but on an empty list this call throws IndexOutOfBoundsException
        // before any other work is done.
        routes.get(0).getId();
        System.out.println("***************");
        for(int i = 0; i<routes.size(); i++){
            System.out.println("rutas que cumplen las condiciones" + routes.get(i).getTitle() + "importancia nivel " + routes.get(i).getImportant_level());
            // Because level starts at 0, routes with a negative level are never kept; if every
            // route is negative the list stays empty and nextInt(0) below throws
            // IllegalArgumentException.
            if (level < routes.get(i).getImportant_level()){
                routes_max_important_level.clear();
                routes_max_important_level.add(routes.get(i));
                level = routes.get(i).getImportant_level();
            }else if(level == routes.get(i).getImportant_level()){
                routes_max_important_level.add(routes.get(i));
            }
        }
        // Seeded from the current time in milliseconds, so calls within the same millisecond pick
        // the same index.
        Random aleatorio = new Random(System.currentTimeMillis());
        int intAletorio = aleatorio.nextInt(routes_max_important_level.size());

        route_by_important_level = routes_max_important_level.get(intAletorio);

        return route_by_important_level;
    }

    /**
     * Keeps input order; each route is checked through canWalkDistanceInTime, which queries and
     * updates the database once per route.
     */
    public ArrayList<Route> getRoutesAvaliableTime(ArrayList<Route> routes, double available_time, double route_speed, DbHelper db){
        ArrayList<Route> routes_by_available_time = new ArrayList<>();
        int index = 0;
        for(int i = 0; i < routes.size(); i++){
            if(canWalkDistanceInTime(routes.get(i).getDistance(), route_speed, available_time, routes.get(i).getId(), db)){
                // index always equals the current size, so add(index, ...) appends and the output
                // keeps the input order; the same pattern appears in the other filters.
                routes_by_available_time.add(index, routes.get(i));
                index++;
            }
        }
        return routes_by_available_time;
    }


    /**
     * Walking minutes are distance divided by speed times 60, plus the sum of every interest
     * point's visit time. Example: distance 3 at speed 4 gives 45 minutes, plus visits of 20 gives
     * 65, which fails an available time of 60.
     */
    public boolean canWalkDistanceInTime(double total_distance, double walking_speed, double avaliable_time, int id, DbHelper db){

        // Each interest point is counted once even when several sections share it, because
        // getInterestPointsInRoute removes repeats.
        ArrayList<InterestPoint> interestPoints = getInterestPointsInRoute(id, db);
        int addTime = 0;
        for(int i = 0; i < interestPoints.size(); i++){
            addTime = addTime + interestPoints.get(i).getVisit_time();
        }
        // With a speed of 0 the double division yields Infinity, or NaN for a distance of 0, and
        // either makes the comparison below false.
        double total_time = ((total_distance / walking_speed) * 60) + addTime;
        System.out.println("Tiempo total........"+ total_time + "id route " + id);
        // The total is persisted before the comparison, so a rejected route still has its stored
        // TIME refreshed.
        db.updateTimeInRoute(id, total_time);
        // Equality passes: a total exactly equal to the available minutes counts as walkable.
        if(total_time <= avaliable_time){
            return true;
        }else{
            return false;
        }
    }

    public ArrayList<Route> getRoutesCountry(ArrayList<Route> routes){

        ArrayList<Route> routes_by_country = new ArrayList<>();
        int index = 0;

        // The country code comes from the device's default Locale, for example "ES", and the
        // comparison below is case-sensitive.
        String country = Locale.getDefault().getCountry();
        for(int i = 0; i<routes.size(); i++){
            // A route whose language is null throws NullPointerException here, which chooseRoute
            // turns into a null result.
            if(routes.get(i).getLanguage().equals(country) || (routes.get(i).getLanguage().equals("all"))){
                routes_by_country.add(index, routes.get(i));
                index++;
            }
        }
        return routes_by_country;
    }

    public ArrayList<Route> getRoutesCompanion(ArrayList<Route> routes, String companion){

        ArrayList<Route> routes_by_companion = new ArrayList<>();
        int index = 0;

        for(int i = 0; i<routes.size(); i++){
            // The selected companion is compared exactly; "all" on the route side matches any
            // selection, but not the other way round.
            if(routes.get(i).getCompanion().equals(companion) || (routes.get(i).getCompanion().equals("all"))){
                routes_by_companion.add(index, routes.get(i));
                index++;
            }
        }
        return routes_by_companion;
    }

    public ArrayList<Route> getRoutesOpenTime(ArrayList<Route> routes){

        ArrayList<Route> routes_open_now = new ArrayList<>();
        int index = 0;

        for(int i = 0; i<routes.size(); i++){
            // Each route is checked against the clock at the moment of the call, so two calls can
            // give different results.
            if(isOpenInTime(routes.get(i).getOpening_time(), routes.get(i).getClosing_time())){
                routes_open_now.add(index, routes.get(i));
                index++;
            }
        }
        return routes_open_now;
    }

    public ArrayList<Route> getRoutesOpenToday(ArrayList<Route> routes){

        ArrayList<Route> routes_open_today = new ArrayList<>();
        int index = 0;

        for(int i = 0; i<routes.size(); i++){
            // A route whose open_days is null or shorter than seven characters makes isOpenInDay
            // throw, which stops the whole filter.
            if(isOpenInDay(routes.get(i).getOpen_days())){
                routes_open_today.add(index, routes.get(i));
                index++;
            }
        }
        return routes_open_today;
    }


    public boolean isOpenInDay(String openDays){
        boolean isOpen = false;
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the switch sets a
        // single '1' at index dayOfWeek - 1.
        String dayOfWeekBinary = "0000000";
        // The weekday is taken in the device zone, the same clock as isOpenInTime.
        TimeZone tz = TimeZone.getDefault();
        Date date = new Date();
        GregorianCalendar cal = new GregorianCalendar(tz);
        cal.setTime(date);
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        switch (dayOfWeek){
            case 1:
                dayOfWeekBinary = "1000000";
                break;
            case 2:
                dayOfWeekBinary = "0100000";
                break;
            case 3:
                dayOfWeekBinary = "0010000";
                break;
            case 4:
                dayOfWeekBinary = "0001000";
                break;
            case 5:
                dayOfWeekBinary = "0000100";
                break;
            case 6:
                dayOfWeekBinary = "0000010";
                break;
            case 7:
                dayOfWeekBinary = "0000001";
                break;
        }
        // Only the one '1' position can set isOpen, so the loop amounts to checking openDays at
        // today's index. Example: Tuesday gives "0010000", and mask "0111110" has '1' at index 2,
        // so the route is open.
        for (int i=0; i<dayOfWeekBinary.length(); i++){
            if (dayOfWeekBinary.charAt(i) == openDays.charAt(i)){
                if (dayOfWeekBinary.charAt(i) == '1'){
                    isOpen = true;
                }
            }
        }
        return isOpen;
    }

    /**
     * Returns false when either stored time fails to parse, since the catch leaves isBetween at
     * its initial value.
     */
    public boolean isOpenInTime(String openTime, String closeTime){
        boolean isBetween = false;
        try {
            TimeZone tz = TimeZone.getDefault();

            // The current hour and the SimpleDateFormat both use the device zone, so the hours are
            // compared on the device's own clock.
            Date time1 = new SimpleDateFormat("HH:mm").parse(openTime);
            Calendar calendar1 = Calendar.getInstance(tz);
            calendar1.setTime(time1);

            Date time2 = new SimpleDateFormat("HH:mm").parse(closeTime);
            Calendar calendar2 = Calendar.getInstance(tz);
            calendar2.setTime(time2);
            // Shifting the closing time and the current time by one day each keeps their order, so
            // the second test is simply current time before closing time.
            calendar2.add(Calendar.DATE, 1);

            Calendar calendar3 = Calendar.getInstance(tz);

            int minutes = calendar3.get(Calendar.MINUTE);
            int hour = calendar3.get(Calendar.HOUR_OF_DAY);
            // Rebuilding the current time as text and parsing it drops seconds and the real date,
            // putting it on the same epoch day as the parsed opening and closing times.
            String currentTime = hour + ":" + minutes;
            Date d = new SimpleDateFormat("HH:mm").parse(currentTime);
            calendar3.setTime(d);

            Date x1 = calendar3.getTime();
            calendar3.add(Calendar.DATE, 1);
            Date x = calendar3.getTime();

            // Both comparisons are strict. Example: with opening "09:00" and closing "18:00",
            // 12:30 is open but exactly 09:00 is not; a closing time earlier than the opening
            // time, as in an overnight span, is never open.
            if(x1.after(calendar1.getTime()) && x.before(calendar2.getTime())) {
                isBetween = true;
            } else{
                isBetween = false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isBetween;
    }

    /**
     * Walks the route's sections in the order the helper returns them, adding each source and then
     * each destination point the first time its id appears. Example: sections 5→7 and 7→9 give
     * points 5, 7, 9.
     */
    public ArrayList<InterestPoint> getInterestPointsInRoute(int idRoute, DbHelper db){
        ArrayList<InterestPoint> interestPointsFounded = new ArrayList<>();
        int index = 0;
        ArrayList<Section> sections = db.getSectionsByIdRoute(idRoute);
        for (int i = 0; i < sections.size(); i++){
            // Duplicates are detected by comparing the point's major with the section's endpoint
            // id before the database lookup, so repeats cost no extra query.
            if(canInsertInterestPoint(interestPointsFounded, sections.get(i).getSource())){
                interestPointsFounded.add(index, db.getInterestPoint(sections.get(i).getSource()));
                index++;
            }
            if(canInsertInterestPoint(interestPointsFounded, sections.get(i).getDestination())){
                interestPointsFounded.add(index, db.getInterestPoint(sections.get(i).getDestination()));
                index++;
            }
        }
        return interestPointsFounded;
    }

    /**
     * Linear scan over the points collected so far; returns true on an empty list.
     */
    public boolean canInsertInterestPoint(ArrayList<InterestPoint> interestPoints, int id_interestPoint){
        boolean canInsert = true;
        for (int i = 0; i < interestPoints.size(); i++){
            if (interestPoints.get(i).getMajor() == id_interestPoint){
                canInsert = false;
                break;
            }
        }
        return canInsert;
    }

    public ArrayList<GeoPoint> getGeoPointToPaintRoute(int idRoute, DbHelper db){
        ArrayList<InterestPoint> interestPoints = getInterestPointsInRoute(idRoute, db);
        InterestPoint interestPointIncial = new InterestPoint();
        InterestPoint interestPointFinal = new InterestPoint();
        ArrayList<Node> nodesInSection = new ArrayList<>();
        ArrayList<Section> sectionsInRoute = new ArrayList<>();
        ArrayList<GeoPoint> wayPoints = new ArrayList<>();
        int lat, lon;
        int index = 0;

        // Only Spanish devices ask for "es" rows; every other device language falls back to the
        // rows tagged "all".
        String language = Locale.getDefault().getLanguage();
        if (!language.equals("es")){
            language = "all";
        }

        sectionsInRoute = db.getSectionsByIdRoute(idRoute);
        for(int i = 0; i < sectionsInRoute.size(); i++){
            interestPointIncial = db.getInterestPoint(sectionsInRoute.get(i).getSource());
            interestPointFinal = db.getInterestPoint(sectionsInRoute.get(i).getDestination());
            // Nodes are fetched per section, between that section's source and destination points,
            // so the path follows section order and shared endpoints can appear once per section.
            nodesInSection = db.getNodes(interestPointIncial.getMajor(), interestPointFinal.getMajor(), language);
            for(int y = 0; y < nodesInSection.size(); y++){
                // Degrees are scaled by 1,000,000 and truncated to int because osmdroid's
                // GeoPoint(int, int) takes microdegrees. Example: 40.416775 becomes 40416775;
                // digits beyond the sixth decimal are lost.
                lat = (int) (nodesInSection.get(y).getLatitude() * 1000000);
                lon = (int) (nodesInSection.get(y).getLongitude() * 1000000);
                System.out.println("***** latitud " + lat + " longitud " + lon);

                wayPoints.add(new GeoPoint(lat, lon));
                index ++;

                System.out.println("way  ..." + wayPoints + "index " + index );
            }
        }

        return wayPoints;
    }

    /**Se obtienen los marcadores de los puntos de interés de la ruta*/
    public ArrayList<Marker> getMarkersInRoute(int idRoute, MapView map, DbHelper db, Context context){
        Marker marker;
        ArrayList<InterestPoint> interestPoints = getInterestPointsInRoute(idRoute, db);
        ArrayList<Marker> arrayMarkers = new ArrayList<>();
        String language, name_image, name_picture ;
        int id_image, id_picture;

        language = Locale.getDefault().getLanguage();
        if (!language.equals("es")){
            language = "all";
        }
        for (int i = 0; i < interestPoints.size(); i++) {

            // Each Marker is bound to the given MapView but not added to its overlays here; the
            // caller receives the list.
            marker = new Marker(map);

            System.out.println("titulos "+ interestPoints.get(i).getTitle());
            double lat = interestPoints.get(i).getLatitude();
            double lon = interestPoints.get(i).getLongitude();
            marker.setPosition(new GeoPoint(lat, lon));
            System.out.println("guardando posicion "+  marker.getPosition());
            // Anchoring at the horizontal centre and the bottom edge puts the tip of the pin on
            // the point's coordinates.
            marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);

            try{
                // If the numbered icon cannot be resolved, the drawable named "marker_error" is
                // used instead.
                marker.setIcon(getIconDrawable(interestPoints.get(i).getVisited(), i+1, context));
            }catch (Exception e){
                name_picture = "marker_error";
                id_picture = context.getResources().getIdentifier(name_picture, "drawable", context.getPackageName());
                marker.setIcon(ContextCompat.getDrawable(context, id_picture));
            }

            marker.setTitle(interestPoints.get(i).getTitle()); //set marker title

            try {
                // Any failure to find a short description leaves the marker without a
                // sub-description instead of stopping the loop.
                ShortDescription shortDescription = db.getShortDescriptionByIdBeaconAndLanguage(interestPoints.get(i).getMajor(), language);
                marker.setSubDescription(shortDescription.getShort_description()); //set snippet message
            }catch (Exception e){

            }

            try{
                // Falls back to the drawable named "image_error" if getImage throws.
                marker.setImage(getImage(interestPoints.get(i).getMajor(), db, context));
            }catch (Exception e){
                name_image = "image_error";
                id_image = context.getResources().getIdentifier(name_image, "drawable", context.getPackageName());
                marker.setImage(ContextCompat.getDrawable(context, id_image));
            }

            arrayMarkers.add(marker);

            System.out.println("*******12********" + arrayMarkers);
        }

        return arrayMarkers;
    }

    /**Se obtienen los marcadores de los puntos de interés de la ruta*/
    public ArrayList<Marker> getMarkersInRoute2(int idRoute, MapView map, DbHelper db, Context context){
        Marker marker;
        ArrayList<InterestPoint> interestPoints = getInterestPointsInRoute(idRoute, db);
        ArrayList<Marker> arrayMarkers = new ArrayList<>();
        String language, name_image, name_picture ;
        int id_image, id_picture;

        language = Locale.getDefault().getLanguage();
        if (!language.equals("es")){
            language = "all";
        }
        for (int i = 0; i < interestPoints.size(); i++) {

            marker = new Marker(map);

            System.out.println("titulos "+ interestPoints.get(i).getTitle());
            double lat = interestPoints.get(i).getLatitude();
            double lon = interestPoints.get(i).getLongitude();
            marker.setPosition(new GeoPoint(lat, lon));
            System.out.println("guardando posicion "+  marker.getPosition());
            marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);

            try{
                // Failures while resolving the numbered icon fall back to "marker_error", as in
                // getMarkersInRoute.
                marker.setIcon(getIconDrawable(interestPoints.get(i).getVisited(), i+1, context));
            }catch (Exception e){
                name_picture = "marker_error";
                id_picture = context.getResources().getIdentifier(name_picture, "drawable", context.getPackageName());
                marker.setIcon(ContextCompat.getDrawable(context, id_picture));
            }

            marker.setTitle(interestPoints.get(i).getTitle()); //set marker title

            try {
                // A missing short description is ignored, so the marker is still added.
                ShortDescription shortDescription = db.getShortDescriptionByIdBeaconAndLanguage(interestPoints.get(i).getMajor(), language);
                marker.setSubDescription(shortDescription.getShort_description()); //set snippet message
            }catch (Exception e){

            }

            try{
                // Failures while loading the image fall back to "image_error".
                marker.setImage(getImage(interestPoints.get(i).getMajor(), db, context));
            }catch (Exception e){
                name_image = "image_error";
                id_image = context.getResources().getIdentifier(name_image, "drawable", context.getPackageName());
                marker.setImage(ContextCompat.getDrawable(context, id_image));
            }

            arrayMarkers.add(marker);

            System.out.println("*******12********" + arrayMarkers);
        }

        return arrayMarkers;
    }

    /**
     * Builds the drawable name "marker_green_" followed by the position, for example
     * marker_green_3 for position 3. If no such drawable exists, getIdentifier returns 0 and
     * ContextCompat.getDrawable throws, which the callers catch.
     */
    public Drawable getIconDrawable(int visited, int position, Context context){
        String picture;
        int id_picture;
        Drawable dr;
        // Both branches currently build the same name, so the icon depends only on position.
        if(visited == 0){
            picture = "marker_green_"+position;
            System.out.print("posicion y dibujo" + position + " "+ picture);
            id_picture = context.getResources().getIdentifier(picture, "drawable", context.getPackageName());
            dr = ContextCompat.getDrawable(context, id_picture);
        }else{
            picture = "marker_green_"+position;
            System.out.print("posicion y dibujo" + position + " " + picture);
            id_picture = context.getResources().getIdentifier(picture, "drawable", context.getPackageName());
            dr = ContextCompat.getDrawable(context, id_picture);
        }

        return dr;
    }

    /**
     * Uses the marker image path of the first picture stored for the given beacon id as a drawable
     * resource name.
     */
    public Drawable getImage(int id, DbHelper db, Context context){
        int id_picture;
        String path_image = "image_error";
        Drawable dr;
        try {
            ArrayList<InterestPointPictures> pictures = db.getInterestPointPicturesByIdBeacon(id);
            // If the lookup throws or the list is empty, path_image keeps "image_error" and that
            // drawable is loaded instead.
            path_image = pictures.get(0).getPath_image_marker();
        }catch (Exception e){
        }
        // A path that names no drawable resolves to id 0, and getDrawable then throws to the
        // caller, which applies its own "image_error" fallback.
        id_picture = context.getResources().getIdentifier(path_image, "drawable", context.getPackageName());
        dr = ContextCompat.getDrawable(context, id_picture);
        return dr;
    }
}
