/*
 * Maps the UserRewardItem interface onto requery. Each value is kept in a plain field, but every
 * getter and setter goes through an EntityProxy. That proxy reaches the fields through the
 * Property objects registered in the static block. The static block builds one attribute per
 * field, marks rewardId as the only key, and then assembles all eleven attributes into $TYPE. The
 * factory and proxy provider on $TYPE let the library create instances and find each one's proxy.
 * Every attribute also has a PropertyState field that the proxy reads and writes through a second
 * Property.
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
 * Instances are meant to be created through the $TYPE factory or the no-arg constructor. Each
 * instance's proxy is built from $TYPE, which class initialization finishes before any instance
 * exists.
 */
public class UserRewardItemEntity implements UserRewardItem {

    /**
     * Raw storage only. The proxy reaches this field through the IntProperty registered for
     * REWARD_ID, so assigning it directly inside this class would skip the proxy.
     */
    private int rewardId;

    private int flowValue;

    private String flowName;

    /**
     * Nullable string form of the acquire time. Nothing in this class derives it from
     * acquireLongTime or the other way round.
     */
    private String acquireTime;

    /**
     * Kept separate from acquireTime and declared not nullable. It defaults to 0 until set.
     */
    private long acquireLongTime;

    private int acquireYear;

    private int acquireMonth;

    private int acquireCount;

    /**
     * This field and monthAvailableFlowValue are stored as given; no code here computes them from
     * flowValue.
     */
    private int monthSumFlowValue;

    private int monthAvailableFlowValue;

    private int activityId;

    /**
     * Proxy holding the mutable state of this entity.
     */
    private final transient EntityProxy<UserRewardItemEntity> $proxy =
            new EntityProxy<>(this, $TYPE);

    /**
     * Return the value associated with the attribute 'rewardId'.
     *
     * @return value of rewardId.
     */
    @Override
    public int getRewardId() {
        // The proxy returns the boxed Integer obtained through the IntProperty for REWARD_ID, and
        // it is unboxed into the int result.
        return $proxy.get(REWARD_ID);
    }

    /**
     * Set the value for the attribute 'rewardId'.
     *
     * @param rewardId value to set for rewardId.
     */
    public void setRewardId(int rewardId) {
        // Writes through the proxy rather than the field so the proxy sees the change. The key is
        // not generated, so a rewardId that is never set stays 0.
        $proxy.set(REWARD_ID, rewardId);
    }

    /**
     * Return the value associated with the attribute 'flowValue'.
     *
     * @return value of flowValue.
     */
    @Override
    public int getFlowValue() {
        // Same path as getRewardId: the proxy reads flowValue through its IntProperty.
        return $proxy.get(FLOW_VALUE);
    }

    /**
     * Set the value for the attribute 'flowValue'.
     *
     * @param flowValue value to set for flowValue.
     */
    public void setFlowValue(int flowValue) {
        // Going through the proxy is what lets requery notice this change when the entity is
        // saved.
        $proxy.set(FLOW_VALUE, flowValue);
    }

    /**
     * Return the value associated with the attribute 'flowName'.
     *
     * @return value of flowName.
     */
    @Override
    public String getFlowName() {
        // FLOW_NAME is nullable, so this can return null for an entity whose name was never set.
        return $proxy.get(FLOW_NAME);
    }

    /**
     * Set the value for the attribute 'flowName'.
     *
     * @param flowName value to set for flowName.
     */
    public void setFlowName(String flowName) {
        // Null is accepted here because FLOW_NAME is one of the two nullable attributes.
        $proxy.set(FLOW_NAME, flowName);
    }

    /**
     * Return the value associated with the attribute 'acquireTime'.
     *
     * @return value of acquireTime.
     */
    @Override
    public String getAcquireTime() {
        // Like flowName, this value is nullable and may come back null.
        return $proxy.get(ACQUIRE_TIME);
    }

