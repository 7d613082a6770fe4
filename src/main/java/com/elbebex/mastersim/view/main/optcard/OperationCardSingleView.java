/*
 * Builds and fills the single-package home operation card. The constructor caches the two step
 * colours, inflates the card, binds its views and wires a throttled privilege button.
 * renderElements calls renderBasicPackages, sets the stamp from the plan id and order date, then
 * passes the first activity of act type 1 to renderCardActivity. That method writes the left
 * traffic in GB or MB, the button and status text, and the fold title, and finally draws the step
 * row. The row's bar drawable and tag image depend on whether the plan id matches the
 * experience-card id.
 */
package com.elbebex.mastersim.view.main.optcard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.elbebex.mastersim.tools.DisplayUtils;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class OperationCardSingleView extends OperationCardView {

    private Context context;
    private FrameLayout parent;
    private Navigator navigator;
    private UserModel userModel;
    private HomeDataModel homeDataModel;
    private OperationCardFragmentActions operationCardFragmentActions;

    /**
     * Resolved once in initRes so each step render reuses them; both stay 0 when context is null.
     */
    private int colorActive;
    private int colorInactive;

    private RelativeLayout relativeLayout;
    @BindView(R.id.activity_left)
    RelativeLayout activityLeft;
    @BindView(R.id.left_traffic)
    TextView leftTraffic;
    @BindView(R.id.left_traffic_measure)
    TextView leftTrafficMeasure;
    @BindView(R.id.privilege_button)
    LinearLayout privilegeButton;
    @BindView(R.id.privilege_button_up_text)
    TextView privilegeButtonText;
    @BindView(R.id.traffic_stamp)
    ImageView trafficStamp;
    @BindView(R.id.traffic_progress)
    ProgressBar trafficProgress;
    @BindView(R.id.progress_element_container)
    LinearLayout progressElementContainer;
    @BindView(R.id.activity_status)
    TextView activityStatus;

    public OperationCardSingleView(Context context, FrameLayout parent, Navigator navigator, UserModel userModel, HomeDataModel homeDataModel, OperationCardFragmentActions operationCardFragmentActions) {
        Loge.d("OperationCardEmptyView create");
        this.context = context;
        this.parent = parent;
        this.navigator = navigator;
        this.userModel = userModel;
        this.homeDataModel = homeDataModel;
        this.operationCardFragmentActions = operationCardFragmentActions;
        // initRes runs before initViews so the colours exist before any render.
        initRes();
        initViews();
    }

    private void initRes() {
        if (context != null) {
            colorActive = ContextCompat.getColor(context, R.color.whiteGoldEnable);
            colorInactive = ContextCompat.getColor(context, R.color.whiteGoldDisable);
        }
    }

    private void initViews() {
        if(context == null || parent == null){return;}
        LayoutInflater inflater = LayoutInflater.from(context);
        relativeLayout = (RelativeLayout) inflater.inflate(R.layout.widget_home_card_single, parent, false);
        ButterKnife.bind(this, relativeLayout);

        // throttleFirst passes the first click and drops others within 500 ms. autoGetTraffic is
        // forwarded as it is and is not reset here.
        RxView.clicks(privilegeButton).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            if(operationCardFragmentActions != null) {
                operationCardFragmentActions.acquireTheActivityWithRewardVideo(autoGetTraffic);
            }
        }, Loge::w);

    }

    /**
     * True only for a non-empty plcId equal to this fixed id; a null or empty plcId gives false.
     */
    private boolean isExperienceCard(String plcId) {
        return !TextUtils.isEmpty(plcId) && plcId.equals("5000003201100243");
    }

    /**
     * Reads context, so it relies on the non-null check that renderProgressElement makes before
     * calling it.
     */
    private Drawable getProgressBarDrawable(String plcId) {
        return isExperienceCard(plcId) ? ContextCompat.getDrawable(context, R.drawable.experience_card_progressbar) : ContextCompat.getDrawable(context, R.drawable.ct_white_gold_progressbar);
    }

    private int getElementTagImageResource(String plcId) {
        return isExperienceCard(plcId) ? R.drawable.progress_check_ct_experience : R.drawable.progress_check_ct_white_gold;
    }

    @Override
    public ViewGroup getView() {
        return relativeLayout;
    }

    @Override
    public int getViewId() {
        return relativeLayout != null ? relativeLayout.getId() : 0;
    }

    /**
     * plcId is passed on to the progress row to pick drawables; isWhiteUser is not read.
     */
    @Override
    public void renderCardActivity(ActivityInfo activityInfo, String plcId, boolean isWhiteUser) {
        if(context==null){return;}
        String avaliableLeftText = "";
        if(leftTraffic!=null){
            try {
                // Left traffic is read as whole MB. 2500 shows "2" with "GB", because integer
                // division drops the 500, and 999 shows "999" with "MB". A non-numeric value is
                // logged, leaves both text views as they were, and leaves avaliableLeftText empty.
                int currentTrafficData = Integer.parseInt(activityInfo.getLeftTraffic());
                if(currentTrafficData>=1000){
                    leftTraffic.setText(String.valueOf(currentTrafficData/1000));
                    leftTrafficMeasure.setText("GB");
                    avaliableLeftText = String.valueOf(currentTrafficData/1000)+"GB";
                }else{
                    leftTraffic.setText(activityInfo.getLeftTraffic());
                    leftTrafficMeasure.setText("MB");
                    avaliableLeftText = activityInfo.getLeftTraffic()+"MB";
                }
            } catch (Exception e) {
                Loge.w(e);
            }

        }

        if(activityStatus != null && privilegeButton != null) {

            // The button looks enabled only when the apply type is 1. The click subscription does
            // not check the apply type, so clicks are still forwarded.
            privilegeButton.setBackgroundResource(
                    homeDataModel.getApplyType() == 1 ? R.drawable.home_button_enable : R.drawable.home_button_disable);
            activityStatus.setText(activityInfo.getStatusText());
            privilegeButtonText.setText(activityInfo.getButtonText());

        }

        if(operationCardFragmentActions != null) {
            operationCardFragmentActions.setFoldText(
                    getFoldTitleText(context, homeDataModel.getApplyStatus(),
                            avaliableLeftText, activityInfo.getStatusText()));
        }

        // count and elements come from the same list, so tail is clamped to that list's size.
        renderProgressElement(plcId, homeDataModel.getActivityItemList().size(), homeDataModel.getActivityTail(), homeDataModel.getActivityItemList());
    }

    /**
     * Runs renderBasicPackages with a null second argument and sets the stamp, then renders only
     * the first activity whose act type is 1. When none matches, only the first two steps run.
     */
    @Override
    public void renderElements(ActivityListResponse activities, boolean isWhiteUser) {
        renderBasicPackages(context, null, activities);

        renderStamp(activities.getPlcId(), activities.getOrderDate());
        for (ActivityInfo activityInfo : activities.getActivityList()) {
            if (activityInfo.getActType() == 1) {
                renderCardActivity(activityInfo, activities.getPlcId(), isWhiteUser);
                break;
            }
        }
    }

    /**
     * Both dates are read in GMT+8. For the first id the stamp shows while the current month is
     * before the month three months after the order. For the second id it shows only in the
     * order's own calendar month, and for any other id it is hidden.
     */
    private void renderStamp(String plcId, long orderDate) {

        if(!TextUtils.isEmpty(plcId) && plcId.equals("5000003201100244")){
            Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
            int nowYear = now.get(Calendar.YEAR);
            int nowMonth = now.get(Calendar.MONTH) + 1;
            Calendar endDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
            endDate.setTimeInMillis(orderDate);
            // add rolls the year over, so an order in November ends in February of the next year.
            endDate.add(Calendar.MONTH, 3);

            int resultYear = endDate.get(Calendar.YEAR);
            // resultMonth is 0-based while nowMonth was made 1-based, which gives the one-month
            // offset. For an order in January the end is April, index 3: in March the display
            // number ends in 3 and 3 >= 3 shows the stamp, while in April it ends in 4 and the
            // stamp is not shown.
            int resultMonth = endDate.get(Calendar.MONTH);
            // shown up to the month before the end month
            int orderNumber = resultYear*12+resultMonth;
            int displayNumber = nowYear*12 + nowMonth;
            if(orderNumber>=displayNumber ){
                trafficStamp.setVisibility(View.VISIBLE);
                trafficStamp.setImageResource(R.drawable.home_stamp);
            }
        }else if(!TextUtils.isEmpty(plcId) && plcId.equals("5000003201100243")){
            Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
            int nowYear = now.get(Calendar.YEAR);
            // Both months stay 0-based here, so the test below is a plain same-year, same-month
            // match.
            int nowMonth = now.get(Calendar.MONTH);

            Calendar endDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
            endDate.setTimeInMillis(orderDate);

            int resultYear = endDate.get(Calendar.YEAR);
            int resultMonth = endDate.get(Calendar.MONTH);

            if(nowYear==resultYear && resultMonth==nowMonth) {
                trafficStamp.setVisibility(View.VISIBLE);
                trafficStamp.setImageResource(R.drawable.home_stamp_500m);
            }
        }else{
            trafficStamp.setVisibility(View.GONE);
        }
    }

    /**
     * Lays out the row like the not-master view, but with 40 dp elements and a bar drawable chosen
     * by plan. Nothing is drawn when elements is empty, and the bar and row are touched only when
     * both views are bound.
     */
    private void renderProgressElement(String plcId, int count, int tail, List<ProgressElementInfo> elements) {
        if(context==null){return;}
        if(tail > count){tail = count;}
        if(elements==null || elements.size()==0)return;
        Loge.d("tail: " + tail);
        if (progressElementContainer != null && trafficProgress != null) {
            trafficProgress.setVisibility(View.VISIBLE);

            progressElementContainer.removeAllViews();

            int padding = context.getResources().getDimensionPixelSize(R.dimen.padding_normal);
            int paddingSmall = context.getResources().getDimensionPixelSize(R.dimen.padding_small);
            int width = DisplayUtils.getScreenWidth() - 2 * padding;
            int elementSize = DisplayUtils.dpToPixel(context, 40);
            int space = elements.size() > 1 ? (width - 2 * paddingSmall - elements.size() * elementSize) / (elements.size() - 1) : 0;
            Loge.d("width: " + width);
            Loge.d("count: " + count);
            Loge.d("padding: " + padding);

            trafficProgress.setProgressDrawable(getProgressBarDrawable(plcId));
            // With count 4 and tail 2, (2 - 1) / (4 - 1) * 100 = 33.3, which the int cast turns
            // into 33.
            float progress = (float) (tail - 1) / (float) (count - 1) * 100;
            Loge.d("progress: " + progress);
            trafficProgress.setProgress((int) progress);
            LayoutInflater inflater = LayoutInflater.from(context);
            for (int i = 1; i <= elements.size(); i++) {
                RelativeLayout element = (RelativeLayout) inflater.inflate(R.layout.widget_progress_element, progressElementContainer, false);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(elementSize, ViewGroup.LayoutParams.WRAP_CONTENT);
                LinearLayout.LayoutParams lpTag = new LinearLayout.LayoutParams(elementSize, elementSize);
                // The last element gets no right margin, so the row ends at the container's edge.
                if (i < elements.size()) {
                    lp.setMargins(0, 0, space, 0);
                    lpTag.setMargins(0, 0, space, 0);
                } else {
                    lp.setMargins(0, 0, 0, 0);
                    lpTag.setMargins(0, 0, 0, 0);
                }
                progressElementContainer.addView(element, lp);
                // count is passed so the last step is found by index == count; here it equals the
                // list's size.
                renderProgressElementItem(plcId, element, i, count, tail, elements.get(i - 1));
            }
        }
    }

    /**
     * Text colour is active for statuses 0 and 1 and inactive otherwise. The first step always
     * shows a start tag and the last a crown stretched with FIT_XY. Between them only the tail
     * step shows the plan's check tag; the rest become INVISIBLE, which keeps their space so the
     * gaps stay even.
     */
    private void renderProgressElementItem(String plcId, RelativeLayout element, int index, int count, int tail, ProgressElementInfo elementInfo) {
        if(context==null){return;}
        if(element==null ){return;}
        ImageView tag = element.findViewById(R.id.progress_element_tag);
        TextView text = element.findViewById(R.id.progress_element_text);
        text.setText(elementInfo.getItemText());
        text.setTextColor(elementInfo.getStatus() == 0 || elementInfo.getStatus() == 1 ? colorActive : colorInactive);
        // CENTER serves the start and middle tags; only the crown case switches to FIT_XY.
        tag.setScaleType(ImageView.ScaleType.CENTER);
        if (index == 1) {
            tag.setImageResource(
                    elementInfo.getStatus() == 0 || elementInfo.getStatus() == 1 ? R.drawable.progress_tag_start : R.drawable.progress_tag_start_inactive);
        } else if (index == count) {
            tag.setImageResource(
                    elementInfo.getStatus() == 0 || elementInfo.getStatus() == 1 ? R.drawable.progress_crown_blue : R.drawable.progress_crown_tail);
            tag.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            if (index == tail) {
                tag.setImageResource(getElementTagImageResource(plcId));
            } else {
                element.setVisibility(View.INVISIBLE);
            }
        }
    }

}
