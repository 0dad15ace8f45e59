/*
 * Shows three fixed help topics in a collapsible list, where each topic opens to show its rows of
 * text. onCreate sets the title-less layout and adds the activity to the shared
 * GlobalData.activities list. It then calls init, which builds the data and attaches the adapter.
 * prepareListData fills an ordered list of header strings and a map from each header string to its
 * rows. The inner adapter finds a group's rows by taking the header text at the group position and
 * looking it up in that map. Each header row shows a numbered icon chosen by its position, plus a
 * plus or minus icon that depends on whether the group is expanded.
 */
package com.app.prubsn.about;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TipsAndAwareness1 extends Activity {
	/**
	 * Built in init from the two data fields below; the adapter keeps references to those same
	 * list and map objects.
	 */
	ExpandableListAdapter listAdapter;
	ExpandableListView expListView;
	List<String> listDataHeader;
	/**
	 * Keys must equal the header strings exactly, because the adapter looks rows up by header
	 * text; two equal headers would share a single entry.
	 */
	HashMap<String, List<String>> listDataChild;
	TextView notes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before any content is set, so this call
		// must stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_tips1);
		
		GlobalData.activities.add(this);
		// Runs after setContentView because init calls findViewById, which needs the inflated
		// layout.
		init();
	}
	private void init(){
		// get the listview
		expListView = (ExpandableListView) findViewById(R.id.lvExp);

		// preparing list data
		prepareListData();

		// prepareListData must run before this line; otherwise the adapter receives null
		// collections and getGroupCount throws a NullPointerException once the list is bound.
		listAdapter = new ExpandableListAdapter(this, listDataHeader,listDataChild);

		// setting list adapter
		expListView.setAdapter(listAdapter);
	}
	private void prepareListData() {
		// Each call starts from fresh collections, so repeated calls do not append duplicate
		// headers.
		listDataHeader = new ArrayList<String>();
		listDataHeader = new ArrayList<String>();
		listDataChild = new HashMap<String, List<String>>();

		// Adding header data
		listDataHeader.add("Complimentary Hospital Alliance Services");
		// Insertion order sets the group positions 0, 1 and 2, which also index the adapter's icon
		// arrays: Day Surgery at position 1 gets mThumbIds[1], R.drawable.two.
		listDataHeader.add("Day Surgery");
		listDataHeader.add("Pre-Planned Admission");

		// Adding child data
		List<String> child1 = new ArrayList<String>();
		// Each add becomes one child row under its header, so the first topic shows four rows.
		child1.add("Welcome to Prudential BSN Takaful Berhad (herein after referred as 'the Company') Complimentary Hospital Alliances Services.  This complimentary Hospital Alliance Services is  designed to assist the  Certificate Owner / Person Covered with the administrative procedures during admission into any of our panel hospitals. The Company reserves the right to revise this Complimentary service from time to time with no prior notice. Kindly check our website for future updates.");
		child1.add("In addition to the Company's terms and conditions, Hospital Alliance Services will be available to the Person Covered from the fourth (4th) month of Major Medical Cover, Takaful Health, Takaful Health2 or HealthEnrich cover date or revival date, depending on the date that commences later.");
		child1.add("In the event Person Covered require admission for medical or surgical treatment during the first three (3) months of cover, the Certificate Owner / Person Covered is required to pay the hospital bill in full and follow up with a submission of claim. The submission is subject to the terms and conditions of the certificate.");
		child1.add("Kindly note exceptions are given to admission necessitated by major accidents where the Certificate Owner / Person Covered may proceed to use the value added Hospital Alliance Services during the first three (3) months of benefit cover upon commencement of the certificate's cover date or revival date, depending on the date that commences  later.");
		
		// Adding child data
		List<String> child2 = new ArrayList<String>();
		child2.add("As medical technologies are advancing, there are many surgeries / procedures that may be carried out as Day Surgery. Day Surgery allows patients to undergo surgeries / procedures without having to fulfil the requirement of an overnight hospital stay. The benefits of Day Surgery includes shorter admission periods, early mobilisation and reduction of infections from hospital stays which will be beneficial to our customers."); 
		child2.add("Please be informed that the list of day surgeries / procedures provided acts as a guideline and is non-exhaustive. We may further review the items in the list when we feel necessary.");
		child2.add("DAY SURGERY LISTING\n\t");
		child2.add("General Surgery\n\n\t\u2022 Excision of Breast Lump\n\n\t\u2022 Anal Fissure Dilatation or Excision\n\n\t\u2022 Haemorrhoidectomy\n\n\t\u2022 Varicose Vein Stripping or Ligation\n\n\t\u2022 Gastroscopy \u00B1 Biopsy \n\n\t\u2022 Oesophageal Dilatation \n\n\t\u2022 Change of Tracheostomy\n\n\t\u2022 Proctoscopy, Sigmoidoscopy, Colonoscopy \u00B1\n\t\t  Biopsy\n\n\t\u2022 Anal Dilatation\n\n\t\u2022 Manual Evacuation\n\n\t\u2022 Excision of Local Skin Lesions / warts\n\n\t\u2022 Lymph Node Biopsy\n\n\t\u2022 Excision of Sebaceous Cysts \n\n\t\u2022 Lump \u00B1 excision biopsy (all types)\n\n\t\u2022 Removal of \n     foreign body\n\n\t\u2022 Diagnostic laparoscopic procedure\n\n\t\u2022 I & D of abscess except wide excision\n\n\t\u2022 Removal of ganglion / fibroma");
		child2.add("     Urology\n\n\t\u2022 Removal of  Stents \n\n\t\u2022 ESWL \n\n\t\u2022 Diagnostic cystoscopy");
		child2.add("     Gynaecology \n\n\t\u2022 Dilatation and Curettage/Hysteroscopy \n\n\t\u2022 Examination under anesthesia \n\n\t\u2022 Colposcopy (+/-) biopsy \n\n\t\u2022 Cone biopsy, punch biopsy\n\n\t\u2022 Diathermy / cauterisation of leisons");
		child2.add("     Orthopaedics \n\n\t\u2022 Excision of Dupuytren's Contracture \n\n\t\u2022 Carpal Tunnel Decompression \n\n\t\u2022 Excision of Ganglion\n\n\t\u2022 Arthroscopy (all arthroscopic examinations of \n\t\t  joints/aspiration/joint toilet) \n\n\t\u2022 Bunion Operations \n\n\t\u2022 Removal of  implants\n\n\t\u2022 Manipulations \n\n\t\u2022 Change of Plaster \n\n\t\u2022 Release of Trigger  Finger \n\n\t\u2022 Partial or Complete Removal of Toenails\n\n\t\u2022 Tenotomy \n\n\t\u2022 Injection of Trigger finger \n\n\t\u2022 Intra-articular injection of joints \n\n\t\u2022 Suture and other operations on tendon and \n\t\t  tendon sheath\n\n\t\u2022 Close Manual Reduction \n\n\t\u2022 Insertion of K-wires");
		child2.add("    Dental \n\n\t\u2022 Extractions ( due to trauma only) \n\n\t\u2022 Excision or Biopsy of Oral Lesions \n\n\t\u2022 Removal of Direct Bone Plates and Wires (due \n\t\t  to trauma only)");
		child2.add("     ENT \n\n\t\u2022 Myringotomy and grommet insertion \n\n\t\u2022 Reduction of Nasal Fracture \n\n\t\u2022 Nasal Polyps \n\n\t\u2022 Suction Clearance including Removal of \n\t\t  Foreign Bodies\n\n\t\u2022 Aural Polypectomy \n\n\t\u2022 Endoscopy \n\n\t\u2022 Cautery \n\n\t\u2022 Antral Washouts \n\n\t\u2022 Drainage of Septal Haematoma\n\n\t\u2022 Tonsillectomy (laser) \n\n\t\u2022 Adenoidectomy (laser)");
		child2.add("    Ophthalmology \n\n\t\u2022 Tear Duct Probing \n\n\t\u2022 Excision of Chalazion and other Benign Lid \n\t\t  Lesions\n\n\t\u2022 Extraction of Cataract with/without implant \n\n\t\u2022 Correction of Squint (not related to congenital)\n\n\t\u2022 Excision of pterygium\n\n\t\u2022 Corrective surgery for blepharoptosis  (not \n\t\t  related to congenital /cosmetic)");
		child2.add("     Others \n\n\t\u2022 Angiography \n\n\t\u2022 Radiotherapy \n\n\t\u2022 Diagnostic bronchoscopy \n\n\t\u2022 Insertion of Chemoport / Hickman Line\n\n\t\u2022 AV fistula creation");
		
		// Adding child data
		List<String> child3 = new ArrayList<String>();
		child3.add("Pre-planned admission classifies as a request for an Undertaking Letter from Complimentary Hospital Alliance Services between 2 - 7 days prior to the date of admission. Pre-planned admissions can reduce the general waiting period for a surgery / procedure.");
		// The concatenation produces one row; the dates are fixed display text, not computed from
		// anything.
		child3.add("For example:\n\n"+
				"\t \u2022\tIntended date of admission : 8 April 2015 \n\n"+
				"\t \u2022\tUndertaking letter can be requested:\n"+
				"\t\t\t- Minimum 2 days before admission:\n"+
				"\t\t\t  6 April 2015 \n"+
				"\t\t\t- Maximum 7 days before admission:\n"+
				"\t\t\t  1 April 2015");
	
		// Headers are read back by position so each key is exactly the string that was added; the
		// adapter depends on that match.
		listDataChild.put(listDataHeader.get(0),child1); // Header, Child data
		listDataChild.put(listDataHeader.get(1),child2); // Header, Child data
		listDataChild.put(listDataHeader.get(2),child3);
	}
	/**
	 * Kept as an inner, non-static class so it can call the enclosing Activity's
	 * getLayoutInflater() instead of holding a Context.
	 */
	public class ExpandableListAdapter extends BaseExpandableListAdapter {
		private List<String> _listDataHeader; // header titles
		// child data in format of header title, child title
		private HashMap<String, List<String>> _listDataChild;
		/**
		 * Indexed by groupPosition in getGroupView, so there are four slots for the three groups;
		 * a header at position four or higher would throw ArrayIndexOutOfBoundsException.
		 */
		public Integer[] mThumbIds = { R.drawable.one, R.drawable.two,
				R.drawable.three, R.drawable.four};
		public Integer[] mThumbIdplus = { R.drawable.plus, R.drawable.plus,
				R.drawable.plus, R.drawable.plus};
		public Integer[] mThumbIdminus = { R.drawable.minus, R.drawable.minus,
				R.drawable.minus, R.drawable.minus};
		/**
		 * Holds the same drawables as mThumbIds, so the left icon looks the same whether a group
		 * is expanded or collapsed; only the right icon changes.
		 */
		public Integer[] mThumbIdsselector = { R.drawable.one, R.drawable.two,
				R.drawable.three, R.drawable.four  };


		/**
		 * The context parameter is not stored; views are inflated through the outer activity.
		 */
		public ExpandableListAdapter(Context context, List<String> listDataHeader,
				HashMap<String, List<String>> listDataChild) {
			this._listDataHeader = listDataHeader;
			this._listDataChild = listDataChild;
		}

		@Override
		public Object getChild(int groupPosition, int childPosititon) {
			// Two lookups are made: the header text at groupPosition, and then that header's row
			// list. An index out of range on either list throws.
			return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosititon);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Ids are plain positions, consistent with hasStableIds returning false.
			return childPosition;
		}

		@Override
		public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			final String childText = (String) getChild(groupPosition, childPosition);

			LayoutInflater layoutInflater = getLayoutInflater();

			// A recycled row is reused and a new one is inflated only when none is supplied. The
			// text is set on every call, so a reused row never shows stale text.
			if (convertView == null) {
				convertView = layoutInflater.inflate(R.layout.activity_prod_subcat, null);
			}

			TextView txtListChild = (TextView) convertView.findViewById(R.id.lblListItem);

			txtListChild.setText(childText);
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Uses the same header-to-map lookup as getChild; a header with no map entry would
			// throw a NullPointerException here.
			return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
		}
		@Override
		public Object getGroup(int groupPosition) {
			return this._listDataHeader.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return this._listDataHeader.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
			String headerTitle = (String)getGroup(groupPosition);

			LayoutInflater layoutInflater = getLayoutInflater();

			if (convertView == null) {
				convertView = layoutInflater.inflate(R.layout.activity_prod_maincat, null);
			}
			TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
			// Bold is applied on every bind because a recycled header view is configured again
			// each time.
			lblListHeader.setTypeface(null, Typeface.BOLD);
			lblListHeader.setText(headerTitle);

			// Both branches set both images, so a recycled view never keeps the other state's
			// icons. For example, expanded group 2 gets mThumbIdsselector[2] (three) and a minus
			// icon.
			if (isExpanded == false) {
				ImageView img = (ImageView) convertView.findViewById(R.id.imageView1);
				ImageView imageplus = (ImageView) convertView.findViewById(R.id.imageView2);
				img.setImageResource(mThumbIds[groupPosition]);
				imageplus.setImageResource(mThumbIdplus[groupPosition]);
			}

			else{             
				ImageView img = (ImageView) convertView.findViewById(R.id.imageView1);
				ImageView imageminus = (ImageView) convertView.findViewById(R.id.imageView2);
				img.setImageResource(mThumbIdsselector[groupPosition]);
				imageminus.setImageResource(mThumbIdminus[groupPosition]);
			}
			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			// False tells the list that ids may change when data changes, so it does not rely on
			// them to keep expansion state.
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Returning true lets child rows receive selection and clicks.
			return true;
		}
	}
}