    /**
     * Set the value for the attribute 'acquireTime'.
     *
     * @param receiveTime value to set for acquireTime.
     */
    public void setAcquireTime(String receiveTime) {
        // The parameter is named receiveTime, but the value is stored under the ACQUIRE_TIME
        // attribute and the acquireTime field.
        $proxy.set(ACQUIRE_TIME, receiveTime);
    }

    /**
     * Return the value associated with the attribute 'acquireLongTime'.
     *
     * @return value of acquireLongTime.
     */
    @Override
    public long getAcquireLongTime() {
        // The Long returned by the proxy is unboxed into a primitive long.
        return $proxy.get(ACQUIRE_LONG_TIME);
    }

    /**
     * Set the value for the attribute 'acquireLongTime'.
     *
     * @param receiveTime value to set for acquireLongTime.
     */
    public void setAcquireLongTime(long receiveTime) {
        // Routed through the LongProperty for ACQUIRE_LONG_TIME. Setting it does not update
        // acquireTime, acquireYear or acquireMonth.
        $proxy.set(ACQUIRE_LONG_TIME, receiveTime);
    }

    /**
     * Return the value associated with the attribute 'acquireYear'.
     *
     * @return value of acquireYear.
     */
    @Override
    public int getAcquireYear() {
        // Not nullable, so an entity that was never set reads as 0.
        return $proxy.get(ACQUIRE_YEAR);
    }

    /**
     * Set the value for the attribute 'acquireYear'.
     *
     * @param acquireYear value to set for acquireYear.
     */
    public void setAcquireYear(int acquireYear) {
        // No range check is made, so any int is stored as given.
        $proxy.set(ACQUIRE_YEAR, acquireYear);
    }

    /**
     * Return the value associated with the attribute 'acquireMonth'.
     *
     * @return value of acquireMonth.
     */
    @Override
    public int getAcquireMonth() {
        // No range check is made, so the stored value is returned as is.
        return $proxy.get(ACQUIRE_MONTH);
    }

    /**
     * Set the value for the attribute 'acquireMonth'.
     *
     * @param acquireMonth value to set for acquireMonth.
     */
    public void setAcquireMonth(int acquireMonth) {
        // Any int is accepted; this setter does not validate the month.
        $proxy.set(ACQUIRE_MONTH, acquireMonth);
    }

    /**
     * Return the value associated with the attribute 'acquireCount'.
     *
     * @return value of acquireCount.
     */
    @Override
    public int getAcquireCount() {
        // Returns whatever count was stored; nothing here increments it.
        return $proxy.get(ACQUIRE_COUNT);
    }

    /**
     * Set the value for the attribute 'acquireCount'.
     *
     * @param acquireCount value to set for acquireCount.
     */
    public void setAcquireCount(int acquireCount) {
        // Overwrites the count; it does not add to the existing value.
        $proxy.set(ACQUIRE_COUNT, acquireCount);
    }


    @Override
    public int getMonthSumFlowValue() {
        // Reads through MONTH_SUM_FLOW_VALUE in the same way as the documented getters above.
        return $proxy.get(MONTH_SUM_FLOW_VALUE);
    }

    public void setMonthSumFlowValue(int monthSumFlowValue) {
        // The value is stored as given and is not checked against monthAvailableFlowValue.
        $proxy.set(MONTH_SUM_FLOW_VALUE, monthSumFlowValue);
    }

    @Override
    public int getMonthAvailableFlowValue() {
        // Reads through MONTH_AVAILABLE_FLOW_VALUE via the proxy.
        return $proxy.get(MONTH_AVAILABLE_FLOW_VALUE);
    }

    public void setMonthAvailableFlowValue(int monthAvailableFlowValue) {
        // The value is stored as given; no code here derives it from other fields.
        $proxy.set(MONTH_AVAILABLE_FLOW_VALUE, monthAvailableFlowValue);
    }

    @Override
    public int getActivityId() {
        // Activity id read through its IntProperty. Unlike rewardId, it is not part of the key.
        return $proxy.get(ACTIVITY_ID);
    }

    public void setActivityId(int activityId) {
        // Writes through the proxy; it is not nullable and defaults to 0.
        $proxy.set(ACTIVITY_ID, activityId);
    }

