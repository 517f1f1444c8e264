/*
 * Shows one dish's name with a button that opens the detail screen for it. The listener reads the
 * detail field only when clicked, so assigning detail after the listener is attached still works;
 * a click starts DetailActivity with the dish id under "id" and shows the name in a long toast.
 */
package com.fendetra.lazymenu.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fendetra.lazymenu.bean.Detail;
import com.garveren.spzpart.DetailActivity;
import com.garveren.spzpart.R;

public class Dish extends RelativeLayout {
	private TextView tv_name;
	private Button bt_toDetail;
	private Detail detail;
	
	public Dish (Context context, Detail detail) {
		super(context);
		inflate(context, R.layout.dish, this);
		getElement();
		setListener();
		this.detail = detail;
		tv_name.setText(detail.getName());
	}

	private void getElement () {
		tv_name = (TextView) findViewById(R.id.dishName);
		bt_toDetail = (Button) findViewById(R.id.dishButton);
	}
	
	private void setListener () {
		bt_toDetail.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(getContext(), DetailActivity.class);
				in.putExtra("id", detail.getId());
				// The view's context need not be an Activity, and starting an activity from a
				// non-Activity context needs the new-task flag.
				in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getContext().startActivity(in);
				Toast t = Toast.makeText(getContext(), tv_name.getText()
						.toString(), Toast.LENGTH_LONG);
				t.show();
			}
		});
	}
	
}
