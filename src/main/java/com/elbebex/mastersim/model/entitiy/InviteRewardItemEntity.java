/*
 * Maps one invite reward record onto a requery entity. Each of the twelve static attribute
 * descriptors pairs a value accessor over a private field with a second accessor over that
 * attribute's PropertyState field. $TYPE then gathers all twelve descriptors, together with a
 * factory and a proxy provider. Each instance builds its own EntityProxy from $TYPE, and the
 * public getters and setters go through that proxy rather than touching fields, so the proxy sees
 * every read and write made through the API. Static initialisation order matters: the descriptors,
 * then $TYPE, must exist before any instance is built, because the $proxy initialiser reads $TYPE.
 */
package com.elbebex.mastersim.model.entitiy;

import io.requery.meta.AttributeBuilder;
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
 * Implements InviteRewardItem, but equality, hashing and printing are all handed to the
 * per-instance proxy, so two instances compare by what their proxies consider equal, not by
 * comparing fields in this class.
 */
public class InviteRewardItemEntity implements InviteRewardItem {
    /**
     * ID is the only attribute that calls setKey(true), and the only one passing true to setGenerated and setReadOnly.
     * Every other attribute passes false there.
     */
    public static final io.requery.meta.NumericAttribute<InviteRewardItemEntity, Integer> ID = new AttributeBuilder<InviteRewardItemEntity, Integer>("id", int.class)
            .setProperty(new IntProperty<InviteRewardItemEntity>() {
                // The boxed get serves the generic Property path; it autoboxes the int field, so
                // it never returns null even before a value has been written (it returns 0 then).
                public Integer get(InviteRewardItemEntity object) {
                    return object.id;
                }

                // getInt reads the primitive directly, which lets callers using the
                // IntProperty-specific path avoid boxing.
                @Override
                public int getInt(InviteRewardItemEntity object) {
                    return object.id;
                }

                // Unboxing the Integer argument means a null value throws NullPointerException
                // before assignment, which matches setNullable(false) on this attribute.
                public void set(InviteRewardItemEntity object, Integer value) {
                    object.id = value;
                }

                // No public setId exists, so this accessor and the boxed set above are the only
                // code in this class that assigns id, e.g. when the generated key is written back.
                public void setInt(InviteRewardItemEntity object, int value) {
                    object.id = value;
                }
            })
            .setPropertyName("getId")
            .setPropertyState(new Property<InviteRewardItemEntity, PropertyState>() {
                @Override
                public PropertyState get(InviteRewardItemEntity entity) {
                    // Returns whatever PropertyState the proxy last stored; until the proxy stores
                    // one, the field holds Java's default null.
                    return entity.$id_state;
                }

                @Override
                public void set(InviteRewardItemEntity entity, PropertyState value) {
                    entity.$id_state = value;
                }
            })
            .setKey(true).setGenerated(true).setReadOnly(true).setLazy(false).setNullable(false).setUnique(false).buildNumeric();

