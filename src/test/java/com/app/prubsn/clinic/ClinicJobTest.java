/*
 * Drives the clinic screens end to end under Robolectric. A search builds the clinic list, a
 * tapped row opens the clinic details, and each details button is checked by the intent it starts.
 * The FacilityRecords helpers supply the phone setup, the step from search to list, row lookup and
 * the started intents, which the tests read in the order the screen fires them. The filter test
 * keeps one list screen through several filter passes and checks the visible rows after each pass.
 */
package com.app.prubsn.clinic;

import static com.app.prubsn.FacilityRecords.distance;
import static com.app.prubsn.FacilityRecords.filter;
import static com.app.prubsn.FacilityRecords.names;
import static com.app.prubsn.FacilityRecords.next;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.prubsn.FacilityRecords;
import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;
import com.app.prubsn.searchHospitals.SubmitFeedBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ClinicJobTest {

    /**
     * Runs before every test so each one starts from the same phone setup.
     */
    @Before
    public void panel() {
        FacilityRecords.onPhone();
    }

    /** The list screen that the search screen opens for a clinic search. */
    private static SearchClinicActivity search(String text) {
        return FacilityRecords.fromSearch(SearchClinicActivity.class, 2, text);
    }

    @Test
    public void clinicFromListShowsDetailsWithCallMapAppointmentAndFeedback() {
        // Row 0 is read as its name, state and distance texts, in that order.
        ListView list = search("Klinik").findViewById(R.id.listViewClinic);
        assertEquals(Arrays.asList("Klinik Keluarga Bangsar", "Selangor", "2.03 km"),
                FacilityRecords.texts(FacilityRecords.row(list, 0)));
        // Row 1 is tapped, and the details screen is then built from the intent that tap started,
        // so what it shows comes from that intent.
        FacilityRecords.row(list, 1).performClick();
        ActivityClinicInfo info = Robolectric.buildActivity(ActivityClinicInfo.class, next()).setup().get();

        assertEquals("Klinik Sejahtera SS2", ((TextView) info.findViewById(R.id.textViewHospName)).getText().toString());
        // The preferred banner stays hidden for this clinic.
        assertEquals(View.GONE, info.findViewById(R.id.layoutPrefer).getVisibility());
        assertEquals(Arrays.asList("Paediatrics"), names(info.findViewById(R.id.listViewSpeciality)));
        assertEquals(Arrays.asList("Dr. Lim Siew Ling"), names(info.findViewById(R.id.ListViewDoc)));

        info.findViewById(R.id.btnCall).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent call = next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:03-2283 0002", call.getDataString());

        info.findViewById(R.id.layoutMap).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.googleMapIcon).performClick();
        // The map link carries the clinic as "lat,lng" in its destination parameter, and each part
        // is compared to within 0.001 degree.
        String[] destination = next().getData().getQueryParameter("destination").split(",");
        assertEquals(3.1186, Double.parseDouble(destination[0]), 1e-3);
        assertEquals(101.6197, Double.parseDouble(destination[1]), 1e-3);

        info.findViewById(R.id.btnCalendar).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A day is picked and confirmed, and the calendar insert intent must begin on that same
        // day.
        picker.updateDate(2027, Calendar.MARCH, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent appointment = next();
        assertEquals(Intent.ACTION_INSERT, appointment.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, appointment.getData());
        assertEquals("Klinik Sejahtera SS2", appointment.getStringExtra(CalendarContract.Events.TITLE));
        Calendar begin = Calendar.getInstance();
        begin.setTimeInMillis(appointment.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(Arrays.asList(2027, Calendar.MARCH, 15), Arrays.asList(begin.get(Calendar.YEAR),
                begin.get(Calendar.MONTH), begin.get(Calendar.DAY_OF_MONTH)));
        // The event lasts one hour: end minus begin is 60 × 60 × 1000 = 3,600,000 ms.
        assertEquals(3600000L, appointment.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0)
                - begin.getTimeInMillis());

        info.findViewById(R.id.textViewWebSite).performClick();
        assertEquals("http://sejahtera.example", next().getDataString());

        info.findViewById(R.id.btnEmail).performClick();
        Intent feedback = next();
        assertEquals(SubmitFeedBack.class.getName(), feedback.getComponent().getClassName());
        // Feedback names the clinic by id 2 and type "clinic"; the hospital details test expects
        // "hospital" with that hospital's id.
        assertEquals(2, feedback.getIntExtra("id", 0));
        assertEquals("clinic", feedback.getStringExtra("type"));
    }

    @Test
    @Config(qualifiers = "de")
    public void distancesShowUnderALocaleWithADecimalComma() {
        ListView list = search("Klinik").findViewById(R.id.listViewClinic);
        assertEquals("2.03 km", FacilityRecords.texts(FacilityRecords.row(list, 0)).get(2));
    }

    @Test
    public void filterBySpecialityAndDistanceAndClearAll() {
        SearchClinicActivity screen = search("Klinik");
        ListView list = screen.findViewById(R.id.listViewClinic);
        ListView specialities = screen.findViewById(R.id.listViewFacilities);
        assertEquals(Arrays.asList("General Practice", "Paediatrics"), names(specialities));
        // Item 1 of the speciality list is Paediatrics, the only speciality listed for the SS2
        // clinic, so only that clinic stays.
        filter(screen, R.id.right_buton, () -> specialities.performItemClick(null, 1, 1));
        assertEquals(Arrays.asList("Klinik Sejahtera SS2"), names(list));
        filter(screen, R.id.right_buton, () -> {
            // Clear all comes first so the Paediatrics tick from the previous pass is not combined
            // with the 5 km band; the clinic at 2.03 km is the one left inside it.
            screen.findViewById(R.id.buttonClearAll).performClick();
            distance(screen, R.id.layout1);
        });
        assertEquals(Arrays.asList("Klinik Keluarga Bangsar"), names(list));
        // With nothing chosen, both clinics come back.
        filter(screen, R.id.right_buton, () -> screen.findViewById(R.id.buttonClearAll).performClick());
        assertEquals(Arrays.asList("Klinik Keluarga Bangsar", "Klinik Sejahtera SS2"), names(list));
    }
}
