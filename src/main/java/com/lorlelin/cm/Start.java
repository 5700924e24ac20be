package com.lorlelin.cm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Launcher screen with buttons to Tricks, Main and About. Started from the launcher, it reopens the
 * screen saved as "lastActivity" in the "X" preferences.
 */
public class Start extends Activity implements View.OnClickListener {
	Button tricksB, combosB, aboutB;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);
		Typeface type = Typeface.createFromAsset(getAssets(),
				"Roboto-Black.ttf"); // font to use with application set type
		tricksB = findViewById(R.id.startTricks);
		combosB = findViewById(R.id.startCombos);
		aboutB = findViewById(R.id.startAbout);
		for (Button b : new Button[] { tricksB, combosB, aboutB }) {
			b.setTypeface(type);
			b.setOnClickListener(this);
		}

		SharedPreferences prefs = getSharedPreferences("X",
				Context.MODE_PRIVATE);
		String lastActivity = prefs.getString("lastActivity", null);
		// Only a start from the launcher resumes; About's Up and a recreated Start stay here.
		if (savedInstanceState == null && lastActivity != null
				&& Intent.ACTION_MAIN.equals(getIntent().getAction())) {
			open(lastActivity);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.startTricks:
			open("com.lorlelin.cm.Tricks");
			break;
		case R.id.startCombos:
			open("com.lorlelin.cm.Main");
			break;
		case R.id.startAbout:
			open("com.lorlelin.cm.About");
			break;
		}
	}

	private void open(String className) {
		Class ourClass;
		try {
			ourClass = Class.forName(className);
			Intent ourIntent = new Intent(Start.this, ourClass);
			ourIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(ourIntent);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
}
