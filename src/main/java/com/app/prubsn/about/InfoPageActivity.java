/*
 * Builds one shared page for its subclasses. Each subclass passes a title and text to the
 * constructor. onCreate then places them in the title and info views, applies the font under
 * mainLayout, and makes the back button finish the screen.
 */
package com.app.prubsn.about;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;

/**
 * A read-only page of text under a title, with a back control: the about, disclaimer and useful
 * information pages.
 */
public abstract class InfoPageActivity extends Activity {

	/**
	 * Set once in the constructor, before onCreate reads them, and never changed afterwards.
	 */
	private final String title;
	private final String text;

	protected InfoPageActivity(String title, String text) {
		this.title = title;
		this.text = text;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to precede setContentView, because Android throws once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_info_page);
		GlobalData.activities.add(this);

		((TextView) findViewById(R.id.textViewTitle)).setText(title);
		((TextView) findViewById(R.id.textViewInfo)).setText(text);
		GlobalData.setFont((LinearLayout) findViewById(R.id.mainLayout), this);
		findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
