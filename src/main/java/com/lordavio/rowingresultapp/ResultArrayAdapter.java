/*
 * Shows an array of ResultData rows in a list, one inflated results_data layout per row. Each
 * newly inflated row has its five TextViews looked up once, given the Arial asset font and
 * subpixel text, and stored as a Holder in the view's tag. Recycled views reuse that Holder, so
 * only the text and background colour are set on every call. The adapter keeps the context for
 * loading assets and an inflater taken from the system service at construction.
 */
package com.lordavio.rowingresultapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public class ResultArrayAdapter extends ArrayAdapter<ResultData>{

    Context context;
    List<ResultData> datas;
    String subject;
    private LayoutInflater mInflater;

    public ResultArrayAdapter(Context context, ResultData[] mResultData) {
        super(context, R.layout.results_data, mResultData);
        this.context = context;
        datas = Arrays.asList(mResultData);
        mInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        View listItem = convertView;

        // The item is read before the branch because both new and recycled views bind from it.
        ResultData custom = getItem(position);


        // A null convertView means no recycled row is available, so the layout is inflated with
        // attachToRoot false and the list attaches it itself.
        if (convertView == null) {
            listItem = mInflater.inflate(R.layout.results_data, parent, false);

            holder = new Holder();

            holder.result = (TextView) listItem.findViewById(R.id.event_result);
            holder.place = (TextView) listItem.findViewById(R.id.txt_place);
            holder.team = (TextView) listItem.findViewById(R.id.txt_team);
            holder.time = (TextView) listItem.findViewById(R.id.txt_time);
            holder.bow = (TextView) listItem.findViewById(R.id.txt_bow);

            // The font is loaded from assets only when a row is inflated, not on rebind; recycled
            // rows keep the typeface and paint flags they were given here.
            Typeface font = Typeface.createFromAsset(context.getAssets(), "arial.ttf");
        /*Display results in the Arial font*/
            holder.result.setTypeface(font);
            holder.place.setTypeface(font);
            holder.team.setTypeface(font);
            holder.time.setTypeface(font);
            holder.bow.setTypeface(font);
        /*Enable subpixel text positioning for all the text fields*/
            holder.result.setPaintFlags(holder.result.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            holder.place.setPaintFlags(holder.place.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            holder.team.setPaintFlags(holder.team.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            holder.time.setPaintFlags(holder.time.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            holder.bow.setPaintFlags(holder.bow.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);


            // The tag carries the Holder so that the else branch can skip the findViewById
            // lookups.
            listItem.setTag(holder);
        } else {
            holder = (Holder) listItem.getTag();
        }
//       Assign the values to corresponding id
        holder.result.setText(custom.getResult());
        holder.place.setText(custom.getPlace());
        holder.team.setText(custom.getTeam());
        holder.time.setText(custom.getTime());
        holder.bow.setText(custom.getBow());


        // Set on every bind, because a recycled view still shows the colour of the row it held
        // before.
        listItem.setBackgroundColor(this.getItem(position).getBackgroundColor());


        return listItem;
    }

    protected void startActivity(Intent i) {
    }


    /**
     * Caches one row's TextViews; there is one instance per inflated view, reused by every later
     * bind of that view.
     */
    private static class Holder {
        public TextView result;
        public TextView heat;
        public TextView place;
        public TextView bow;
        public TextView team;
        public TextView time;
    }


}
