/*
 * Builds and fills the home-screen operation card for the not-master layout. The constructor
 * stores its collaborators, inflates the card, binds its views through ButterKnife, and wires
 * throttled clicks for the coin panel and the privilege button. renderElements picks the first
 * activity of act type 7 from a response and passes it to renderCardActivity. That method fills
 * the cumulative count, coin count and button, pushes a fold title to the fragment actions, then
 * draws the step row from HomeDataModel. The progress bar and the step row use the same tail and
 * count, so the filled part of the bar lines up with the highlighted step. Nothing renders into
 * the card unless a non-null context and parent let it inflate.
 */
package com.elbebex.mastersim.view.main.optcard;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;

import com.protocol.api.message.ActivityListResponse;
import com.protocol.api.message.ActivityInfo;
import com.protocol.api.message.ProgressElementInfo;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.HomeDataModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.DisplayUtils;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class OperationCardNotMasterView extends OperationCardView {

    public static final String SP_TRAFFIC_POOL_FLAG = "sp_traffic_pool_flag";

    private Context context;
    private FrameLayout parent;
    private Navigator navigator;
    private UserModel userModel;
    private HomeDataModel homeDataModel;
    private SharedPreferences sharedPreferences;
    private OperationCardFragmentActions operationCardFragmentActions;
    private OnlineConfigModel onlineConfigModel;

    /**
     * Root of the inflated card. It stays null when initViews returns early, and getView and
     * getViewId expose that.
     */
    private RelativeLayout relativeLayout;
    @BindView(R.id.my_coin_panel)
    LinearLayout myCoinPanel;

    @BindView(R.id.not_master_no_get_traffic)
    TextView notMasterNoGetTraffic;

    @BindView(R.id.not_master_traffic_get_status_container)
    RelativeLayout notMasterTrafficGetStatusContainer;
    @BindView(R.id.not_master_cumulative_num_text)
    TextView notMasterCumulativeNumText;
    @BindView(R.id.not_master_layout)
    RelativeLayout notMasterLayout;
    @BindView(R.id.not_master_traffic_progress)
    ProgressBar notMasterProgressBar;
    @BindView(R.id.not_master_progress_element_container)
    LinearLayout notMasterElementContainer;


    @BindView(R.id.my_coin_count)
    TextView myCoinCount;

    @BindView(R.id.privilege_button)
    LinearLayout privilegeButton;
    @BindView(R.id.privilege_button_up_text)
    TextView privilegeButtonText;

    public OperationCardNotMasterView(Context context, FrameLayout parent, Navigator navigator, UserModel userModel, HomeDataModel homeDataModel, SharedPreferences sharedPreferences, OperationCardFragmentActions operationCardFragmentActions, OnlineConfigModel onlineConfigModel) {
        Loge.d("OperationCardNotMasterView create");
        this.context = context;
        this.parent = parent;
        this.navigator = navigator;
        this.userModel = userModel;
        this.homeDataModel = homeDataModel;
        this.sharedPreferences = sharedPreferences;
        this.operationCardFragmentActions = operationCardFragmentActions;
        this.onlineConfigModel = onlineConfigModel;
        initViews();
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params and the caller
     * places getView's result. ButterKnife.bind must run before the RxView subscriptions, because
     * they read the bound fields myCoinPanel and privilegeButton.
     */
    private void initViews() {
        if(context == null || parent == null){return;}
        LayoutInflater inflater = LayoutInflater.from(context);
        relativeLayout = (RelativeLayout) inflater.inflate(R.layout.widget_home_card_not_master, parent, false);
        ButterKnife.bind(this, relativeLayout);
        // throttleFirst lets the first click through and drops any others within the next 500 ms,
        // so a double tap opens the wallet once. Any error on the stream goes to Loge.w.
        RxView.clicks(myCoinPanel).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            AnalyticsHelper.wnk_hp_myCoins(context);
            navigator.toWallet(context);
        }, Loge::w);

        RxView.clicks(privilegeButton).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            AnalyticsHelper.wnk_getCoins(context);
            // Forwards the current autoGetTraffic value, then clears it below even when no actions
            // object is set. Only the first accepted click after the flag is set asks for
            // automatic traffic, and later clicks pass false.
            if(operationCardFragmentActions != null && context != null) {
                operationCardFragmentActions.acquireTheActivityWithRewardVideo(autoGetTraffic);
            }
            autoGetTraffic = false;
        }, Loge::w);
    }



    @Override
    public ViewGroup getView() {
        return relativeLayout;
    }

    @Override
    public int getViewId() {
        // Returns 0 when the card was never inflated, so callers get a number instead of a
        // NullPointerException.
        return relativeLayout != null ? relativeLayout.getId() : 0;
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Fills the card from one activity; plcId and isWhiteUser are not read here. Each parse has
     * its own try, so a bad leftTraffic or cumulativeNum only skips its own step, and the coin
     * count, button and progress row still render.
     */
    @Override
    public void renderCardActivity(ActivityInfo activityInfo, String plcId, boolean isWhiteUser) {
        if(context==null){return;}

        String avaliableLeftText = "";
        try {
            // If getLeftTraffic throws, avaliableLeftText stays empty. The raw string is used as
            // is, with no GB or MB conversion.
            avaliableLeftText = activityInfo.getLeftTraffic();
        } catch (Exception e) {
            Loge.w(e);
        }
        try {
            // Example: cumulativeNum "3" shows the status container with the text 3, while "0" or
            // "-1" shows the no-traffic label instead. A non-numeric value throws
            // NumberFormatException, which is logged and leaves both views as they were.
            if(Integer.parseInt(activityInfo.getCumulativeNum())>0){
                notMasterTrafficGetStatusContainer.setVisibility(View.VISIBLE);
                notMasterNoGetTraffic.setVisibility(View.INVISIBLE);
                notMasterCumulativeNumText.setText(activityInfo.getCumulativeNum());
            }else{
                notMasterTrafficGetStatusContainer.setVisibility(View.INVISIBLE);
                notMasterNoGetTraffic.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Loge.w(e);
        }

        // The coin count fills the single format argument of the master_coin_card_my string
        // resource.
        myCoinCount.setText(context.getString(R.string.master_coin_card_my,activityInfo.getCoinCount()));
        Loge.d("AvailableCount: " + homeDataModel.getAvailableCount());
        if(privilegeButton != null) {

            // The button always gets the enabled background here, whatever apply type
            // HomeDataModel holds.
            privilegeButton.setBackgroundResource(R.drawable.home_button_enable);
            privilegeButtonText.setText(activityInfo.getButtonText());
        }

        // The fold title is built from the apply status, the unconverted left traffic and the
        // status text. An empty string is passed when the left traffic could not be read.
        if(operationCardFragmentActions != null) {
            operationCardFragmentActions.setFoldText(
                    getFoldTitleText(context, homeDataModel.getApplyStatus(),
                            avaliableLeftText, activityInfo.getStatusText()));
        }

        // count is the size of the same list passed as elements, so the tail is clamped to that
        // list's length below.
        renderProgressElementNotMaster(context, homeDataModel.getActivityItemList().size(), homeDataModel.getActivityTail(), homeDataModel.getActivityItemList());
    }

    /**
     * Shows the layout, clamps tail to count, and stops when there are no elements. Otherwise it
     * sets the bar and rebuilds the row of step views.
     */
    private void renderProgressElementNotMaster(Context context, int count, int tail, List<ProgressElementInfo> elements) {
        if(context==null){return;}
        notMasterLayout.setVisibility(View.VISIBLE);

        if(tail > count){tail = count;}
        if(elements==null || elements.size()==0)return;
        Loge.d("renderProgressElementNotMaster tail:" + tail);
        Loge.d("renderProgressElementNotMaster count:" + count);
        // Maps the 1-based tail onto 0 to 100 across count - 1 gaps. With count 5 and tail 3, (3 -
        // 1) / (5 - 1) * 100 = 50, so the bar ends at the third of five evenly spaced steps; tail
        // 1 gives 0 and tail 5 gives 100.
        float progress = (float) (tail - 1) / (float) (count - 1) * 100;
        Loge.d("progress: " + progress);


            notMasterProgressBar.setVisibility(View.VISIBLE);
            notMasterProgressBar.setProgress((int) progress);


        if (notMasterElementContainer != null) {
            // Clearing first keeps repeated renders from stacking a second row of steps.
            notMasterElementContainer.removeAllViews();
            int padding = context.getResources().getDimensionPixelSize(R.dimen.padding_normal);
            int paddingSmall = context.getResources().getDimensionPixelSize(R.dimen.padding_small);
            int width = DisplayUtils.getScreenWidth() - 2 * padding;
            int elementSize = DisplayUtils.dpToPixel(context, 32);
            // space spreads the leftover width into equal gaps between elements. With width 1000
            // px, paddingSmall 10 and four 96 px elements, (1000 - 20 - 384) / 3 = 198 px after
            // integer division. A single element gets no gap.
            int space = elements.size() > 1 ? (width - 2 * paddingSmall - elements.size() * elementSize) / (elements.size() - 1) : 0;
            LayoutInflater inflater = LayoutInflater.from(context);
            // i starts at 1 so it can be compared with the 1-based tail; the element data is read
            // at i - 1.
            for (int i = 1; i <= elements.size(); i++) {
                LinearLayout element = (LinearLayout) inflater.inflate(R.layout.widget_not_master_progress_element, notMasterElementContainer, false);


                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(elementSize, ViewGroup.LayoutParams.WRAP_CONTENT);

                // Only elements before the last get a right margin, so the row ends flush with the
                // last step.
                if (i < elements.size()) {
                    lp.setMargins(0, 0, space, 0);

                } else {
                    lp.setMargins(0, 0, 0, 0);
                }
                notMasterElementContainer.addView(element, lp);
                renderNotMasterProgressElementItem(context, element, i, tail, elements.get(i - 1));
            }
        }
    }

    /**
     * Opens the custom dialog through the fragment actions first. It then renders only the first
     * activity whose act type is 7; when none matches, renderCardActivity is not called.
     */
    @Override
    public void renderElements(ActivityListResponse activities, boolean isWhiteUser) {
        if(operationCardFragmentActions != null) {
            operationCardFragmentActions.showCustomDialog(true);
        }

        for (ActivityInfo activityInfo : activities.getActivityList()) {
            Loge.d("activityInfo.getActType: " + activityInfo.getActType());
            if (activityInfo.getActType() == 7) {
                renderCardActivity(activityInfo, activities.getPlcId(), isWhiteUser);
                break;
            }
        }
    }

    /**
     * Styles one step by its status and by its index relative to tail. Statuses 0 and 1 get the
     * check image, with the enabled text colour only at the tail step. Status 2 shows the gift at
     * the tail, the default image after it and the uncheck image before it. Any other status gets
     * the default image and keeps the layout's text colour.
     */
    private void renderNotMasterProgressElementItem(Context context, LinearLayout element, int index, int tail, ProgressElementInfo
            elementInfo) {
        if(context==null){return;}
        if(element==null || elementInfo==null){return;}
        Loge.d("renderNotMasterProgressElementItem Week:"+elementInfo.getWeek());
        Loge.d("renderNotMasterProgressElementItem Status:"+elementInfo.getStatus());
        Loge.d("renderNotMasterProgressElementItem ItemDisplay:"+elementInfo.getItemDisplay());
        Loge.d("renderNotMasterProgressElementItem ApplyId:"+elementInfo.getApplyId());

        ImageView checkView = element.findViewById(R.id.progress_element_image_layer);
        TextView checkWeek = element.findViewById(R.id.progress_element_text);
        checkWeek.setText(elementInfo.getWeek());
        // Example with tail 3: a status-2 element at index 2 shows the uncheck image, at index 3
        // the gift, and at index 4 the default image with the disabled colour.
        switch (elementInfo.getStatus()) {
            case 0:
            case 1:
                if (index == tail) {
                    checkWeek.setTextColor(ContextCompat.getColor(context, R.color.whiteGoldEnable));
                }else{
                    checkWeek.setTextColor(ContextCompat.getColor(context, R.color.whiteGoldDisable));
                }
                checkView.setImageResource(R.drawable.not_master_element_check);
                break;
            case 2:
                if (index == tail) {
                    checkView.setImageResource(R.drawable.not_master_element_gift);
                    checkWeek.setTextColor(ContextCompat.getColor(context, R.color.whiteGoldEnable));
                }else if (index > tail){
                    checkView.setImageResource(R.drawable.not_master_element_default);
                    checkWeek.setTextColor(ContextCompat.getColor(context, R.color.whiteGoldDisable));
                }else{
                    checkView.setImageResource(R.drawable.not_master_element_uncheck);
                    checkWeek.setTextColor(ContextCompat.getColor(context, R.color.whiteGoldDisable));
                }
                break;
            default:
                checkView.setImageResource(R.drawable.not_master_element_default);
                break;
        }

    }

}
