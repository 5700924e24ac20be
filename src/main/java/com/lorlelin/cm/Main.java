package com.lorlelin.cm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Fields for a combo input and two buttons. Update saves the combo through dbSetup, View opens
 * Combos. Opened from Combos with "edit" 1, it edits combo "cnum" of "arr" in place.
 */
public class Main extends Activity implements View.OnClickListener {
	EditText sqlCombo;
	Button sqlUpdate, sqlView;
	String old; // text of the combo being edited, null for a new one

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		sqlCombo = findViewById(R.id.sqlCombo);
		sqlUpdate = findViewById(R.id.sqlUpdate);
		sqlView = findViewById(R.id.sqlView);
		sqlUpdate.setOnClickListener(this);
		sqlView.setOnClickListener(this);

		Bundle extras = getIntent().getExtras();
		if (extras != null && extras.getInt("edit") == 1) {
			old = extras.getStringArrayList("arr").get(extras.getInt("cnum"));
			sqlCombo.setText(old);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sqlUpdate:
			String combo = sqlCombo.getText().toString();
			dbSetup entry = new dbSetup(Main.this);
			entry.open();
			if (old == null) {
				entry.createEntry(combo);
			} else {
				entry.updateEntry(old, combo);
				old = combo;
			}
			entry.close();
			Toast.makeText(getApplicationContext(), "Combo saved",
					Toast.LENGTH_SHORT).show();
			break;

		case R.id.sqlView:
			Class ourClass;
			try {
				ourClass = Class.forName("com.lorlelin.cm.Combos");
				Intent ourIntent = new Intent(Main.this, ourClass);
				ourIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(ourIntent);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			break;
		}
	}

}
