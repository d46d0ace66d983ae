// Stand-in for the Facebook SDK's LoginButton. The Facebook sign-in service is not rebuilt: this
// is a plain button with the word "Facebook" and no sign-in of its own.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LoginButton extends Button {

    public LoginButton(Context context) {
        super(context);
        // The SDK's button changes its label to a log-out text once signed in, but this one always
        // reads "Facebook".
        setText("Facebook");
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Facebook");
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText("Facebook");
    }
}
