/*
 * Maps one record of 23 columns onto a requery entity, driven by static attribute descriptors
 * rather than reflection. Each column pairs a private value field with a PropertyState field, and
 * its attribute constant holds one accessor object for each plus flags such as key and
 * nullability. $TYPE is built last during class initialization and lists every attribute along
 * with a factory and a proxy provider. Each new instance builds its EntityProxy from $TYPE.
 * Getters, setters, equals, hashCode and toString all go through that proxy, which reaches the
 * fields only through the attribute accessors.
 */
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

    /**
     * Primitive long, so it cannot be null; COMMODITY_ID is marked non-nullable to match, and a
     * new entity holds 0 here until something writes the field.
     */
    private long commodityId;

    /**
     * First of the String fields; a new entity holds null here, unlike the primitive fields, which
     * start at 0.
     */
    private String itemNo;

    /**
     * The only code that reads or writes this field is the TITLE property object, so getTitle and
     * setTitle reach it only because the proxy goes through that object.
     */
    private String title;

    /**
     * Because an int cannot be absent, an unset unitAmt and a stored zero both read back as 0;
     * nothing here tells the two apart.
     */
    private int unitAmt;

    /**
     * A separate int column from unitAmt; nothing in this class derives one from the other or
     * keeps them in any relation.
     */
    private int faceAmt;

    /**
     * Held as plain text; nothing here checks its form, so any string, the empty string or null is
     * kept as given.
     */
    private String itemUrl;

    /**
     * Its attribute constant is TYPE, which describes only this column and is distinct from $TYPE,
     * the descriptor of the whole entity.
     */
    private String type;

    /**
     * Stored as a String rather than a number, so leading zeros and non-digit characters are kept
     * exactly as set.
     */
    private String userCardId;

    /**
     * Independent of userCardId: each has its own field, attribute and state, and nothing keeps
     * the two in agreement.
     */
    private String cardId;

    /**
     * Kept as text with no normalization or validation before it is stored.
     */
    private String phoneNumber;

    /**
     * Although its name ends in Id, this String column is not the entity key; the key attribute is
     * ID, a long.
     */
    private String orderId;

    /**
     * A new entity made by the $TYPE factory holds 0 here until the field is written, since the
     * int field has no initializer.
     */
    private int price;

    /**
     * long with a default of 0; only TIME's property reads or writes it.
     */
    private long time;

    /**
     * Set on its own, separate from orderId; nothing links or checks the two values against each
     * other.
     */
    private String partnerThirdOrderId;

    /**
     * Nullable text column; a new entity holds null here.
     */
    private String payRefundId;

    /**
     * Dates are held as Strings, so sorting or comparing them follows character order, which
     * agrees with calendar order only if the text format makes it so, as with zero-padded
     * year-month-day text.
     */
    private String startDate;

    /**
     * No check here that endDate falls after startDate; each is written on its own through its own
     * attribute.
     */
    private String endDate;

    /**
     * Text column reached only through ORDER_TYPE's property object.
     */
    private String orderType;

    /**
     * Separate from itemUrl; each has its own field, attribute and state, so setting one never
     * changes the other.
     */
    private String imgUrl;

    /**
     * int column; getCommodityType unboxes the Integer that the proxy returns for COMMODITY_TYPE.
     */
    private int commodityType;

    /**
     * long column marked non-nullable by AUTH_ID; it starts at 0.
     */
    private long authId;

    /**
     * Text, while authId and commodityId are long; the stored type of each column is fixed by the
     * class argument given to its AttributeBuilder, such as String.class here.
     */
    private String partnerId;

    /**
     * The getters read through the proxy rather than the backing fields, so a value written
     * straight into a field is only seen if the proxy returns it.
     */
    @Override
    public long getId() {
        // proxy.get(ID) yields a boxed Long that is unboxed on return, so a null from the proxy
        // would throw NullPointerException here rather than return 0.
        return proxy.get(ID);
    }

    /**
     * The setters also go through the proxy; setting the field alone would leave the paired state
     * field untouched.
     */
    public void setId(long id) {
        // The same ID constant serves reads and writes, so getId and setId always address the same
        // field and the same state.
        proxy.set(ID, id);
    }

    /**
     * Same pattern as getId: the attribute constant selects the column, and the Long the proxy
     * returns is unboxed to long.
     */
    @Override
    public long getCommodityId() {
        return proxy.get(COMMODITY_ID);
    }

    /**
     * Accepts any long, negative values included; like every setter in this class it does no
     * validation and returns nothing.
     */
    public void setCommodityId(long commodityId) {
        proxy.set(COMMODITY_ID, commodityId);
    }

    /**
     * String getters do no unboxing, so whatever the proxy returns, null included, goes straight
     * to the caller.
     */
    @Override
    public String getItemNo() {
        return proxy.get(ITEM_NO);
    }

    /**
     * Writes go to the proxy even for null, so clearing a value uses this same call.
     */
    public void setItemNo(String itemNo) {
        proxy.set(ITEM_NO, itemNo);
    }

    @Override
    public String getTitle() {
        return proxy.get(TITLE);
    }

    public void setTitle(String title) {
        proxy.set(TITLE, title);
    }

    /**
     * Returns int, so callers never see null for this column; the Integer from the proxy is
     * unboxed on return.
     */
    @Override
    public int getUnitAmt() {
        return proxy.get(UNIT_AMT);
    }

    /**
     * Any int is accepted, negatives included; no range is set on unitAmt anywhere in this class.
     */
    public void setUnitAmt(int unitAmt) {
        proxy.set(UNIT_AMT, unitAmt);
    }

    /**
     * Unboxes the proxy's Integer to int, the same as getUnitAmt.
     */
    @Override
    public int getFaceAmt() {
        return proxy.get(FACE_AMT);
    }

    /**
     * Like setUnitAmt, it passes the value on unchecked; faceAmt and unitAmt are never compared
     * here.
     */
    public void setFaceAmt(int faceAmt) {
        proxy.set(FACE_AMT, faceAmt);
    }

    /**
     * Returns the text as the proxy gives it; no URL parsing or checking happens here.
     */
    @Override
    public String getItemUrl() {
        return proxy.get(ITEM_URL);
    }

    public void setItemUrl(String itemUrl) {
        proxy.set(ITEM_URL, itemUrl);
    }

    @Override
    public String getType() {
        return proxy.get(TYPE);
    }

    /**
     * Writes the type column only; $TYPE and the other type-like columns are not touched.
     */
    public void setType(String type) {
        proxy.set(TYPE, type);
    }

    /**
     * Passes the proxy's String through; no trimming or reformatting.
     */
    @Override
    public String getUserCardId() {
        return proxy.get(USER_CARD_ID);
    }

    public void setUserCardId(String userCardId) {
        proxy.set(USER_CARD_ID, userCardId);
    }

    /**
     * Reads cardId, distinct from getUserCardId; the two getters name different attributes.
     */
    @Override
    public String getCardId() {
        return proxy.get(CARD_ID);
    }

    public void setCardId(String cardId) {
        proxy.set(CARD_ID, cardId);
    }

    @Override
    public String getPhoneNumber() {
        return proxy.get(PHONE_NUMBER);
    }

    /**
     * Any text is accepted, including digits with separators or an empty string.
     */
    public void setPhoneNumber(String phoneNumber) {
        proxy.set(PHONE_NUMBER, phoneNumber);
    }

    /**
     * Reads the orderId column, not the entity key; the key is read by getId.
     */
    @Override
    public String getOrderId() {
        return proxy.get(ORDER_ID);
    }

    /**
     * Changes only this String column; the entity key set by setId is unaffected.
     */
    public void setOrderId(String orderId) {
        proxy.set(ORDER_ID, orderId);
    }

    /**
     * No scaling or conversion is applied in this getter or in PRICE's property.
     */
    @Override
    public int getPrice() {
        return proxy.get(PRICE);
    }

    /**
     * Negative values are stored as given; no check on sign or range happens before the proxy.
     */
    public void setPrice(int price) {
        proxy.set(PRICE, price);
    }

    /**
     * Returns whatever long TIME holds, unboxed, with no conversion of units here.
     */
    @Override
    public long getTime() {
        return proxy.get(TIME);
    }

    /**
     * No unit or range check; the value reaches the field through TIME's property as given.
     */
    public void setTime(long time) {
        proxy.set(TIME, time);
    }

    @Override
    public String getPartnerThirdOrderId() {
        return proxy.get(PARTNER_THIRD_ORDER_ID);
    }

    /**
     * Independent of setOrderId; setting one leaves the other column and its state as they were.
     */
    public void setPartnerThirdOrderId(String partnerThirdOrderId) {
        proxy.set(PARTNER_THIRD_ORDER_ID, partnerThirdOrderId);
    }

    @Override
    public String getPayRefundId() {
        return proxy.get(PAY_REFUND_ID);
    }

    /**
     * Accepts null, which leaves the column empty since PAY_REFUND_ID is nullable.
     */
    public void setPayRefundId(String payRefundId) {
        proxy.set(PAY_REFUND_ID, payRefundId);
    }

    /**
     * Returns the date as stored text; any parsing is left to callers.
     */
    @Override
    public String getStartDate() {
        return proxy.get(START_DATE);
    }

    /**
     * Any text is stored; nothing checks that it parses as a date.
     */
    public void setStartDate(String startDate) {
        proxy.set(START_DATE, startDate);
    }

    @Override
    public String getEndDate() {
        return proxy.get(END_DATE);
    }

    /**
     * Writes endDate alone; startDate and its state are not touched.
     */
    public void setEndDate(String endDate) {
        proxy.set(END_DATE, endDate);
    }

    /**
     * Reads the orderType text; it is not derived from getType or getCommodityType.
     */
    @Override
    public String getOrderType() {
        return proxy.get(ORDER_TYPE);
    }

    public void setOrderType(String orderType) {
        proxy.set(ORDER_TYPE, orderType);
    }

    /**
     * Reads imgUrl, not itemUrl; each getter names its own attribute.
     */
    @Override
    public String getImgUrl() {
        return proxy.get(IMG_URL);
    }

    public void setImgUrl(String imgUrl) {
        proxy.set(IMG_URL, imgUrl);
    }

    /**
     * Returns an int whose meanings are not defined in this class.
     */
    @Override
    public int getCommodityType() {
        return proxy.get(COMMODITY_TYPE);
    }

    /**
     * Any int is accepted; no set of allowed values is checked here.
     */
    public void setCommodityType(int commodityType) {
        proxy.set(COMMODITY_TYPE, commodityType);
    }

    /**
     * Unboxes the Long from the proxy to long, as getId does.
     */
    @Override
    public long getAuthId() {
        return proxy.get(AUTH_ID);
    }

    /**
     * Any long is accepted and stored through AUTH_ID, with no check that it refers to anything.
     */
    public void setAuthId(long authId) {
        proxy.set(AUTH_ID, authId);
    }

    /**
     * Returns a String, so no unboxing happens, and null passes through if the proxy gives it.
     */
    @Override
    public String getPartnerId() {
        return proxy.get(PARTNER_ID);
    }

    /**
     * Accepts null, and the PARTNER_ID attribute allows it, unlike the numeric attributes.
     */
    public void setPartnerId(String partnerId) {
        proxy.set(PARTNER_ID, partnerId);
    }

    /**
     * Equality and hashing both delegate to the proxy, so they stay consistent with each other.
     * equals(null) returns false because instanceof fails, and an object of any other class, even
     * one implementing OrderStateItem, never compares equal.
     */
    @Override
    public boolean equals(Object obj) {
        // Reading obj's private proxy field is allowed because Java access control is per class,
        // not per instance.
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
     * The builder chain for ID is the only one that calls setKey(true); the other numeric attributes
     * use the same chain without it. To add a column, copy the chain of an existing attribute of
     * the same kind, ending in buildNumeric() for numbers and buildString() for strings.
     */
    public static final NumericAttribute<OrderStateItemEntity, Long> ID = new AttributeBuilder<OrderStateItemEntity, Long>("id", long.class).setProperty(new LongProperty<OrderStateItemEntity>() {
        // LongProperty adds primitive getLong and setLong beside the boxed pair, letting a long
        // move without a Long in between; both pairs touch the same field.
        @Override
        public long getLong(OrderStateItemEntity item) {
            // Reads the field itself rather than calling getId, because getId asks the proxy,
            // which reaches the value through this very property.
            return item.id;
        }

        @Override
        public void setLong(OrderStateItemEntity item, long value) {
            // Assigning the field leaves idState unchanged; the state is written separately
            // through the paired state property.
            item.id = value;
        }

        @Override
        public Long get(OrderStateItemEntity item) {
            // Autoboxing a long never yields null, so this boxed getter returns 0 for an unset id,
            // never null.
            return item.id;
        }

        // The boxed setter unboxes on assignment, so passing a null Long throws
        // NullPointerException instead of storing anything. The primitive field cannot hold "no
        // value", so an unset id reads back as 0.
        @Override
        public void set(OrderStateItemEntity item, Long value) {
            item.id = value;
        }
    }).setPropertyName("getId").setPropertyState(new Property<OrderStateItemEntity, PropertyState>() {
        // The second anonymous Property stores the proxy's per-column state for id apart from the
        // value, so the value field can stay a plain long.
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.idState;
        }

        // Replaces only the stored state for id; the value field is left alone.
        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.idState = value;
        }
    }).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildNumeric();

    /**
     * The quoted strings repeat the field and getter names. The compiler does not check them, so
     * renaming a field or getter leaves them unchanged unless they are edited as well.
     */
    public static final NumericAttribute<OrderStateItemEntity, Long> COMMODITY_ID = new AttributeBuilder<OrderStateItemEntity, Long>("commodityId", long.class).setProperty(new LongProperty<OrderStateItemEntity>() {
        // Mirrors ID's LongProperty field for field; only the target field, commodityId, differs.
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
    }).setPropertyName("getCommodityId").setPropertyState(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.commodityIdState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.commodityIdState = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildNumeric();

    /**
     * String attributes use the plain Property interface with no primitive pair, so null is stored
     * as is. They differ from the numeric ones by setNullable(true) and by ending in buildString().
     */
    public static final StringAttribute<OrderStateItemEntity, String> ITEM_NO = new AttributeBuilder<OrderStateItemEntity, String>("itemNo", String.class).setProperty(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            // Returns the field as is, null included, with no default substituted.
            return item.itemNo;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.itemNo = value;
        }
    }).setPropertyName("getItemNo").setPropertyState(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.itemNoState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.itemNoState = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * Same shape as ITEM_NO; only the name strings, the value field and the state field differ,
     * and copying a chain without updating all of them would make one attribute read or write
     * another column's field.
     */
    public static final StringAttribute<OrderStateItemEntity, String> TITLE = new AttributeBuilder<OrderStateItemEntity, String>("title", String.class).setProperty(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            // String properties have only the boxed get and set, with no primitive variants, since
            // String has no primitive form.
            return item.title;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.title = value;
        }
    }).setPropertyName("getTitle").setPropertyState(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.titleState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.titleState = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * The int attributes follow the ID pattern: a null Integer passed to the boxed set throws
     * NullPointerException on unboxing, and an unset value reads back as 0.
     */
    public static final NumericAttribute<OrderStateItemEntity, Integer> UNIT_AMT = new AttributeBuilder<OrderStateItemEntity, Integer>("unitAmt", int.class).setProperty(new IntProperty<OrderStateItemEntity>() {
        // IntProperty gives int columns the same primitive getInt and setInt pair that
        // LongProperty gives long ones; both pairs here touch unitAmt.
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
    }).setPropertyName("getUnitAmt").setPropertyState(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.unitAmtState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.unitAmtState = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildNumeric();

    /**
     * Built exactly like UNIT_AMT: int.class as the attribute class, IntProperty for access, not
     * nullable, and buildNumeric() at the end.
     */
    public static final NumericAttribute<OrderStateItemEntity, Integer> FACE_AMT = new AttributeBuilder<OrderStateItemEntity, Integer>("faceAmt", int.class).setProperty(new IntProperty<OrderStateItemEntity>() {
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
    }).setPropertyName("getFaceAmt").setPropertyState(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.faceAmtState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.faceAmtState = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildNumeric();

    /**
     * Not unique, so any number of entities may hold the same itemUrl, and nullable, so any may
     * hold none.
     */
    public static final StringAttribute<OrderStateItemEntity, String> ITEM_URL = new AttributeBuilder<OrderStateItemEntity, String>("itemUrl", String.class).setProperty(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.itemUrl;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.itemUrl = value;
        }
    }).setPropertyName("getItemUrl").setPropertyState(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.itemUrlState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.itemUrlState = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * The first argument, "type", is the attribute's name; the Java constant name TYPE plays no
     * part in it.
     */
    public static final StringAttribute<OrderStateItemEntity, String> TYPE = new AttributeBuilder<OrderStateItemEntity, String>("type", String.class).setProperty(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.type;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.type = value;
        }
    }).setPropertyName("getType").setPropertyState(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.typeState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.typeState = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * setLazy(false) is set here as on every attribute in this class, so no column is marked for
     * deferred loading.
     */
    public static final StringAttribute<OrderStateItemEntity, String> USER_CARD_ID = new AttributeBuilder<OrderStateItemEntity, String>("userCardId", String.class).setProperty(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.userCardId;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.userCardId = value;
        }
    }).setPropertyName("getUserCardId").setPropertyState(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.userCardIdState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.userCardIdState = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * setReadOnly(false) appears here and on every other attribute, so each column, the key
     * included, is marked writable.
     */
    public static final StringAttribute<OrderStateItemEntity, String> CARD_ID = new AttributeBuilder<OrderStateItemEntity, String>("cardId", String.class).setProperty(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.cardId;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.cardId = value;
        }
    }).setPropertyName("getCardId").setPropertyState(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.cardIdState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.cardIdState = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * The state property must point at phoneNumberState; aimed at another column's state field,
     * two attributes would share one state and overwrite each other's.
     */
    public static final StringAttribute<OrderStateItemEntity, String> PHONE_NUMBER = new AttributeBuilder<OrderStateItemEntity, String>("phoneNumber", String.class).setProperty(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.phoneNumber;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.phoneNumber = value;
        }
    }).setPropertyName("getPhoneNumber").setPropertyState(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.phoneNumberState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.phoneNumberState = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * Nullable and not unique, so several entities may carry the same orderId or none at all.
     */
    public static final StringAttribute<OrderStateItemEntity, String> ORDER_ID = new AttributeBuilder<OrderStateItemEntity, String>("orderId", String.class).setProperty(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.orderId;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.orderId = value;
        }
    }).setPropertyName("getOrderId").setPropertyState(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.orderIdState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.orderIdState = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * price is an int, so it holds whole units only, and summing many prices can overflow past
     * 2147483647.
     */
    public static final NumericAttribute<OrderStateItemEntity, Integer> PRICE = new AttributeBuilder<OrderStateItemEntity, Integer>("price", int.class).setProperty(new IntProperty<OrderStateItemEntity>() {
        @Override
        public int getInt(OrderStateItemEntity item) {
            // Direct field read; no scaling or rounding happens on the way out or in.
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
    }).setPropertyName("getPrice").setPropertyState(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.priceState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.priceState = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildNumeric();

    /**
     * time is a long with no unit shown here; the value is stored and returned exactly as it was
     * set.
     */
    public static final NumericAttribute<OrderStateItemEntity, Long> TIME = new AttributeBuilder<OrderStateItemEntity, Long>("time", long.class).setProperty(new LongProperty<OrderStateItemEntity>() {
        @Override
        public long getLong(OrderStateItemEntity item) {
            return item.time;
        }

        @Override
        public void setLong(OrderStateItemEntity item, long value) {
            // Writes the primitive straight into time with no unit conversion.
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
    }).setPropertyName("getTime").setPropertyState(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.timeState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.timeState = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildNumeric();

    /**
     * setGenerated(false) here, as on every attribute, so no column, the key included, is marked
     * as produced by the store.
     */
    public static final StringAttribute<OrderStateItemEntity, String> PARTNER_THIRD_ORDER_ID = new AttributeBuilder<OrderStateItemEntity, String>("partnerThirdOrderId", String.class).setProperty(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.partnerThirdOrderId;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.partnerThirdOrderId = value;
        }
    }).setPropertyName("getPartnerThirdOrderId").setPropertyState(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.partnerThirdOrderIdState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.partnerThirdOrderIdState = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * Same nullable String chain as ORDER_ID, with its own value field and state field.
     */
    public static final StringAttribute<OrderStateItemEntity, String> PAY_REFUND_ID = new AttributeBuilder<OrderStateItemEntity, String>("payRefundId", String.class).setProperty(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.payRefundId;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.payRefundId = value;
        }
    }).setPropertyName("getPayRefundId").setPropertyState(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.payRefundIdState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.payRefundIdState = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * Typed as String.class, so the column is text, not a date type; moving to a date class would
     * mean changing this class argument, both Property type arguments, the field and the final
     * buildString() call.
     */
    public static final StringAttribute<OrderStateItemEntity, String> START_DATE = new AttributeBuilder<OrderStateItemEntity, String>("startDate", String.class).setProperty(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.startDate;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.startDate = value;
        }
    }).setPropertyName("getStartDate").setPropertyState(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.startDateState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.startDateState = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * Built like START_DATE but with its own state, so writing one date leaves the other's state
     * as it was.
     */
    public static final StringAttribute<OrderStateItemEntity, String> END_DATE = new AttributeBuilder<OrderStateItemEntity, String>("endDate", String.class).setProperty(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.endDate;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.endDate = value;
        }
    }).setPropertyName("getEndDate").setPropertyState(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.endDateState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.endDateState = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * Same chain as TYPE, with no link between the two columns' values.
     */
    public static final StringAttribute<OrderStateItemEntity, String> ORDER_TYPE = new AttributeBuilder<OrderStateItemEntity, String>("orderType", String.class).setProperty(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.orderType;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.orderType = value;
        }
    }).setPropertyName("getOrderType").setPropertyState(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.orderTypeState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.orderTypeState = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * Same chain as ITEM_URL, with its own field and state.
     */
    public static final StringAttribute<OrderStateItemEntity, String> IMG_URL = new AttributeBuilder<OrderStateItemEntity, String>("imgUrl", String.class).setProperty(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.imgUrl;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            item.imgUrl = value;
        }
    }).setPropertyName("getImgUrl").setPropertyState(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.imgUrlState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.imgUrlState = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * commodityType is an int column, unlike type and orderType, which are strings; the values are
     * not converted between the two.
     */
    public static final NumericAttribute<OrderStateItemEntity, Integer> COMMODITY_TYPE = new AttributeBuilder<OrderStateItemEntity, Integer>("commodityType", int.class).setProperty(new IntProperty<OrderStateItemEntity>() {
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
    }).setPropertyName("getCommodityType").setPropertyState(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.commodityTypeState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.commodityTypeState = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildNumeric();

    /**
     * authId uses the long pattern, with the same NullPointerException on a null boxed value.
     */
    public static final NumericAttribute<OrderStateItemEntity, Long> AUTH_ID = new AttributeBuilder<OrderStateItemEntity, Long>("authId", long.class).setProperty(new LongProperty<OrderStateItemEntity>() {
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
    }).setPropertyName("getAuthId").setPropertyState(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.authIdState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.authIdState = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildNumeric();

    /**
     * Nullable text like every String attribute in this class, while every numeric attribute is
     * non-nullable; all 23 attributes keep that split.
     */
    public static final StringAttribute<OrderStateItemEntity, String> PARTNER_ID = new AttributeBuilder<OrderStateItemEntity, String>("partnerId", String.class).setProperty(new Property<OrderStateItemEntity, String>() {
        @Override
        public String get(OrderStateItemEntity item) {
            return item.partnerId;
        }

        @Override
        public void set(OrderStateItemEntity item, String value) {
            // Stores the value as given, null included, like every String setter property here.
            item.partnerId = value;
        }
    }).setPropertyName("getPartnerId").setPropertyState(new Property<OrderStateItemEntity, PropertyState>() {
        @Override
        public PropertyState get(OrderStateItemEntity item) {
            return item.partnerIdState;
        }

        @Override
        public void set(OrderStateItemEntity item, PropertyState value) {
            item.partnerIdState = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * Static fields are initialized in textual order, so this type must stay below every attribute
     * constant it lists; moved above them, each addAttribute(...) call would receive null. Each of the 23
     * attributes is listed once, in an order unrelated to declaration order, and a new attribute
     * needs both its constant and an entry here.
     */
    public static final Type<OrderStateItemEntity> $TYPE = new TypeBuilder<>(OrderStateItemEntity.class, "OrderStateItem").setBaseType(OrderStateItem.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<OrderStateItemEntity>() {
        @Override
        public OrderStateItemEntity get() {
            // The supplier returns a fresh entity on every call, each with its own new proxy built
            // from this type.
            return new OrderStateItemEntity();
        }
    }).setProxyProvider(new Function<OrderStateItemEntity, EntityProxy<OrderStateItemEntity>>() {
        // Returns the given entity's own proxy, so code holding only the type can reach the proxy
        // of any instance.
        @Override
        public EntityProxy<OrderStateItemEntity> apply(OrderStateItemEntity item) {
            // The proxy field is private, but this anonymous class is nested inside
            // OrderStateItemEntity, so it may read it.
            return item.proxy;
        }
    }).addAttribute(COMMODITY_TYPE).addAttribute(ITEM_NO).addAttribute(PRICE).addAttribute(END_DATE).addAttribute(ORDER_TYPE).addAttribute(UNIT_AMT).addAttribute(ITEM_URL).addAttribute(TIME).addAttribute(START_DATE).addAttribute(USER_CARD_ID).addAttribute(COMMODITY_ID).addAttribute(AUTH_ID).addAttribute(FACE_AMT).addAttribute(PARTNER_THIRD_ORDER_ID).addAttribute(IMG_URL).addAttribute(PAY_REFUND_ID).addAttribute(ORDER_ID).addAttribute(TITLE).addAttribute(CARD_ID).addAttribute(ID).addAttribute(PHONE_NUMBER).addAttribute(TYPE).addAttribute(PARTNER_ID).build();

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

    /**
     * Belongs to COMMODITY_TYPE; the state of the TYPE column is kept in typeState instead.
     */
    private PropertyState commodityTypeState;

    private PropertyState authIdState;

    /**
     * Last state field; there are 23, one for each attribute listed in $TYPE.
     */
    private PropertyState partnerIdState;

}
