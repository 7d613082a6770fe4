package com.elbebex.mastersim.model.entitiy;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.NumericAttribute;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.LongProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

/**
 * Entity whose columns are each a private field, a static attribute constant that reads and writes
 * that field, and a PropertyState field paired with it. The public getters and setters go through
 * the proxy, while the attribute constants touch the fields directly.
 */
public class OrderStateItemEntity implements OrderStateItem {
    /**
     * Raw storage for the attribute constants below. The anonymous Property classes assign these
     * fields directly and skip the proxy, so writing one by hand changes the value without
     * touching its paired state field.
     */
    private long id;

    private long commodityId;

    private String itemNo;

    private String title;

    private int unitAmt;

    private int faceAmt;

    private String itemUrl;

    private String type;

    private String userCardId;

    private String cardId;

    private String phoneNumber;

    private String orderId;

    private int price;

    private long time;

    private String partnerThirdOrderId;

    private String payRefundId;

    private String startDate;

    private String endDate;

    private String orderType;

    private String imgUrl;

    private int commodityType;

    private long authId;

    private String partnerId;

    /**
     * The getters read through the proxy rather than the backing fields, so a value written
     * straight into a field is only seen if the proxy returns it.
     */
    @Override
    public long getId() {
        return proxy.o(ID);
    }

    /**
     * The setters also go through the proxy; setting the field alone would leave the paired state
     * field untouched.
     */
    public void setId(long id) {
        proxy.D(ID, id);
    }

    @Override
    public long getCommodityId() {
        return proxy.o(COMMODITY_ID);
    }

    public void setCommodityId(long commodityId) {
        proxy.D(COMMODITY_ID, commodityId);
    }

    @Override
    public String getItemNo() {
        return proxy.o(ITEM_NO);
    }

    public void setItemNo(String itemNo) {
        proxy.D(ITEM_NO, itemNo);
    }

    @Override
    public String getTitle() {
        return proxy.o(TITLE);
    }

    public void setTitle(String title) {
        proxy.D(TITLE, title);
    }

    @Override
    public int getUnitAmt() {
        return proxy.o(UNIT_AMT);
    }

    public void setUnitAmt(int unitAmt) {
        proxy.D(UNIT_AMT, unitAmt);
    }

    @Override
    public int getFaceAmt() {
        return proxy.o(FACE_AMT);
    }

    public void setFaceAmt(int faceAmt) {
        proxy.D(FACE_AMT, faceAmt);
    }

    @Override
    public String getItemUrl() {
        return proxy.o(ITEM_URL);
    }

    public void setItemUrl(String itemUrl) {
        proxy.D(ITEM_URL, itemUrl);
    }

    @Override
    public String getType() {
        return proxy.o(TYPE);
    }

    public void setType(String type) {
        proxy.D(TYPE, type);
    }

    @Override
    public String getUserCardId() {
        return proxy.o(USER_CARD_ID);
    }

    public void setUserCardId(String userCardId) {
        proxy.D(USER_CARD_ID, userCardId);
    }

    @Override
    public String getCardId() {
        return proxy.o(CARD_ID);
    }

    public void setCardId(String cardId) {
        proxy.D(CARD_ID, cardId);
    }

    @Override
    public String getPhoneNumber() {
        return proxy.o(PHONE_NUMBER);
    }

    public void setPhoneNumber(String phoneNumber) {
        proxy.D(PHONE_NUMBER, phoneNumber);
    }

    @Override
    public String getOrderId() {
        return proxy.o(ORDER_ID);
    }

    public void setOrderId(String orderId) {
        proxy.D(ORDER_ID, orderId);
    }

    @Override
    public int getPrice() {
        return proxy.o(PRICE);
    }

    public void setPrice(int price) {
        proxy.D(PRICE, price);
    }

    @Override
    public long getTime() {
        return proxy.o(TIME);
    }

    public void setTime(long time) {
        proxy.D(TIME, time);
    }

    @Override
    public String getPartnerThirdOrderId() {
        return proxy.o(PARTNER_THIRD_ORDER_ID);
    }

    public void setPartnerThirdOrderId(String partnerThirdOrderId) {
        proxy.D(PARTNER_THIRD_ORDER_ID, partnerThirdOrderId);
    }

    @Override
    public String getPayRefundId() {
        return proxy.o(PAY_REFUND_ID);
    }

    public void setPayRefundId(String payRefundId) {
        proxy.D(PAY_REFUND_ID, payRefundId);
    }

    @Override
    public String getStartDate() {
        return proxy.o(START_DATE);
    }

    public void setStartDate(String startDate) {
        proxy.D(START_DATE, startDate);
    }

