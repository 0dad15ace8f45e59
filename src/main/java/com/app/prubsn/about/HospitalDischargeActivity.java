/*
 * Passes the discharge procedure's title and numbered steps to InfoPageActivity, which shows them
 * on the shared page.
 */
package com.app.prubsn.about;

/**
 * Useful information page: the steps for discharge from a panel hospital.
 */
public class HospitalDischargeActivity extends InfoPageActivity {

	public HospitalDischargeActivity() {
		// The numbers are written into the string, and the doubled newlines separate the steps
		// with blank lines.
		super("Hospital Discharge Procedure", "1. When your doctor approves the discharge, the hospital sends the final bill to us for approval.\n\n"
				+ "2. Eligible charges are settled by us directly with the hospital.\n\n"
				+ "3. Pay the hospital for any charges not covered, such as non-medical items or amounts above your limits.\n\n"
				+ "4. Check and sign the final bill, and keep a copy of it with your discharge papers.");
	}
}
