/*
 * Passes the admission procedure's title and numbered steps to InfoPageActivity, which lays them
 * out on the shared page.
 */
package com.app.prubsn.about;

/**
 * Useful information page: the steps for admission to a panel hospital.
 */
public class HospitalAddmissionActivity extends InfoPageActivity {

	public HospitalAddmissionActivity() {
		// The step numbers are part of the text itself. The doubled newlines put a blank line
		// between steps.
		super("Hospital Admission Procedure", "1. Go to the admission counter of a panel hospital with your identity card and medical card.\n\n"
				+ "2. The hospital checks your cover with us and asks for a guarantee letter for the admission.\n\n"
				+ "3. Sign the admission forms. A deposit may be asked for when the cover cannot yet be confirmed.\n\n"
				+ "4. For a planned admission, contact us a few days before the admission date so the guarantee letter is ready.");
	}
}
