package com.elbebex.photochoose.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elbebex.photochoose.crop.CropImageActivity;
import com.elbebex.photochoose.crop.CropImageFragment;

import java.util.ArrayList;

/**
 * Lets the user pick a picture from the device's images (newest first). The picked path goes
 * back as the String list extra "picker_result"; select_mode 0 picks one picture. With is_crop the
 * picture first goes through the crop screen, whose answer (the same form) is passed back.
 */
public class PhotoPickerActivity extends Activity {

    public static final String EXTRA_RESULT = "picker_result";
    private static final int REQUEST_CROP = 1;

    private final ArrayList<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        setContentView(list);
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        } catch (RuntimeException e) {
            // no readable images: the list stays empty
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (getIntent().getBooleanExtra("is_crop", false)) {
                startActivityForResult(new Intent(this, CropImageActivity.class)
                        .putExtra(CropImageFragment.EXTRA_PATH, paths.get(position)), REQUEST_CROP);
                return;
            }
            ArrayList<String> result = new ArrayList<>();
            result.add(paths.get(position));
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, result));
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CROP) {
            setResult(resultCode, data);
            finish();
        }
    }
}
