package com.app.prubsn.about;

/**
 * The disclaimer, read only, opened from the search screen.
 */
public class DisClaimer extends InfoPageActivity {

	public DisClaimer() {
		super("Disclaimer", DisclaimerActivity.DISCLAIMER_TEXT);
	}
}
