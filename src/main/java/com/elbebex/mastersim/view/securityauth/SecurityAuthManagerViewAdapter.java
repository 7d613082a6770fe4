/*
 * Shows every stored ThirdPartyAuthEntity in a RecyclerView, highest auth id first. requery's
 * QueryRecyclerAdapter runs performQuery to get the rows and passes each one to onBindViewHolder.
 * Each row shows the entity name. When delete mode is on, the row also shows a delete control. A
 * click on it records an analytics event and asks ThirdPartyAuthModel to delete that auth record
 * on a new thread.
 */
package com.elbebex.mastersim.view.securityauth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.model.ThirdPartyAuthModel;
import com.elbebex.mastersim.model.entitiy.ThirdPartyAuthEntity;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.requery.android.QueryRecyclerAdapter;
import io.requery.query.Return;
import io.requery.query.Selection;
import io.requery.query.Result;
import io.requery.reactivex.ReactiveEntityStore;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.schedulers.Schedulers;
public class SecurityAuthManagerViewAdapter extends QueryRecyclerAdapter<ThirdPartyAuthEntity, RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_NORMAL = 2;
    private Context context;
    private ThirdPartyAuthModel thirdPartyAuthModel;
    private ReactiveEntityStore<Object> database;
    private boolean showDelete = false;

    public SecurityAuthManagerViewAdapter(
            Context context,
            ThirdPartyAuthModel thirdPartyAuthModel,
            ReactiveEntityStore<Object> database
    ) {
        super();
        this.context = context;
        this.thirdPartyAuthModel = thirdPartyAuthModel;
        this.database = database;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout, matching getItemViewType's single TYPE_NORMAL.
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
        View itemContainer = LayoutInflater.from(context).inflate(R.layout.list_item_security_manager, parent, false);
        return new SecurityAuthManagerViewHolder(itemContainer);
    }

    @Override
    public Result<ThirdPartyAuthEntity> performQuery() {
        // Selects all ThirdPartyAuthEntity rows with no filter. Ordering AUTH_ID descending puts
        // the highest id at position 0, so ids 3, 7 and 5 show as 7, 5, 3.
        Selection query = database.select(ThirdPartyAuthEntity.class);
        query.orderBy(ThirdPartyAuthEntity.AUTH_ID.desc());

        // The selection is cast to Return so that get can produce the Result the adapter iterates.
        // The raw casts skip generic checks, so the element type rests on the ThirdPartyAuthEntity
        // select above.
        return (Result) ((Return) query).get();
    }

    /**
     * Only rows bound after this call see the new value. Rows already on screen keep their delete
     * visibility until they are rebound, for example by notifyDataSetChanged.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    @Override
    public void onBindViewHolder(ThirdPartyAuthEntity item, RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns SecurityAuthManagerViewHolder, so this check just
        // guards the cast.
        if (holder instanceof SecurityAuthManagerViewHolder) {
            ((SecurityAuthManagerViewHolder) holder).bindView(item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL;
    }

    class SecurityAuthManagerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.delete_item)
        TextView deleteItem;

        SecurityAuthManagerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(ThirdPartyAuthEntity item) {
            // A null item leaves the row's earlier text, visibility and click handling as they
            // were.
            if (item != null) {
                title.setText(item.getName());
                deleteItem.setVisibility(showDelete ? View.VISIBLE : View.GONE);
                // throttleFirst keeps only the first click in each 500 ms window, so a double tap
                // sends one analytics event and one delete request.
                RxView.clicks(deleteItem)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(unit -> {
                            // The analytics event is sent before the delete call. Only a delete
                            // failure is handled here, by logging it.
                            AnalyticsHelper.wnk_auzManagement_unbinded(context, item.getName());
                            // The record is chosen by the auth id of the item captured at bind
                            // time, not by list position. A position shift between bind and click
                            // therefore still deletes the entity that was shown.
                            thirdPartyAuthModel.deleteAuthInfo(item.getAuthId())
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(result -> { }, Loge::w);
                        }, Loge::w);
            }
        }
    }

}
