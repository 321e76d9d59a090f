/*
 * Stand-in for the barcode scanner screen (com.google.zxing.client.android.CaptureActivity), a
 * camera device: instead of scanning, the user types the code. The button returns the text in
 * the result extras under "scan-result" (read by list.Index) with RESULT_OK. See the README.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {
	private EditText text = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		text = new EditText(this);
		text.setHint("scan-result");
		Button button = new Button(this);
		button.setText("OK");
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent result = new Intent();
				// Unlike ZXing, nothing is scanned: whatever was typed is returned, even if empty.
				result.putExtra("scan-result", text.getText().toString());
				setResult(RESULT_OK, result);
				finish();
			}
		});
		layout.addView(text);
		layout.addView(button);
		setContentView(layout);
	}
}
