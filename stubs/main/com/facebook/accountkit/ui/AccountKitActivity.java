// Stands in for Facebook AccountKit's phone sign-in screen (AccountKit, a retired sign-in service, not served):
// takes a phone number and hands back an authorization code (the number as typed) without checking anything.
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.accountkit.AccountKitLoginResult;

public class AccountKitActivity extends Activity {

    public EditText phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneNumber = new EditText(this);
        phoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);
        Button next = new Button(this);
        next.setText("Next");
        next.setOnClickListener(v -> logIn(phoneNumber.getText().toString()));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(phoneNumber);
        layout.addView(next);
        setContentView(layout);
    }

    /**
     * Any text, even an empty one, comes back with RESULT_OK; AccountKit confirms the number with
     * an SMS code first.
     */
    public void logIn(String phone) {
        Intent data = new Intent();
        data.putExtra(AccountKitLoginResult.RESULT_KEY, new AccountKitLoginResult(phone));
        setResult(RESULT_OK, data);
        finish();
    }
}
