/*
 * Builds an in-memory view of one route from the database: its interest points, the map nodes
 * along it, and a short text, long text and picture name for each point in a chosen language. The
 * DbHelper constructor loads the interest points first, then the nodes from the same route
 * sections, and then fills three string lists. Index i of each list belongs to
 * interestPoints_in_route index i. The per-beacon lookup methods depend on that alignment: they
 * find the point whose getMajor() matches and read the same index from the matching list.
 * getGeoPointToPaintRoute turns the node list into osmdroid points for drawing the route line.
 */
package com.rentedex.hernandez.adaptripfinal.Tables;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.rentedex.hernandez.adaptripfinal.DbHelper;

import java.util.ArrayList;
import java.util.Locale;

import org.osmdroid.util.GeoPoint;

public class RouteSelected {
    private int id_route;
    /**
     * Nodes of every section, concatenated in section order; filled by getNodesInRoute.
     */
    private ArrayList<Node> nodes_in_route;
    /**
     * Distinct interest points in first-seen order; this order sets the indexes of the three
     * string lists below and the result of getPosition.
     */
    private ArrayList<InterestPoint> interestPoints_in_route;
    /**
     * Parallel to interestPoints_in_route: entry i is the long text for point i, or a fallback
     * text.
     */
    private ArrayList<String> long_description;
    private ArrayList<String> short_description;
    /**
     * Drawable resource names, one per point, with "coloradas" when the point has no picture row.
     */
    private ArrayList<String> interest_point_pictures;
    private String language;
    public RouteSelected() {
    }

    public RouteSelected(int id_route, ArrayList<Node> nodes_in_route, ArrayList<InterestPoint> interestPoints_in_route, ArrayList<String> long_description, ArrayList<String> short_description, ArrayList<String> interest_point_pictures, String language) {
        this.id_route = id_route;
        this.nodes_in_route = nodes_in_route;
        this.interestPoints_in_route = interestPoints_in_route;
        this.long_description = long_description;
        this.short_description = short_description;
        this.interest_point_pictures = interest_point_pictures;
        this.language = language;
    }
    public RouteSelected(int id_route, DbHelper dbHelper, String lang, String type_route) {
        this.id_route = id_route;
        this.interestPoints_in_route = getInterestPointsInRoute(id_route, dbHelper);
        this.nodes_in_route = getNodesInRoute(id_route, this.interestPoints_in_route, dbHelper);
        this.language = lang;
        ArrayList<String> auxShort_description = new ArrayList<String>();
        ArrayList<String> auxLong_description = new ArrayList<String>();
        ArrayList<String> auxIPP = new ArrayList<String>();
        for(int i=0;i<interestPoints_in_route.size();i++){
         System.out.println("------- *******-> ID beacon "+this.interestPoints_in_route.get(i).getMajor()+"  id "+this.interestPoints_in_route.get(i).getMajor()+"  titulo "+
         this.interestPoints_in_route.get(i).getTitle()+"tamaño "+this.interestPoints_in_route.size());
        }
        for(int i=0;i<interestPoints_in_route.size();i++){
            try{
                System.out.println("*******-> ide beacon "+this.interestPoints_in_route.get(i).getMajor()+" idioma "+lang);
                // First tries the text written for this route type; a missing row or a null result
                // ends up in the catch.
                ShortDescription s = dbHelper.getShortDescription(interestPoints_in_route.get(i).getMajor(),lang,type_route);
                auxShort_description.add(s.getShort_description());

            }catch (Exception e){
                // fall back to the generic route type "0"
                try{
                    ShortDescription s = dbHelper.getShortDescription(interestPoints_in_route.get(i).getMajor(),lang,"0");
                    auxShort_description.add(s.getShort_description());

                }catch (Exception e1){
                    // Second fallback, used when neither the route type nor type "0" gives a text;
                    // this keeps the list aligned.
                    auxShort_description.add("No hay descripción");
                }

            }
            try{
                // Only the first picture row is used; an empty result makes get(0) throw
                // IndexOutOfBoundsException, which selects the default name.
                InterestPointPictures interestPointPictures = (dbHelper.getInterestPointPicturesByIdBeacon(interestPoints_in_route.get(i).getMajor())).get(0);
                auxIPP.add(interestPointPictures.getPath_picture());

            }catch (Exception e){
                // default picture when the point has none
                auxIPP.add("coloradas");
            }
            try {
                // Same two-step fallback as the short text. If the repeated call in the print
                // below throws, nothing has been added yet, so the catch still adds exactly one
                // entry.
                LongDescription l = dbHelper.getLongDescription(interestPoints_in_route.get(i).getMajor(),lang,type_route);

                System.out.println("------- *******-> ID beacon long"+dbHelper.getLongDescription(interestPoints_in_route.get(i).getMajor(),lang,type_route).getLong_description() +"   MAJOR "
                        +this.interestPoints_in_route.get(i).getMajor() +" i "+ i);
                auxLong_description.add(l.getLong_description());
            }
            catch (Exception e){
                // fall back to the generic route type "0"
                try{
                    LongDescription l = dbHelper.getLongDescription(interestPoints_in_route.get(i).getMajor(),lang,"0");

                    System.out.println("------- *******-> ID beacon long ERROR"+dbHelper.getLongDescription(interestPoints_in_route.get(i).getMajor(),lang,"0").getLong_description());
                    auxLong_description.add(l.getLong_description());
                }catch (Exception e1){

                    System.out.println("------- *******-> ID beacon long ERROR 2"+"   MAJOR "
                            +this.interestPoints_in_route.get(i).getMajor() +" i "+ i);
                    // The major is appended, so point 12 with no text at all gets "No hay
                    // descripción12".
                    auxLong_description.add("No hay descripción" + interestPoints_in_route.get(i).getMajor());
                }

            }

        }
        // Assigned only after the loop, so the fields never hold a half-built list.
        this.short_description = auxShort_description;
        this.long_description = auxLong_description;

        this.interest_point_pictures = auxIPP;
    }

