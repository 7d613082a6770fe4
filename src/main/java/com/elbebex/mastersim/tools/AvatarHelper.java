/*
 * Lets the user pick and crop one photo, uploads it, saves the returned URL on the user's profile
 * and shows the image rounded in the given ImageView. pickPic first checks that the storage path
 * from SettingsConstants is set, exists and has at least MIN_SPACE free. It then starts
 * PhotoPickerActivity for REQUEST_CODE_CHOOSE_IMAGE. The host activity must pass its own
 * onActivityResult calls on to the method of the same name here. The picked path goes to
 * setUserAvatar, which chains the upload request into the profile edit request on an IO thread and
 * handles the answer on the main thread.
 */
package com.elbebex.mastersim.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.StatFs;
import android.text.TextUtils;
import android.widget.ImageView;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.EditUser;
import com.elbebex.mastersim.model.api.UploadAvatar;
import com.elbebex.photochoose.ui.PhotoPickerActivity;
import com.elbebex.photochoose.util.PhotoUtils;
import com.elbebex.settings.util.AvatarUtil;
import com.elbebex.settings.util.BLFile;
import com.elbebex.settings.util.BLUtils;
import com.elbebex.settings.util.SettingsConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AvatarHelper {

    private static final long MIN_SPACE = 1024 * 1024;// 1M大小
    public static final int REQUEST_CODE_CHOOSE_IMAGE = 1001;
    private Context context;
    private UserModel userModel;
    private ImageView headImage;
    private UploadAvatar uploadAvatar;
    private EditUser editUser;
    /**
     * Written in the flatMap step on an IO thread and read in the main-thread success handler, so
     * the model only receives the URL after the profile edit has returned result code 1.
     */
    private String uploadUrl;

    public AvatarHelper(Context context, UploadAvatar uploadAvatar, EditUser editUser, ImageView headImage,
                        UserModel userModel) {
        this.context = context;
        this.uploadAvatar = uploadAvatar;
        this.headImage = headImage;
        this.editUser = editUser;
        this.userModel = userModel;
    }

    /**
     * Free space is block size times available blocks. With 4096-byte blocks, 300 blocks give
     * 1,228,800 bytes and pass, while 200 blocks give 819,200, which is below the 1,048,576 of
     * MIN_SPACE.
     */
    private boolean isEnoughForAvatar() {
        File sdcardFileDir = new File(SettingsConstants.getInstance().getSDCardPath());
        StatFs stat = new StatFs(sdcardFileDir.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        long availableSize = blockSize * availableBlocks;
        return availableSize >= MIN_SPACE;
    }

    /**
     * Does nothing for an empty path or for a file that does not exist.
     */
    private void setUserAvatar(final String icon) {
        if(!TextUtils.isEmpty(icon)) {
            if(BLFile.exists(icon)) {
                Loge.d("avatar path ==  " + icon);
                // The profile edit starts only after the upload returns a non-empty URL, and it
                // sends the model's phone number, UHID and that URL.
                uploadAvatar.request(icon)
                        .flatMap(uploadResult -> {
                               if (!TextUtils.isEmpty(uploadResult.getUrl())) {
                                   uploadUrl = uploadResult.getUrl();
                                   return editUser.request(userModel.getPhoneNumber(),userModel.getUHID(),uploadResult.getUrl());
                               }
                               return null;
                           }
                        ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // Result code 1 counts as success, and only then is the image cached,
                            // shown and set as the model's avatar. Otherwise the server's message
                            // is shown when it has one, and the generic failure text when it does
                            // not.
                            if (response != null && response.getResultCode() == 1) {
                                AvatarUtil.saveToCacheFromLocal(context, userModel.getAvatar(), icon);
                                BLUtils.show(context, R.string.settings_upload_avatar_success);
                                Bitmap bitmap = PhotoUtils.roundBitmap(context, icon);
                                headImage.setImageDrawable(new BitmapDrawable(bitmap));
                                userModel.setAvatar(uploadUrl);
                            } else if(response != null && !TextUtils.isEmpty(response.getMessage())) {
                                BLUtils.show(context, response.getMessage());
                            } else {
                                BLUtils.show(context, R.string.settings_upload_avatar_failed);
                            }
                        }, throwable -> {
                            // Errors from either request end up here and show the generic failure
                            // text.
                            Loge.e(throwable.getMessage());
                            BLUtils.show(context, R.string.settings_upload_avatar_failed);
                        });
            }
        }
    }

    /**
     * Ignores cancelled results and other request codes. The picker returns a serializable
     * ArrayList of paths under picker_result, and only the first path is used. A null Intent or an
     * extra of another type throws inside the try and is dropped, so the user sees nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(Activity.RESULT_OK == resultCode) {
            if(requestCode == REQUEST_CODE_CHOOSE_IMAGE) {
                String icon = null;
                try {
                    List<String> pickResults = (ArrayList<String>) data.getSerializableExtra("picker_result");
                    if (pickResults != null && !pickResults.isEmpty()) {
                        icon = pickResults.get(0);
                        setUserAvatar(icon);
                    }
                } catch (Exception e1) {

                }
            }
        }
    }

    /**
     * An empty storage path and a path that does not exist both show the no-SD-card text. The
     * free-space check runs only once the path is known to exist.
     */
    public void pickPic(Activity activity) {
        String sDCardPath = SettingsConstants.getInstance().getSDCardPath();
        if(!TextUtils.isEmpty(sDCardPath)) {
            if(BLFile.exists(sDCardPath)) {
                if(!isEnoughForAvatar()) {// 检查剩余空间
                    BLUtils.show(activity, R.string.settings_user_info_change_avatar_tip);
                    return;
                }
                // Asks the picker to offer the camera, to use select mode 0 and to crop. The
                // result comes back through onActivityResult under REQUEST_CODE_CHOOSE_IMAGE.
                Intent intent = new Intent(activity, PhotoPickerActivity.class);
                intent.putExtra("is_show_camera", true);
                intent.putExtra("select_mode", 0);
                intent.putExtra("is_crop", true);
                activity.startActivityForResult(intent, REQUEST_CODE_CHOOSE_IMAGE);
            } else {
                BLUtils.show(activity, R.string.settings_photo_no_sdcard);
            }
        } else {
            BLUtils.show(activity, R.string.settings_photo_no_sdcard);
        }
    }
}
