/*
 * Passes the pre-insurance checklist's title and text to InfoPageActivity, which shows them on the
 * shared read-only page.
 */
package com.app.prubsn.about;

/**
 * Useful information page: what to check before taking up cover.
 */
public class PreinsuranceInfo extends InfoPageActivity {

	public PreinsuranceInfo() {
		super("Pre-Insurance Check", "Before taking up a new cover, please:\n\n"
				+ "\u2022 Disclose your full medical history and any existing condition in the proposal form.\n\n"
				+ "\u2022 Read the benefits, exclusions and waiting periods of the plan.\n\n"
				+ "\u2022 Check that the plan and its contribution suit your needs and your budget.\n\n"
				+ "\u2022 Ask your agent or our customer service about anything that is unclear.\n\n"
				+ "A medical check-up may be required, depending on your age and the amount of cover.");
	}
}
