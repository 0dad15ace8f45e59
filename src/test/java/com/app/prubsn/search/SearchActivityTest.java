/*
 * Covers the main search screen. The kind spinner decides which results screen a query opens and
 * which static GlobalData list it fills, each query is kept as a recent search, and the disclaimer
 * opens from two places. typeAndSearch returns the started intent, or null when nothing starts. A
 * second screen instance shows that recent searches outlive the screen that made them.
 */
package com.app.prubsn.search;

import static com.app.prubsn.FacilityRecords.rows;
import static com.app.prubsn.FacilityRecords.typeAndSearch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.ListView;
import android.widget.Spinner;

import com.app.prubsn.FacilityRecords;
import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;
import com.app.prubsn.about.DisClaimer;
import com.app.prubsn.branch.SearchBranchActivity;
import com.app.prubsn.clinic.SearchClinicActivity;
import com.app.prubsn.doctor.SearchDoctorActivity;
import com.app.prubsn.searchHospitals.SearchHospitalsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        FacilityRecords.put(app);
    }

    private SearchActivity open() {
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    @Test
    public void eachKindOpensItsResultsWithTheMatchingRecords() {
        SearchActivity screen = open();
        Spinner kind = screen.findViewById(R.id.spinnerLocation);

        // Positions 0 to 3 map to hospitals, doctors, clinics and branches, each checked by screen
        // class and first record.
        kind.setSelection(0);
        assertEquals(SearchHospitalsActivity.class.getName(), typeAndSearch(screen, "Bandar").getComponent().getClassName());
        assertEquals("Bandar Medical Centre", GlobalData.searchhospitalsAllList.getFirst().getHos_name());
        // A size of 1 shows that the query narrows the list, beyond putting the match first.
        assertEquals(1, GlobalData.searchhospitalsAllList.size());
        kind.setSelection(1);
        assertEquals(SearchDoctorActivity.class.getName(), typeAndSearch(screen, "Tan").getComponent().getClassName());
        assertEquals("Dr. Tan Wei Ming", GlobalData.searchdoctorAllList.getFirst().getDoctor_name());
        assertEquals(1, GlobalData.searchdoctorAllList.size());
        kind.setSelection(2);
        assertEquals(SearchClinicActivity.class.getName(), typeAndSearch(screen, "Sejahtera").getComponent().getClassName());
        assertEquals("Klinik Sejahtera SS2", GlobalData.searchClinicAllList.getFirst().getClinic_name());
        kind.setSelection(3);
        assertEquals(SearchBranchActivity.class.getName(), typeAndSearch(screen, "Jaya").getComponent().getClassName());
        assertEquals("Petaling Jaya Branch", GlobalData.searchBranchAllList.getFirst().getBranch_name());

        // The disclaimer layout and the arrow button both open the disclaimer.
        screen.findViewById(R.id.layoutdisclaimer).performClick();
        assertEquals(DisClaimer.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.btnArrow_disclaimer).performClick();
        assertEquals(DisClaimer.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recentSearchesKeepEachQueryOnceSkipEmptyAndRepeatOnTap() {
        SearchActivity first = open();
        // Each query is searched twice to check that the recent list holds it only once.
        typeAndSearch(first, "Bandar");
        typeAndSearch(first, "Bandar");
        // The apostrophe checks that a query with a quote character is stored and shown as typed.
        typeAndSearch(first, "Seksyen's");
        typeAndSearch(first, "Seksyen's");
        assertNull("an empty query searches nothing", typeAndSearch(first, ""));

        // A fresh screen must list what the first one saved, newest first.
        SearchActivity again = open();
        ListView recent = again.findViewById(R.id.listViewArea);
        assertEquals(List.of("Seksyen's", "Bandar"), rows(recent));

        // The list is emptied first, so the check below proves the tap ran the search again rather
        // than reusing the earlier results.
        GlobalData.searchhospitalsAllList.clear();
        // Position 1 is "Bandar", the older query, and the tap also sets GlobalData.searchLocation
        // to it.
        recent.performItemClick(null, 1, 1);
        assertEquals(SearchHospitalsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Bandar", GlobalData.searchLocation);
        assertEquals("Bandar Medical Centre", GlobalData.searchhospitalsAllList.getFirst().getHos_name());
    }
}
