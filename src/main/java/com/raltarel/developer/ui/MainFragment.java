/*
 * A developer screen built wholly in code: a scrolling column with a URL field, a debug switch,
 * rows of device and app identifiers, and rows that open dialogs listing config sources.
 * onCreateView creates the identifier rows and onSelected fills them, so onCreateView must run
 * first or the fields are null. Every list dialog goes through showListDialog, which gives a map
 * to DebugInfoAdapter. The click handlers rebuild a sorted key list to turn a position back into a
 * key, so positions are right only if the adapter lists rows in that same sorted order. A tap on a
 * row copies "key:value" to the clipboard; the directory browser instead opens folders or exports
 * files.
 */
package com.raltarel.developer.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import app.common.base.Config2;
import app.common.base.FileUtils2;
import app.common.base.Logger;
import app.common.handler.AppContext;
import app.prefs.CacheManager;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.AssetConfigCache;
import com.raltarel.core.android.ClipboardUtils;
import com.raltarel.core.android.DeviceInfo;
import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.core.ui.Fragment;
import com.raltarel.core.ui.LifecycleCallback;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.ui.componets.FeedItemNavigator;
import com.elbebex.mastersim.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MainFragment  extends Fragment implements LifecycleCallback {

    private ConfigItemView uhidItem;
    private ConfigItemView dhidItem;
    private ConfigItemView imeiItem;
    private ConfigItemView androidIdItem;
    private ConfigItemView feedVersionItem;
    private ConfigItemView feedSdkItem;
    private ConfigItemView appVersionNameItem;
    private ConfigItemView appVersionCodeItem;
    /**
     * Root of the directory browser, set when the browser row is tapped. showDirectory reads it
     * without a null check, so it must be set before showDirectory runs. Folders other than this
     * root get a back entry.
     */
    private File currentDir;
    /**
     * Shared by all identifier rows; copies "title:subtitle" and ignores views that are not
     * ConfigItemView.
     */
    private View.OnClickListener copyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof ConfigItemView) {
                ConfigItemView item = (ConfigItemView) v;
                ClipboardUtils.copyText(v.getContext(), item.getTitle() + ":" + item.getSubtitle());
                AndroidUtils.showToastText(v.getContext(), "复制成功");
            }
        }
    };

    /**
     * Maps each direct child's name to its file. Folders are always kept, but regular files only
     * when non-empty, so a zero-length log is left out. A path that is missing or not a folder
     * gives an empty map. Names are unique within one folder, so no entry overwrites another.
     */
    public static Map<String, File> collectFiles(File file) {
        Map<String, File> files = new HashMap<String, File>();
        if(file.exists() && file.isDirectory()) {
            for (File child : file.listFiles()) {
                if (child.isDirectory()) {
                    files.put(child.getName(),child);
                    continue;
                }
                if (child.length() > 0)
                    files.put(child.getName(), child);
            }
        }
        return files;
    }

    private View createDivider(Context context) {
        View view = new View(context);
        // A full-width strip 3 dp tall.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils2.dip2px(3)));
        view.setBackgroundColor(Color.parseColor("#e8e8e8"));
        return view;
    }

    private void showFeedSdkConfig() {
        final Map<String, String> map = new HashMap<String, String>();
        // Every value is read as a string with "" as the default, so the dialog shows text for
        // each key.
        Config2 config = AssetConfigCache.getConfig(AppContext.getContext(), "feedsdk_config.dat");

        for(String key : config.keySet()) {
            map.put(key, config.getString(key, ""));
        }

        // An empty config shows a toast instead of an empty dialog.
        if (map.size() > 0) {
            showListDialog("config.dat(点击复制)", map,new ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Rebuilds and sorts the keys on each tap to find the tapped key: keys {b, a}
                    // sort to [a, b], so position 1 gives b.
                    ArrayList<String> list = new ArrayList<String>(map.keySet());
                    Collections.sort(list);
                    String key = list.get(position);
                    // String.valueOf turns a null value into the text "null" instead of throwing.
                    String val = String.valueOf(map.get(key));
                    ClipboardUtils.copyText(AppContext.getContext(), key + ":" + val);
                    AndroidUtils.showToastText(AppContext.getContext(), "复制成功");
                }
            });
        }else {
            AndroidUtils.showToastText(AppContext.getContext(), "配置为空");
        }
    }

    private void showFeedConfig() {
        final Map<String, String> map = new HashMap<String, String>();

        // Same flow as showFeedSdkConfig, but over the feed singleton's live config.
        for(String key : FeedApp.getSingleton().getConfig().keySet()) {
            map.put(key, FeedApp.getSingleton().getConfig().getString(key, ""));
        }

        if (map.size() > 0) {
            showListDialog("feed配置(点击复制)", map,new ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    ArrayList<String> list = new ArrayList<String>(map.keySet());
                    Collections.sort(list);
                    String key = list.get(position);
                    String val = String.valueOf(map.get(key));
                    ClipboardUtils.copyText(AppContext.getContext(), key + ":" + val);
                    AndroidUtils.showToastText(AppContext.getContext(), "复制成功");
                }
            });
        }else {
            AndroidUtils.showToastText(AppContext.getContext(), "配置为空");
        }
    }

    private void showDirectory(final File dir) {
        if (dir == null) {
            return;
        }
        final Map<String, File> files = collectFiles(dir);
        Map<String, String> maps = new HashMap<String, String>();
        final ArrayList<String> keys = new ArrayList<String>(files.keySet());
        // Paths are compared as absolute strings. Opening root/cache adds the back entry, while
        // root itself gets none.
        if(!dir.getAbsolutePath().equals(currentDir.getAbsolutePath())){
            keys.add("***点击返回上一级***");
        }

        // Sorting keys once here sets both the row order and the position lookup, because the
        // click handler reads this same captured list. The back entry starts with '*', which sorts
        // before any name that begins with a letter or digit.
        Collections.sort(keys);
        for (String key : keys) {
            if("***点击返回上一级***".equals(key)) {
                maps.put(key, "");
            }
            else {
                // Folders show ">" and files show their formatted size; the back entry has an
                // empty value.
                if (files.get(key).isDirectory()) {
                    maps.put(key, ">");
                } else {
                    maps.put(key, FileUtils2.formatFileSize(files.get(key).length()));
                }
            }
        }
        showListDialog("feed目录(文件点击可导出)", maps,new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Uses the captured sorted keys rather than re-sorting, so maps and keys must stay
                // in one order with the adapter.
                final String key = keys.get(position);

                if(key.equals("***点击返回上一级***")) {
                    // The back entry appears only below the root, so going to the parent never
                    // climbs above the root.
                    showDirectory(dir.getParentFile());
                }else {
                    final File file = files.get(key);
                    if (!file.isDirectory()) {
                        // 导出到外部存储根目录
                        boolean ret = FileUtils2.copyFile(file, new File(Environment.getExternalStorageDirectory().getPath() + File.separator + key));
                        if (ret) {
                            AndroidUtils.showToastText(AppContext.getContext(), key + "已导出到SD根目录");
                        } else {
                            AndroidUtils.showToastText(AppContext.getContext(), "导出失败");
                        }
                    } else {
                        // Empty folders are not opened; a toast is shown instead.
                        if (file.listFiles().length > 0) {
                            showDirectory(file);
                        } else {
                            AndroidUtils.showToastText(AppContext.getContext(), "空文件夹");
                        }
                    }
                }
            }
        });

    }

    private void showOnlineConfig() {
        final Map<String, String> map = new HashMap<String, String>();
        // Every key in the CacheManager singleton is read as a string with "" as the default.
        for(String key : CacheManager.getInstance().getKeys()) {
            map.put(key, CacheManager.getInstance().getString(key, ""));
        }

        if (map.size() > 0) {
            showListDialog("online配置(点击复制)", map,new ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    ArrayList<String> list = new ArrayList<String>(map.keySet());
                    Collections.sort(list);
                    String key = list.get(position);
                    String val = String.valueOf(map.get(key));
                    ClipboardUtils.copyText(AppContext.getContext(), key + ":" + val);
                    AndroidUtils.showToastText(AppContext.getContext(), "复制成功");
                }
            });
        }else {
            AndroidUtils.showToastText(AppContext.getContext(), "配置为空");
        }
    }

    private void showSharedPrefs() {
        // The shared_prefs folder is found as a sibling of the files folder: <app dir>/files gives
        // <app dir>/shared_prefs.
        File dir = AppContext.getContext().getFilesDir();
        if (dir != null) {
            File parent = dir.getParentFile();
            File[] configDirFiles = new File(parent, "shared_prefs").listFiles();
            final Map<String, String> map = new HashMap<String, String>();
            // listFiles gives null when the folder cannot be listed; then no dialog and no toast
            // appear.
            if (configDirFiles != null) {
                for (File configFile : configDirFiles) {
                    map.put(configFile.getName(), FileUtils2.formatFileSize(configFile.length()));
                }

                // The title shows the number of files, and each row shows a file's name and size.
                showListDialog("配置文件总数:" + configDirFiles.length, map, new ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        try {
                            ArrayList<String> list = new ArrayList<String>(map.keySet());
                            Collections.sort(list);
                            String key = list.get(position);

                            //remove xml suffix
                            if (key.endsWith(".xml")) {
                                // getSharedPreferences takes the name without its extension:
                                // "settings.xml" gives "settings". endsWith makes sure the last
                                // dot is the one before "xml".
                                key = key.substring(0, key.lastIndexOf('.'));
                            }

                            SharedPreferences sharedPreferences = AppContext.getContext().getSharedPreferences(key, Context.MODE_PRIVATE);
                            final Map<String, ?> all = sharedPreferences.getAll();

                            // Values can be of any type, so the nested dialog and the copy turn
                            // them into text with String.valueOf.
                            if (all != null && all.size() > 0) {
                                showListDialog(key + "配置(点击复制)", all, new ItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        ArrayList<String> l = new ArrayList<String>(all.keySet());
                                        Collections.sort(l);
                                        String k = l.get(position);
                                        String v = String.valueOf(all.get(k));
                                        ClipboardUtils.copyText(AppContext.getContext(), k + ":" + v);
                                        AndroidUtils.showToastText(AppContext.getContext(), "复制成功");
                                    }
                                });
                            } else {
                                AndroidUtils.showToastText(AppContext.getContext(), "配置为空");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        } else {
            AndroidUtils.showToastText(AppContext.getContext(), "get file invalid");
        }
    }

    /**
     * Builds a list dialog on the fragment's context field and sends the tapped row's index to the
     * listener. With a null listener a tap only closes the dialog.
     */
    private void showListDialog(String title, final Map<String, ?> map, final ItemClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setAdapter(new DebugInfoAdapter(context,map),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,
                                        int position) {
                        // An adapter list dialog closes itself on a tap, so opening a folder or a
                        // nested preference file shows a new dialog, not a stacked one.
                        if(listener!=null)
                            listener.onItemClick(position);
                    }
                });
        builder.create();
        builder.show();
    }


    /**
     * Receives the tapped row's position in the adapter's order.
     */
    private interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * A list row with a bold title on the left and either a subtitle or a switch on the right. All
     * three children start hidden, and setDisplayMode reveals them by mode.
     */
    private class ConfigItemView extends RelativeLayout {

        public String getTitle() {
            // Empty text gives "" rather than null, so the copied "title:subtitle" never holds
            // "null".
            if(!TextUtils.isEmpty(titleView.getText())) {
                return titleView.getText().toString();
            }
            else {
                return "";
            }
        }

        public String getSubtitle() {
            if(!TextUtils.isEmpty(subtitleView.getText())) {
                return subtitleView.getText().toString();
            }
            else {
                return "";
            }
        }

        public void setDisplayMode(int mode) {
            // Mode 1 shows title and subtitle, and mode 2 shows title and switch. Any other mode
            // leaves every child hidden, and nothing is ever hidden again.
            switch (mode) {
                case 1:
                    titleView.setVisibility(VISIBLE);
                    subtitleView.setVisibility(VISIBLE);
                    break;
                case 2:
                    titleView.setVisibility(VISIBLE);
                    toggle.setVisibility(VISIBLE);
                    break;
            }
        }

        public void setTexts(String title, String subtitle) {
            // Null or empty arguments leave the old text in place, so the debug row passing ""
            // keeps its subtitle blank. An identifier that comes back empty in onSelected also
            // keeps its previous value.
            if(!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }

            if(!TextUtils.isEmpty(subtitle)) {
                subtitleView.setText(subtitle);
            }
        }

        public void setOnToggleListener(final ToggleListener listener) {
            // A null listener leaves whatever listener the switch already had.
            if(listener!=null) {
                toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        listener.onToggle(isChecked);
                    }
                });
            }

        }

        public void setSwitchChecked(boolean isChecked) {
            // CompoundButton.setChecked fires the installed listener when the state actually
            // changes.
            toggle.setChecked(isChecked);
        }

        private final TextView titleView;
        private final TextView subtitleView;
        private final Switch toggle;
        private float titleTextSize =  DisplayUtils2.sp2px(4);
        private float subtitleTextSize = DisplayUtils2.sp2px(4);
        private int paddingLeft = DisplayUtils2.dip2px(15);
        private int paddingRight = DisplayUtils2.dip2px(15);
        private int paddingTop = DisplayUtils2.dip2px(15);
        private int paddingBottom = DisplayUtils2.dip2px(15);

        public ConfigItemView(Context context) {
            this(context,1);
        }

        /**
         * Field initialisers run after super and before this body, so the padding and text-size
         * fields already hold their values here.
         */
        public ConfigItemView(Context context, int mode) {
            super(context);

            setBackgroundResource(R.drawable.araapp_framework_list_view_item_bg);
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

            titleView = new TextView(context);
            titleView.setTextSize(titleTextSize);
            titleView.setVisibility(GONE);
            titleView.getPaint().setFakeBoldText(true);
            RelativeLayout.LayoutParams aboveParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            aboveParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            aboveParams.addRule(RelativeLayout.CENTER_VERTICAL);
            addView(titleView, aboveParams);

            subtitleView = new TextView(context);
            subtitleView.setTextSize(subtitleTextSize);
            subtitleView.setVisibility(GONE);
            RelativeLayout.LayoutParams belowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            belowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            belowParams.addRule(RelativeLayout.CENTER_VERTICAL);
            addView(subtitleView, belowParams);

            toggle = new Switch(context);
            RelativeLayout.LayoutParams toggleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            toggleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            toggleParams.addRule(RelativeLayout.CENTER_VERTICAL);
            toggle.setVisibility(GONE);
            addView(toggle, toggleParams);

            // The mode is applied last, after all three children exist.
            setDisplayMode(mode);
        }
    }

    public interface ToggleListener {
        void onToggle(boolean isChecked);
    }

    @Override
    public void onSelected(Context context, Bundle data) {

        uhidItem.setTexts("UHID", FeedApp.getSingleton().getUHID());
        dhidItem.setTexts("DHID",FeedApp.getDHID());
        imeiItem.setTexts("IMEI",FeedApp.getImei());
        androidIdItem.setTexts("AndroidID", FeedApp.getAndroidId());
        feedVersionItem.setTexts("FeedVersion", "1030");
        feedSdkItem.setTexts("FeedSDK", "1.0.210308");
        // The int version code becomes text through concatenation with "".
        appVersionCodeItem.setTexts("AppVersionCode", DeviceInfo.getVersionCode(context)+"");
        appVersionNameItem.setTexts("AppVersionName", DeviceInfo.getVersionName(context));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle data) {
        // The column sits in a ScrollView so the rows can scroll when they exceed the screen
        // height.
        ScrollView scrollView = new ScrollView(container.getContext());

        final LinearLayout linearLayout = new LinearLayout(container.getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        scrollView.addView(linearLayout);

        final EditText input = new EditText(container.getContext());
        input.setPadding(DisplayUtils2.dip2px(15), 0,DisplayUtils2.dip2px(15), 0);
        ViewGroup.LayoutParams inputParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DisplayUtils2.dip2px(40));
        input.setHint("请输入调试url");
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setLayoutParams(inputParams);
        linearLayout.addView(input);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {

                // Only the keyboard's search action is handled. The method returns false in every
                // case, so the event is never reported as consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimming stops leading or trailing spaces from failing the Patterns.WEB_URL
                    // match.
                    final String url = input.getText().toString().trim();

                    if (Patterns.WEB_URL.matcher(url).matches()) {
                        FeedItemNavigator.openUrl(v.getContext(), url,false);
                    } else {
                        AndroidUtils.showToastText(v.getContext(), "请输入有效的URL链接");
                    }
                }
                return false;
            }
        });

        // Mode 2 gives a title with a switch and no subtitle.
        ConfigItemView item = new ConfigItemView(container.getContext(), 2);
        item.setTexts("调试","");
        Logger.debug("FeedConfig.isDebugModeEnabled():" + FeedSettings.isDebugMode());
        // The initial state is set before the listener is installed, so showing the saved state
        // does not fire the toggle handler, with its toast and log level change.
        item.setSwitchChecked(FeedSettings.isDebugMode());
        item.setOnToggleListener(new ToggleListener() {
            @Override
            public void onToggle(boolean isChecked) {
                // Each branch sets the Logger level and the FeedSettings debug flag together, so
                // the two stay in step with the switch.
                if(isChecked) {
                    AndroidUtils.showToastText(AppContext.getContext(), "调试已打开");
                    Logger.setLevel(1);
                    FeedSettings.setDebugMode(true);
                }else {
                    Logger.setLevel(2);
                    AndroidUtils.showToastText(AppContext.getContext(), "调试已关闭");
                    FeedSettings.setDebugMode(false);
                }

            }
        });
        linearLayout.addView(item);

        linearLayout.addView(createDivider(container.getContext()));
        uhidItem = new ConfigItemView(container.getContext());

        // The id and version rows copy their text on click. Their text is set later in onSelected.
        uhidItem.setOnClickListener(copyClickListener);
        linearLayout.addView(uhidItem);
        dhidItem = new ConfigItemView(container.getContext());
        dhidItem.setOnClickListener(copyClickListener);
        linearLayout.addView(dhidItem);
        imeiItem = new ConfigItemView(container.getContext());
        imeiItem.setOnClickListener(copyClickListener);
        linearLayout.addView(imeiItem);
        androidIdItem = new ConfigItemView(container.getContext());
        androidIdItem.setOnClickListener(copyClickListener);
        linearLayout.addView(androidIdItem);

        feedVersionItem= new ConfigItemView(container.getContext());
        feedVersionItem.setOnClickListener(copyClickListener);
        linearLayout.addView(feedVersionItem);
        feedSdkItem = new ConfigItemView(container.getContext());
        feedSdkItem.setOnClickListener(copyClickListener);
        linearLayout.addView(feedSdkItem);
        appVersionCodeItem = new ConfigItemView(container.getContext());
        appVersionCodeItem.setOnClickListener(copyClickListener);
        linearLayout.addView(appVersionCodeItem);
        appVersionNameItem = new ConfigItemView(container.getContext());
        appVersionNameItem.setOnClickListener(copyClickListener);
        linearLayout.addView(appVersionNameItem);

        linearLayout.addView(createDivider(container.getContext()));
        ConfigItemView configFilesItem = new ConfigItemView(container.getContext());
        configFilesItem.setTexts("当前配置文件","点击查看");
        configFilesItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSharedPrefs();
            }
        });
        linearLayout.addView(configFilesItem);

        ConfigItemView onlineConfigItem = new ConfigItemView(container.getContext());
        onlineConfigItem.setTexts("OnLine配置","点击查看");
        onlineConfigItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOnlineConfig();
            }
        });
        linearLayout.addView(onlineConfigItem);

        ConfigItemView feedConfigItem = new ConfigItemView(container.getContext());
        feedConfigItem.setTexts("Feed配置","点击查看");
        feedConfigItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFeedConfig();
            }
        });
        linearLayout.addView(feedConfigItem);

        ConfigItemView feedAssetConfigItem = new ConfigItemView(container.getContext());
        feedAssetConfigItem.setTexts("feedsdk_config.dat","点击查看");
        feedAssetConfigItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFeedSdkConfig();
            }
        });

        linearLayout.addView(feedAssetConfigItem);

        ConfigItemView feedDirItem = new ConfigItemView(container.getContext());
        feedDirItem.setTexts("feed目录浏览","点击查看");
        feedDirItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The browser root is files/feed. currentDir is set before showDirectory so the
                // root gets no back entry; if the folder does not exist, collectFiles returns an
                // empty map and the dialog is empty.
                File dir = AppContext.getContext().getFilesDir();
                if (dir != null) {
                    File folder = new File(dir,"feed");
                    currentDir = folder;
                    showDirectory(folder);
                }
            }
        });

        linearLayout.addView(feedDirItem);

        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onUnselected(Context context, Bundle data) {

    }

    @Override
    public void onReselected(Context context, Bundle data) {

    }


    @Override
    public void onFontScaleChanged(Context context, float scale) {

    }
}
