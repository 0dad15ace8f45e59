/*
 * Holds app-wide state as public static fields, plus static helpers that read from the local
 * database, the geocoder and the network and write their results back into those fields.
 * setHospitals loads hospitals through DataBaseHandler, measures each one's distance from a given
 * point and sorts it into the all, 5 km and 10 km lists. getAddress turns a coordinate into text
 * and, through setCityData, stores the city and asks HomePageActivity and ExploreActivity to
 * refresh it. Screens then read the selections, search flags and lists from here, so every field
 * is shared by all callers and keeps its value until something overwrites it.
 */
package com.app.prubsn.GlobalData;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.prubsn.DatabaseHandler.DataBaseHandler;
import com.app.prubsn.HomePageActivity;
import com.app.prubsn.Location.GetLocation;
import com.app.prubsn.bean.Area;
import com.app.prubsn.bean.Branch;
import com.app.prubsn.bean.Childrens;
import com.app.prubsn.bean.Clinic;
import com.app.prubsn.bean.Doctor;
import com.app.prubsn.bean.Hospital;
import com.app.prubsn.explore.ExploreActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class GlobalData {

    /**
     * Assigned by setGeoLocation and null until that has run.
     */
    public static GetLocation getLocation;
    public static int greayColorCode = Color.rgb(205, 201,201);
    public static int whiteColorCode = Color.rgb(255, 201,201);
    public static String detectingCity = "Detecting city...";
    /**
     * finishAll calls finish on each entry but does not remove it, so the list still holds the
     * finished activities afterwards.
     */
    public static ArrayList<Activity> activities = new ArrayList<>();
    public static Area selectedAreaLocation = new Area();

    public static int hosId = 0;
    public static int clinicaId = 0;

    public static boolean alwaysWaze = false;
    public static boolean onceWaze = false;
    public static boolean alwaysMap = false;
    public static boolean onceMap = false;
    public static boolean Map = true;
    public static boolean waze = false;

    public static String noConnection = "No internet connection. Please check your internet connection and try again.";
    public static String noConnection1 = "Your have no internet connection and system can not detect your location. Cancel this operation & use setting to manually update your location. Else try again when you are connected.";
    public static String noConnection2 = "Please check your internet connection and try again.";
    public static String identifyLocation = "Identifying location, Please wait.";

    /**
     * Each selection starts as a fresh bean, not null, so code that reads it before anything is
     * chosen gets a default object.
     */
    public static Hospital selectedHospital = new Hospital();
    public static Doctor selectedDoctor = new Doctor();
    public static Branch selectedBranch = new Branch();
    public static Clinic selectedClinic = new Clinic();
    public static Childrens selectedChild = new Childrens();

    /**
     * setHospitals only appends to these lists. A hospital within 5 km ends up in all three, and
     * one between 5 and 10 km ends up in the 10 km and all lists. They must be cleared before a
     * second run, or entries repeat.
     */
    public static LinkedList<Hospital> hospitalsAllList = new LinkedList<Hospital>();
    public static LinkedList<Hospital> hospitals5KMList = new LinkedList<Hospital>();
    public static LinkedList<Hospital> hospitals10KMList = new LinkedList<Hospital>();

    public static LinkedList<Branch> branchAllList = new LinkedList<Branch>();

    public static LinkedList<Clinic> clinicAllList = new LinkedList<Clinic>();
    public static LinkedList<Clinic> clinic5KMList = new LinkedList<Clinic>();
    public static LinkedList<Clinic> clinic10KMList = new LinkedList<Clinic>();

    /**
     * getDoctorList replaces this reference with a new list. Anyone holding the old list keeps the
     * old contents.
     */
    public static LinkedList<Doctor> doctorAllList = new LinkedList<>();

    /**
     * setCityData writes the city name and its coordinates together. The zero values and empty
     * name stay in place until it first runs.
     */
    public static double currentCityLat = 0.0;
    public static double currentCityLng = 0.0;
    public static double currentLocationLat = 0.0;
    public static double currentLocationLng = 0.0;
    public static String currentCity = "";

    public static boolean searchByLocationFlag = false;
    public static boolean searchManualLocation = false;
    public static boolean searchByLocationMapFlag = false;

    public static boolean searchByAnotherLocationFlag = false;

    public static boolean setByHosDoctFlag = false;

    public static boolean setByHosFlag = false;
    public static boolean setByBranchFlag = false;
    public static boolean setByClinicFlag = false;

    public static boolean setByAnotherLocationMapFlag = false;

    public static double setAnotherLocationCityLat = 0.0;
    public static double setAnotherLocationCityLng = 0.0;

    public static double setByHosLat = 0.0;
    public static double setByHosLng = 0.0;

    public static double setByBranchLat = 0.0;
    public static double setByBranchLng = 0.0;

    public static double setByClinicLat = 0.0;
    public static double setByClinicLng = 0.0;

    public static String searchLocation = "";

    public static boolean clinic_flag = false;
    public static boolean hospital_flag = false;
    public static boolean clinic_doc_flag = false;
    public static boolean hospital_doc_flag = false;

    public static String doc_name = "";
    public static String doc_spec = "";

    public static  LinkedList<Doctor> searchdoctorAllList = new LinkedList<>();
    public static  LinkedList<Hospital> searchhospitalsAllList = new LinkedList<Hospital>();
    public static  LinkedList<Branch> searchBranchAllList = new LinkedList<Branch>();
    public static  LinkedList<Clinic> searchClinicAllList = new LinkedList<Clinic>();

    public static int searchAreaId = 0;

    public static String contactCall = "+60300000000";
    public static String contactEmail = "customer@insurer.example";
    public static String contactWebsite = "http://www.insurer.example";
    public static String contactFacebook = "https://www.facebook.com/exampleinsurer";

    public static String emergencyCallPolice = "999";
    public static String emergencyCallFire = "999";
    public static String emergencyCallCivil = "999";
    public static String emergencyCallPrivate = "1300-88-1919";
    public static String emergencyCallOr = "03-77851919";

    /**
     * Each endpoint ends with '?', so makeServiceCall with GET can append its encoded query
     * directly to it.
     */
    public static String checkUpdate = "https://app1.insurer.example/PBTBNavService/services/NavigatorService/isUpdateAvailable?";
    public static String getUpdate = "https://app1.insurer.example/PBTBNavService/services/NavigatorService/getUpdates?";
    public static String saveFeedback = "https://app1.insurer.example/PBTBNavService/services/NavigatorService/saveFeedback?";

    public static String ImageLink1 = "https://www.insurer.example/en/our-products/products/anugerahplus/";
    public static String ImageLink2 = "https://www.insurer.example/en/our-products/products/impian/";
    public static String ImageLink3 = "https://www.insurer.example/en/our-products/products/setia/";
    public static String ImageLink4 = "https://app.insurer.example/InsurerTouch/login/login.do";
    public static String ImageLink5 = "https://www.insurer.example/ms/";

    public static int fromBranch = 0;
    public static int fromClinic = 0;

    static ProgressDialog pd;

    public static void setGeoLocation(Context context) {

        // A new GetLocation replaces any earlier one on each call.
        getLocation = new GetLocation(context);

    }

    /**
     * An exception from one activity's finish is passed to printError, and the loop goes on with
     * the next. An empty list does nothing.
     */
    public static void finishAll() {
        if (activities.size() > 0) {
            for (Activity activity : activities) {
                try {
                    activity.finish();
                } catch (Exception e) {
                    printError("", e);
                }
                printMessage("Activity=>" + activity.getClass().getName());
            }

        }
    }

    public static void getDoctorList(Context context) {
        // The handler is opened inside the try, and the finally closes it even when open or
        // getDoctor throws. In that case doctorAllList keeps its previous value.
        DataBaseHandler dataBaseHandler = new DataBaseHandler(context);


        try {
            dataBaseHandler.open();
            doctorAllList = dataBaseHandler.getDoctor();
        } catch (Exception e) {
            printError(e);
        } finally {
            dataBaseHandler.close();
        }

    }

    /**
     * Asks the platform Geocoder for at most one address. If that address has a usable first line,
     * it also updates the current city. It returns the pieces joined by spaces, or an empty string
     * when there is no match or an IOException occurs.
     */
    public static String getAddress(Context context, double LATITUDE, double LONGITUDE) {
        //Set Address
        StringBuilder stringBuilder = new StringBuilder();
        try {

            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            // The final argument limits the lookup to one result, so only addresses.get(0) is ever
            // read.
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);

            if (addresses.size() > 0) {
                Address address = addresses.get(0);
                String locality = address.getLocality();
                String addressLine = address.getAddressLine(0);
                try {
                    printMessage("Locality:" + locality);
                    // A first line equal to "nill" in any case skips the city update. A null first
                    // line throws here, is caught by the inner catch, and the text is still built
                    // below.
                    if (addressLine.length() > 0 && !addressLine.equalsIgnoreCase("nill")) {
                        String cityName = locality;
                        String area = address.getAddressLine(2);

                        // A third address line adds detail to the city: area "Area A" with
                        // locality "Town" gives "Area A, Town". With no third line, the locality
                        // alone is used.
                        if (area != null && area.length() > 0) {
                            cityName = area + ", " + locality;
                        }
                        printMessage("Address:" + address.getAddressLine(1) + locality);
                        printMessage("City Name:" + locality);
                        setCityData(context, cityName, LATITUDE, LONGITUDE);
                    }

                } catch (Exception e) {
                    printError(e);
                }
                String countryCode = address.getCountryCode();

                String postalCode = address.getPostalCode();
                // String concatenation turns null parts into the text "null". Locality "Town",
                // line "1 Main St", code "MY" and postcode "50000" give "Town 1 Main St MY 50000".
                stringBuilder.append(locality + " ");
                stringBuilder.append(addressLine + " " + countryCode + " ");
                stringBuilder.append(postalCode);
            }

        } catch (IOException ignored) {
            // Geocoder throws IOException when its service cannot be reached, which leaves the
            // builder empty.
            printMessage("tag" + ignored.getMessage());
        }
        return stringBuilder.toString();
    }

    public static void setCityData(Context context, String cityName, double LATITUDE, double LONGITUDE) {
        try {
            // The three fields are assigned before the refresh calls. If a refresh throws, the new
            // city data is already stored.
            currentCity = cityName;
            currentCityLat = LATITUDE;
            currentCityLng = LONGITUDE;
            // Both activities expose a static setCity, so they are refreshed without holding an
            // instance.
            HomePageActivity.setCity();
            ExploreActivity.setCity();
        } catch (Exception e) {
            printError(e);
        }

    }

    /**
     * Reads every hospital from the database, stores its distance in kilometres from (latitude,
     * longitude), and appends it to the shared hospital lists. Failures are passed to printError
     * rather than thrown.
     */
    public static void setHospitals(Context context, double latitude, double longitude) {
        printMessage("Calculating distance Start Time:" + new Date().getTime());
        DataBaseHandler dataBaseHandler = new DataBaseHandler(context);
        LinkedList<Hospital> hosList = new LinkedList<>();
        try {
            dataBaseHandler.open();
            hosList = dataBaseHandler.getHospital();
            // distanceBetween writes the distance in metres into result[0]. The extra slots take
            // the bearings it also reports.
            float[] result = new float[5];
            Hospital hospital = new Hospital();

            for (int i = 0; i < hosList.size(); i++) {
                hospital = hosList.get(i);

                // The per-hospital try means one bad record is skipped without stopping the rest
                // of the loop.
                try {
                    printMessage("(" + latitude + "," + longitude + ") : (" + hospital.getHos_lat() + " , "
                            + hospital.getHos_long() + ")");
                    Location.distanceBetween(latitude, longitude,
                            hospital.getHos_lat(), hospital.getHos_long(), result);
                    printMessage(i + "Hos Name:" + hospital.getHos_name() + " Distance: " + result[0]);
                    // distance is reported in meters and stored in kilometers
                    if(result[0]>0){
                        // Skipped at exactly 0 m, so a hospital at the given point keeps its
                        // earlier distance value but still joins all three lists, since 0 is
                        // within both limits.
                        hospital.setDistance(result[0]/1000);
                    }

                    // The limits are in kilometres: a hospital 7000 m away gives 7, so it lands in
                    // the 10 km list only.
                    if (result[0] / 1000 <= 5) {
                        hospitals5KMList.add(hospital);
                    }
                    if (result[0] / 1000 <= 10) {
                        hospitals10KMList.add(hospital);
                    }
                    hospitalsAllList.add(hospital);

                } catch (Exception e) {

                    printError(e);
                }

            }

        } catch (Exception e) {
            printError(e);
        } finally {
            // The database is closed whether or not loading or measuring failed.
            dataBaseHandler.close();
        }
        printMessage("Calculating distance End Time:" + new Date().getTime());


    }

    /**
     * Only network types named WIFI or MOBILE are counted. Any other connected type, or none,
     * gives false.
     */
    public static boolean isNetworkAvailable(Context conext) {
        ConnectivityManager cm =
                (ConnectivityManager) conext.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean mobileDat = false, Wifi = false;
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected()) Wifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected()) mobileDat = true;
        }
        return Wifi || mobileDat;
    }


    //set font
    public static void setFont(ViewGroup group, Context context) {
        int count = group.getChildCount();
        // The font is loaded outside the try. If the asset is missing, createFromAsset throws to
        // the caller before any view changes.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/font.ttf");

        try {
            for (int i = 0; i < count; i++) {
                try {
                    View v = group.getChildAt(i);
                    // Only direct children of the group are checked. TextViews nested inside child
                    // ViewGroups keep their typeface.
                    if (v instanceof TextView) {
                        setTextViewTypeface((TextView) v, font);
                    }
                } catch (Exception e) {
                    printError(e);
                }
            }
        } catch (Exception e) {
            printError(e);
        }
    }

    public static void setTextViewTypeface(TextView textView, Typeface typeface) {

        textView.setTypeface(typeface);
    }

    public static void printMessage(String text) {
    }

    public static void printError(Exception e) {
    }

    public static void printError(Exception e, String text) {
    }

    public static void printError(String text, Exception e) {
    }


    /**
     * Haversine distance in metres on a sphere of radius 6,367 km. One degree of latitude apart
     * gives about 6,367,000 × 0.017453 ≈ 111,125 m.
     */
    public static float calculateDistanceTest(double lat1, double lon1, float lat2, float lon2)  {

        //Radius earth in meters.
        double R = 6367.0 * 1000.0;


        //Change in coordinates converted to radians.
        double diffLat = (lat2 - lat1) * Math.PI / 180.0;
        double diffLon =(lon2 - lon1) * Math.PI / 180.0;

        double gamma = 0.0;
        try{
            gamma = (Math.pow(Math.sin(diffLat / 2.0), 2) + Math.cos((lat1 * Math.PI / 180.0))
                    * Math.cos((lat2 * Math.PI / 180.0)) *
                    Math.pow(Math.sin(diffLon / 2.0), 2));
            // atan2 of √a and √(1−a) gives the central angle, and multiplying it by R turns that
            // angle into metres.
            gamma = 2.0 * Math.atan2(Math.sqrt(gamma), Math.sqrt(1.0 - gamma)) * R;

        }catch(Exception e){
            printError(e);
            gamma = 0.0;
        }
        // Math.round returns a long. It is widened to float, so the result is a whole number of
        // metres.
        return Math.round(gamma);

    }

    /**
     * Spherical law of cosines, returned in metres as a float. The angle is first turned into
     * nautical miles, then statute miles, then metres.
     */
    public static float calculateDistance(double lat1, double lon1, double lat2, double lon2) {
        double theta = lon1 - lon2;
        double dist = Math.sin(lat1 * Math.PI / 180.0)
                * Math.sin(lat2 * Math.PI / 180.0)
                + Math.cos(lat1 * Math.PI / 180.0)
                * Math.cos(lat2 * Math.PI / 180.0)
                * Math.cos(theta * Math.PI / 180.0);

        // Rounding can take the cosine of two equal points just above 1, where acos gives NaN.
        dist = Math.acos(Math.min(dist, 1.0));
        dist = dist * 180.0 / Math.PI;
        // Each degree of arc is 60 nautical miles, and × 1.1515 gives statute miles. One degree
        // becomes 69.09 miles, which the next step turns into about 111,190 m.
        dist = dist * 60 * 1.1515;

        // statute miles to meters
        dist = dist * 1609.344;
        return (float) dist;
    }


}
