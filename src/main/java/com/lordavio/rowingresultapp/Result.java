/*
 * Shows the results of one rowing event, taking the event id from the launching intent and
 * fetching JSON from C.EVENT plus that id. LoadAllButtons runs at creation. It sets the header,
 * builds a row of category buttons (All, then a Men's and a Women's button per event type), fills
 * mResultData and hands it to the ListView through setupListView. Tapping a button starts
 * LoadAllValues, LoadMenValues or LoadWomenValues, which refetch and rebuild the list the same
 * way. Pull-to-refresh reruns LoadButtons through GetDataTask. The tasks share state through
 * fields: keys and categories define the buttons, dataAbbr and dataAkey map type ids to
 * abbreviations, val and cid carry the tapped sex and type into the men's and women's tasks, and
 * position marks the highlighted button.
 */
package com.lordavio.rowingresultapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshHorizontalScrollView;
import com.lordavio.rowingresultapp.util.C;
import com.meetme.android.horizontallistview.HorizontalListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Result extends Activity  {
	
	/**
	 * Rows shown by the list, replaced by every load task and passed to ResultArrayAdapter in
	 * setupListView. Its indices match the item and heat snapshot arrays used to place group
	 * headers.
	 */
	private ResultData[] mResultData;
	/**
	 * Created in onCreate and stopped in onDestroy. The HTTP calls in this class go through
	 * jParser.makeHttpRequest instead.
	 */
	private static RequestQueue queue;
	private static StringRequest request;
	private static Request.Priority priority;
	PullToRefreshHorizontalScrollView mPullRefreshScrollView;
	TextView tv,text,tv1,tv2,tv3,tv4,header,results,event_result;
	Button btn1,btn2,btn3,btn4,btn5,btn6,btn7,btn8,btn9,btn10,btn11,btn12,btn13,btn14,btn15,button;
	int i=0, bt=10,bid;
	List<ResultData> datas;

	/**
	 * Alias of the activity, used inside the anonymous listeners and runnables to build buttons,
	 * dialogs and toasts.
	 */
	final Context context =this;
	ImageButton back,home;
	LinearLayout ll;
	String result1[];
	HorizontalScrollView hsv;
	ProgressDialog pDialog;
	Display disp;
	RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(
		    RelativeLayout.LayoutParams.WRAP_CONTENT,
		    RelativeLayout.LayoutParams.WRAP_CONTENT);
	String[] values = {
			"ALL","MALE","FEMALE","MIXED","MEN'S SINGLE", "WOMEN'S SINGLE",
			"MEN'S FOUR WITH", "WOMEN'S FOUR WITH", "MEN'S FOUR WITHOUT","WOMEN'S FOUR WITHOUT",
			"MEN'S EIGHT", "WOMEN'S EIGHT", "MEN'S PAIR WITH", "WOMEN'S PAIR WITH", "MEN'S PAIR WITHOUT",
			"WOMEN'S PAIR WITHOUT", "MEN'S DOUBLE", "WOMEN'S DOUBLE", "MEN'S QUAD", "WOMEN'S QUAD", "MEN'S QUAD WITH",
			"WOMEN'S QUAD WITH", "MEN'S OCTUPLE", "WOMEN'S OCTUPLE", "MEN'S ERGOMETER", "WOMEN'S ERGOMETER", "MEN'S SIX",
			"WOMEN'S SIX", "MEN'S SIX WITHOUT", "WOMEN'S SIX WITHOUT", "OTHERS"
	};
	int counter=30;
	/**
	 * Index within ll of the button currently drawn in the highlight colour. It starts at 0, the
	 * All button, and LoadButtons resets it to 0 when it rebuilds the row.
	 */
	int position = 0;
	JSONParser jParser = new JSONParser();
	JSONArray assign = null;
	String qw[] = null;
	String fm = null;
	String fmstr[] = null;
	View separator;
	String strid[] = null;
	String idstr[] = null;
	String cid;
	String id,url;
	/**
	 * Array snapshots of the growing lists, remade after each parsed item so that the runnables
	 * posted to the UI thread read fixed arrays.
	 */
	String[] dataCategory,dataAbbr,dataAkey,DataCategoryUnfilter,dataId,dataEntry,dataName,dataBow,dataM,dataM1,dataA,aff,dataArray,dataList;
	ArrayList<String> dataArrays=new ArrayList<String>();
	ArrayList<String> dataItem=new ArrayList<String>();
	ArrayList<String> dataAM=new ArrayList<String>();
	ArrayList<String> dataAM1=new ArrayList<String>();
	ArrayList<String> dataHeat=new ArrayList<String>();
	ArrayList<String> dataNames=new ArrayList<String>();
	final ArrayList<String> dataEntries=new ArrayList<String>();
	final ArrayList<String> dataAff=new ArrayList<String>();
	ArrayList<String> dataBows=new ArrayList<String>();
	final ArrayList<String> dataResult=new ArrayList<String>();
	final ArrayList<String> dataVal=new ArrayList<String>();
	final ArrayList<String> dataK=new ArrayList<String>();
	/**
	 * Event type ids in button order, with 0 (All) first. Each entry keys categories and becomes
	 * the id of the buttons made from it.
	 */
	final List<Integer> keys= new ArrayList<Integer>();
	final List<Integer> keys1= new ArrayList<Integer>();
	/**
	 * Maps a type id to its button labels. Key 0 maps to ["All"], and each type id maps to ["Men's
	 * <name>", "Women's <name>"].
	 */
	final Map<Integer,List<String>> categories = new HashMap<Integer,List<String>>();
	final Map<Integer,List<String>> abbre = new HashMap<Integer,List<String>>();
	String val,abbrKey,evetype,evename,fmid,fmid1,fmid2,fmid3,mname,mnyr,mn,mnyr1,mn1,fname,heat,fm1,fm2;
	private HorizontalListView hlv;
	/**
	 * Keys read from the JSON responses; status and data are required at the top level of every
	 * response handled here.
	 */
	private static final String TAG_STATUS = "status";
	private static final String TAG_DATA = "data";
	private static final String TAG_LANE_BOW = "lane";
	private static final String TAG_TEAM = "team";
	private static final String TAG_TIME = "time";
	private static final String TAG_HEADER = "header";
	private static final String TAG_RESULT = "result";
	private static final String TAG_PLACE = "place";
	String raff,raffname,rname;
	List<String> category = new ArrayList<String>();
	List<String> abbr = new ArrayList<String>();
	List<String> akey = new ArrayList<String>();
	List<String> categoryData;
	List<String> localdata;
	List<String> idData;
	String typeid;
	int ym;
	private ListView mResultList;
	/**
	 * Sets up the layout and views and starts the first load. The tasks' posted runnables queue on
	 * the main thread behind onCreate, so they run only after the views below are found.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.results);
		
		// Keeps the screen on for as long as this activity's window is shown.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Event id used in every request URL built by the load tasks.
		id = getIntent().getStringExtra("id");
		queue = Volley.newRequestQueue(this);
		// LoadAllButtons is started before the views are looked up. Its background thread needs
		// only id, and everything it posts to the UI thread runs after onCreate returns.
		datas = new ArrayList<ResultData>();
		  // Loading event data in Background Thread
        new LoadAllButtons().execute();
        // Display read by the button click handlers to centre the tapped button horizontally.
        WindowManager wm = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
       disp = wm.getDefaultDisplay();
			
		ll = (LinearLayout)findViewById(R.id.ll);
		
		// Pull-to-refresh horizontal scroll view
			mPullRefreshScrollView = (PullToRefreshHorizontalScrollView) findViewById(R.id.hsv);
			// A pull on the horizontal scroll view starts GetDataTask, which ends the refresh and
			// may rebuild the buttons.
			mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<HorizontalScrollView>() {
				@Override
				public void onRefresh(PullToRefreshBase<HorizontalScrollView> refreshView) {
					// Do work to refresh the list here.
					new GetDataTask().execute();
				}
			});
			// Inner HorizontalScrollView that holds ll; the button click handlers call
			// smoothScrollTo on it.
			hsv = mPullRefreshScrollView.getRefreshableView();
		header = (TextView)findViewById(R.id.header);
		results =(TextView)findViewById(R.id.results);
		tv1 = (TextView)findViewById(R.id.textView1);
		tv2 = (TextView)findViewById(R.id.textView2);
		tv3 = (TextView)findViewById(R.id.textView3);
		tv4 = (TextView)findViewById(R.id.textView4);
		back = (ImageButton)findViewById(R.id.backbtn);
		home = (ImageButton)findViewById(R.id.homebtn);
		// Loads the asset font once and applies it in bold to the header and the four label views.
		Typeface hfont = Typeface.createFromAsset(getAssets(), "arial.ttf");
		header.setTypeface(hfont, Typeface.BOLD);
		results.setTypeface(hfont, Typeface.BOLD);
		tv1.setTypeface(hfont, Typeface.BOLD);
		tv2.setTypeface(hfont, Typeface.BOLD);
		tv3.setTypeface(hfont, Typeface.BOLD);
		tv4.setTypeface(hfont, Typeface.BOLD);
		// Never placed in a layout. Its line of underscores is read by the load tasks and
		// prepended to each group header string passed to setResult.
		tv = new TextView(context); 
		tv.setText("___________________________________________");
		tv.setLines(1);
		text = new TextView(context);
		
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// The home button only runs refreshList, which shows the dialog for a fixed time and
		// disables back; no load task is started.
		home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				refreshList();					
			}
		});
		
		 // Aligns anything laid out with params to the parent's top-left corner.
		 params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			 params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
	        
			 // setupListView needs this view; it is called only from runnables posted after
			 // onCreate has assigned it.
			 mResultList = (ListView) findViewById(R.id.hlvCustomListWithDividerAndFadingEdge);
	}
	/**
	 * Runs when the home button is tapped, using C's shared progress dialog helpers.
	 */
	private void refreshList() {
		
		    C.progressStart(context, "Loading Data...", "Please Wait");
			back.setEnabled(false);
			long delayInMillis = 3000;

			 Timer timer = new Timer();

			 // The progress dialog and the disabled back button last a fixed 3000 ms. Timer runs
			 // on its own thread, so re-enabling the button is posted to the main thread; the
			 // timer is cancelled after its one run, which ends that thread.
			 timer.schedule(new TimerTask() {
			    @Override
			    public void run() {
			         // The dialog is stopped from the timer thread, while the button change below
			         // is posted to the UI thread.
			         C.progressStop();
			    	 runOnUiThread(new Runnable() {

						@Override
						public void run() {
							try {
								back.setEnabled(true);
							} catch (Exception e) {
								
								e.printStackTrace();
							}
							
						}
					});
			    	 timer.cancel();
			    			    }
			 }, delayInMillis);
	}
	/**
	 * Does no background work. Its onPostExecute runs on the main thread once the pull gesture
	 * fires, ending the refresh indicator and possibly rebuilding the buttons.
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}
		protected void onPostExecute(String[] result) {
			// Ends the refreshing state of the pull-to-refresh view so it can be pulled again.
			mPullRefreshScrollView.onRefreshComplete();		
			// More than one key means at least one event type was read after the All key 0, so
			// only then are the buttons reloaded.
			if(keys.size()>1) {
		     // Reload the category buttons in Background Thread
				new LoadButtons().execute();
			}
			super.onPostExecute(result);
		}
	}
	/**
	 * First load, started from onCreate. onPreExecute opens the dialog, and doInBackground fetches
	 * the event. It then posts, in order, the header text, the button row, the group header
	 * marking and setupListView. onPostExecute stops the dialog.
	 */
	class LoadAllButtons extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			C.progressStart(context, "Loading Data...", "Please Wait");
		}
		protected String doInBackground(String... args) {
					datas = new ArrayList<ResultData>();
					String eid = id;
					url = C.EVENT+eid;
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					// Runs on the background thread. The catch at the end handles only
					// JSONException, so a missing status, data or results key skips the rest, and
					// onPostExecute still stops the dialog.
					JSONObject json = jParser.makeHttpRequest(url, "GET", params);
					 try {
						String status = json.getString(TAG_STATUS);
						if(status != null) {
							JSONObject data = json.getJSONObject(TAG_DATA);
							// The name is captured by the runnable below, which sets the header on
							// the UI thread.
							String name = (String) data.get("name");
							
					
							runOnUiThread(new Runnable() {
								public void run() {
									header.setText(name);
									
								}
							});
							
							JSONArray JCategory = data.getJSONArray("categories");
							// Inserts the All key 0 at the front of keys.
							keys.add(0,0);
							category= new ArrayList<String>();
							abbr= new ArrayList<String>();
							akey= new ArrayList<String>();
							category.add("All");
							categories.put(0, category);
							JSONArray JeventType = data.getJSONArray("eventTypes");
							// Example: an entry with id "3" and name "Eight" gives key 3,
							// categories 3 → ["Men's Eight", "Women's Eight"], and adds its
							// abbreviation and "3" to abbr and akey.
							for(int i=0;i<JeventType.length();i++)
							{
								try {
									category= new ArrayList<String>();
									JSONObject c = JeventType.getJSONObject(i);
									// A non-numeric id throws NumberFormatException, which the
									// JSONException handler here does not catch.
									int key = Integer.parseInt(c.getString("id"));
									// Storing each json item in variable
									category.add("Men's "+c.getString("name"));
									category.add("Women's "+c.getString("name"));
									String abkey = c.getString("id");
									String abb = c.getString("abbreviation");
									abbr.add(abb);
									akey.add(abkey);
								  	// Rebuilt after each entry so that dataAbbr[k] is the
								  	// abbreviation of the type whose id is dataAkey[k]. The men's
								  	// and women's tasks search these arrays in parallel.
								  	dataAbbr = abbr.toArray(new String[abbr.size()]);
								  	dataAkey = akey.toArray(new String[akey.size()]);
									categories.put(key, category);
									keys.add(key);
								} catch (JSONException ex) {
									ex.printStackTrace();
								}
							}	
						
							// Adds one button per label, in key order. With two types the row
							// reads All, Men's A, Women's A, Men's B, Women's B. Both buttons of a
							// type share the type id as their view id.
							runOnUiThread(new Runnable() {
								public void run() {
									for(int i=0;i < keys.size(); i++){				
										
										 List<String> local = categories.get(keys.get(i));
										 for(int j = 0; j<local.size(); j++) {
											 Button button = new Button(context);
											 button.setBackgroundColor(Color.TRANSPARENT);
											 ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
												        ViewGroup.LayoutParams.MATCH_PARENT,
												        ViewGroup.LayoutParams.WRAP_CONTENT);
											 // The label is bold and enlarged with nested big
											 // tags. The tag holds the same styled text, and its
											 // toString is the plain label, used below for
											 // matching and relabelling.
											 button.setText(Html.fromHtml("<b><strong><strong><big><big><big>"+local.get(j)+"<big><big><big><strong><strong><b>"));
											 Typeface font = Typeface.createFromAsset(getAssets(), "PTN57F.ttf");
											button.setTypeface(font, Typeface.BOLD);
											 button.setPaintFlags(button.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
											 button.setId(keys.get(i));
											 button.setTag(Html.fromHtml("<b><strong><strong><big><big><big>"+local.get(j)+"<big><big><big><strong><strong><b>"));
											 button.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
											
													
													// Centres the tapped button. For example, left 600,
													// width 200 and display width 1080 give 600 - 540 +
													// 100 = 160.
													int scrollX = v.getLeft() - (disp.getWidth()/2) + (v.getWidth()/2);
													hsv.smoothScrollTo(scrollX, 0);
												
													String men = "Men";
													String women = "Women";
													
													Log.v("v.getleft is :", String.valueOf(v.getLeft()));
													Log.v("disp width / 2 is :", String.valueOf(disp.getWidth()/2));
													Log.v("v.getwidth / 2 is :", String.valueOf(v.getWidth()/2));
													Log.v("scroll x is", String.valueOf(scrollX));
													
													// trying to change the previous button
													Button previousBtn = (Button) ll.getChildAt(position);
													
													
													// Redraws the previously highlighted button from its
													// plain tag text, then moves position to the tapped
													// button, which is redrawn in orange.
													previousBtn.setText(Html.fromHtml("<b><strong><strong><big><big><big>"+ll.getChildAt(position).getTag().toString()+"<big><big><big><strong><strong><b>"));
													Log.v("previous text is", previousBtn.getText().toString());
														
													position = ll.indexOfChild(v);
													// sets the clicked button's color
													 Button clickedBtn = (Button) ll.getChildAt(position);
														 
													// Stores the tapped button's id, which is the event
													// type id, or 0 for All.
													ym = v.getId();
													String clickedItem = v.getTag().toString();
													
														clickedBtn.setText(Html.fromHtml("<b><font color='#FF9000'><strong><strong><big><big><big>"+v.getTag().toString()+"<big><big><big><strong><strong></font><b>"));
														// The All label loads every result. A label starting
														// with Men sets val to M. "Women's ..." does not
														// start with Men, so it reaches the contains check
														// and sets val to W. In both cases cid becomes the
														// type id.
														if(clickedItem.equalsIgnoreCase("All")){
															Log.v("button on item click", clickedItem);
															new LoadAllValues().execute();
														}
														else if(clickedItem.startsWith(men)){
															Log.d("button on item click", String.valueOf(clickedItem.startsWith(men)));
															
															val = "M";
															cid = String.valueOf(button.getId());
															Log.d("cid Value dataAbbr ", cid);
															new LoadMenValues().execute();
														}
														else if(clickedItem.contains(women)){
															Log.d("button on item click", String.valueOf(clickedItem.startsWith(women)));
															val = "W";
															cid = String.valueOf(button.getId());
															Log.d("cid Value dataAbbr ", cid);
															new LoadWomenValues().execute();
														}
															
												}
											}); 
											 ll.addView(button, lp);
										 }
									}
								}
							});
						
							// Getting JSON Array data
							
							JSONArray Jresults = data.getJSONArray("results");
							// Each result object fills mResultData[i] with place, team, bow and
							// time. Its item_name and heat are appended to dataArrays and dataHeat
							// and snapshotted into dataArray and dataList.
							int length = Jresults.length();
							mResultData = new ResultData[length];
							for (int i = 0; i < length; i++) {
								ResultData custom = new ResultData(0);
								try {
									// Cleared for every row, so if the last row throws before its
									// snapshot, both stay null and the toast below is shown.
									dataArray=null;
									dataList=null;	
									
										JSONObject c = Jresults.getJSONObject(i);
									
										mResultData[i]=new ResultData(0);
										// Storing each json item in variable
									
										evename =("Event Name");
									
										evetype = (c.getString("item_name"));
										dataArrays.add(evetype);		  	
									  	dataArray = dataArrays.toArray(new String[dataArrays.size()]);
									  	heat = (c.getString("heat"));
										dataHeat.add(heat);		  	
									  	dataList = dataHeat.toArray(new String[dataHeat.size()]);
									  	mResultData[i].setPlace((c.getString(TAG_PLACE)));
									  	raff = (c.getString("affiliation"));
										rname = (c.getString("name"));
										// Example: affiliation "Club A" with name "Smith, Jones"
										// gives "Club A\n(Smith, Jones)". A name of "" or ", "
										// leaves the affiliation alone.
										if((rname.equals(""))||(rname.equals(", "))){				
											rname = "";
											raffname = raff;
										}else{
											rname ="("+c.getString("name")+")";
											raffname = raff+"\n"+rname;
										}
										mResultData[i].setTeam(raffname);
										mResultData[i].setBow((c.getString("bow_number")));
										mResultData[i].setTime((c.getString("final_result")));
									
								} catch (JSONException ex) {
									ex.printStackTrace();
								}
								datas.add(custom);
								
							}
							// Row d gets a header (the underscore line, a newline, then item and
							// heat) only when d is 0 or its item and heat pair differs from row
							// d-1. For example, (A,1), (A,1), (A,2) puts headers on rows 0 and 2.
							// An exception on one row is printed and the loop goes on.
							runOnUiThread(new Runnable() {
								public void run() {
									if(dataList!=null){
										for(int d=0;d<dataList.length;d++) {
											try {
												JSONObject c  = Jresults.getJSONObject(i);
													if (d == 0) {
														mResultData[d].setResult(tv.getText().toString()+ "\n"+dataArray[d]+" "+ dataList[d]);
														
													} else {
														String temp_item = dataArray[d];
														String temp_heat = dataList[d];
														if (!((dataArray[d - 1].equals(temp_item)) && (dataList[d - 1].equals(temp_heat)))) {								
															mResultData[d].setResult(tv.getText().toString()+"\n"+ dataArray[d]+" "+dataList[d]);
														}
													}
												} catch (Exception ex) {
													ex.printStackTrace();
												}
										}
									}else{
										// Shown when no result row reached its snapshot, for
										// example when the results array is empty.
										C.ToastShort(context, "Results for this event not available or posted yet");
									}
									
								}
							});
							// Posted after the marking runnable, so the adapter is built from rows
							// whose headers are already set.
							runOnUiThread(new Runnable() {
								public void run() {
									setupListView();	
								
					
								}
							});
							
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					return null;
				}
			
			
		/**
		 * Runs on the main thread after doInBackground returns and closes the dialog opened in
		 * onPreExecute.
		 */
		protected void onPostExecute(String file_url) {
			// dismiss the dialog after getting all event
		C.progressStop();

		}
	}
	/**
	 * Run when the All button is tapped. It refetches the event and rebuilds only the result rows
	 * and the list, leaving the header and buttons untouched.
	 */
	class LoadAllValues extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			C.progressStart(context, "Loading Data...", "Please Wait");

		}

		/**
		 * getting All events from url
		 */
		protected String doInBackground(String... args) {
					// The parsing and header marking below follow the first load.
					datas = new ArrayList<ResultData>();
					// Recreated on every run, so dataArray and dataList index the same rows as
					// mResultData.
					dataArrays=new ArrayList<String>();
					dataHeat=new ArrayList<String>();
					String eid = id;
					url = C.EVENT+eid;
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					JSONObject json = jParser.makeHttpRequest(url, "GET", params);
					 try {
						String status = json.getString(TAG_STATUS);
						if(status != null) {
							JSONObject data = json.getJSONObject(TAG_DATA);	
							JSONArray Jresults = data.getJSONArray("results");
							int length = Jresults.length();
							mResultData = new ResultData[length];
							for (int i = 0; i < length; i++) {
								ResultData custom = new ResultData(0);
								try {
									dataArray=null;
									dataList=null;	
									JSONObject c = Jresults.getJSONObject(i);
									mResultData[i]= new ResultData(0);
									// Storing each json item in variable
									evename =("Event Name");
									evetype = (c.getString("item_name"));
									dataArrays.add(evetype);		  	
								  	dataArray = dataArrays.toArray(new String[dataArrays.size()]);
							  		heat = (c.getString("heat"));
									dataHeat.add(heat);		  	
								  	dataList = dataHeat.toArray(new String[dataHeat.size()]);
									mResultData[i].setPlace((c.getString(TAG_PLACE)));
									raff = (c.getString("affiliation"));
									rname = (c.getString("name"));
									if((rname.equals(""))||(rname.equals(", "))){				
										rname = "";
										raffname = raff;
									}else{
										rname ="("+c.getString("name")+")";
										raffname = raff+"\n"+rname;
									}
									mResultData[i].setTeam(raffname);
									mResultData[i].setBow((c.getString("bow_number")));
									mResultData[i].setTime((c.getString("final_result")));
								} catch (JSONException ex) {
									ex.printStackTrace();
								}
								datas.add(custom);
							}
							runOnUiThread(new Runnable() {
								public void run() {
									if(dataList!=null){
										for(int d=0;d<dataList.length;d++) {
											try {
												JSONObject c  = Jresults.getJSONObject(i);
												if (d == 0) {
													mResultData[d].setResult(tv.getText().toString()+ "\n"+dataArray[d]+" "+ dataList[d]);
												} else {
													String temp_item = dataArray[d];
													String temp_heat = dataList[d];
													if (!((dataArray[d - 1].equals(temp_item)) && (dataList[d - 1].equals(temp_heat)))) {								
														mResultData[d].setResult(tv.getText().toString()+"\n"+ dataArray[d]+" "+dataList[d]);
													}
												}
											} catch (Exception ex) {
												ex.printStackTrace();
											}
										}
									}else{
										C.ToastShort(context, "Results for this event not available or posted yet");
									}
								}
							});
							runOnUiThread(new Runnable() {
								public void run() {
									setupListView();	
								}
							});
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					return null;
				}
			
			
		protected void onPostExecute(String file_url) {
			C.progressStop();
		}
	}
	/**
	 * Run from pull-to-refresh. It refetches the event and rebuilds the header, keys, categories,
	 * abbreviation arrays and button row; the result list is left as it was.
	 */
	class LoadButtons extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			C.progressStart(context, "Loading Data...", "Please Wait");

		}

		/**
		 * getting All events from url
		 */
		protected String doInBackground(String... args) {
					datas = new ArrayList<ResultData>();
					String eid = id;
					url = C.EVENT+eid;
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					JSONObject json = jParser.makeHttpRequest(url, "GET", params);
					 try {
						String status = json.getString(TAG_STATUS);
						if(status != null) {
							JSONObject data = json.getJSONObject(TAG_DATA);
							String name = (String) data.get("name");
							
					
							runOnUiThread(new Runnable() {
								public void run() {
									header.setText(name);
									
								}
							});
							
							JSONArray JCategory = data.getJSONArray("categories");
							// Key 0 is remapped to a fresh ["All"] list on every reload.
							category= new ArrayList<String>();
							abbr= new ArrayList<String>();
							akey= new ArrayList<String>();
							category.add("All");
							categories.put(0, category);
							// The type ids read before are dropped; key 0 ("All") stays first.
							keys.subList(1, keys.size()).clear();
							JSONArray JeventType = data.getJSONArray("eventTypes");
							for(int i=0;i<JeventType.length();i++)							{
								try {
									category= new ArrayList<String>();
									JSONObject c = JeventType.getJSONObject(i);
									int key = Integer.parseInt(c.getString("id"));
									// Storing each json item in variable
									category.add("Men's "+c.getString("name"));
									category.add("Women's "+c.getString("name"));
									String abkey = c.getString("id");
									String abb = c.getString("abbreviation");
									abbr.add(abb);
									akey.add(abkey);
								  	dataAbbr = abbr.toArray(new String[abbr.size()]);
								  	dataAkey = akey.toArray(new String[akey.size()]);
									// put replaces the labels of a type seen before. Types missing
									// from the new response stay in the map but no longer in keys,
									// so they get no button.
									categories.put(key, category);
									keys.add(key);
								} catch (JSONException ex) {
									ex.printStackTrace();
								}
							}	
						
							runOnUiThread(new Runnable() {
								public void run() {
									// The old buttons give way to the reloaded ones, and the
									// mark starts again at "All".
									ll.removeAllViews();
									position = 0;
									for(int i=0;i < keys.size(); i++){				
										
										 List<String> local = categories.get(keys.get(i));
										 for(int j = 0; j<local.size(); j++) {
											 Button button = new Button(context);
											 button.setBackgroundColor(Color.TRANSPARENT);
											 ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
												        ViewGroup.LayoutParams.MATCH_PARENT,
												        ViewGroup.LayoutParams.WRAP_CONTENT);
											 button.setText(Html.fromHtml("<b><strong><strong><big><big><big>"+local.get(j)+"<big><big><big><strong><strong><b>"));
											 Typeface font = Typeface.createFromAsset(getAssets(), "PTN57F.ttf");
											button.setTypeface(font, Typeface.BOLD);
											 button.setPaintFlags(button.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
											 // As in the first load, both buttons of a type take
											 // the type id, and All takes 0.
											 button.setId(keys.get(i));
											 button.setTag(Html.fromHtml("<b><strong><strong><big><big><big>"+local.get(j)+"<big><big><big><strong><strong><b>"));
											 button.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
											
													
													int scrollX = v.getLeft() - (disp.getWidth()/2) + (v.getWidth()/2);
													hsv.smoothScrollTo(scrollX, 0);
												
													String men = "Men";
													String women = "Women";
													
													Log.v("v.getleft is :", String.valueOf(v.getLeft()));
													Log.v("disp width / 2 is :", String.valueOf(disp.getWidth()/2));
													Log.v("v.getwidth / 2 is :", String.valueOf(v.getWidth()/2));
													Log.v("scroll x is", String.valueOf(scrollX));
												
													// trying to change the previous button
													Button previousBtn = (Button) ll.getChildAt(position);
													
													
													previousBtn.setText(Html.fromHtml("<b><strong><strong><big><big><big>"+ll.getChildAt(position).getTag().toString()+"<big><big><big><strong><strong><b>"));
													Log.v("previous text is", previousBtn.getText().toString());
													
													// Because the row was rebuilt with position reset to
													// 0, this lookup indexes the new buttons.
													position = ll.indexOfChild(v);
													// sets the clicked button's color
													 Button clickedBtn = (Button) ll.getChildAt(position);
														 
													ym = v.getId();
													String clickedItem = v.getTag().toString();
													
													clickedBtn.setText(Html.fromHtml("<b><font color='#FF9000'><strong><strong><big><big><big>"+v.getTag().toString()+"<big><big><big><strong><strong></font><b>"));
														if(clickedItem.equalsIgnoreCase("All")){
															Log.v("button on item click", clickedItem);
												
															new LoadAllValues().execute();
														}
													
														else if(clickedItem.startsWith(men)){
															Log.d("button on item click", String.valueOf(clickedItem.startsWith(men)));
										
															
															val = "M";
															cid = String.valueOf(button.getId());
															Log.d("cid Value dataAbbr ", cid);
													
															new LoadMenValues().execute();
														}
														else if(clickedItem.contains(women)){
															Log.d("button on item click", String.valueOf(clickedItem.startsWith(women)));
															
															val = "W";
															cid = String.valueOf(button.getId());
															Log.d("cid Value dataAbbr ", cid);
													
															new LoadWomenValues().execute();
														}
															
												}
											}); 
											 ll.addView(button, lp);
										 }
										// The dialog opened in onPreExecute is stopped once
										// the buttons are added, and by onPostExecute when the
										// response could not be read.
										C.progressStop();
									}
								}
							});
							
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					return null;
				}
			
			
		protected void onPostExecute(String file_url) {
			C.progressStop();
		}
	}
	/**
	 * Background Async Task to load the men's results by making HTTP Request
	 * */
	class LoadMenValues extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			C.progressStart(context, "Loading Data...", "Please Wait");
		}

		/**
		 * getting All values from url
		 * */
		protected String doInBackground(String... args) {
        	// Reads val and cid, which the click handler set before execute. It scans the parallel
        	// dataAbbr and dataAkey arrays for the type id and keeps the abbreviation of the last
        	// match; with no match, abbrKey stays null.
        	String ecate1 = val;
    		String tid = cid;
    		String eids = id;
    		abbrKey = null;
			dataM=null;
			dataM1=null;
			dataAM=new ArrayList<String>();
			dataAM1=new ArrayList<String>();
			final ArrayList<String> dataArrM= new ArrayList<String>();
			
			datas = new ArrayList<ResultData>();
    		int a=0;
    			// A Men's button exists only for a type whose abbreviation was stored, so dataAbbr
    			// is set whenever this task runs.
    			while(a!=dataAbbr.length)   			
    			{
		 			Log.d("Abbr Array== ", dataAbbr[a]);
		 			Log.d("Abbr Key== ", dataAkey[a]);
		 			
		 			
	    				if(tid.equals(dataAkey[a])) {
	    				
		    					abbrKey =dataAbbr[a];
					    			
	    					Log.d("abbrKey Value dataAbbr ", abbrKey);
		    				}
		    					a++;
		    					
	    					
	    				}
	    				
		    				// Example: id "12", val "M" and cid "3" request C.EVENT + "12/M/3".
		    				String str = eids+"/"+ecate1+"/"+tid;
		    				Log.d("str", str);
		    				url = C.EVENT+str;
		    				List<NameValuePair> params = new ArrayList<NameValuePair>();
		    				// getting JSON string from URL
		    				JSONObject json = jParser.makeHttpRequest(url,
		    						"GET", params);
		    				// Check your log cat for JSON reponse
		    				Log.d("All Products: ", json.toString());
		    				
		    				try {
		    					// Checking for SUCCESS TAG
		    					String status = json.getString(TAG_STATUS);
		    					Log.d("status", "status");
		    					if(status !=null){
		    						Log.d("sucess", "success");

            						JSONObject data = json.getJSONObject(TAG_DATA);
            						Log.d("data", "data");
            						Log.d("All data: ", data.toString());
									// Here results is an object keyed by abbreviation. A missing
									// key gives an empty array, which means zero rows, dataM1 left
									// null, and the toast.
									JSONObject res = data.getJSONObject("results");
		            				Log.d("results", "results");
		            				JSONArray Jresults = res.has(abbrKey) ? res.getJSONArray(abbrKey) : new JSONArray();
		            				Log.d("All results: ", Jresults.toString());
		            				int length = Jresults.length();
									mResultData = new ResultData[length];
									for (int i = 0; i < length; i++) {
										ResultData custom = new ResultData(0);
										try {
											dataM=null;
											dataM1=null;
											JSONObject c = Jresults.getJSONObject(i);
												mResultData[i]=new ResultData(0);
											
												evename =("Event Name");
													evetype = (c.getString("item_name"));
													// dataAM and dataAM1 were reset at the start of this
													// task, so dataM and dataM1 index the same rows as
													// mResultData.
													dataAM.add(c.getString("item_name"));		  	
												  	dataM = dataAM.toArray(new String[dataAM.size()]);
												  	heat = (c.getString("heat"));
													dataAM1.add(c.getString("heat"));		  	
												  	dataM1 = dataAM1.toArray(new String[dataAM1.size()]);
												  	mResultData[i].setPlace((c.getString(TAG_PLACE)));
												  	raff = (c.getString("affiliation"));
													rname = (c.getString("name"));
													if((rname.equals(""))||(rname.equals(", "))){				
														rname = "";
														raffname = raff;
													}else{
														rname ="("+c.getString("name")+")";
														raffname = raff+"\n"+rname;
													}
													
													mResultData[i].setTeam(raffname);
													mResultData[i].setBow((c.getString("bow_number")));
													mResultData[i].setTime((c.getString("final_result")));
												
										} catch (JSONException ex) {
											ex.printStackTrace();
										}
										datas.add(custom);
									}
									runOnUiThread(new Runnable() {
										public void run() {
											// Same header marking as the All load, using dataM for
											// item names and dataM1 for heats.
											if(dataM1!=null){
												for(int d=0;d<dataM1.length;d++) {
													try {
														JSONObject c  = Jresults.getJSONObject(i);
															if (d == 0) {
																mResultData[d].setResult(tv.getText().toString()+ "\n"+dataM[d]+" "+ dataM1[d]);
																
															} else {
																String temp_item = dataM[d];
																String temp_heat = dataM1[d];
																if (!((dataM[d - 1].equals(temp_item)) && (dataM1[d - 1].equals(temp_heat)))) {								
																	mResultData[d].setResult(tv.getText().toString()+"\n"+ dataM[d]+" "+dataM1[d]);
																}
															}
														} catch (Exception ex) {
															ex.printStackTrace();
														}
												}
											}else{
												C.ToastShort(context, "Results for this event not available or posted yet");
											}
										}
									});
		    						runOnUiThread(new Runnable() {
		    							public void run() {
		    								
		    								setupListView();	
		    							}
		    						});
		    						
		    					}
		    				} catch (JSONException e) {
		    					e.printStackTrace();
		    				}
			 			
		            
		        return null;
		
		}
		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		protected void onPostExecute(String file_url) {
			C.progressStop();
	}
	}
	   class LoadWomenValues extends AsyncTask<String, String, String> {

			/**
			 * Before starting background thread Show Progress Dialog
			 * */
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				C.progressStart(context, "Loading Data...", "Please Wait");		
			}

			/**
			 * getting All values from url
			 * */
			protected String doInBackground(String... args) {
				// Mirrors LoadMenValues with val set to W. dataName and dataNames hold item names,
				// and dataBow and dataBows hold heats.
				String ecate1 = val;
	    		String tid = cid;
	    		String eids = id;
	    		abbrKey = null;
				dataName=null;
				dataBow=null;
				dataNames=new ArrayList<String>();
				dataBows=new ArrayList<String>();
				final ArrayList<String> dataArrW= new ArrayList<String>();
				
				datas = new ArrayList<ResultData>();
	    		int a=0;
	    			while(a!=dataAbbr.length)   			
	    			{
			 			Log.d("Abbr Array== ", dataAbbr[a]);
			 			Log.d("Abbr Key== ", dataAkey[a]);
			 			
			 			
		    				if(tid.equals(dataAkey[a])) {
		    				
			    					abbrKey =dataAbbr[a];
						    			
		    					Log.d("abbrKey Value dataAbbr ", abbrKey);
			    				}
			    					a++;
		    					
	    					}
	    				
		    				// Builds the same event/sex/type path as the men's task, for example
		    				// C.EVENT + "12/W/3".
		    				String str = eids+"/"+ecate1+"/"+tid;
		    				Log.d("str", str);
		    				
		    				url = C.EVENT+str;
		    				
		    				List<NameValuePair> params = new ArrayList<NameValuePair>();
		    				JSONObject json = jParser.makeHttpRequest(url,"GET", params);
		    				Log.d("All Products: ", json.toString());
		    				
		    				try {
		    					// Checking for SUCCESS TAG
		    					String status = json.getString(TAG_STATUS);
		    					Log.d("status", "status");
		    					if(status !=null){
		    						Log.d("sucess", "success");

            						JSONObject data = json.getJSONObject(TAG_DATA);
            						Log.d("data", "data");
            						Log.d("All data: ", data.toString());

									JSONObject res = data.getJSONObject("results");
		            				Log.d("results", "results");
		            				
		            				// A missing abbreviation key gives an empty array, which
		            				// leaves dataBow null and shows the toast.
		            				JSONArray Jresults = res.has(abbrKey) ? res.getJSONArray(abbrKey) : new JSONArray();
		            				Log.d("All results: ", Jresults.toString());
		            				int length = Jresults.length();
									mResultData = new ResultData[length];
									for (int i = 0; i < length; i++) {
										ResultData custom = new ResultData(0);
										try {
											dataName=null;
											dataBow=null;
											JSONObject c = Jresults.getJSONObject(i);
												mResultData[i]=new ResultData(0);
											
												evename =("Event Name");
												evetype = (c.getString("item_name"));
													dataNames.add(c.getString("item_name"));		  	
												  	dataName = dataNames.toArray(new String[dataNames.size()]);
												  	heat = (c.getString("heat"));
													dataBows.add(c.getString("heat"));		  	
												  	dataBow = dataBows.toArray(new String[dataBows.size()]);
												  	mResultData[i].setPlace((c.getString(TAG_PLACE)));
												  	raff = (c.getString("affiliation"));
													rname = (c.getString("name"));
													if((rname.equals(""))||(rname.equals(", "))){				
														rname = "";
														raffname = raff;
													}else{
														rname ="("+c.getString("name")+")";
														raffname = raff+"\n"+rname;
													}
													
													mResultData[i].setTeam(raffname);
													mResultData[i].setBow((c.getString("bow_number")));
													mResultData[i].setTime((c.getString("final_result")));
		
										} catch (JSONException ex) {
											ex.printStackTrace();
										}
										datas.add(custom);
									}
									 runOnUiThread(new Runnable() {
										public void run() {
											// Headers are placed where the item name in dataName
											// or the heat in dataBow changes from the previous
											// row.
											if(dataBow!=null){
													for(int d=0;d<dataBow.length;d++) {	
													try {
														JSONObject c  = Jresults.getJSONObject(i);
															if (d == 0) {
																mResultData[d].setResult(tv.getText().toString()+"\n"+dataName[d]+" "+dataBow[d]);
																
															} else {
																String temp_item = dataName[d];
																String temp_heat = dataBow[d];
																if (!((dataName[d - 1].equals(temp_item)) && (dataBow[d - 1].equals(temp_heat)))) {								
																	mResultData[d].setResult(tv.getText().toString()+"\n"+dataName[d]+" "+ dataBow[d]);
																}
															}
														} catch (Exception ex) {
															ex.printStackTrace();
														}
													
												}
											}else{
												C.ToastShort(context, "Results for this event not available or posted yet");
											}
										}
									});
		    							runOnUiThread(new Runnable() {
		    							public void run() {
		    								
		    								setupListView();	
		    							}
		    						});
		    						
		    					}
		    				} catch (JSONException e) {
		    					e.printStackTrace();
		    				}
			 			
			            
			        return null;
			
			}
			/**
			 * After completing background task Dismiss the progress dialog
			 * **/
			protected void onPostExecute(String file_url) {
				C.progressStop();
		}
		} 
