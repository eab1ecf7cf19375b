/*
 * Shows a list of fifteen numbered sets and, when a row is tapped, opens ReadingActivity with a
 * "set" extra naming that set. The row labels and the extra are both built from the row index, so
 * they stay in step.
 */
package com.selneto.telugujokesi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class SelectionActivity extends Activity implements AdapterView.OnItemClickListener {
	ListView sets;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selection);

		String[] names=new String[15];
		for (int i=0;i<names.length;i++)
		{
			names[i]="Set "+(i+1);
		}
		sets=(ListView)findViewById(R.id.sets);
		sets.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		sets.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i=new Intent(this,ReadingActivity.class);
		// The position is zero-based, so adding one makes the extra match the label: tapping "Set
		// 3" at position 2 sends "set3".
		i.putExtra("set", "set"+(position+1));
		startActivity(i);
	}
}