    @Override
    public String getEndDate() {
        return proxy.o(END_DATE);
    }

    public void setEndDate(String endDate) {
        proxy.D(END_DATE, endDate);
    }

    @Override
    public String getOrderType() {
        return proxy.o(ORDER_TYPE);
    }

    public void setOrderType(String orderType) {
        proxy.D(ORDER_TYPE, orderType);
    }

    @Override
    public String getImgUrl() {
        return proxy.o(IMG_URL);
    }

    public void setImgUrl(String imgUrl) {
        proxy.D(IMG_URL, imgUrl);
    }

    @Override
    public int getCommodityType() {
        return proxy.o(COMMODITY_TYPE);
    }

    public void setCommodityType(int commodityType) {
        proxy.D(COMMODITY_TYPE, commodityType);
    }

    @Override
    public long getAuthId() {
        return proxy.o(AUTH_ID);
    }

    public void setAuthId(long authId) {
        proxy.D(AUTH_ID, authId);
    }

    @Override
    public String getPartnerId() {
        return proxy.o(PARTNER_ID);
    }

    public void setPartnerId(String partnerId) {
        proxy.D(PARTNER_ID, partnerId);
    }

    /**
     * Equality and hashing both delegate to the proxy, so they stay consistent with each other.
     * equals(null) returns false because instanceof fails, and an object of any other class, even
     * one implementing OrderStateItem, never compares equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof OrderStateItemEntity && ((OrderStateItemEntity)obj).proxy.equals(proxy);
    }

    /**
     * Must stay in step with equals; both rely only on the proxy.
     */
    @Override
    public int hashCode() {
        return proxy.hashCode();
    }

    @Override
    public String toString() {
        // The text comes entirely from the proxy, not from the fields declared above.
        return proxy.toString();
    }

    // All getters and setters go through the proxy, which tracks each attribute's state.
    private final transient EntityProxy<OrderStateItemEntity> proxy =
    new EntityProxy<>(this, $TYPE);

