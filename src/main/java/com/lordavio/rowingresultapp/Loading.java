/*
 * Shows a splash layout for about half a second on a background thread. It then starts
 * MainActivity with the current month's start and end as yyyyMMdd strings, and closes itself.
 */
package com.lordavio.rowingresultapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import java.util.Calendar;

public class Loading extends Activity {

	String month,startDate,endDate,endMonth;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	
		
		
		Thread logoTimer = new Thread() {
			@Override
			public void run() {
				try {
					int logoTimer = 0;
					// Five 100 ms sleeps make the 500 ms delay.
					while (logoTimer < 500) {
						sleep(100);
						logoTimer = logoTimer + 100;
					}
					Calendar c=Calendar.getInstance(); 
					// Calendar.MONTH counts from 0, hence the +1; a one-digit month is padded, so
					// index 2 gives "3", then "03", and startDate ends in "0301".
					int mnths=c.get(Calendar.MONTH);
					int yrs=c.get(Calendar.YEAR);
					month=String.valueOf(mnths+1);
					startDate=""+String.valueOf(yrs)+""+month+"01";
					if(month.length()<2)
					{
						startDate=""+String.valueOf(yrs)+"0"+month+"01";
					}
					endMonth=String.valueOf(mnths+1);
					// The day part is always 31, whatever the month's length.
					endDate=""+String.valueOf(yrs)+""+endMonth+"31";
					if(endMonth.length()<2)
					{
						endDate=""+String.valueOf(yrs)+"0"+endMonth+"31";
					}
					Intent i = new Intent(getApplicationContext(),MainActivity.class);
					i.putExtra("mnyr", startDate);
					i.putExtra("mnyr1", endDate);
					startActivity(i);

				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally 
				{

					// In finally so the splash closes even when the sleep is interrupted and
					// MainActivity was never started.
					finish();
				}
			}
		};
		logoTimer.start();
	}

}
