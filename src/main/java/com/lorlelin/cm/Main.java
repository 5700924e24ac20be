package com.lorlelin.cm;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Fields for a combo input and two buttons. onCreate and onClick have empty bodies.
 */
public class Main extends Activity implements View.OnClickListener {
	EditText sqlCombo;
	Button sqlUpdate, sqlView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	}

	@Override
	public void onClick(View v) {
	}

}
