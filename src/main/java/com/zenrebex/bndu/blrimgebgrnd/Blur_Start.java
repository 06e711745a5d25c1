/*
 * One button opens the main menu.
 */
package com.zenrebex.bndu.blrimgebgrnd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Start screen, the app's launcher: its start button opens the main menu.
 */
public class Blur_Start extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blur_start);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished here, so it stays below the menu in the task.
                startActivity(new Intent(Blur_Start.this, Blur_Category.class));
            }
        });
    }
}