    @Override
    public boolean equals(Object obj) {
        // Only another UserRewardItemEntity can be equal. The comparison is handed to the two
        // proxies rather than done field by field here.
        return obj instanceof UserRewardItemEntity && ((UserRewardItemEntity) obj).$proxy.equals(
                $proxy);
    }

    @Override
    public int hashCode() {
        // Delegates to the proxy, which keeps hashCode consistent with equals for use in
        // hash-based collections.
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        // The text comes from the proxy, not from these fields.
        return $proxy.toString();
    }

    /**
     * Each attribute constant is assigned exactly once in the static block. The getters and
     * setters pass these constants to the proxy to say which value to read or write.
     */
    public static final NumericAttribute<UserRewardItemEntity, Integer> REWARD_ID;

    public static final NumericAttribute<UserRewardItemEntity, Integer> ACTIVITY_ID;

    public static final NumericAttribute<UserRewardItemEntity, Integer> FLOW_VALUE;

    /**
     * A StringAttribute gives queries string operators in addition to the numeric-free
     * comparisons.
     */
    public static final StringAttribute<UserRewardItemEntity, String> FLOW_NAME;

    public static final StringAttribute<UserRewardItemEntity, String> ACQUIRE_TIME;

    /**
     * Typed as Long to match the primitive long field and its LongProperty.
     */
    public static final NumericAttribute<UserRewardItemEntity, Long> ACQUIRE_LONG_TIME;

    public static final NumericAttribute<UserRewardItemEntity, Integer> ACQUIRE_YEAR;

    public static final NumericAttribute<UserRewardItemEntity, Integer> ACQUIRE_MONTH;

    public static final NumericAttribute<UserRewardItemEntity, Integer> ACQUIRE_COUNT;

    public static final NumericAttribute<UserRewardItemEntity, Integer> MONTH_SUM_FLOW_VALUE;


    public static final NumericAttribute<UserRewardItemEntity, Integer> MONTH_AVAILABLE_FLOW_VALUE;

    /**
     * Assigned last in the static block, after every attribute is built. It must stay last because
     * build() needs all attributes added first.
     */
    public static final Type<UserRewardItemEntity> $TYPE;