    public int getId_route() {
        return id_route;
    }

    public void setId_route(int id_route) {
        this.id_route = id_route;
    }

    public ArrayList<Node> getNodes_in_route() {
        return nodes_in_route;
    }

    public void setNodes_in_route(ArrayList<Node> nodes_in_route) {
        this.nodes_in_route = nodes_in_route;
    }

    public ArrayList<InterestPoint> getInterestPoints_in_route() {
        return interestPoints_in_route;
    }

    public void setInterestPoints_in_route(ArrayList<InterestPoint> interestPoints_in_route) {
        this.interestPoints_in_route = interestPoints_in_route;
    }

    public ArrayList<String> getShort_description() {
        return short_description;
    }

    /**
     * Scans every point without breaking, so the last match wins. If no point has this major, the
     * result is the literal "description". If the list is shorter than the points, the exception
     * text is returned in place of a description.
     */
    public String getShortDescriptionByIdBeacon(int id_beacon_interestPoint){
        String description = "description";
        for(int i = 0;i<interestPoints_in_route.size();i++){
            System.out.println("******************* DESCRIPCION 0"+description+" ---> "+interestPoints_in_route.get(i).getMajor()+" --->"+id_beacon_interestPoint+" == "+(interestPoints_in_route.get(i).getMajor() == id_beacon_interestPoint));
            if(interestPoints_in_route.get(i).getMajor() == id_beacon_interestPoint){
                System.out.println("******************* DESCRIPCION 1"+description);
                try{
                    description = short_description.get(i);
                }catch (Exception e){
                    description = ""+e;
                }
                System.out.println("******************* DESCRIPCION 2"+description);
            }
        }
        System.out.println("******************* DESCRIPCION 3"+description);

        return description;
    }

    public void setShort_description(ArrayList<String> short_description) {
        this.short_description = short_description;
    }

    public ArrayList<String> getLong_description() {
        return long_description;
    }
    /**
     * Same lookup as getShortDescriptionByIdBeacon, but over long_description, with the same
     * "description" and exception-text results.
     */
    public String getLongDescriptionByIdBeacon(int id_beacon_interestPoint){
        String description = "description";
        for(int i = 0;i<interestPoints_in_route.size();i++){
            System.out.println("******************* DESCRIPCION 0"+description+" ---> "+interestPoints_in_route.get(i).getMajor()+" --->"+id_beacon_interestPoint+" == "+(interestPoints_in_route.get(i).getMajor() == id_beacon_interestPoint));
            if(interestPoints_in_route.get(i).getMajor() == id_beacon_interestPoint){
                System.out.println("******************* DESCRIPCION 1"+description);
                try{
                    description = long_description.get(i);
                }catch (Exception e){
                    description = ""+e;
                }
                System.out.println("******************* DESCRIPCION 2"+description);
            }
        }
        System.out.println("******************* DESCRIPCION 3"+description);

        return description;
    }
    public void setLong_description(ArrayList<String> long_description) {
        this.long_description = long_description;
    }

    public ArrayList<String> getInterest_point_pictures() {
        return interest_point_pictures;
    }

    /**
     * Finds the picture name the same way as getInterest_point_picture_string, defaulting to
     * "image_error", then resolves it by name among the app's drawable resources. getIdentifier
     * returns 0 when no resource has that name.
     */
    public Drawable getInterest_point_picture_drawable(int id_beacon_interestPoint, Context context){
        String picture = "image_error";
        for(int i = 0;i<interestPoints_in_route.size();i++){
            if(interestPoints_in_route.get(i).getMajor() == id_beacon_interestPoint){
                picture =  interest_point_pictures.get(i);
            }
        }

            int id_picture = context.getResources().getIdentifier(picture, "drawable", context.getPackageName());
            return ContextCompat.getDrawable(context,id_picture);
    }
    /**
     * Returns the stored picture name for the point with this major, or "image_error" when no
     * point matches; the last match wins.
     */
    public String getInterest_point_picture_string(int id_beacon_interestPoint, Context context){
        String picture = "image_error";
        for(int i = 0;i<interestPoints_in_route.size();i++){
            if(interestPoints_in_route.get(i).getMajor() == id_beacon_interestPoint){
                picture =  interest_point_pictures.get(i);
            }
        }

        return picture;
    }

