/*
 * Lets the user rate and comment on an item whose name, id and type arrive as intent extras, then
 * sends the feedback to the GlobalData.saveFeedback service. The submit button checks that a
 * comment and a rating are present and starts a SubmitFeedBackData task. That task shows a
 * progress dialog, sends the fields as a GET request through ServiceHandler in the background, and
 * stores the JSON "return" value in the shared response field. onPostExecute then shows a success
 * alert for "true" or a retry dialog otherwise, and a per-install UUID from shared preferences
 * identifies the device in the request.
 */
package com.app.prubsn.searchHospitals;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;
import com.app.prubsn.ServiceHandler;
import com.app.prubsn.bean.Feedback;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmitFeedBack extends Activity 
{
	TextView title;
	String type;
	int id;
	Button btnSubmit;
	EditText editFeedback;
	String str;
	ArrayList<Feedback> feedbackDetail;
	String response;
	RatingBar ratingBar;
	String ratingBarValue;
	private static final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";
	/**
	 * Static cache filled by the first id() call, so preferences are read at most once per
	 * process.
	 */
	private static String uniqueID = null;
	String android_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.submit_feedback);
		// Registers this screen in the app-wide activity list held by GlobalData.
		GlobalData.activities.add(this);
		init();
	};
	private void init() 
	{
		title=(TextView) findViewById(R.id.hospName);
		btnSubmit=(Button) findViewById(R.id.btnSubmit);
		editFeedback=(EditText) findViewById(R.id.editFeedback);
		feedbackDetail = new ArrayList<Feedback>();
		editFeedback.setSelection(0);
		Bundle extra=getIntent().getExtras();
		if(extra!=null)
		{
			String name=extra.getString("name");
			// Without extras, id keeps 0, type stays null and the title keeps its layout text.
			id=extra.getInt("id");
			type=extra.getString("type");
			title.setText(name);
		}
		// Fetched once here so the background task sends it from a field without touching
		// preferences.
		android_id=id(SubmitFeedBack.this);
		addListenerOnRatingBar();
		addListenerOnButton();
	}
	private void addListenerOnButton() 
	{
	  
		ratingBar = (RatingBar) findViewById(R.id.RatingBar01);
		btnSubmit = (Button) findViewById(R.id.btnSubmit);

		btnSubmit.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				
				// Only an exactly empty comment is refused, so whitespace-only text passes; a
				// missing comment is reported before a missing rating.
				if(editFeedback.getText().toString().equalsIgnoreCase(""))
				{
					showNoFeedbackAlert();
				}
				else if(ratingBar.getRating()==0)
				{
					showNoRatingAlert();
				}
				else if(!editFeedback.getText().toString().equalsIgnoreCase("") && ratingBar.getRating()!=0)
				{
					new SubmitFeedBackData().execute();
				}
			}
		});
	}
	private void addListenerOnRatingBar() 
	{

		ratingBar = (RatingBar) findViewById(R.id.RatingBar01);

		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() 
		{
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,boolean fromUser) 
			{
				// Kept as text for the request, e.g. three and a half stars becomes "3.5".
				ratingBarValue=String.valueOf(rating);
			}
		});
		
	}
	private void showNetworkError()
	{
		final AlertDialog diaBox=new AlertDialog.Builder(SubmitFeedBack.this).create();
		diaBox.setTitle("Sorry...");
		diaBox.setMessage(GlobalData.noConnection2);
		// setButton2 and setButton3 are the older API for the negative and neutral buttons.
		diaBox.setButton2("Cancel", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				diaBox.dismiss();
			}
		});

		diaBox.setButton3("Try Again", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				diaBox.dismiss();
				// An AsyncTask instance can run only once, so each retry builds a new task.
				new SubmitFeedBackData().execute();
			}
		});
		diaBox.show();
	}
	private void showAlert() 
	{
		AlertDialog.Builder alert=new AlertDialog.Builder(this);
		alert.setTitle("PruBSN Navigator");
		alert.setMessage("Prubsn Navigator Feedback submitted");
		alert.setCancelable(false);
		alert.setPositiveButton("OK",new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				dialog.dismiss();
			}
		});
		alert.create().show();
		
	}
	private void showNoFeedbackAlert() 
	{
		AlertDialog.Builder alert=new AlertDialog.Builder(this);
		alert.setTitle("PruBSN Navigator");
		alert.setMessage("Please enter feedback");
		alert.setCancelable(false);
		alert.setPositiveButton("OK",new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				dialog.dismiss();
			}
		});
		alert.create().show();
		
	}
	private void showNoRatingAlert() 
	{
		AlertDialog.Builder alert=new AlertDialog.Builder(this);
		alert.setTitle("PruBSN Navigator");
		alert.setMessage("Please select rating");
		alert.setCancelable(false);
		alert.setPositiveButton("OK",new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				dialog.dismiss();
			}
		});
		alert.create().show();
		
	}
	// Returns a per-install identifier, created once and stored in shared preferences
	public synchronized static String id(Context context) 
	{
		if (uniqueID == null)
		{
			SharedPreferences sharedPrefs = context.getSharedPreferences(PREF_UNIQUE_ID, Context.MODE_PRIVATE);
			uniqueID = sharedPrefs.getString(PREF_UNIQUE_ID, null);
			if (uniqueID == null) 
			{
				uniqueID = UUID.randomUUID().toString();
				SharedPreferences.Editor editor = sharedPrefs.edit();
				editor.putString(PREF_UNIQUE_ID, uniqueID);
				editor.commit();
			}
		}
		
		return uniqueID;
	}
	private class SubmitFeedBackData extends AsyncTask<Void, Void, Void>
	{
		ProgressDialog mDialog;
		String jsonStr = "";
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			try 
			{
				// Posting to a Handler created on the main thread shows the dialog just after
				// onPreExecute returns rather than inside it.
				new Handler().post(new Runnable() 
				{
					@Override
					public void run() 
					{
						mDialog = ProgressDialog.show(SubmitFeedBack.this, "","Submitting feedback ...", true);
						mDialog.show();
					}
				});
			}
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... arg0) 
		{
			ServiceHandler sh = new ServiceHandler();
		
			// Reads the same extras as init, so the request carries the id and type from the
			// launching intent.
			Bundle extra=getIntent().getExtras();
			if(extra!=null)
			{
				id=extra.getInt("id");
				type=extra.getString("type");
			}
		
			// Cleared so an earlier submission's answer is not taken for this one's.
			response = null;
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			// Every field goes out as a parameter of the GET; functionId is the int id as decimal
			// text and rating is the text stored by the rating listener.
			nameValuePairs.add(new BasicNameValuePair("response","application/json"));
			nameValuePairs.add(new BasicNameValuePair("deviceId", android_id));
			nameValuePairs.add(new BasicNameValuePair("functionId", id+""));
			nameValuePairs.add(new BasicNameValuePair("userComment", editFeedback.getText().toString()));
			nameValuePairs.add(new BasicNameValuePair("functionType", type));
			nameValuePairs.add(new BasicNameValuePair("rating", ratingBarValue));
			nameValuePairs.add(new BasicNameValuePair("mobilePlateformType","android"));

			try 
			{
				jsonStr = sh.makeServiceCall(GlobalData.saveFeedback, ServiceHandler.GET, nameValuePairs);
				Log.d("Submit FeedBack", "Value of url String is"+GlobalData.saveFeedback+nameValuePairs);
				Log.d("Submit FeedBack", "Value of json Response is>>>>>>."+ jsonStr);
				if (jsonStr!=null)
				{
					try 
					{
						JSONObject jsonObj = new JSONObject(jsonStr);
						Log.d("Home Activity","Value of json object" + jsonObj);
						// The answer is the "return" string; if that key is missing or the body is
						// not JSON, the JSONException is caught and response stays null.
						response=jsonObj.getString("return");
						Log.d("Submit FeedBack","Value of str is" + str);
					}
					catch (JSONException e) 
					{
						e.printStackTrace();
					}
				} 
				else 
				{
					// A null body means no answer; the no-connection dialog is built on the UI
					// thread, and only when the device reports no network.
					SubmitFeedBack.this.runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							if(!GlobalData.isNetworkAvailable(SubmitFeedBack.this))
							{
								final AlertDialog diaBox=new AlertDialog.Builder(SubmitFeedBack.this).create();
								diaBox.setTitle("Sorry...");
								diaBox.setMessage(GlobalData.noConnection2);
								diaBox.setButton2("Cancel", new DialogInterface.OnClickListener()
								{
									public void onClick(DialogInterface dialog, int which)
									{
										diaBox.dismiss();
									}
								});

								diaBox.setButton3("Try Again", new DialogInterface.OnClickListener()
								{
									public void onClick(DialogInterface dialog, int which)
									{
										diaBox.dismiss();
										new SubmitFeedBackData().execute();
									}
								});
								diaBox.show();
							}
						}
					});
				}
			} 
			catch(Exception e) 
			{
				e.printStackTrace();
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) 
		{
			super.onPostExecute(result);
			
			// Removes the progress dialog before a result dialog is shown over the screen.
			if (mDialog.isShowing()) 
			{
				mDialog.dismiss();
			}
			try
			{
				
				// Any value other than "true", or no answer at all, shows the network error
				// dialog, which offers a retry.
				if("true".equalsIgnoreCase(response))
				{
					showAlert();
				}
				else
				{
					showNetworkError();
				}
				
			} 
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
