package com.lorlelin.cm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Lists the tricks of the "tricks" array as one button each. A tap opens the trick in Tricksview.
 */
public class Tricks extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tricks);
		LinearLayout ll = findViewById(R.id.linearLayout);
		Typeface type = Typeface.createFromAsset(getAssets(),
				"Roboto-Black.ttf"); // font to use with application set type

		for (final String trick : getResources().getStringArray(R.array.tricks)) {
			Button btn = new Button(Tricks.this);
			btn.setText(trick);
			btn.setTypeface(type);
			ll.addView(btn);
			btn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Class ourClass;
					try {
						ourClass = Class.forName("com.lorlelin.cm.Tricksview");
						Intent ourIntent = new Intent(Tricks.this, ourClass);
						ourIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						ourIntent.putExtra("trick", trick);
						startActivity(ourIntent);
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
				}
			});
		}
	}
}
