package com.milerix.FinaleOfThrone;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The in-game text field; CrazyGLSurfaceView.setTextField joins it to the engine's content text.
 */
public class CrazyEditText extends EditText {
	public CrazyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
