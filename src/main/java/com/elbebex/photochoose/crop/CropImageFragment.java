package com.elbebex.photochoose.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.elbebex.settings.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Crops the picture named by the activity's intent (its "path" extra) to the square in its
 * middle, as an avatar. Done saves the square as a JPEG in the cache folder and returns its path
 * as the String list extra "picker_result" (the picker's result form); cancel returns nothing.
 */
public class CropImageFragment extends Fragment {

    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_RESULT = "picker_result";
    private static final int MAX_SIZE = 1024;

    private Bitmap bitmap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crop_image, container, false);
        String path = getActivity().getIntent().getStringExtra(EXTRA_PATH);
        bitmap = path != null ? decode(path) : null;
        ImageView image = view.findViewById(R.id.crop_image);
        image.setImageBitmap(bitmap);
        view.findViewById(R.id.crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(save());
            }
        });
        view.findViewById(R.id.crop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(null);
            }
        });
        return view;
    }

    private void finish(String croppedPath) {
        Activity activity = getActivity();
        if (croppedPath != null) {
            ArrayList<String> result = new ArrayList<String>();
            result.add(croppedPath);
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_RESULT, result));
        } else {
            activity.setResult(Activity.RESULT_CANCELED);
        }
        activity.finish();
    }

    /** The middle square of the picture in the cache folder; null when there is no picture or it cannot be written. */
    private String save() {
        if (bitmap == null) {
            return null;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        File file = new File(getActivity().getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The picture scaled down by powers of two to at most MAX_SIZE on its longer side. */
    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
