/*
 * Robolectric tests for the home screen's right-hand location drawer and its banner slideshow.
 * setUp makes the application a phone through AppRunner.phone, points the update check at port 1
 * of localhost, sets the current city to Ipoh and stores three areas before building the activity
 * through setup. Each test then clicks views and checks what GlobalData holds, what the views
 * show, or which intents were started. tearDown pauses the activity after every test.
 */
package com.app.prubsn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.prubsn.DatabaseHandler.DataBaseHandler;
import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.bean.Area;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {

    private Application app;
    private ActivityController<HomePageActivity> controller;
    private HomePageActivity home;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppRunner.phone(app);
        GlobalData.checkUpdate = "https://localhost:1/isUpdateAvailable?";
        GlobalData.currentCity = "Ipoh";
        String[] names = {"Kuala Lumpur", "Petaling Jaya", "Shah Alam"};
        // Each area gets its own open and close. Latitude and longitude step by 0.01 per row, so
        // row 1 (Petaling Jaya) gets 3.11 and 101.61.
        for (int i = 0; i < names.length; i++) {
            Area area = new Area();
            area.setArea_id(i + 1);
            area.setArea_name(names[i]);
            area.setArea_lat(3.1 + i / 100.0);
            area.setArea_long(101.6 + i / 100.0);
            DataBaseHandler db = new DataBaseHandler(app);
            db.open().insertArea(area);
            db.close();
        }
        controller = Robolectric.buildActivity(HomePageActivity.class).setup();
        home = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private void tapRow(int row) {
        ListView list = home.findViewById(R.id.listViewLocation);
        // The tapped view is drawn fresh by the adapter, and the row index is passed as both
        // position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    /** Job 4: an area tapped in the right drawer becomes the current city on Done. */
    @Test
    public void areaChosenInTheRightDrawerBecomesTheCurrentCity() {
        home.findViewById(R.id.right_buton).performClick();
        // Three rows means the drawer lists exactly the areas stored in setUp.
        assertEquals(3, ((ListView) home.findViewById(R.id.listViewLocation)).getAdapter().getCount());
        tapRow(1);
        home.findViewById(R.id.buttonDone).performClick();
        assertEquals("Petaling Jaya", text(R.id.textViewCityName1));
        assertEquals("Petaling Jaya", text(R.id.textViewCityName3));
        // 3.11 is the latitude setUp gave row 1: 3.1 + 1 / 100.0.
        assertEquals(3.11, GlobalData.currentCityLat, 1e-9);
    }

    /** Done with none marked changes nothing; a tap unmarks the row tapped before it. */
    @Test
    public void doneWithNoneMarkedKeepsTheCityAndOnlyTheLastTapIsMarked() {
        home.findViewById(R.id.buttonDone).performClick();
        // Ipoh is the city set in setUp, so Done with nothing marked must leave it unchanged.
        assertEquals("Ipoh", GlobalData.currentCity);
        assertEquals("Ipoh", text(R.id.textViewCityName1));
        tapRow(0);
        tapRow(2);
        ListView list = home.findViewById(R.id.listViewLocation);
        assertFalse(((Area) list.getAdapter().getItem(0)).isSetSelected());
        assertTrue(((Area) list.getAdapter().getItem(2)).isSetSelected());
    }

    /**
     * Job 5: the banners show, the timer slides to the next every 3 s and from the fifth back to
     * the first, and each opens its link.
     */
    @Test
    public void bannersSlideEveryThreeSecondsAndOpenTheirLinks() throws Exception {
        int[] ids = {R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5};
        String[] links = {GlobalData.ImageLink1, GlobalData.ImageLink2, GlobalData.ImageLink3,
                GlobalData.ImageLink4, GlobalData.ImageLink5};
        // The 1.5 s head start puts every check halfway through a 3 s period. The first check
        // comes at 4.5 s, after the change at 3 s and before the one at 6 s.
        Thread.sleep(1500);
        for (int slide = 1; slide <= ids.length; slide++) {
            Thread.sleep(3000); // halfway between this slide and the next
            // The queued main-looper work must run before the views' visibility is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, home.findViewById(ids[slide - 1]).getVisibility());
            // slide % 5 wraps the last check around: at slide 5, imageView5 must be gone and
            // imageView1 showing again.
            assertEquals(View.VISIBLE, home.findViewById(ids[slide % ids.length]).getVisibility());
        }
        for (int i = 0; i < ids.length; i++) {
            ImageView banner = home.findViewById(ids[i]);
            assertNotNull(banner.getDrawable());
            banner.performClick();
            // getNextStartedActivity takes intents off the queue one at a time, so each read
            // matches the banner just clicked.
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(links[i], intent.getDataString());
        }
    }
}
