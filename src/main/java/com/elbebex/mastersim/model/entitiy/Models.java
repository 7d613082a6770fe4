/*
 * Builds one requery entity model named "default" that registers the static type descriptor of
 * each entity class listed. A data store built from it can map every one of those entity types.
 */
package com.elbebex.mastersim.model.entitiy;

import io.requery.meta.EntityModel;
import io.requery.meta.EntityModelBuilder;

/**
 * Contains the model definition of all entity types.
 */
public class Models {

    /**
     * Default model instance.
     */
    public static final EntityModel DEFAULT;

    static {
        // Each addType reads the static $TYPE of an entity class, so that class is initialized
        // here first. An entity class left out of this chain is not part of the model.
        DEFAULT = new EntityModelBuilder("default")
                .addType(AdvertisementEntity.$TYPE)
                .addType(CashRewardItemEntity.$TYPE)
                .addType(FeedbackInfoEntity.$TYPE)
                .addType(FlowFreeAppEntity.$TYPE)
                .addType(HomeDataCacheEntity.$TYPE)
                .addType(InviteRewardItemEntity.$TYPE)
                .addType(MessageEntity.$TYPE)
                .addType(OrderStateItemEntity.$TYPE)
                .addType(ThirdPartyAuthEntity.$TYPE)
                .addType(TrafficPoolItemEntity.$TYPE)
                .addType(UserInfoEntity.$TYPE)
                .addType(UserRewardItemEntity.$TYPE)
                .addType(WalletRecordEntity.$TYPE)
                .build();
    }

    /**
     * The class only holds the static DEFAULT model and is never instantiated.
     */
    private Models() {
    }
}
