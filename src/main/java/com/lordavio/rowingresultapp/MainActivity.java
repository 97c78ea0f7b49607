/*
 * Shows a horizontal strip of month buttons for the current year and lists each chosen month's
 * events, fetched from a web service, in a horizontal list. onCreate calls find() and then
 * addView() to build the strip, creates the Volley queue, loads the range passed in the intent,
 * and calls selectToday(), which clicks the current month's button. A month click centres the
 * strip, restores the previously highlighted button using the static position field, highlights
 * the new one and calls assignValues with a yyyyMMdd start and end. The response or error listener
 * rebuilds mCustomData, and setupListView installs a fresh adapter. A pull-to-refresh appends
 * twelve more month buttons through addView.
 */
package com.lordavio.rowingresultapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshHorizontalScrollView;
import com.lordavio.rowingresultapp.service.JsonParser;
import com.lordavio.rowingresultapp.service.Webservices;
import com.lordavio.rowingresultapp.util.C;
import com.meetme.android.horizontallistview.HorizontalListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

@SuppressLint("NewApi")
public class MainActivity extends Activity {
	/**
	 * Rebuilt on every response: one element per entry of the response array, or a single blank
	 * element when results are absent or the request fails.
	 */
	private CustomData[] mCustomData;
	private HorizontalListView mHlvCustomListWithDividerAndFadingEdge;
	private HorizontalListView hlv;
	PackageManager pkgnm;
	ActivityManager am;
	/**
	 * Month is 1-based so it can be compared with the button tags set in addView.
	 */
	static int curMonth;
	static int curYear;
	static int curDate;


	LinearLayout ll;
	/**
	 * START_YEAR and END_YEAR are both set to the current year, so each addView call adds exactly
	 * twelve buttons.
	 */
	static int START_YEAR;
	static int END_YEAR;
	String dateyrmn;
	String dateyrmn1;
	int flag;
	int bd;
	String date;
	 String cdate;
	 String cmnth;
	 int i = 0;
	 int bt = 10;
	 int bid;
	 
	 
	 static int previous = -1;
	 static int pos = 0;