    /**
     * Like every String attribute here, ACTIVITY_ID is nullable, never calls setKey, and is
     * finished with buildString(), so it is typed as a StringAttribute rather than a
     * NumericAttribute.
     */
    public static final StringAttribute<InviteRewardItemEntity, String> ACTIVITY_ID = new AttributeBuilder<InviteRewardItemEntity, String>("activityId", String.class)
            .setProperty(new Property<InviteRewardItemEntity, String>() {
                @Override
                public String get(InviteRewardItemEntity entity) {
                    return entity.activityId;
                }

                @Override
                public void set(InviteRewardItemEntity entity, String value) {
                    // The reference is stored as given, so null and the empty string are kept as
                    // distinct values.
                    entity.activityId = value;
                }
            })
            .setPropertyName("getActivityId")
            .setPropertyState(new Property<InviteRewardItemEntity, PropertyState>() {
                @Override
                public PropertyState get(InviteRewardItemEntity entity) {
                    return entity.$activityId_state;
                }

                @Override
                public void set(InviteRewardItemEntity entity, PropertyState value) {
                    entity.$activityId_state = value;
                }
            })
            .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * Same configuration as ACTIVITY_ID; only the field and names differ. Its public setter,
     * setUnionId, sits at the end of the class, and the position of that method has no effect on
     * the mapping.
     */
    public static final StringAttribute<InviteRewardItemEntity, String> UNION_ID = new AttributeBuilder<InviteRewardItemEntity, String>("unionId", String.class)
            .setProperty(new Property<InviteRewardItemEntity, String>() {
                @Override
                public String get(InviteRewardItemEntity entity) {
                    return entity.unionId;
                }

                @Override
                public void set(InviteRewardItemEntity entity, String value) {
                    entity.unionId = value;
                }
            })
            .setPropertyName("getUnionId")
            .setPropertyState(new Property<InviteRewardItemEntity, PropertyState>() {
                @Override
                public PropertyState get(InviteRewardItemEntity entity) {
                    return entity.$unionId_state;
                }

                @Override
                public void set(InviteRewardItemEntity entity, PropertyState value) {
                    entity.$unionId_state = value;
                }
            })
            .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * Declared with long.class and a LongProperty, so the boxed get/set and the primitive
     * getLong/setLong all act on one long field. Non-nullable, because a primitive field cannot
     * hold null.
     */
    public static final io.requery.meta.NumericAttribute<InviteRewardItemEntity, Long> APPRENTICE_ID = new AttributeBuilder<InviteRewardItemEntity, Long>("apprenticeId", long.class)
            .setProperty(new LongProperty<InviteRewardItemEntity>() {
                public Long get(InviteRewardItemEntity object) {
                    return object.apprenticeId;
                }

                @Override
                public long getLong(InviteRewardItemEntity object) {
                    return object.apprenticeId;
                }

                // Unboxing a null Long here throws NullPointerException before the field is
                // touched.
                public void set(InviteRewardItemEntity object, Long value) {
                    object.apprenticeId = value;
                }

                public void setLong(InviteRewardItemEntity object, long value) {
                    object.apprenticeId = value;
                }
            })
            .setPropertyName("getApprenticeId")
            .setPropertyState(new Property<InviteRewardItemEntity, PropertyState>() {
                @Override
                public PropertyState get(InviteRewardItemEntity entity) {
                    return entity.$apprenticeId_state;
                }

                @Override
                public void set(InviteRewardItemEntity entity, PropertyState value) {
                    entity.$apprenticeId_state = value;
                }
            })
            .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildNumeric();

    /**
     * Mirrors APPRENTICE_ID exactly except for the field it reads and writes; both are
     * non-nullable numeric longs with no range check.
     */
    public static final io.requery.meta.NumericAttribute<InviteRewardItemEntity, Long> MASTER_ID = new AttributeBuilder<InviteRewardItemEntity, Long>("masterId", long.class)
            .setProperty(new LongProperty<InviteRewardItemEntity>() {
                public Long get(InviteRewardItemEntity object) {
                    return object.masterId;
                }

                @Override
                public long getLong(InviteRewardItemEntity object) {
                    return object.masterId;
                }

                public void set(InviteRewardItemEntity object, Long value) {
                    object.masterId = value;
                }

                public void setLong(InviteRewardItemEntity object, long value) {
                    object.masterId = value;
                }
            })
            .setPropertyName("getMasterId")
            .setPropertyState(new Property<InviteRewardItemEntity, PropertyState>() {
                @Override
                public PropertyState get(InviteRewardItemEntity entity) {
                    return entity.$masterId_state;
                }

                @Override
                public void set(InviteRewardItemEntity entity, PropertyState value) {
                    entity.$masterId_state = value;
                }
            })
            .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildNumeric();

