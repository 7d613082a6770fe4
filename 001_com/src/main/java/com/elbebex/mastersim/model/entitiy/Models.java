package com.elbebex.mastersim.model.entitiy;

import io.requery.meta.f_2;
import io.requery.meta.g_2;

/**
 * Contains the model definition of all entity types.
 */
public class Models {

    /**
     * Default model instance.
     */
    public static final f_2 DEFAULT;

    static {
        // Reading each $TYPE runs that entity class's static initializer. An entity type belongs
        // to DEFAULT only if its $TYPE is listed in this chain.
        DEFAULT = new g_2("default")
                .a(AdvertisementEntity.$TYPE)
                .a(CashRewardItemEntity.$TYPE)
                .a(FeedbackInfoEntity.$TYPE)
                .a(FlowFreeAppEntity.$TYPE)
                .a(HomeDataCacheEntity.$TYPE)
                .a(InviteRewardItemEntity.$TYPE)
                .a(MessageEntity.$TYPE)
                .a(OrderStateItemEntity.$TYPE)
                .a(ThirdPartyAuthEntity.$TYPE)
                .a(TrafficPoolItemEntity.$TYPE)
                .a(UserInfoEntity.$TYPE)
                .a(UserRewardItemEntity.$TYPE)
                .a(WalletRecordEntity.$TYPE)
                .b();
    }

    /**
     * Holds only static members and is never instantiated.
     */
    private Models() {
    }
}
