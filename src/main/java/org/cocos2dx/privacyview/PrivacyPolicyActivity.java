/*
 * Inflates the privacy policy layout and gives its text view a scrolling movement method, so a
 * policy longer than the screen can be dragged through instead of being cut off.
 */
package org.cocos2dx.privacyview;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.sgpxa.mi.R;

/**
 * Shows the app's privacy policy in a scrolling text view.
 */
public class PrivacyPolicyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        TextView text = findViewById(R.id.privacy_text);
        text.setMovementMethod(new ScrollingMovementMethod());
    }
}