    /**
     * Uses the same configuration as the other String attributes (setNullable(true), buildString()). It is stored as
     * text, with no format check in this class.
     */
    public static final StringAttribute<InviteRewardItemEntity, String> PHONE_NUMBER = new AttributeBuilder<InviteRewardItemEntity, String>("phoneNumber", String.class)
            .setProperty(new Property<InviteRewardItemEntity, String>() {
                @Override
                public String get(InviteRewardItemEntity entity) {
                    return entity.phoneNumber;
                }

                @Override
                public void set(InviteRewardItemEntity entity, String value) {
                    entity.phoneNumber = value;
                }
            })
            .setPropertyName("getPhoneNumber")
            .setPropertyState(new Property<InviteRewardItemEntity, PropertyState>() {
                @Override
                public PropertyState get(InviteRewardItemEntity entity) {
                    return entity.$phoneNumber_state;
                }

                @Override
                public void set(InviteRewardItemEntity entity, PropertyState value) {
                    entity.$phoneNumber_state = value;
                }
            })
            .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * A plain int with no bounds check in this class: negative values and zero are stored
     * unchanged, and anything beyond the int range has already wrapped before it reaches this
     * field.
     */
    public static final io.requery.meta.NumericAttribute<InviteRewardItemEntity, Integer> REWARD_AMOUNT = new AttributeBuilder<InviteRewardItemEntity, Integer>("rewardAmount", int.class)
            .setProperty(new IntProperty<InviteRewardItemEntity>() {
                public Integer get(InviteRewardItemEntity object) {
                    return object.rewardAmount;
                }

                @Override
                public int getInt(InviteRewardItemEntity object) {
                    return object.rewardAmount;
                }

                public void set(InviteRewardItemEntity object, Integer value) {
                    object.rewardAmount = value;
                }

                public void setInt(InviteRewardItemEntity object, int value) {
                    object.rewardAmount = value;
                }
            })
            .setPropertyName("getRewardAmount")
            .setPropertyState(new Property<InviteRewardItemEntity, PropertyState>() {
                @Override
                public PropertyState get(InviteRewardItemEntity entity) {
                    return entity.$rewardAmount_state;
                }

                @Override
                public void set(InviteRewardItemEntity entity, PropertyState value) {
                    entity.$rewardAmount_state = value;
                }
            })
            .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildNumeric();

    /**
     * Stored as a bare int. This class gives no meaning to particular values and validates none;
     * the interpretation lives wherever InviteRewardItem is consumed.
     */
    public static final io.requery.meta.NumericAttribute<InviteRewardItemEntity, Integer> ACTIVITY_STATUS = new AttributeBuilder<InviteRewardItemEntity, Integer>("activityStatus", int.class)
            .setProperty(new IntProperty<InviteRewardItemEntity>() {
                public Integer get(InviteRewardItemEntity object) {
                    return object.activityStatus;
                }

                @Override
                public int getInt(InviteRewardItemEntity object) {
                    return object.activityStatus;
                }

                public void set(InviteRewardItemEntity object, Integer value) {
                    object.activityStatus = value;
                }

                public void setInt(InviteRewardItemEntity object, int value) {
                    object.activityStatus = value;
                }
            })
            .setPropertyName("getActivityStatus")
            .setPropertyState(new Property<InviteRewardItemEntity, PropertyState>() {
                @Override
                public PropertyState get(InviteRewardItemEntity entity) {
                    return entity.$activityStatus_state;
                }

                @Override
                public void set(InviteRewardItemEntity entity, PropertyState value) {
                    entity.$activityStatus_state = value;
                }
            })
            .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildNumeric();

