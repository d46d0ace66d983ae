// Stand-in for Google Play services' SignInButton. The Google sign-in service is not rebuilt:
// this is a plain button with the word "Google" and no sign-in of its own.
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Play services' SignInButton is a FrameLayout, but this stub is a Button, so Button methods work
 * here that the real class lacks.
 */
public class SignInButton extends Button {

    public SignInButton(Context context) {
        super(context);
        setText("Google");
    }

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Google");
    }

    public SignInButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText("Google");
    }
}