    static {

        // The attribute name is "rewardId" and its class is int.class, the primitive type of the
        // field.
        final AttributeBuilder<UserRewardItemEntity, Integer> rewardId =
                new AttributeBuilder<>("rewardId", int.class);

        // IntProperty offers a boxed path and a primitive path, and both write the same field.
        // Passing a null Integer to the boxed set throws NullPointerException when it is unboxed.
        rewardId.setProperty(new IntProperty<UserRewardItemEntity>() {
            @Override
            public Integer get(UserRewardItemEntity object) {
                return object.rewardId;
            }

            @Override
            public int getInt(UserRewardItemEntity object) {
                return object.rewardId;
            }

            @Override
            public void set(UserRewardItemEntity object, Integer rewardId) {
                // Unboxing happens here, so a null rewardId fails at this assignment.
                object.rewardId = rewardId;
            }

            @Override
            public void setInt(UserRewardItemEntity object, int rewardId) {
                object.rewardId = rewardId;
            }
        });

        // Records the name of the getter that exposes this attribute.
        rewardId.setPropertyName("getRewardId");

        // Gives the proxy direct access to $rewardId_state, so it can track this attribute's state
        // without reflection.
        rewardId.setPropertyState(new Property<UserRewardItemEntity, PropertyState>() {
            @Override
            public PropertyState get(UserRewardItemEntity object) {
                return object.$rewardId_state;
            }

            @Override
            public void set(UserRewardItemEntity object, PropertyState value) {
                object.$rewardId_state = value;
            }
        });

        // rewardId is the only attribute marked as a key. The entity's identity rests on this
        // value alone.
        rewardId.setKey(true);

        // Not generated, so the application must supply the key; the database does not assign it.
        rewardId.setGenerated(false);

        rewardId.setReadOnly(false);

        rewardId.setLazy(false);

        // Declared not nullable, which matches the primitive int field.
        rewardId.setNullable(false);

        rewardId.setUnique(false);

        // buildNumeric turns the configured builder into the immutable REWARD_ID constant.
        REWARD_ID = rewardId.buildNumeric();

        // Built the same way as rewardId except that setKey is never called, so activityId is an
        // ordinary column.
        final AttributeBuilder<UserRewardItemEntity, Integer> activityId =
                new AttributeBuilder<>("activityId", int.class);

        // Both the boxed and the primitive accessors target the activityId field.
        activityId.setProperty(new IntProperty<UserRewardItemEntity>() {
            @Override
            public Integer get(UserRewardItemEntity object) {
                return object.activityId;
            }

            @Override
            public int getInt(UserRewardItemEntity object) {
                return object.activityId;
            }

            @Override
            public void set(UserRewardItemEntity object, Integer activityId) {
                object.activityId = activityId;
            }

            @Override
            public void setInt(UserRewardItemEntity object, int activityId) {
                object.activityId = activityId;
            }
        });

        // Names getActivityId as the getter for this attribute.
        activityId.setPropertyName("getActivityId");

        // Links the proxy to $activityId_state.
        activityId.setPropertyState(new Property<UserRewardItemEntity, PropertyState>() {
            @Override
            public PropertyState get(UserRewardItemEntity object) {
                return object.$activityId_state;
            }

            @Override
            public void set(UserRewardItemEntity object, PropertyState value) {
                object.$activityId_state = value;
            }
        });

        activityId.setGenerated(false);

        activityId.setReadOnly(false);

        activityId.setLazy(false);

        // Not nullable, so a null would fail when it is unboxed into the int field.
        activityId.setNullable(false);

        activityId.setUnique(false);

        // Finished attribute stored in ACTIVITY_ID, which getActivityId and setActivityId use.
        ACTIVITY_ID = activityId.buildNumeric();


        // Numeric attribute for flowValue, configured the same way as activityId.
        final AttributeBuilder<UserRewardItemEntity, Integer> flowValue =
                new AttributeBuilder<>("flowValue", int.class);

        // Boxed and primitive accessors both read and write flowValue.
        flowValue.setProperty(new IntProperty<UserRewardItemEntity>() {
            @Override
            public Integer get(UserRewardItemEntity object) {
                return object.flowValue;
            }

            @Override
            public int getInt(UserRewardItemEntity object) {
                return object.flowValue;
            }

            @Override
            public void set(UserRewardItemEntity object, Integer flowValue) {
                object.flowValue = flowValue;
            }

            @Override
            public void setInt(UserRewardItemEntity object, int flowValue) {
                object.flowValue = flowValue;
            }
        });

        flowValue.setPropertyName("getFlowValue");

        // Lets the proxy track $flowValue_state.
        flowValue.setPropertyState(new Property<UserRewardItemEntity, PropertyState>() {
            @Override
            public PropertyState get(UserRewardItemEntity object) {
                return object.$flowValue_state;
            }

            @Override
            public void set(UserRewardItemEntity object, PropertyState value) {
                object.$flowValue_state = value;
            }
        });

        flowValue.setGenerated(false);

        flowValue.setReadOnly(false);

        flowValue.setLazy(false);

        // Not nullable, consistent with the primitive field.
        flowValue.setNullable(false);

        flowValue.setUnique(false);

        // Stored as FLOW_VALUE.
        FLOW_VALUE = flowValue.buildNumeric();


        // String attribute, so it uses a plain Property below instead of a primitive-specific one.
        final AttributeBuilder<UserRewardItemEntity, String> flowName =
                new AttributeBuilder<>("flowName", String.class);

        // With no primitive path, get and set pass the String straight through, null included.
        flowName.setProperty(new Property<UserRewardItemEntity, String>() {

            @Override
            public String get(UserRewardItemEntity object) {
                return object.flowName;
            }

            @Override
            public void set(UserRewardItemEntity object, String flowName) {
                object.flowName = flowName;
            }
        });

        flowName.setPropertyName("getFlowName");

        // Links the proxy to $flowName_state.
        flowName.setPropertyState(new Property<UserRewardItemEntity, PropertyState>() {
            @Override
            public PropertyState get(UserRewardItemEntity object) {
                return object.$flowName_state;
            }

            @Override
            public void set(UserRewardItemEntity object, PropertyState value) {
                object.$flowName_state = value;
            }
        });

        flowName.setGenerated(false);

        flowName.setReadOnly(false);

        flowName.setLazy(false);

        // Nullable, one of only two such attributes alongside acquireTime.
        flowName.setNullable(true);

        flowName.setUnique(false);

        // buildString produces a StringAttribute rather than a NumericAttribute.
        FLOW_NAME = flowName.buildString();

        // The builder variable is named receiveTime but defines the "acquireTime" attribute.
        final AttributeBuilder<UserRewardItemEntity, String> receiveTime =
                new AttributeBuilder<>("acquireTime", String.class);

        // Reads and writes the acquireTime field directly, passing null through unchanged.
        receiveTime.setProperty(new Property<UserRewardItemEntity, String>() {

            @Override
            public String get(UserRewardItemEntity object) {
                return object.acquireTime;
            }

            @Override
            public void set(UserRewardItemEntity object, String receiveTime) {
                object.acquireTime = receiveTime;
            }
        });

        // Names getAcquireTime as the getter for this attribute.
        receiveTime.setPropertyName("getAcquireTime");

        // Links the proxy to $acquireTime_state.
        receiveTime.setPropertyState(new Property<UserRewardItemEntity, PropertyState>() {
            @Override
            public PropertyState get(UserRewardItemEntity object) {
                return object.$acquireTime_state;
            }

            @Override
            public void set(UserRewardItemEntity object, PropertyState value) {
                object.$acquireTime_state = value;
            }
        });

        receiveTime.setGenerated(false);

        receiveTime.setReadOnly(false);

        receiveTime.setLazy(false);

        // Nullable, so an entity can be saved without an acquire time string.
        receiveTime.setNullable(true);

        receiveTime.setUnique(false);

        // Stored as ACQUIRE_TIME, the attribute that getAcquireTime and setAcquireTime use.
        ACQUIRE_TIME = receiveTime.buildString();


        // The attribute class is long.class, so it is paired with a LongProperty.
        final AttributeBuilder<UserRewardItemEntity, Long> receiveLongTime =
                new AttributeBuilder<>("acquireLongTime", long.class);

        // LongProperty mirrors IntProperty, with boxed and primitive paths both targeting
        // acquireLongTime.
        receiveLongTime.setProperty(new LongProperty<UserRewardItemEntity>() {
            @Override
            public Long get(UserRewardItemEntity object) {
                return object.acquireLongTime;
            }

            @Override
            public long getLong(UserRewardItemEntity object) {
                return object.acquireLongTime;
            }

            @Override
            public void set(UserRewardItemEntity object, Long receiveTime) {
                // Unboxing a null Long here throws NullPointerException.
                object.acquireLongTime = receiveTime;
            }

            @Override
            public void setLong(UserRewardItemEntity object, long receiveTime) {
                object.acquireLongTime = receiveTime;
            }
        });

        receiveLongTime.setPropertyName("getAcquireLongTime");

        // Links the proxy to $acquireLongTime_state.
        receiveLongTime.setPropertyState(new Property<UserRewardItemEntity, PropertyState>() {
            @Override
            public PropertyState get(UserRewardItemEntity object) {
                return object.$acquireLongTime_state;
            }

            @Override
            public void set(UserRewardItemEntity object, PropertyState value) {
                object.$acquireLongTime_state = value;
            }
        });

        receiveLongTime.setGenerated(false);

        receiveLongTime.setReadOnly(false);

        receiveLongTime.setLazy(false);

        // Not nullable, unlike the string form of the time.
        receiveLongTime.setNullable(false);

        receiveLongTime.setUnique(false);

        // buildNumeric yields a NumericAttribute typed as Long.
        ACQUIRE_LONG_TIME = receiveLongTime.buildNumeric();

        // Numeric int attribute, configured the same way as flowValue.
        final AttributeBuilder<UserRewardItemEntity, Integer> acquireYear =
                new AttributeBuilder<>("acquireYear", int.class);

        // Both accessor paths target the acquireYear field.
        acquireYear.setProperty(new IntProperty<UserRewardItemEntity>() {
            @Override
            public Integer get(UserRewardItemEntity object) {
                return object.acquireYear;
            }

            @Override
            public int getInt(UserRewardItemEntity object) {
                return object.acquireYear;
            }

            @Override
            public void set(UserRewardItemEntity object, Integer acquireYear) {
                object.acquireYear = acquireYear;
            }

            @Override
            public void setInt(UserRewardItemEntity object, int acquireYear) {
                object.acquireYear = acquireYear;
            }
        });

        acquireYear.setPropertyName("getAcquireYear");

        // Links the proxy to $acquireYear_state.
        acquireYear.setPropertyState(new Property<UserRewardItemEntity, PropertyState>() {
            @Override
            public PropertyState get(UserRewardItemEntity object) {
                return object.$acquireYear_state;
            }

            @Override
            public void set(UserRewardItemEntity object, PropertyState value) {
                object.$acquireYear_state = value;
            }
        });

        acquireYear.setGenerated(false);

        acquireYear.setReadOnly(false);

        acquireYear.setLazy(false);

        acquireYear.setNullable(false);

        acquireYear.setUnique(false);

        // Stored as ACQUIRE_YEAR.
        ACQUIRE_YEAR = acquireYear.buildNumeric();


        // Same configuration as acquireYear.
        final AttributeBuilder<UserRewardItemEntity, Integer> acquireMonth =
                new AttributeBuilder<>("acquireMonth", int.class);

        // Both accessor paths target the acquireMonth field.
        acquireMonth.setProperty(new IntProperty<UserRewardItemEntity>() {
            @Override
            public Integer get(UserRewardItemEntity object) {
                return object.acquireMonth;
            }

            @Override
            public int getInt(UserRewardItemEntity object) {
                return object.acquireMonth;
            }

            @Override
            public void set(UserRewardItemEntity object, Integer acquireMonth) {
                object.acquireMonth = acquireMonth;
            }

            @Override
            public void setInt(UserRewardItemEntity object, int acquireMonth) {
                object.acquireMonth = acquireMonth;
            }
        });

        acquireMonth.setPropertyName("getAcquireMonth");

        // Links the proxy to $acquireMonth_state.
        acquireMonth.setPropertyState(new Property<UserRewardItemEntity, PropertyState>() {
            @Override
            public PropertyState get(UserRewardItemEntity object) {
                return object.$acquireMonth_state;
            }

            @Override
            public void set(UserRewardItemEntity object, PropertyState value) {
                object.$acquireMonth_state = value;
            }
        });

        acquireMonth.setGenerated(false);

        acquireMonth.setReadOnly(false);

        acquireMonth.setLazy(false);

        acquireMonth.setNullable(false);

        acquireMonth.setUnique(false);

        // Stored as ACQUIRE_MONTH.
        ACQUIRE_MONTH = acquireMonth.buildNumeric();

        // Numeric attribute for acquireCount, configured like the other int attributes.
        final AttributeBuilder<UserRewardItemEntity, Integer> acquireCount =
                new AttributeBuilder<>("acquireCount", int.class);

        // Both accessor paths target the acquireCount field.
        acquireCount.setProperty(new IntProperty<UserRewardItemEntity>() {
            @Override
            public Integer get(UserRewardItemEntity object) {
                return object.acquireCount;
            }

            @Override
            public int getInt(UserRewardItemEntity object) {
                return object.acquireCount;
            }

            @Override
            public void set(UserRewardItemEntity object, Integer acquireCount) {
                object.acquireCount = acquireCount;
            }

            @Override
            public void setInt(UserRewardItemEntity object, int acquireCount) {
                object.acquireCount = acquireCount;
            }
        });

        acquireCount.setPropertyName("getAcquireCount");

        // Links the proxy to $acquireCount_state.
        acquireCount.setPropertyState(new Property<UserRewardItemEntity, PropertyState>() {
            @Override
            public PropertyState get(UserRewardItemEntity object) {
                return object.$acquireCount_state;
            }

            @Override
            public void set(UserRewardItemEntity object, PropertyState value) {
                object.$acquireCount_state = value;
            }
        });

        acquireCount.setGenerated(false);

        acquireCount.setReadOnly(false);

        acquireCount.setLazy(false);

        acquireCount.setNullable(false);

        acquireCount.setUnique(false);

        // Stored as ACQUIRE_COUNT.
        ACQUIRE_COUNT = acquireCount.buildNumeric();

        // Integer.TYPE is the same Class object as int.class, so this matches the other int
        // attributes.
        final AttributeBuilder<UserRewardItemEntity, Integer> monthSumFlowValue =
                new AttributeBuilder<>("monthSumFlowValue", Integer.TYPE);

        // Both accessor paths target the monthSumFlowValue field.
        monthSumFlowValue.setProperty(new IntProperty<UserRewardItemEntity>() {
            @Override
            public Integer get(UserRewardItemEntity object) {
                return object.monthSumFlowValue;
            }

            @Override
            public int getInt(UserRewardItemEntity object) {
                return object.monthSumFlowValue;
            }

            @Override
            public void set(UserRewardItemEntity object, Integer monthSumFlowValue) {
                object.monthSumFlowValue = monthSumFlowValue;
            }

            @Override
            public void setInt(UserRewardItemEntity object, int monthSumFlowValue) {
                object.monthSumFlowValue = monthSumFlowValue;
            }
        });

        monthSumFlowValue.setPropertyName("getMonthSumFlowValue");

        // Links the proxy to $monthSumFlowValue_state.
        monthSumFlowValue.setPropertyState(new Property<UserRewardItemEntity, PropertyState>() {
            @Override
            public PropertyState get(UserRewardItemEntity object) {
                return object.$monthSumFlowValue_state;
            }

            @Override
            public void set(UserRewardItemEntity object, PropertyState value) {
                object.$monthSumFlowValue_state = value;
            }
        });

        monthSumFlowValue.setGenerated(false);

        monthSumFlowValue.setReadOnly(false);

        monthSumFlowValue.setLazy(false);

        monthSumFlowValue.setNullable(false);

        monthSumFlowValue.setUnique(false);

        // Stored as MONTH_SUM_FLOW_VALUE.
        MONTH_SUM_FLOW_VALUE = monthSumFlowValue.buildNumeric();


        // Also uses Integer.TYPE, which is equivalent to int.class.
        final AttributeBuilder<UserRewardItemEntity, Integer> monthAvailableFlowValue =
                new AttributeBuilder<>("monthAvailableFlowValue", Integer.TYPE);

        // Both accessor paths target the monthAvailableFlowValue field.
        monthAvailableFlowValue.setProperty(new IntProperty<UserRewardItemEntity>() {
            @Override
            public Integer get(UserRewardItemEntity object) {
                return object.monthAvailableFlowValue;
            }

            @Override
            public int getInt(UserRewardItemEntity object) {
                return object.monthAvailableFlowValue;
            }

            @Override
            public void set(UserRewardItemEntity object, Integer monthAvailableFlowValue) {
                object.monthAvailableFlowValue = monthAvailableFlowValue;
            }

            @Override
            public void setInt(UserRewardItemEntity object, int monthAvailableFlowValue) {
                object.monthAvailableFlowValue = monthAvailableFlowValue;
            }
        });

        monthAvailableFlowValue.setPropertyName("getMonthAvailableFlowValue");

        // Links the proxy to $monthAvailableFlowValue_state.
        monthAvailableFlowValue.setPropertyState(new Property<UserRewardItemEntity, PropertyState>() {
            @Override
            public PropertyState get(UserRewardItemEntity object) {
                return object.$monthAvailableFlowValue_state;
            }

            @Override
            public void set(UserRewardItemEntity object, PropertyState value) {
                object.$monthAvailableFlowValue_state = value;
            }
        });

        monthAvailableFlowValue.setGenerated(false);

        monthAvailableFlowValue.setReadOnly(false);

        monthAvailableFlowValue.setLazy(false);

        monthAvailableFlowValue.setNullable(false);

        monthAvailableFlowValue.setUnique(false);

        // The last attribute built; all eleven now exist before the type is assembled.
        MONTH_AVAILABLE_FLOW_VALUE = monthAvailableFlowValue.buildNumeric();

        // Describes UserRewardItemEntity under the type name "UserRewardItem".
        final TypeBuilder<UserRewardItemEntity> type =
                new TypeBuilder<>(UserRewardItemEntity.class, "UserRewardItem");

        // Ties the UserRewardItem interface to this type, so the interface class can stand for the
        // entity.
        type.setBaseType(UserRewardItem.class);

        // Cacheable, so requery may keep loaded instances in its entity cache.
        type.setCacheable(true);

        // Mutable, which matches the public setters.
        type.setImmutable(false);

        type.setReadOnly(false);

        // Not stateless, so the proxy keeps per-attribute PropertyState, backed by the $..._state
        // fields.
        type.setStateless(false);

        type.setView(false);

        // The library calls this factory whenever it needs a fresh instance, for example when it
        // loads a row.
        type.setFactory(new Supplier<UserRewardItemEntity>() {
            @Override
            public UserRewardItemEntity get() {
                return new UserRewardItemEntity();
            }
        });

        // Hands the library each instance's own $proxy, so state flows through the same proxy that
        // the getters and setters use.
        type.setProxyProvider(new Function<UserRewardItemEntity, EntityProxy<UserRewardItemEntity>>() {
            @Override
            public EntityProxy<UserRewardItemEntity> apply(UserRewardItemEntity entity) {
                return entity.$proxy;
            }
        });

        // Each of the eleven attributes is registered once. The order here differs from the field
        // order, and leaving one out would drop it from the type.
        type.addAttribute(MONTH_SUM_FLOW_VALUE);

        type.addAttribute(REWARD_ID);

        type.addAttribute(ACQUIRE_LONG_TIME);

        type.addAttribute(ACQUIRE_COUNT);

        type.addAttribute(ACQUIRE_YEAR);

        type.addAttribute(ACQUIRE_MONTH);

        type.addAttribute(ACQUIRE_TIME);

        type.addAttribute(MONTH_AVAILABLE_FLOW_VALUE);

        type.addAttribute(FLOW_VALUE);

        type.addAttribute(ACTIVITY_ID);

        type.addAttribute(FLOW_NAME);

        // Builds the finished metadata only after every attribute is added, and assigns it to the
        // final $TYPE.
        $TYPE = type.build();
    }

    /**
     * Mutable state for the property 'rewardId'.
     */
    private PropertyState $rewardId_state;

    /**
     * Mutable state for the property 'flowValue'.
     */
    private PropertyState $flowValue_state;

    /**
     * Mutable state for the property 'activityId'.
     */
    private PropertyState $activityId_state;


    /**
     * Mutable state for the property 'flowName'.
     */
    private PropertyState $flowName_state;
    /**
     * Mutable state for the property 'acquireTime'.
     */
    private PropertyState $acquireTime_state;
    /**
     * Mutable state for the property 'acquireLongTime'.
     */
    private PropertyState $acquireLongTime_state;

    /**
     * Mutable state for the property 'acquireYear'.
     */
    private PropertyState $acquireYear_state;

    /**
     * Mutable state for the property 'acquireMonth'.
     */
    private PropertyState $acquireMonth_state;

    /**
     * Mutable state for the property 'acquireCount'.
     */
    private PropertyState $acquireCount_state;

    /**
     * Mutable state for the property 'monthSumFlowValue'.
     */
    private PropertyState $monthSumFlowValue_state;

    /**
     * Mutable state for the property 'monthAvailableFlowValue'.
     */
    private PropertyState $monthAvailableFlowValue_state;
}
