/*
 * Wires two buttons: one ends the whole task, and the other swaps this screen for the main menu.
 */
package com.zenrebex.bndu.blrimgebgrnd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Asks whether to leave: yes closes the app, no goes back to the main menu.
 */
public class Blur_Exit extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blur_exit);

        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity also finishes the activities beneath this one in the task, so no
                // earlier screen reappears, and nothing new is started.
                finishAffinity();
            }
        });

        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Blur_Exit.this, Blur_Category.class));
                // Finishing after the start keeps the prompt off the back stack, so back from the
                // menu does not land here again.
                finish();
            }
        });
    }
}
