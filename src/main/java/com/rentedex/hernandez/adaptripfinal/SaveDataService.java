package com.rentedex.hernandez.adaptripfinal;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import com.rentedex.hernandez.adaptripfinal.Tables.UserData;
import com.rentedex.hernandez.adaptripfinal.Tables.VisitData;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * SaveDataService.java
 * <p>
 * This service is the responsible to send the data that is stored in the internal database
 * to the server database, this only send the visit and user data.
 * The service will execute every 6 hours, also if there is some data that could not be sent
 * the next time the serviced runs will try to send all the data.
 */
public class SaveDataService extends Service {

    private static final String TAG = "SaveData";

    //Every six hour actualization
    private static final long INTERVALO_ACTUALIZACION = 360 * 60 * 1000;
    /**
     * The timer runs its task on its own background thread, so the database and network calls
     * below stay off the main thread.
     */
    private Timer temporizador = new Timer();
    private ArrayList<VisitData> visitDataNoSaved = new ArrayList<>();
    private ArrayList<UserData> userDataNoSaved = new ArrayList<>();
    private DbHelper dbHelper;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        dbHelper = new DbHelper(this);
        // Sync is started from onCreate, so the first upload runs as soon as the service is
        // created.
        startSaveData();
    }

    @Override
    public void onDestroy() {
        stopSaveData();
        super.onDestroy();
    }

    /**
     * Execute the function saveVisitData and saveUserData every six hours,
     * where this functions are executed witch AsyncTask to create a
     * "Thread" that is allow to do tasks in background
     */
    private void startSaveData() {
        // Delay 0 runs the first sync immediately; later runs are every INTERVALO_ACTUALIZACION
        // ms, 360 * 60 * 1000 = 21,600,000 ms, which is six hours.
        temporizador.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                Log.v(TAG, "***start to Save");
                saveVisitData();
                saveUserData();
            }
        }, 0, INTERVALO_ACTUALIZACION);
    }

    /**
     * Stop the periodic saving.
     */
    private void stopSaveData() {
        if (temporizador != null) {
            // A cancelled Timer cannot be scheduled again; a new service instance builds a new
            // one.
            temporizador.cancel();
        }
    }

    /**
     * The function save visit data in the server database.
     *
     * This function try to send all the data in the table.
     */
    private void saveVisitData() {
        // Every row whose stored flag is not "1" is queued, so rows that failed earlier are
        // retried on each run.
        ArrayList<VisitData> visitData = dbHelper.getAllVisitData();
        for (int i = 0; i < visitData.size(); i++) {
            if (!visitData.get(i).getStored().equals("1")) {
                visitDataNoSaved.add(visitData.get(i));
            }
        }
        if (visitDataNoSaved.size() != 0) {
            for (int i = 0; i < visitDataNoSaved.size(); i++) {
                // Each row gets its own task; the send is asynchronous, so the flag is updated
                // later, not before clear() runs.
                new Insertar("visit", visitDataNoSaved.get(i)).execute();
            }
        }
        // The list is a field reused on every run, so it is emptied to avoid sending rows twice
        // next time.
        visitDataNoSaved.clear();
    }

    /**
     * The function save user data in the server database.
     *
     * This function try to send all the data in the table.
     */
    private void saveUserData() {
        // Same retry rule as visit data: any row not flagged "1" is resent.
        ArrayList<UserData> userData = dbHelper.getAllUserData();
        for (int i = 0; i < userData.size(); i++) {
            if (!userData.get(i).getStored().equals("1")) {
                userDataNoSaved.add(userData.get(i));
            }
        }
        if (userDataNoSaved.size() != 0) {
            for (int i = 0; i < userDataNoSaved.size(); i++) {
                new Insertar("user", userDataNoSaved.get(i)).execute();
            }
        }
        userDataNoSaved.clear();
    }

    /**
     * Background task that uploads one row; type picks which of visitData or userData is used.
     */
    class Insertar extends AsyncTask<String, String, String> {

        private UserData userData;
        private VisitData visitData;
        private String type;

        Insertar(String type) {
            this.type = type;
        }

        Insertar(String type, VisitData visitData) {
            this.type = type;
            this.visitData = visitData;
        }

        Insertar(String type, UserData userData) {
            this.type = type;
            this.userData = userData;
        }

        @Override
        protected String doInBackground(String... params) {

            // The insert methods always return true, so only the first branch in each case is ever
            // taken.
            switch (type) {
                case "visit":
                    if (insertVisitData(visitData)) {
                        Thread thread1 = new Thread() {
                            public void run() {

                            }
                        };
                        thread1.start();
                    } else {
                        Thread thread2 = new Thread() {
                            public void run() {

                            }
                        };
                        thread2.start();
                    }
                    break;
                case "user":
                    if (insertUserData(userData)) {
                        Thread thread3 = new Thread() {
                            public void run() {

                            }
                        };
                        thread3.start();
                    } else {
                        Thread thread4 = new Thread() {
                            public void run() {

                            }
                        };
                        thread4.start();
                    }
                    break;
            }
            return null;
        }
    }

    /**
     * The function send the visit data to the server connection.
     *
     * @param visitData that information that is going to be send.
     * @return always true; the row is marked as stored only if it was sent.
     */
    public boolean insertVisitData(VisitData visitData) {

        HashMap<String, String> nameValuePairs = new HashMap<>();
        String url = System.getProperty("adaptrip.sync_server", "https://www.sync-server.example") + "/insert_visit_data.php";

        nameValuePairs.put("imei", visitData.getImei());
        nameValuePairs.put("temporal_id", visitData.getTemporal_id());
        nameValuePairs.put("uuid", visitData.getUuid());
        nameValuePairs.put("major", visitData.getMajor());
        nameValuePairs.put("minor", visitData.getMinor());
        nameValuePairs.put("elapsed_time", visitData.getElapsed_time());
        nameValuePairs.put("arrival_time", visitData.getArrival_time());
        nameValuePairs.put("departure_time", visitData.getDeparture_time());
        nameValuePairs.put("rating", visitData.getRating());

        String synchronizationDate = getDate();
        String synchronizationTime = getTime();
        String synchronizationDateTime = synchronizationDate + " " + synchronizationTime;
        nameValuePairs.put("synchronization_time", synchronizationDateTime);

        String response = performPostCall(url, nameValuePairs);
        // Only an HTTP 200 makes the response start with "send", whatever body the server sends.
        if (response.startsWith("send")) {
            // The row is flagged "1" so later runs skip it; otherwise it stays unsent and is
            // retried on the next run.
            dbHelper.updateStoredVisitData("1", visitData.getId());
            Log.v(TAG, "visitData send");
        } else {
            Log.v(TAG, "visitData will be send later");
        }

        return true;
    }

    /**
     * The function send the user data to the server connection.
     *
     * @param userData that information that is going to de send.
     * @return always true; the row is marked as stored only if it was sent.
     */
    public boolean insertUserData(UserData userData) {

        HashMap<String, String> nameValuePairs = new HashMap<>();
        String url = System.getProperty("adaptrip.sync_server", "https://www.sync-server.example") + "/insert_userData.php";

        nameValuePairs.put("imei", userData.getImei());
        nameValuePairs.put("temporal_id", userData.getTemporal_id());
        nameValuePairs.put("model_device", userData.getModel_device());
        nameValuePairs.put("nationality", userData.getNationality());
        nameValuePairs.put("language", userData.getLanguage());
        nameValuePairs.put("route", userData.getRoute());
        nameValuePairs.put("route_type", userData.getRoute_type());
        nameValuePairs.put("avaliable_time", userData.getAvaliable_time());
        nameValuePairs.put("companion", userData.getCompanion());
        nameValuePairs.put("walk_speed", userData.getWalk_speed());
        nameValuePairs.put("source", userData.getSource());
        nameValuePairs.put("date", userData.getDate());

        String synchronizationDate = getDate();
        String synchronizationTime = getTime();
        String synchronizationDateTime = synchronizationDate + " " + synchronizationTime;
        nameValuePairs.put("synchronization_time", synchronizationDateTime);

        String response = performPostCall(url, nameValuePairs);
        // Same rule as visit data: the row is flagged only when the server answered HTTP 200.
        if (response.startsWith("send")) {
            dbHelper.updateStoredUserData("1", userData.getId());
            Log.v(TAG, "userData send");
        } else {
            Log.v(TAG, "userData will be send later");
        }
        return true;
    }

    /**
     * The function performs a HTTP post call with the given parameters.
     *
     * @param requestURL     the address the data is posted to.
     * @param postDataParams that will sent if there is connection.
     * @return "send" followed by the response body on HTTP 200, "error" on another
     * response code, "empty" if the call failed.
     */
    public String performPostCall(String requestURL, HashMap<String, String> postDataParams) {

        URL url;
        // Stays "empty" if any step throws, such as no network or a timeout, and callers then
        // leave the row unsent.
        String response = "empty";
        HttpURLConnection conn = null;
        try {
            url = new URL(requestURL);
            conn = (HttpURLConnection) url.openConnection();
            // 15 s read and connect timeouts bound how long one upload can block its background
            // thread.
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(getPostDataString(postDataParams));
            writer.flush();
            writer.close();
            os.close();
            int responseCode = conn.getResponseCode();
            Log.v(TAG, "*****Respuesta responseCode " + responseCode);
            if (responseCode == 200) {
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                response = "send";
                while ((line = br.readLine()) != null) {
                    // The body is appended right after "send" with no separator, so a body "ok"
                    // gives "sendok".
                    response += line;
                    Log.v(TAG, "*****Respuesta respon" + response);
                }
                br.close();
            } else {
                response = "error";
                Log.v(TAG, "*****Respuesta else" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        Log.v(TAG, "*****Respuesta " + response);
        return response;
    }

    /**
     * Builds a form-encoded body in HashMap order, for example "a=1&b=x+y"; a null value makes
     * URLEncoder throw.
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {

        StringBuilder result = new StringBuilder();
        boolean first = true;

        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return result.toString();
    }

    public String getDate() {
        // A fixed GMT+01:00 offset, not the device zone, so timestamps do not follow daylight
        // saving.
        TimeZone tz = TimeZone.getTimeZone("GMT+01:00");
        Calendar now = Calendar.getInstance(tz);

        // Calendar months start at 0, so 1 is added; the result is zero-padded, for example 3
        // becomes "03".
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DAY_OF_MONTH);
        int year = now.get(Calendar.YEAR);
        String stringMonth;
        switch (month) {
            case 1:
                stringMonth = "01";
                break;
            case 2:
                stringMonth = "02";
                break;
            case 3:
                stringMonth = "03";
                break;
            case 4:
                stringMonth = "04";
                break;
            case 5:
                stringMonth = "05";
                break;
            case 6:
                stringMonth = "06";
                break;
            case 7:
                stringMonth = "07";
                break;
            case 8:
                stringMonth = "08";
                break;
            case 9:
                stringMonth = "09";
                break;
            case 10:
                stringMonth = "10";
                break;
            case 11:
                stringMonth = "11";
                break;
            case 12:
                stringMonth = "12";
                break;
            default:
                stringMonth = "No found month";
        }
        String stringDay;
        switch (day) {
            case 1:
                stringDay = "01";
                break;
            case 2:
                stringDay = "02";
                break;
            case 3:
                stringDay = "03";
                break;
            case 4:
                stringDay = "04";
                break;
            case 5:
                stringDay = "05";
                break;
            case 6:
                stringDay = "06";
                break;
            case 7:
                stringDay = "07";
                break;
            case 8:
                stringDay = "08";
                break;
            case 9:
                stringDay = "09";
                break;
            default:
                stringDay = day + "";
        }
        // Format yyyy/MM/dd, for example "2020/03/07".
        return year + "/" + stringMonth + "/" + stringDay;
    }

    public String getTime() {
        TimeZone tz = TimeZone.getTimeZone("GMT+01:00");
        Calendar now = Calendar.getInstance(tz);

        // The hour is not padded while minutes and seconds are, so 9:05:03 prints as "9:05:03".
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        int second = now.get(Calendar.SECOND);

        Date date = new Date();
        GregorianCalendar cal = new GregorianCalendar(tz);
        cal.setTime(date);

        String resultMinute;
        String resultSecond;
        if (minute < 10) {
            resultMinute = "0" + minute;
        } else {
            resultMinute = minute + "";
        }
        if (second < 10) {
            resultSecond = "0" + second;
        } else {
            resultSecond = second + "";
        }

        return hour + ":" + resultMinute + ":" + resultSecond;
    }
}