    public void setInterest_point_pictures(ArrayList<String> interest_point_pictures) {
        this.interest_point_pictures = interest_point_pictures;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }



    /**
     * For each section of the route, as returned by getSectionsByIdRoute, the section's source and
     * destination ids are resolved to interest points. Their majors key the node query. The node
     * language comes from the device locale, not the language field: a device set to "es" asks for
     * "es", and any other, e.g. "en", asks for "all". Nodes are appended section by section, so
     * shared endpoints between consecutive sections can appear twice if the stored node lists both
     * include them.
     */
    public ArrayList<Node> getNodesInRoute(int idRoute, ArrayList<InterestPoint> interestPoints, DbHelper dbHelper){
        ArrayList<Node> nodesSelected = new ArrayList<Node>();
        InterestPoint interestPointIncial = new InterestPoint();
        InterestPoint interestPointFinal = new InterestPoint();
        ArrayList<Node> nodesInSection = new ArrayList<Node>();
        ArrayList<Section> sectionsInRoute;
        sectionsInRoute = dbHelper.getSectionsByIdRoute(idRoute);
        // nodes are stored either for Spanish or for all other languages
        String lang = Locale.getDefault().getLanguage();
        if(!lang.equals("es")){
            lang = "all";
        }
        for (int i = 0; i < sectionsInRoute.size(); i++) {
            interestPointIncial = dbHelper.getInterestPoint(sectionsInRoute.get(i).getSource());

            interestPointFinal = dbHelper.getInterestPoint(sectionsInRoute.get(i).getDestination());
            nodesInSection = dbHelper.getNodes(interestPointIncial.getMajor(), interestPointFinal.getMajor(),lang);
            for (int y = 0; y < nodesInSection.size(); y++) {
                nodesSelected.add(nodesInSection.get(y));
                System.out.println("***** latitud " + nodesInSection.get(y).getLatitude() + " longitud " + nodesInSection.get(y).getLongitude());
            }
        }
        return nodesSelected;
    }
    /**
     * Converts degrees to integer microdegrees for GeoPoint(int, int). For example, 40.4168
     * becomes 40416800; the cast truncates toward zero.
     */
    public ArrayList<GeoPoint> getGeoPointToPaintRoute(){
        ArrayList<GeoPoint> wayPoints = new ArrayList<GeoPoint>();
        for(int y=0;y<nodes_in_route.size();y++){
            int lat = (int) (nodes_in_route.get(y).getLatitude() * 1E6);
            int lon = (int) (nodes_in_route.get(y).getLongitude() * 1E6);
            System.out.println("***** latitud " + lat + " longitud " + lon);
            wayPoints.add(new GeoPoint(lat,lon));
        }
        return wayPoints;
    }
    /**
     * Walks the sections in the order DbHelper returns them, adding source and then destination,
     * and skips any id already present. For example, sections 3→5 and 5→7 give [3, 5, 7]. index
     * always equals the list size, so add(index, ...) appends. The duplicate check compares a
     * stored point's getMajor() with the section's id, so it only works while those are the same
     * number.
     */
    public ArrayList<InterestPoint> getInterestPointsInRoute(int idRoute, DbHelper dbHelper){
        ArrayList<Section> sections = new ArrayList<Section>();
        ArrayList<InterestPoint> interestPointsFounded = new ArrayList<InterestPoint>();
        int index = 0;
        sections = dbHelper.getSectionsByIdRoute(idRoute);
        for(int i=0;i<sections.size();i++){
            if(canInsertInterestPoint(interestPointsFounded,sections.get(i).getSource())){
                interestPointsFounded.add(index, dbHelper.getInterestPoint(sections.get(i).getSource()));
                index++;
            }
            if(canInsertInterestPoint(interestPointsFounded,sections.get(i).getDestination())){
                interestPointsFounded.add(index, dbHelper.getInterestPoint(sections.get(i).getDestination()));
                index++;
            }
        }
        return interestPointsFounded;
    }
    /**
     * Returns false on the first point whose major equals the id; an empty list always returns
     * true.
     */
    public boolean canInsertInterestPoint(ArrayList<InterestPoint> interestPoints, int id_interestPoint){
        for(int i=0;i<interestPoints.size();i++){
            if(interestPoints.get(i).getMajor()==id_interestPoint){
                return false;
            }
        }
        return true;
    }
    /**
     * Returns a 1-based position: the third point gives 3. An unknown point also gives 1, the same
     * as the first point.
     */
    public int getPosition(InterestPoint interestPoint){
        int position = 1;

        for(int i=0;i<interestPoints_in_route.size();i++){
            if(interestPoints_in_route.get(i).getMajor()==interestPoint.getMajor()){
                position = i+1;
                break;
            }
        }
        return position;
    }
}