    /**
     * Kept as text, not as a date type. Nothing here parses it, so any string, including null or a
     * malformed date, is stored as given.
     */
    public static final StringAttribute<InviteRewardItemEntity, String> APPLY_TIME = new AttributeBuilder<InviteRewardItemEntity, String>("applyTime", String.class)
            .setProperty(new Property<InviteRewardItemEntity, String>() {
                @Override
                public String get(InviteRewardItemEntity entity) {
                    return entity.applyTime;
                }

                @Override
                public void set(InviteRewardItemEntity entity, String value) {
                    entity.applyTime = value;
                }
            })
            .setPropertyName("getApplyTime")
            .setPropertyState(new Property<InviteRewardItemEntity, PropertyState>() {
                @Override
                public PropertyState get(InviteRewardItemEntity entity) {
                    return entity.$applyTime_state;
                }

                @Override
                public void set(InviteRewardItemEntity entity, PropertyState value) {
                    entity.$applyTime_state = value;
                }
            })
            .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * Unlike the three text time fields, this one is a non-nullable long built as a
     * NumericAttribute, so numeric comparisons are available on it. Nothing in this class ties its
     * value to applyTime or any other time string.
     */
    public static final io.requery.meta.NumericAttribute<InviteRewardItemEntity, Long> SORT_TIME_LONG = new AttributeBuilder<InviteRewardItemEntity, Long>("sortTimeLong", long.class)
            .setProperty(new LongProperty<InviteRewardItemEntity>() {
                public Long get(InviteRewardItemEntity object) {
                    return object.sortTimeLong;
                }

                @Override
                public long getLong(InviteRewardItemEntity object) {
                    return object.sortTimeLong;
                }

                public void set(InviteRewardItemEntity object, Long value) {
                    object.sortTimeLong = value;
                }

                public void setLong(InviteRewardItemEntity object, long value) {
                    object.sortTimeLong = value;
                }
            })
            .setPropertyName("getSortTimeLong")
            .setPropertyState(new Property<InviteRewardItemEntity, PropertyState>() {
                @Override
                public PropertyState get(InviteRewardItemEntity entity) {
                    return entity.$sortTimeLong_state;
                }

                @Override
                public void set(InviteRewardItemEntity entity, PropertyState value) {
                    entity.$sortTimeLong_state = value;
                }
            })
            .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).buildNumeric();

    /**
     * Another nullable text time field with the same configuration as APPLY_TIME; it can be null
     * while the other time fields hold values.
     */
    public static final StringAttribute<InviteRewardItemEntity, String> FIRST_RECHARGE_TIME = new AttributeBuilder<InviteRewardItemEntity, String>("firstRechargeTime", String.class)
            .setProperty(new Property<InviteRewardItemEntity, String>() {
                @Override
                public String get(InviteRewardItemEntity entity) {
                    return entity.firstRechargeTime;
                }

                @Override
                public void set(InviteRewardItemEntity entity, String value) {
                    entity.firstRechargeTime = value;
                }
            })
            .setPropertyName("getFirstRechargeTime")
            .setPropertyState(new Property<InviteRewardItemEntity, PropertyState>() {
                @Override
                public PropertyState get(InviteRewardItemEntity entity) {
                    return entity.$firstRechargeTime_state;
                }

                @Override
                public void set(InviteRewardItemEntity entity, PropertyState value) {
                    entity.$firstRechargeTime_state = value;
                }
            })
            .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * Last of the descriptor constants, configured like the other nullable strings.
     */
    public static final StringAttribute<InviteRewardItemEntity, String> RECEIVE_TIME = new AttributeBuilder<InviteRewardItemEntity, String>("receiveTime", String.class)
            .setProperty(new Property<InviteRewardItemEntity, String>() {
                @Override
                public String get(InviteRewardItemEntity entity) {
                    return entity.receiveTime;
                }

                @Override
                public void set(InviteRewardItemEntity entity, String value) {
                    entity.receiveTime = value;
                }
            })
            .setPropertyName("getReceiveTime")
            .setPropertyState(new Property<InviteRewardItemEntity, PropertyState>() {
                @Override
                public PropertyState get(InviteRewardItemEntity entity) {
                    return entity.$receiveTime_state;
                }

                @Override
                public void set(InviteRewardItemEntity entity, PropertyState value) {
                    entity.$receiveTime_state = value;
                }
            })
            .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();
    /**
     * Must stay below every attribute constant. Static fields initialise in textual order, so a
     * constant declared after this line would still be null when passed to addAttribute(...). The chain lists
     * all twelve attributes in an order unrelated to declaration order. A new attribute needs both
     * a constant above and an addAttribute(...) entry here.
     */
    public static final Type<InviteRewardItemEntity> $TYPE = new TypeBuilder<>(InviteRewardItemEntity.class, "InviteRewardItem")
            .setBaseType(InviteRewardItem.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<InviteRewardItemEntity>() {
                // The factory gives $TYPE a way to build empty instances. Each call returns a new
                // object, and that object creates its own proxy through the $proxy initialiser.
                @Override
                public InviteRewardItemEntity get() {
                    return new InviteRewardItemEntity();
                }
            }).setProxyProvider(new Function<InviteRewardItemEntity, EntityProxy<InviteRewardItemEntity>>() {
                @Override
                public EntityProxy<InviteRewardItemEntity> apply(InviteRewardItemEntity invite_reward_item) {
                    // Hands back the instance's own proxy rather than building one, so the
                    // framework and the public accessors share a single proxy per entity, along
                    // with the state it holds.
                    return invite_reward_item.$proxy;
                }
            }).addAttribute(UNION_ID).addAttribute(REWARD_AMOUNT).addAttribute(MASTER_ID).addAttribute(ACTIVITY_STATUS).addAttribute(RECEIVE_TIME).addAttribute(ID).addAttribute(APPRENTICE_ID).addAttribute(ACTIVITY_ID).addAttribute(PHONE_NUMBER).addAttribute(SORT_TIME_LONG).addAttribute(FIRST_RECHARGE_TIME).addAttribute(APPLY_TIME).build();
    /**
     * The value fields below are written only through the descriptors' Property accessors. Until
     * then, primitives hold 0 and Strings hold null.
     */
    private int id;
    private String activityId;
    private String unionId;
    /**
     * A long rather than an int, as are masterId and sortTimeLong; the descriptor declares
     * long.class to match.
     */
    private long apprenticeId;
    private long masterId;
    private String phoneNumber;
    private int rewardAmount;
    private int activityStatus;
    private String applyTime;
    private long sortTimeLong;
    private String firstRechargeTime;
    private String receiveTime;
    /**
     * Built in the field initialiser from this and the static $TYPE, which is already complete by
     * the time any instance is created. Being transient, Java serialisation skips it, while final
     * means it can never be swapped for another proxy.
     */
    private final transient EntityProxy<InviteRewardItemEntity> $proxy = new EntityProxy<>(this, $TYPE);
    /**
     * These fields are read and written only by the setPropertyState accessors above.
     */
    private PropertyState $id_state;
    private PropertyState $activityId_state;
    private PropertyState $unionId_state;
    private PropertyState $apprenticeId_state;
    private PropertyState $masterId_state;
    private PropertyState $phoneNumber_state;
    private PropertyState $rewardAmount_state;
    private PropertyState $activityStatus_state;
    private PropertyState $applyTime_state;
    private PropertyState $sortTimeLong_state;
    private PropertyState $firstRechargeTime_state;
    private PropertyState $receiveTime_state;

    /**
     * @see InviteRewardItem#getId()
     */
    @Override
    public int getId() {
        // The proxy returns the value as an Integer, which is unboxed to the int return type; all
        // of the other getters resolve through their own attribute in the same way.
        return $proxy.get(ID);
    }

    /**
     * @see InviteRewardItem#getActivityId()
     */
    @Override
    public String getActivityId() {
        // Can return null, since ACTIVITY_ID is nullable, unlike the primitive-typed getters.
        return $proxy.get(ACTIVITY_ID);
    }

    /**
     * Setter for {@link InviteRewardItem#getActivityId()}.
     */
    public void setActivityId(String activityId) {
        // Every setter writes through $proxy.set with the attribute descriptor. None of them assigns
        // the field directly.
        $proxy.set(ACTIVITY_ID, activityId);
    }

    /**
     * @see InviteRewardItem#getUnionId()
     */
    @Override
    public String getUnionId() {
        return $proxy.get(UNION_ID);
    }

    /**
     * @see InviteRewardItem#getApprenticeId()
     */
    @Override
    public long getApprenticeId() {
        // The proxy yields a Long that unboxes to long, so this getter's result depends on the
        // LongProperty wired into APPRENTICE_ID.
        return $proxy.get(APPRENTICE_ID);
    }

    /**
     * Setter for {@link InviteRewardItem#getApprenticeId()}.
     */
    public void setApprenticeId(long apprenticeId) {
        // The long argument autoboxes to Long for proxy.set, so a primitive caller can never pass
        // null here.
        $proxy.set(APPRENTICE_ID, apprenticeId);
    }

    /**
     * @see InviteRewardItem#getMasterId()
     */
    @Override
    public long getMasterId() {
        return $proxy.get(MASTER_ID);
    }

    /**
     * Setter for {@link InviteRewardItem#getMasterId()}.
     */
    public void setMasterId(long masterId) {
        $proxy.set(MASTER_ID, masterId);
    }

    /**
     * @see InviteRewardItem#getPhoneNumber()
     */
    @Override
    public String getPhoneNumber() {
        // May return null; PHONE_NUMBER is nullable, and whatever text was last set comes back
        // unchanged.
        return $proxy.get(PHONE_NUMBER);
    }

    /**
     * Setter for {@link InviteRewardItem#getPhoneNumber()}.
     */
    public void setPhoneNumber(String phoneNumber) {
        $proxy.set(PHONE_NUMBER, phoneNumber);
    }

    /**
     * @see InviteRewardItem#getRewardAmount()
     */
    @Override
    public int getRewardAmount() {
        // Returns the raw int stored in rewardAmount as resolved by the proxy; this class applies
        // no scaling or units.
        return $proxy.get(REWARD_AMOUNT);
    }

    /**
     * Setter for {@link InviteRewardItem#getRewardAmount()}.
     */
    public void setRewardAmount(int rewardAmount) {
        $proxy.set(REWARD_AMOUNT, rewardAmount);
    }

    /**
     * @see InviteRewardItem#getActivityStatus()
     */
    @Override
    public int getActivityStatus() {
        return $proxy.get(ACTIVITY_STATUS);
    }

    /**
     * Setter for {@link InviteRewardItem#getActivityStatus()}.
     */
    public void setActivityStatus(int activityStatus) {
        $proxy.set(ACTIVITY_STATUS, activityStatus);
    }

    /**
     * @see InviteRewardItem#getApplyTime()
     */
    @Override
    public String getApplyTime() {
        return $proxy.get(APPLY_TIME);
    }

    /**
     * Setter for {@link InviteRewardItem#getApplyTime()}.
     */
    public void setApplyTime(String applyTime) {
        $proxy.set(APPLY_TIME, applyTime);
    }

    /**
     * @see InviteRewardItem#getSortTimeLong()
     */
    @Override
    public long getSortTimeLong() {
        // Read as a long through the proxy; with no value written yet, the underlying field is 0.
        return $proxy.get(SORT_TIME_LONG);
    }

    /**
     * Setter for {@link InviteRewardItem#getSortTimeLong()}.
     */
    public void setSortTimeLong(long sortTimeLong) {
        $proxy.set(SORT_TIME_LONG, sortTimeLong);
    }

    /**
     * @see InviteRewardItem#getFirstRechargeTime()
     */
    @Override
    public String getFirstRechargeTime() {
        // Nullable like the other text time fields; callers must handle null as well as unparsed
        // text.
        return $proxy.get(FIRST_RECHARGE_TIME);
    }

    /**
     * Setter for {@link InviteRewardItem#getFirstRechargeTime()}.
     */
    public void setFirstRechargeTime(String firstRechargeTime) {
        $proxy.set(FIRST_RECHARGE_TIME, firstRechargeTime);
    }

    /**
     * @see InviteRewardItem#getReceiveTime()
     */
    @Override
    public String getReceiveTime() {
        return $proxy.get(RECEIVE_TIME);
    }

    /**
     * Setter for {@link InviteRewardItem#getReceiveTime()}.
     */
    public void setReceiveTime(String receiveTime) {
        $proxy.set(RECEIVE_TIME, receiveTime);
    }

    /**
     * Setter for {@link InviteRewardItem#getUnionId()}.
     */
    public void setUnionId(String unionId) {
        // Same proxy write as the other setters, only declared last; it mutates UNION_ID and
        // nothing else.
        $proxy.set(UNION_ID, unionId);
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null and for any other InviteRewardItem implementation, so those
        // always compare unequal. Otherwise the result is whatever the two proxies' equals
        // reports.
        return obj instanceof InviteRewardItemEntity && ((InviteRewardItemEntity) obj).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        // Taken from the same proxy that equals compares, which keeps hashing in step with
        // equality for use in hash-based collections.
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        // Text comes from the proxy, not from this class's fields, so its format is set by
        // EntityProxy.toString.
        return $proxy.toString();
    }
}