	 Context context = this;
	 RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
	 Activity activity;
	 ImageButton today;
	 Webservices web;
	 Webservices web1;
	 int ym;
	 String yr;
	 String mnyr;
	 String mnyr1;
	 /**
	  * Index in ll of the highlighted month button; it starts at 0, so the first click restores
	  * the text of child 0.
	  */
	 static int position;
	 String mnth;
	 Display disp;
	 ProgressDialog pDialog;
	  HorizontalScrollView hsv;
	 
	 
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);	
		
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		

       // Relaxes StrictMode's thread policy so that work done on the main thread is not flagged,
       // on API levels above 10.
       if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
           StrictMode.ThreadPolicy policy = 
            new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        Intent i=getIntent();
      
        // These extras become the from and to parts of the first events request; a missing extra
        // concatenates as "null".
        mnyr=i.getStringExtra("mnyr");
        mnyr1=i.getStringExtra("mnyr1");
        
		
				
		  
         hlv = (HorizontalListView)findViewById(R.id.hlvCustomListWithDividerAndFadingEdge);    
        
        
        
      
        
       // create pull to refresh for horizontal scroll view
        mPullRefreshScrollView = (PullToRefreshHorizontalScrollView) findViewById(R.id.hsv);

        // set pull up/down listener
        mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<HorizontalScrollView>() {
			// GetDataTask's background step does nothing, so the refresh work happens in
			// onPostExecute on the main thread.
			public void onRefresh(PullToRefreshBase<HorizontalScrollView> refreshView) {
				new GetDataTask().execute();
			}

			
		});

     hsv = mPullRefreshScrollView.getRefreshableView();
        
        

		
	 	 //find current month and year
		Calendar c = Calendar.getInstance();

				
		 // Calendar.MONTH is zero-based, so adding 1 gives 1..12.
		 curMonth = (c.get(Calendar.MONTH) + 1);
		 curYear = c.get(Calendar.YEAR);
		  curDate= c.get(Calendar.DATE);
		 cmnth = c.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US);
		
		 
		  cdate = String.valueOf(curDate);
		
		 	
		START_YEAR = curYear;
		
		
		END_YEAR = curYear ;
		
		// find() must run first, because addView adds to ll, and the click handlers use disp and
		// hsv.
		find();
		addView(START_YEAR, END_YEAR);	
		
		datas = new ArrayList<CustomData>();
		
		queue = Volley.newRequestQueue(this);
		
		// selectToday below clicks the current month, which starts another assignValues; both
		// requests share the one queue.
		assignValues(mnyr, mnyr1);
		
		today = (ImageButton) findViewById(R.id.today);
		today.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				
			  
				selectToday();
				
			}
		});
		
		// GetCurrentDate calls selectToday again after an empty background step, so the current
		// month is clicked a second time.
		selectToday();
		new GetCurrentDate().execute();
		
		
		
		
		
	}
	
	/**
	 * Requests C.EVENTS + mn + "/" + mn1, such as "Y0301/Y0331" for month 3 of year Y, with a
	 * progress dialog shown until a listener stops it.
	 */
	private void assignValues(String mn, String mn1) {
	 
		C.progressStart(context, "Loading Data...", "Please Wait");
		
		
		datas = new ArrayList<CustomData>();
		 
		
		// The activity's one Volley queue sends the request, and the response fills mCustomData on
		// the main thread.
		final String  fromTo  = mn + "/" + mn1 ;

		StringRequest req = new StringRequest(Request.Method.GET,C.EVENTS+fromTo, new Response.Listener<String>() {

			public void onResponse(String response) {
				
				JsonParser jp = new JsonParser(response);
				
				// A null "data" value is the normal case and the body is read as an array; a
				// non-null one means no results.
				if(jp.getValue("data")==null){
					int len = jp.getArrLength(response);
			
					// If an exception is thrown before mCustomData[i] is assigned, that slot stays
					// null and is passed to the adapter as null.
					mCustomData = new CustomData[len];
				
					for(int i =0; i < len ; i++){
						CustomData cust = new CustomData(0);
						
						try {
							
							JsonParser jo = new JsonParser(jp.getObjectFromArr(i));
							
						
							mCustomData[i] = new CustomData(0);
							mCustomData[i].setHeader(jo.getValue("name"));
							mCustomData[i].setdId(jo.getValue("id"));
							// split(" ", 2) keeps the text before the first space, so a "date
							// time" value keeps only the date; with no space, the whole string is
							// kept.
							String dt[] = jo.getValue("event_start").split(" ",2);
							
							 mCustomData[i].setId(dt[0]); //event_start
						    mCustomData[i].setSubject(jo.getValue("group_type_name"));
							
							
							String mcity = jo.getValue("city");
							String mstate = jo.getValue("state");
							String mcountry = jo.getValue("country");
							
							// City, state and country are joined with commas and no spaces.
							mCustomData[i].setDoAssignment(mcity +"," + mstate+","+mcountry);
							
							mCustomData[i].setDoSubmission(jo.getValue("competitor_count"));		
							
							mCustomData[i].setResult(jo.getValue("result"));
							Log.d("result Value--", "" + jo.getValue("result"));						
						} catch (JSONException e) {
							
							e.printStackTrace();
						}
					
						
					
						datas.add(cust);
					
					}

				setupListView();
				}
				else{
					
					C.progressStop();
					
					C.ToastShort(context, "Event has not yet posted these results");
					 			
					
					// A single blank element replaces the previous month's rows, so the list no
					// longer shows stale events.
					mCustomData = new CustomData[1];
					
					mCustomData[0] = new CustomData(0);
					mCustomData[0].setHeader("");
					mCustomData[0].setdId("");
					
					mCustomData[0].setId("");
				    mCustomData[0].setSubject("");
									
					mCustomData[0].setDoAssignment("");
					
					mCustomData[0].setDoSubmission("");			
					
					mCustomData[0].setResult("");
					
					setupListView();
					
		
					C.ToastShort(context, "Event has not yet posted these results");
					 
					}

					C.progressStop();
							
			}
		},new Response.ErrorListener() {

			// Any Volley failure shows the same single blank row as the no-results case.
			public void onErrorResponse(VolleyError arg0) {
				
				C.ToastShort(context, "Please check your network connection");

			C.progressStop();
				
				mCustomData = new CustomData[1];
				
				mCustomData[0] = new CustomData(0);
				mCustomData[0].setHeader("");
				mCustomData[0].setdId("");
				
				mCustomData[0].setId("");
			    mCustomData[0].setSubject("");
								
				mCustomData[0].setDoAssignment("");
				
				mCustomData[0].setDoSubmission("");			
				
				mCustomData[0].setResult("");
				
				setupListView();
			 
				
			}
		});
		
		// The request runs asynchronously; both listeners run later on the main thread.
		queue.add(req);
		
	
		
	}
	
	/**
	 * Returns null in the background, so the task only defers selectToday to a later turn of the
	 * main thread.
	 */
	private class GetCurrentDate extends AsyncTask<Void, Void, String[]>{

		@Override
		protected String[] doInBackground(Void... arg0) {
			return null;
		}
		
		@Override
		protected void onPostExecute(String[] result) {
			
			selectToday();
			
			super.onPostExecute(result);
		}
		
		
		
	}
	
	protected AsyncTask<Void, Void, Void> assignValues;
	
	private class GetDataTask extends AsyncTask<Void, Void, String[]>{
		@Override
		protected String[] doInBackground(Void... arg0) {
			
			return null;
		}
		
		@Override
		protected void onPostExecute(String[] result) {
			
			// Resets the pull-to-refresh header; without this call the refresh indicator stays
			// visible.
			mPullRefreshScrollView.onRefreshComplete();		
		
		// Appends another twelve buttons for the same year to ll on every refresh.
		addView( START_YEAR,  END_YEAR);

			super.onPostExecute(result);
		}
	}

	
	PullToRefreshHorizontalScrollView mPullRefreshScrollView;
	List<CustomData> datas;
	RequestQueue queue;
	
	@Override
	protected void onDestroy() {
		// Stops the queue so that it dispatches no requests after the activity is destroyed.
		queue.stop();
		super.onDestroy();
	}
	
	/**
	 * Walks ll's children, matching the button id (year) and tag (month) against curYear and
	 * curMonth, and clicks the match. The loop ends only by setting cntnt to 0 on a match, so it
	 * relies on addView having created the current month's button.
	 */
	private void selectToday()
	{
		C.progressStop();
		
		
		int i = 0;
		int cntnt = ll.getChildCount();
		
		do
		{
			if(curYear == ll.getChildAt(i).getId())
			{
				Log.e("year", String.valueOf(ll.getChildAt(i).getId()));
				if(curMonth == (Integer) ll.getChildAt(i).getTag())
				{					
					Log.e("month", String.valueOf(ll.getChildAt(i).getTag()));
					ll.getChildAt(i).performClick();
					
					cntnt = 0;
				}
				
			}
			i++;
		} while (cntnt != 0);
		
	
	}
	private void addView(int f,int l)
	{
		// Years run from f to l inclusive; the month counter is the field i, so it holds 13 after
		// addView returns.
		for( int k =f ; k<=l; k++)
		{
			
			for( i = 1; i<=12;i++)
			
			{		
				
				Button tv = new Button(this);
				 tv.setBackgroundColor(Color.TRANSPARENT);
				
				String str = monthyr(i);
				
				// The click handler later reads the first four characters of this text as the
				// year, so a four-digit year is assumed.
				tv.setText(Html.fromHtml(k+ "<br><b><strong><strong><strong><big><big><big>" + str +"<big><big><big><strong><strong><strong><b>"));
				
				
				// The id holds the year and the tag the month (1..12); selectToday and onClick
				// decode both, and buttons of the same year share one id.
				tv.setId(k);
				tv.setTag(i);
				
				ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				
				tv.setTextColor(Color.parseColor("#1F383C"));
				

				Typeface tf = Typeface.createFromAsset(getAssets(), "PTN57F.ttf");
				tv.setTypeface(tf);
				tv.setPaintFlags(tv.getPaintFlags()| Paint.SUBPIXEL_TEXT_FLAG);

				View.OnClickListener list = new View.OnClickListener() {

					public void onClick(View v) {
						
						// Setting scroller in center of screen
						hsv.smoothScrollTo(
								(v.getLeft() - (disp.getWidth() / 2) + v.getWidth() / 2), 0);
					
						// Rewrites the previously highlighted button's text without the orange
						// colour, before position moves to the clicked button.
						Button btn = (Button) ll.getChildAt(position);

						
						String s = btn.getText().toString();
						int s1 = Integer.parseInt(s.substring(0, 4));
												
						String s2 = s.substring(4, 8);
						
						
						btn.setText(Html.fromHtml(s1+"<br><b><strong><strong><strong><big><big><big>" + s2 +"<big><big><big><strong><strong><strong><b>"));
					
						position = ll.indexOfChild(v);
						final Button selectedbtn = (Button) ll.getChildAt(position);

					
					
						int year = v.getId();
						
						
						String str = monthyr((Integer)v.getTag());
						
						int m = ((Integer)v.getTag());
						
						
						String fstr = String.valueOf(m);
						String e1str = String.valueOf(m);
						
						
						
						
						// Start is year + month + "01", zero-padded for one-digit months: month 3
						// gives Y0301 and month 11 gives Y1101.
						String fstr1 = ((year +fstr)  + "01");
						
						
						if(fstr.length() < 2)
						{
							
							fstr1 = year +"0"+ fstr + "01";
							
						}
						
						String estr = "";
						
						// December ends on the first day of the next year (Y+1 then 0101); other
						// months end on day 31 whatever their length, for example Y0231 for month
						// 2. Only months 1..9 are re-padded below, so December keeps its next-year
						// value.
						if(m==12){
							
							int yr = year +1;
							estr = yr +"0101";
							
						}else{
						
						
							 estr = ((year +e1str) + "31");
							
						
						}
						
						if(e1str.length()<2)
						{
							
							estr = year +"0"+e1str + "31";
							
						}
						
						
						
						
					

						// Shows the selected month in orange (#FF9000).
						selectedbtn.setText(Html.fromHtml(year + "<br>" + "<b><font color='#FF9000'><strong><strong><strong><big><big><big>" + str + "<big><big><big><strong><strong><strong>" +"</font>"+ "<b>"));
												
						
						assignValues(fstr1, estr);
						
						
					}
				};
				tv.setOnClickListener(list);
				ll.addView(tv, lp);
			}
		}

	}

	/**
	 * Binds ll and the list view, and stores the default display that the click handler uses for
	 * centring.
	 */
	private void find()
	{
		
		
		ll = (LinearLayout) findViewById(R.id.ll);
		mHlvCustomListWithDividerAndFadingEdge = (HorizontalListView) findViewById(R.id.hlvCustomListWithDividerAndFadingEdge);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		WindowManager wm = (WindowManager) getBaseContext().getSystemService(
				Context.WINDOW_SERVICE);
		disp = wm.getDefaultDisplay();

	}
	/**
	 * Every 5 ms for two seconds, scrolls to an x offset equal to the milliseconds elapsed, moving
	 * the view towards about 2000 px.
	 */
	public void scrollRight( final HorizontalScrollView view) {
	    new CountDownTimer(2000, 5) {

	        public void onTick(long millisUntilFinished) {
	            view.scrollTo((int) (2000 - millisUntilFinished), 0);
	        }

	        public void onFinish() {}
	    }.start();
	}
	/**
	 * Maps 1..12 to three-letter uppercase abbreviations; any other value returns null.
	 */
	String monthyr(int m)
	{
		String mnth = null;
		switch(m)
		{
		case 1:
			mnth = "JAN";
			break;
		case 2:
			mnth = "FEB";
			break;
		case 3:
			mnth = "MAR";
			break;

		case 4:
			mnth = "APR";
			break;

		case 5:
			mnth = "MAY";
			break;

		case 6:
			mnth = "JUN";
			break;

		case 7:
			mnth = "JUL";
			break;

		case 8:
			mnth = "AUG";
			break;

		case 9:
			mnth = "SEP";
			break;
			
		case 10:
			mnth = "OCT";
			break;
		case 11:
			mnth = "NOV";
			break;
			
		case 12:
			mnth = "DEC";
			break;
		}
		
		
		return mnth;
		
	}
	/**
	 * Builds a new adapter from the current mCustomData each time, using the application context,
	 * and hides the progress dialog.
	 */
	private void setupListView() {
	
		C.progressStop();
		
		CustomArrayAdapter adapter = new CustomArrayAdapter(getApplicationContext(), mCustomData);
		
		mHlvCustomListWithDividerAndFadingEdge.setAdapter(adapter);
	}
}