    /**
     * The builder chain for ID is the only one that calls t0(true); the other numeric attributes
     * use the same chain without it. To add a column, copy the chain of an existing attribute of
     * the same kind, ending in q0() for numbers and r0() for strings.
     */
    public static final NumericAttribute<OrderStateItemEntity, Long> ID = new AttributeBuilder<OrderStateItemEntity, Long>("id", long.class).w0(new LongProperty<OrderStateItemEntity>() {
        @Override
        public long getLong(OrderStateItemEntity item) {
            return item.id;
        }

        @Override
        public void setLong(OrderStateItemEntity item, long value) {
            item.id = value;
        }

        @Override
        public Long get(OrderStateItemEntity item) {
            return item.id;
        }

        // The boxed setter unboxes on assignment, so passing a null Long throws
        // NullPointerException instead of storing anything. The primitive field cannot hold "no
        // value", so an unset id reads back as 0.
        @Override
        public void set(OrderStateItemEntity item, Long value) {
            item.id = value;
        }
    }).x0("getId").y0(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.idState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.idState = value;
        }
    }).t0(true).s0(false).z0(false).u0(false).v0(false).A0(false).q0();

    /**
     * The quoted strings repeat the field and getter names. The compiler does not check them, so
     * renaming a field or getter leaves them unchanged unless they are edited as well.
     */
    public static final NumericAttribute<OrderStateItemEntity, Long> COMMODITY_ID = new AttributeBuilder<OrderStateItemEntity, Long>("commodityId", long.class).w0(new LongProperty<OrderStateItemEntity>() {
        @Override
        public long getLong(OrderStateItemEntity item) {
            return item.commodityId;
        }

        @Override
        public void setLong(OrderStateItemEntity item, long value) {
            item.commodityId = value;
        }

        @Override
        public Long get(OrderStateItemEntity item) {
            return item.commodityId;
        }

        @Override
        public void set(OrderStateItemEntity item, Long value) {
            item.commodityId = value;
        }
    }).x0("getCommodityId").y0(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.commodityIdState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.commodityIdState = value;
        }
    }).s0(false).z0(false).u0(false).v0(false).A0(false).q0();

    /**
     * String attributes use the plain Property interface with no primitive pair, so null is stored
     * as is. They differ from the numeric ones by v0(true) and by ending in r0().
     */
    public static final StringAttribute<OrderStateItemEntity, String> ITEM_NO = new AttributeBuilder<OrderStateItemEntity, String>("itemNo", String.class).w0(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.itemNo;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.itemNo = value;
        }
    }).x0("getItemNo").y0(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.itemNoState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.itemNoState = value;
        }
    }).s0(false).z0(false).u0(false).v0(true).A0(false).r0();

    public static final StringAttribute<OrderStateItemEntity, String> TITLE = new AttributeBuilder<OrderStateItemEntity, String>("title", String.class).w0(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.title;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.title = value;
        }
    }).x0("getTitle").y0(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.titleState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.titleState = value;
        }
    }).s0(false).z0(false).u0(false).v0(true).A0(false).r0();

    /**
     * The int attributes follow the ID pattern: a null Integer passed to the boxed set throws
     * NullPointerException on unboxing, and an unset value reads back as 0.
     */
    public static final NumericAttribute<OrderStateItemEntity, Integer> UNIT_AMT = new AttributeBuilder<OrderStateItemEntity, Integer>("unitAmt", int.class).w0(new IntProperty<OrderStateItemEntity>() {
        @Override
        public int getInt(OrderStateItemEntity item) {
            return item.unitAmt;
        }

        @Override
        public void setInt(OrderStateItemEntity item, int value) {
            item.unitAmt = value;
        }

        @Override
        public Integer get(OrderStateItemEntity item) {
            return item.unitAmt;
        }

        @Override
        public void set(OrderStateItemEntity item, Integer value) {
            item.unitAmt = value;
        }
    }).x0("getUnitAmt").y0(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.unitAmtState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.unitAmtState = value;
        }
    }).s0(false).z0(false).u0(false).v0(false).A0(false).q0();

    public static final NumericAttribute<OrderStateItemEntity, Integer> FACE_AMT = new AttributeBuilder<OrderStateItemEntity, Integer>("faceAmt", int.class).w0(new IntProperty<OrderStateItemEntity>() {
        @Override
        public int getInt(OrderStateItemEntity item) {
            return item.faceAmt;
        }

        @Override
        public void setInt(OrderStateItemEntity item, int value) {
            item.faceAmt = value;
        }

        @Override
        public Integer get(OrderStateItemEntity item) {
            return item.faceAmt;
        }

        @Override
        public void set(OrderStateItemEntity item, Integer value) {
            item.faceAmt = value;
        }
    }).x0("getFaceAmt").y0(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.faceAmtState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.faceAmtState = value;
        }
    }).s0(false).z0(false).u0(false).v0(false).A0(false).q0();

    public static final StringAttribute<OrderStateItemEntity, String> ITEM_URL = new AttributeBuilder<OrderStateItemEntity, String>("itemUrl", String.class).w0(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.itemUrl;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.itemUrl = value;
        }
    }).x0("getItemUrl").y0(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.itemUrlState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.itemUrlState = value;
        }
    }).s0(false).z0(false).u0(false).v0(true).A0(false).r0();

    public static final StringAttribute<OrderStateItemEntity, String> TYPE = new AttributeBuilder<OrderStateItemEntity, String>("type", String.class).w0(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.type;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.type = value;
        }
    }).x0("getType").y0(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.typeState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.typeState = value;
        }
    }).s0(false).z0(false).u0(false).v0(true).A0(false).r0();

    public static final StringAttribute<OrderStateItemEntity, String> USER_CARD_ID = new AttributeBuilder<OrderStateItemEntity, String>("userCardId", String.class).w0(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.userCardId;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.userCardId = value;
        }
    }).x0("getUserCardId").y0(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.userCardIdState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.userCardIdState = value;
        }
    }).s0(false).z0(false).u0(false).v0(true).A0(false).r0();

    public static final StringAttribute<OrderStateItemEntity, String> CARD_ID = new AttributeBuilder<OrderStateItemEntity, String>("cardId", String.class).w0(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.cardId;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.cardId = value;
        }
    }).x0("getCardId").y0(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.cardIdState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.cardIdState = value;
        }
    }).s0(false).z0(false).u0(false).v0(true).A0(false).r0();

    public static final StringAttribute<OrderStateItemEntity, String> PHONE_NUMBER = new AttributeBuilder<OrderStateItemEntity, String>("phoneNumber", String.class).w0(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.phoneNumber;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.phoneNumber = value;
        }
    }).x0("getPhoneNumber").y0(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.phoneNumberState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.phoneNumberState = value;
        }
    }).s0(false).z0(false).u0(false).v0(true).A0(false).r0();

    public static final StringAttribute<OrderStateItemEntity, String> ORDER_ID = new AttributeBuilder<OrderStateItemEntity, String>("orderId", String.class).w0(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.orderId;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.orderId = value;
        }
    }).x0("getOrderId").y0(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.orderIdState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.orderIdState = value;
        }
    }).s0(false).z0(false).u0(false).v0(true).A0(false).r0();

    /**
     * price is an int, so it holds whole units only, and summing many prices can overflow past
     * 2147483647.
     */
    public static final NumericAttribute<OrderStateItemEntity, Integer> PRICE = new AttributeBuilder<OrderStateItemEntity, Integer>("price", int.class).w0(new IntProperty<OrderStateItemEntity>() {
        @Override
        public int getInt(OrderStateItemEntity item) {
            return item.price;
        }

        @Override
        public void setInt(OrderStateItemEntity item, int value) {
            item.price = value;
        }

        @Override
        public Integer get(OrderStateItemEntity item) {
            return item.price;
        }

        @Override
        public void set(OrderStateItemEntity item, Integer value) {
            item.price = value;
        }
    }).x0("getPrice").y0(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.priceState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.priceState = value;
        }
    }).s0(false).z0(false).u0(false).v0(false).A0(false).q0();

    /**
     * time is a long with no unit shown here; the value is stored and returned exactly as it was
     * set.
     */
    public static final NumericAttribute<OrderStateItemEntity, Long> TIME = new AttributeBuilder<OrderStateItemEntity, Long>("time", long.class).w0(new LongProperty<OrderStateItemEntity>() {
        @Override
        public long getLong(OrderStateItemEntity item) {
            return item.time;
        }

        @Override
        public void setLong(OrderStateItemEntity item, long value) {
            item.time = value;
        }

        @Override
        public Long get(OrderStateItemEntity item) {
            return item.time;
        }

        @Override
        public void set(OrderStateItemEntity item, Long value) {
            item.time = value;
        }
    }).x0("getTime").y0(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.timeState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.timeState = value;
        }
    }).s0(false).z0(false).u0(false).v0(false).A0(false).q0();

    public static final StringAttribute<OrderStateItemEntity, String> PARTNER_THIRD_ORDER_ID = new AttributeBuilder<OrderStateItemEntity, String>("partnerThirdOrderId", String.class).w0(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.partnerThirdOrderId;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.partnerThirdOrderId = value;
        }
    }).x0("getPartnerThirdOrderId").y0(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.partnerThirdOrderIdState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.partnerThirdOrderIdState = value;
        }
    }).s0(false).z0(false).u0(false).v0(true).A0(false).r0();

    public static final StringAttribute<OrderStateItemEntity, String> PAY_REFUND_ID = new AttributeBuilder<OrderStateItemEntity, String>("payRefundId", String.class).w0(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.payRefundId;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.payRefundId = value;
        }
    }).x0("getPayRefundId").y0(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.payRefundIdState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.payRefundIdState = value;
        }
    }).s0(false).z0(false).u0(false).v0(true).A0(false).r0();

    public static final StringAttribute<OrderStateItemEntity, String> START_DATE = new AttributeBuilder<OrderStateItemEntity, String>("startDate", String.class).w0(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.startDate;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.startDate = value;
        }
    }).x0("getStartDate").y0(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.startDateState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.startDateState = value;
        }
    }).s0(false).z0(false).u0(false).v0(true).A0(false).r0();

    public static final StringAttribute<OrderStateItemEntity, String> END_DATE = new AttributeBuilder<OrderStateItemEntity, String>("endDate", String.class).w0(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.endDate;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.endDate = value;
        }
    }).x0("getEndDate").y0(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.endDateState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.endDateState = value;
        }
    }).s0(false).z0(false).u0(false).v0(true).A0(false).r0();

    public static final StringAttribute<OrderStateItemEntity, String> ORDER_TYPE = new AttributeBuilder<OrderStateItemEntity, String>("orderType", String.class).w0(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.orderType;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.orderType = value;
        }
    }).x0("getOrderType").y0(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.orderTypeState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.orderTypeState = value;
        }
    }).s0(false).z0(false).u0(false).v0(true).A0(false).r0();

    public static final StringAttribute<OrderStateItemEntity, String> IMG_URL = new AttributeBuilder<OrderStateItemEntity, String>("imgUrl", String.class).w0(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.imgUrl;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.imgUrl = value;
        }
    }).x0("getImgUrl").y0(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.imgUrlState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.imgUrlState = value;
        }
    }).s0(false).z0(false).u0(false).v0(true).A0(false).r0();

    /**
     * commodityType is an int column, unlike type and orderType, which are strings; the values are
     * not converted between the two.
     */
    public static final NumericAttribute<OrderStateItemEntity, Integer> COMMODITY_TYPE = new AttributeBuilder<OrderStateItemEntity, Integer>("commodityType", int.class).w0(new IntProperty<OrderStateItemEntity>() {
        @Override
        public int getInt(OrderStateItemEntity item) {
            return item.commodityType;
        }

        @Override
        public void setInt(OrderStateItemEntity item, int value) {
            item.commodityType = value;
        }

        @Override
        public Integer get(OrderStateItemEntity item) {
            return item.commodityType;
        }

        @Override
        public void set(OrderStateItemEntity item, Integer value) {
            item.commodityType = value;
        }
    }).x0("getCommodityType").y0(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.commodityTypeState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.commodityTypeState = value;
        }
    }).s0(false).z0(false).u0(false).v0(false).A0(false).q0();

    /**
     * authId uses the long pattern, with the same NullPointerException on a null boxed value.
     */
    public static final NumericAttribute<OrderStateItemEntity, Long> AUTH_ID = new AttributeBuilder<OrderStateItemEntity, Long>("authId", long.class).w0(new LongProperty<OrderStateItemEntity>() {
        @Override
        public long getLong(OrderStateItemEntity item) {
            return item.authId;
        }

        @Override
        public void setLong(OrderStateItemEntity item, long value) {
            item.authId = value;
        }

        @Override
        public Long get(OrderStateItemEntity item) {
            return item.authId;
        }

        @Override
        public void set(OrderStateItemEntity item, Long value) {
            item.authId = value;
        }
    }).x0("getAuthId").y0(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.authIdState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.authIdState = value;
        }
    }).s0(false).z0(false).u0(false).v0(false).A0(false).q0();

    public static final StringAttribute<OrderStateItemEntity, String> PARTNER_ID = new AttributeBuilder<OrderStateItemEntity, String>("partnerId", String.class).w0(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.partnerId;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.partnerId = value;
        }
    }).x0("getPartnerId").y0(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.partnerIdState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.partnerIdState = value;
        }
    }).s0(false).z0(false).u0(false).v0(true).A0(false).r0();

    /**
     * Static fields are initialized in textual order, so this type must stay below every attribute
     * constant it lists; moved above them, each a(...) call would receive null. Each of the 23
     * attributes is listed once, in an order unrelated to declaration order, and a new attribute
     * needs both its constant and an entry here.
     */
    public static final Type<OrderStateItemEntity> $TYPE = new TypeBuilder<>(OrderStateItemEntity.class, "OrderStateItem").f(OrderStateItem.class).g(true).i(false).l(false).n(false).o(false).h(new Supplier<OrderStateItemEntity>() {
        @Override
        public OrderStateItemEntity get() {
            // The supplier returns a fresh entity on every call, each with its own new proxy built
            // from this type.
            return new OrderStateItemEntity();
        }
    }).j(new Function<OrderStateItemEntity, EntityProxy<OrderStateItemEntity>>() {
        // Returns the given entity's own proxy, so code holding only the type can reach the proxy
        // of any instance.
        @Override
        public EntityProxy<OrderStateItemEntity> apply(OrderStateItemEntity item) {
            return item.proxy;
        }
    }).a(COMMODITY_TYPE).a(ITEM_NO).a(PRICE).a(END_DATE).a(ORDER_TYPE).a(UNIT_AMT).a(ITEM_URL).a(TIME).a(START_DATE).a(USER_CARD_ID).a(COMMODITY_ID).a(AUTH_ID).a(FACE_AMT).a(PARTNER_THIRD_ORDER_ID).a(IMG_URL).a(PAY_REFUND_ID).a(ORDER_ID).a(TITLE).a(CARD_ID).a(ID).a(PHONE_NUMBER).a(TYPE).a(PARTNER_ID).c();

    /**
     * The state fields have no initializer and start as null. Only the paired state Property of
     * each attribute constant reads or writes them, and every column needs exactly one.
     */
    private PropertyState idState;

    private PropertyState commodityIdState;

    private PropertyState itemNoState;

    private PropertyState titleState;

    private PropertyState unitAmtState;

    private PropertyState faceAmtState;

    private PropertyState itemUrlState;

    private PropertyState typeState;

    private PropertyState userCardIdState;

    private PropertyState cardIdState;

    private PropertyState phoneNumberState;

    private PropertyState orderIdState;

    private PropertyState priceState;

    private PropertyState timeState;

    private PropertyState partnerThirdOrderIdState;

    private PropertyState payRefundIdState;

    private PropertyState startDateState;

    private PropertyState endDateState;

    private PropertyState orderTypeState;

    private PropertyState imgUrlState;

    private PropertyState commodityTypeState;

    private PropertyState authIdState;

    private PropertyState partnerIdState;

}
