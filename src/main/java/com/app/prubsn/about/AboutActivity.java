/*
 * Supplies the about page's title and its three paragraphs to InfoPageActivity through the
 * constructor, and the shared base class builds and shows the screen.
 */
package com.app.prubsn.about;

/**
 * What the app does.
 */
public class AboutActivity extends InfoPageActivity {

	public AboutActivity() {
		// The doubled newlines leave a blank line between paragraphs in the info view.
		super("About", "Panel Navigator helps you find our panel hospitals, doctors, clinics and branches.\n\n"
				+ "Search by name, explore an area, or see what is near your current location. Each facility shows its address, contact numbers, specialities and room rates, and can be called or opened in a map.\n\n"
				+ "The facility data is kept current from our web service whenever an update is available.");
	}
}
