/*
 * Turns an array of CustomData into list rows built from the custom_data_view layout. A row is
 * inflated only when no recycled view is passed in. Its value views are then cached in a Holder
 * stored as the view's tag, and a ViewHolder is used once to set the fixed label texts and font.
 * Every call rebinds the Holder views from the item at that position, puts a fresh click listener
 * on the medal button and sets the row's background color.
 */
package com.lordavio.rowingresultapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lordavio.rowingresultapp.util.C;

import java.util.Arrays;
import java.util.List;

public class CustomArrayAdapter extends ArrayAdapter<CustomData> {

	private LayoutInflater mInflater;
	/**
	 * Views whose text changes per item; kept as the row's tag so recycled rows skip the
	 * findViewById lookups.
	 */
	private static class Holder {
		public TextView header;
		public TextView did;
		public TextView id;
		public TextView subject;
		public TextView assignment;
		public TextView submission;
		public TextView result;
		ImageButton results;
	}
	/**
	 * Label views filled once at inflation and never stored, so a recycled row keeps the labels it
	 * got when first built.
	 */
	private static class ViewHolder 
	{
		public TextView did1;
		public TextView id1;
		public TextView subject1;
		public TextView assignment1;
		public TextView submission1;
		public TextView result1;
	}
    Context context;
    List<CustomData> datas;
	 public CustomArrayAdapter(Context context, CustomData[] objects ) {
		 super(context, R.layout.custom_data_view, objects);
		 this.context=context;
		 datas=Arrays.asList(objects);
		 mInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

	 @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CustomData custom = getItem(position);
		 Holder h=null;
		 ViewHolder vh=null;
		 if (convertView == null) 
		 {
			 convertView = mInflater.inflate(R.layout.custom_data_view, parent, false);
			 h = new Holder();
			h.header = (TextView) convertView.findViewById(R.id.txt_head);
			h.result = (TextView) convertView.findViewById(R.id.resValue);
			h.did = (TextView) convertView.findViewById(R.id.txt_did);
			h.id = (TextView) convertView.findViewById(R.id.txt_id);
			h.subject = (TextView) convertView.findViewById(R.id.txt_subject);
	        h.assignment = (TextView) convertView.findViewById(R.id.txt_doassignment);
			h.submission = (TextView) convertView.findViewById(R.id.txt_dosubmission);
			h.results = (ImageButton)convertView.findViewById(R.id.medal);
			 vh = new ViewHolder();
			 vh.did1 = (TextView) convertView.findViewById(R.id.textView01);
			 // Finds the same resValue view as h.result, so font and flags are set twice on one
			 // view.
			 vh.result1 = (TextView) convertView.findViewById(R.id.resValue);
			 vh.id1 = (TextView) convertView.findViewById(R.id.textView1);
			 vh.subject1 = (TextView) convertView.findViewById(R.id.textView3);
			 vh.assignment1 = (TextView) convertView.findViewById(R.id.textView5);
			 vh.submission1 = (TextView) convertView.findViewById(R.id.textView7);
			 // The font is loaded from assets on each new inflation, not on reuse.
			 Typeface font = Typeface.createFromAsset(context.getAssets(), "arial.ttf");
			 h.header.setTypeface(font);
			 h.did.setTypeface(font);
			 h.result.setTypeface(font);
			 h.id.setTypeface(font);
			 h.subject.setTypeface(font);
			 h.assignment.setTypeface(font);
			 h.submission.setTypeface(font);
			 vh.did1.setTypeface(font);
			 vh.result1.setTypeface(font);
			 vh.id1.setTypeface(font);
			 vh.subject1.setTypeface(font);
			 vh.assignment1.setTypeface(font);
			 vh.submission1.setTypeface(font);
			// OR-ing keeps the existing paint flags and only adds subpixel text positioning.
			h.header.setPaintFlags(h.header.getPaintFlags() |Paint.SUBPIXEL_TEXT_FLAG);
			h.did.setPaintFlags(h.did.getPaintFlags() |Paint.SUBPIXEL_TEXT_FLAG);
			h.result.setPaintFlags(h.result.getPaintFlags() |Paint.SUBPIXEL_TEXT_FLAG);
			h.id.setPaintFlags(h.id.getPaintFlags() |Paint.SUBPIXEL_TEXT_FLAG);
			h.subject.setPaintFlags(h.subject.getPaintFlags() |Paint.SUBPIXEL_TEXT_FLAG);
			h.assignment.setPaintFlags(h.assignment.getPaintFlags() |Paint.SUBPIXEL_TEXT_FLAG);
			h.submission.setPaintFlags(h.submission.getPaintFlags() |Paint.SUBPIXEL_TEXT_FLAG);
			vh.did1.setPaintFlags(vh.did1.getPaintFlags() |Paint.SUBPIXEL_TEXT_FLAG);
			vh.result1.setPaintFlags(vh.result1.getPaintFlags() |Paint.SUBPIXEL_TEXT_FLAG);
			vh.id1.setPaintFlags(vh.id1.getPaintFlags() |Paint.SUBPIXEL_TEXT_FLAG);
			vh.subject1.setPaintFlags(vh.subject1.getPaintFlags() |Paint.SUBPIXEL_TEXT_FLAG);
			vh.assignment1.setPaintFlags(vh.assignment1.getPaintFlags() |Paint.SUBPIXEL_TEXT_FLAG);
			vh.submission1.setPaintFlags(vh.submission1.getPaintFlags() |Paint.SUBPIXEL_TEXT_FLAG);
			vh.did1.setText(Html.fromHtml("<strong><strong>Id<strong><strong>"));
			vh.id1.setText(Html.fromHtml("<strong><strong>Date<strong><strong>"));
			vh.subject1.setText(Html.fromHtml("<strong><strong>Type<strong><strong>"));
			vh.assignment1.setText(Html.fromHtml("<strong><strong>Location<strong><strong>"));
			vh.submission1.setText(Html.fromHtml("<strong><strong>Number of Competitors<strong><strong>"));
			convertView.setTag(h);
		} 
		else 
		{
		    // The cast relies on every recycled row coming from the inflate branch above, which is
		    // what puts a Holder in the tag.
		    h = (Holder)convertView.getTag();
		}
		h.header.setText(custom.getHeader());
		h.did.setText(custom.getdId());
		h.result.setText(custom.getResult());
		h.id.setText(custom.getId());
		h.subject.setText(custom.getSubject());
		h.assignment.setText(custom.getAssignment());
		h.submission.setText(custom.getSubmission());
		final Holder h1=h;
		// Set on every bind, replacing any listener a recycled row had, so the captured custom is
		// always the item now shown.
		h.results.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The check reads this row's item. An empty id disables this button instead of
				// opening anything.
				if(custom.getId().length()>0)
				{
					Log.d("result", h1.result.getText().toString());
					h1.results.setEnabled(true);
					// Posting is judged from the shown result text: any text containing "yes",
					// such as "yes" or "yes!", opens results, and anything else gets the toast.
					if(h1.result.getText().toString().contains("yes"))
					{
					Intent i=new Intent(context,Result.class);
					// NEW_TASK lets the start succeed even when the context is not an Activity.
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// The extra carries the did text shown in the row, not the id field checked
					// above.
					i.putExtra("id", h1.did.getText().toString());
					Log.d("id",h1.did.getText().toString());
					v.getContext().startActivity(i);
					}
					else
					{
						C.ToastShort(context, "Sorry... Results Not Posted Yet");
					}
				}
				else
				{
					h1.results.setEnabled(false);
				}		
			}
		});
		// Set on every bind so a recycled row does not keep the previous item's color.
		convertView.setBackgroundColor(getItem(position).getBackgroundColor());
		return convertView;
	}

	protected void startActivity(Intent i) {}

}