/**
 * Builds a new adapter over the current mResultData on each call and removes the row dividers.
 */
private void setupListView() {        
       ResultArrayAdapter raa = new ResultArrayAdapter(this, mResultData);
       mResultList.setAdapter(raa);
       mResultList.setDivider(null);
       mResultList
               .setDividerHeight(0);
       // On ACTION_DOWN the parent is asked not to intercept touches, so the list can scroll
       // vertically inside the horizontal scroll view; on ACTION_UP the parent may intercept
       // again.
       mResultList.setOnTouchListener(new View.OnTouchListener() {
       	@Override
       	public boolean onTouch(View v, MotionEvent event) {
       	int action = event.getAction(); 
       switch (action) 
       {
       case MotionEvent.ACTION_DOWN:  v.getParent()
       	.requestDisallowInterceptTouchEvent(true);
       	break;

       	case MotionEvent.ACTION_UP:
       		// Allow ScrollView to intercept touch events.
       		v.getParent().requestDisallowInterceptTouchEvent(false);
       		break;
       	}
       	// The event is passed to the list itself and true is returned, so the list consumes every
       	// touch it receives.
       	v.onTouchEvent(event); 
       	return true;
       	}
       	});
	}
	@Override
	protected void onDestroy() {
		// Stops the Volley queue created in onCreate before the activity is destroyed.
		queue.stop();
		super.onDestroy();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		// Returning true lets the inflated activity_main menu be shown.
		return true;
	}
}
