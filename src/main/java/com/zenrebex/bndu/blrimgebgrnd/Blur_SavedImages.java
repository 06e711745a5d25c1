/*
 * Builds a plain text list of file names on each resume and turns a tap into an intent that
 * carries the tapped row's position.
 */
package com.zenrebex.bndu.blrimgebgrnd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the files in the blur_image folder, in the order Blur_DisplayImage's "POS" indexes; the
 * folder is read again each time the screen comes back.
 */
public class Blur_SavedImages extends Activity {

    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blur_savedimages);

        list = findViewById(R.id.list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is only an index into this listing, not a file name, so the opened
                // screen must list the folder the same way to reach the same file.
                startActivity(new Intent(Blur_SavedImages.this, Blur_DisplayImage.class).putExtra("POS", position));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<String> names = new ArrayList<>();
        // listFiles returns null when the folder does not exist yet, as before the first save, or
        // cannot be read; the list is then empty. The names are not sorted here.
        File[] files = new File(Environment.getExternalStorageDirectory(), "blur_image").listFiles();
        if (files != null) {
            for (File file : files) {
                names.add(file.getName());
            }
        }
        // A fresh adapter replaces the old rows each time, so a file deleted elsewhere is gone
        // once this screen resumes.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
