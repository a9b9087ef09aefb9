// Stand-in for the chat UI kit's ExpressionAdapter: a grid of expression images; items are
// SmileUtils field names (= drawable names, e.g. "ee_1") or "delete_expression".
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

public class ExpressionAdapter extends ArrayAdapter<String> {
	public ExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
		super(context, textViewResourceId, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = convertView != null ? (ImageView) convertView : new ImageView(getContext());
		Context context = getContext();
		imageView.setImageResource(context.getResources().getIdentifier(getItem(position), "drawable",
				context.getPackageName()));
		return imageView;
	}
}
