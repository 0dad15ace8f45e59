package com.app.prubsn.clinic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.prubsn.AppRunner;
import com.app.prubsn.DatabaseHandler.DataBaseHandler;
import com.app.prubsn.FacilityRecords;
import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;
import com.app.prubsn.searchHospitals.SubmitFeedBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClinicJobTest {

    private Application app;

    @Before
    public void panel() {
        app = RuntimeEnvironment.getApplication();
        AppRunner.phone(app);
        FacilityRecords.put(app);
    }

    /** The clinic search of SearchActivity: its query into GlobalData, then the list screen. */
    private SearchClinicActivity search(String text) {
        DataBaseHandler db = new DataBaseHandler(app);
        GlobalData.searchLocation = text;
        GlobalData.searchClinicAllList = db.open().getClinicSearch(text);
        db.close();
        GlobalData.searchByLocationFlag = true;
        return Robolectric.buildActivity(SearchClinicActivity.class).setup().get();
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(FacilityRecords.texts(FacilityRecords.row(list, i)).get(0));
        }
        return names;
    }

    private Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void clinicFromListShowsDetailsWithCallMapAppointmentAndFeedback() {
        ListView list = search("Klinik").findViewById(R.id.listViewClinic);
        assertEquals(Arrays.asList("Klinik Keluarga Bangsar", "Selangor", "2.03 km"),
                FacilityRecords.texts(FacilityRecords.row(list, 0)));
        FacilityRecords.row(list, 1).performClick();
        ActivityClinicInfo info = Robolectric.buildActivity(ActivityClinicInfo.class, next()).setup().get();

        assertEquals("Klinik Sejahtera SS2", ((TextView) info.findViewById(R.id.textViewHospName)).getText().toString());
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
        String[] destination = next().getData().getQueryParameter("destination").split(",");
        assertEquals(3.1186, Double.parseDouble(destination[0]), 1e-3);
        assertEquals(101.6197, Double.parseDouble(destination[1]), 1e-3);

        info.findViewById(R.id.btnCalendar).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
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
        assertEquals(3600000L, appointment.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0)
                - begin.getTimeInMillis());

        info.findViewById(R.id.btnEmail).performClick();
        Intent feedback = next();
        assertEquals(SubmitFeedBack.class.getName(), feedback.getComponent().getClassName());
        assertEquals(2, feedback.getIntExtra("id", 0));
        assertEquals("clinic", feedback.getStringExtra("type"));
    }

    private static void filter(SearchClinicActivity screen, Runnable choices) {
        screen.findViewById(R.id.right_buton).performClick();
        choices.run();
        screen.findViewById(R.id.buttonDone).performClick();
    }

    @Test
    public void filterBySpecialityAndDistanceAndClearAll() {
        SearchClinicActivity screen = search("Klinik");
        ListView list = screen.findViewById(R.id.listViewClinic);
        ListView specialities = screen.findViewById(R.id.listViewFacilities);
        assertEquals(Arrays.asList("General Practice", "Paediatrics"), names(specialities));
        filter(screen, () -> specialities.performItemClick(null, 1, 1));
        assertEquals(Arrays.asList("Klinik Sejahtera SS2"), names(list));
        filter(screen, () -> {
            screen.findViewById(R.id.buttonClearAll).performClick();
            screen.findViewById(R.id.buttonDist).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.layout1).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.buttonOK).performClick();
        });
        assertEquals(Arrays.asList("Klinik Keluarga Bangsar"), names(list));
        filter(screen, () -> screen.findViewById(R.id.buttonClearAll).performClick());
        assertEquals(Arrays.asList("Klinik Keluarga Bangsar", "Klinik Sejahtera SS2"), names(list));
    }
}
