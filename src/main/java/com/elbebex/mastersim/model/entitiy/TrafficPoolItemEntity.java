/*
 * Maps a persistent record of eight attributes (three int ids or codes, an int value, a long time,
 * a name and two text times) onto the requery library. The values live in plain fields that are
 * read and written only by the accessor objects built in the static initializer. That initializer
 * builds one attribute object per field, each with a value accessor and a PropertyState accessor,
 * and gathers them into the $TYPE model that requery uses to create, load and track instances.
 * Every public getter and setter goes through the per-instance EntityProxy instead of the field.
 * acquireLongTime is the only key attribute.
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
 * Every accessor here defers to $proxy. The attribute constants the accessors pass are declared
 * and built further down, in the static block.
 */
public class TrafficPoolItemEntity implements TrafficPoolItem {

    /**
     * Backing field for the key attribute. Because it is a primitive long, it holds 0 until a
     * value is set or loaded.
     */
    private long acquireLongTime;

    private int rewardId;

    private int activityId;

    private String rewardName;

    private int rewardValue;

    private int rewardStatus;

    private String acquireTime;

    private String exchangeTime;

    /**
     * Holds one PropertyState per attribute, read and written only through the setPropertyState
     * accessors in the static block. They start as null, and none of the public getters or setters
     * touch them.
     */
    private PropertyState $acquireLongTime_state;
    private PropertyState $acquireTime_state;
    private PropertyState $activityId_state;
    private PropertyState $exchangeTime_state;
    private PropertyState $rewardId_state;
    private PropertyState $rewardName_state;
    private PropertyState $rewardStatus_state;
    private PropertyState $rewardValue_state;

    /**
     * Each instance gets its own proxy, built against the shared $TYPE. Class initialization runs
     * the static block before any constructor can run, so $TYPE is already assigned here. Because
     * the field is transient, default Java serialization leaves it out.
     */
    private final transient EntityProxy<TrafficPoolItemEntity> $proxy = new EntityProxy<>(this, $TYPE);

    /**
     * Return the value for the {@code acquireLongTime} attribute.
     * @return value attribute
     */
    public long getAcquireLongTime() {
        // Reads through the proxy, which reaches the field via the ACQUIRE_LONG_TIME value
        // accessor. The boxed Long that comes back is unboxed to the long return type.
        return $proxy.get(ACQUIRE_LONG_TIME);
    }

    /**
     * Set a value for the {@code acquireLongTime} attribute.
     * @param acquireLongTime new value
     */
    @SuppressWarnings("unused")
    public void setAcquireLongTime(long acquireLongTime) {
        // Writes through the proxy rather than assigning the field, so the change passes through
        // the attribute's PropertyState handling. The long is boxed on the way in.
        $proxy.set(ACQUIRE_LONG_TIME, acquireLongTime);
    }

    /**
     * Return the value for the {@code rewardId} attribute.
     * @return value attribute
     */
    public int getRewardId() {
        return $proxy.get(REWARD_ID);
    }

    /**
     * Set a value for the {@code rewardId} attribute.
     * @param rewardId new value
     */
    @SuppressWarnings("unused")
    public void setRewardId(int rewardId) {
        $proxy.set(REWARD_ID, rewardId);
    }

    /**
     * Return the value for the {@code activityId} attribute.
     * @return value attribute
     */
    public int getActivityId() {
        return $proxy.get(ACTIVITY_ID);
    }

    /**
     * Set a value for the {@code activityId} attribute.
     * @param activityId new value
     */
    @SuppressWarnings("unused")
    public void setActivityId(int activityId) {
        $proxy.set(ACTIVITY_ID, activityId);
    }

    /**
     * Return the value for the {@code rewardName} attribute.
     * @return value attribute
     */
    public String getRewardName() {
        // rewardName is declared nullable in the metadata, so callers must allow for a null
        // result.
        return $proxy.get(REWARD_NAME);
    }

    /**
     * Set a value for the {@code rewardName} attribute.
     * @param rewardName new value
     */
    @SuppressWarnings("unused")
    public void setRewardName(String rewardName) {
        $proxy.set(REWARD_NAME, rewardName);
    }

    /**
     * Return the value for the {@code rewardValue} attribute.
     * @return value attribute
     */
    public int getRewardValue() {
        return $proxy.get(REWARD_VALUE);
    }

    /**
     * Set a value for the {@code rewardValue} attribute.
     * @param rewardValue new value
     */
    @SuppressWarnings("unused")
    public void setRewardValue(int rewardValue) {
        $proxy.set(REWARD_VALUE, rewardValue);
    }

    /**
     * Return the value for the {@code rewardStatus} attribute.
     * @return value attribute
     */
    public int getRewardStatus() {
        return $proxy.get(REWARD_STATUS);
    }

    /**
     * Set a value for the {@code rewardStatus} attribute.
     * @param rewardStatus new value
     */
    @SuppressWarnings("unused")
    public void setRewardStatus(int rewardStatus) {
        $proxy.set(REWARD_STATUS, rewardStatus);
    }

    /**
     * Return the value for the {@code acquireTime} attribute.
     * @return value attribute
     */
    public String getAcquireTime() {
        // May return null, since acquireTime is one of the three nullable attributes.
        return $proxy.get(ACQUIRE_TIME);
    }

    /**
     * Set a value for the {@code acquireTime} attribute.
     * @param acquireTime new value
     */
    public void setAcquireTime(String acquireTime) {
        // Accepts any string, null included, and checks no format. It is stored independently of
        // acquireLongTime, so nothing in this class keeps the text time and the long time in step.
        $proxy.set(ACQUIRE_TIME, acquireTime);
    }

    /**
     * Return the value for the {@code exchangeTime} attribute.
     * @return value exchangeTime
     */
    public String getExchangeTime() {
        // Like the other String getters, this can return null when no exchange time was stored.
        return $proxy.get(EXCHANGE_TIME);
    }

    /**
     * Set a value for the {@code exchangeTime} attribute.
     * @param exchangeTime new value
     */
    public void setExchangeTime(String exchangeTime) {
        $proxy.set(EXCHANGE_TIME, exchangeTime);
    }

    @Override
    public String toString() {
        // Delegates the text form entirely to the proxy.
        return $proxy.toString();
    }

    @Override
    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    public boolean equals(Object o) {
        // Equality is decided by EntityProxy.equals, after an instanceof check. That check makes
        // null or an object of any other class unequal without reaching the proxy.
        return o instanceof TrafficPoolItemEntity &&
                ((TrafficPoolItemEntity) o).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        // Uses the same proxy as equals, so equal entities get equal hash codes as long as
        // EntityProxy keeps its own equals and hashCode consistent.
        return $proxy.hashCode();
    }

    /**
     * Attribute constants shared by all instances. Each is assigned exactly once in the static
     * block, and the accessors above pass them to the proxy. NumericAttribute and StringAttribute
     * also give requery queries type-specific operators on these columns.
     */
    public static final NumericAttribute<TrafficPoolItemEntity, Long> ACQUIRE_LONG_TIME;
    public static final NumericAttribute<TrafficPoolItemEntity, Integer> REWARD_ID;
    public static final NumericAttribute<TrafficPoolItemEntity, Integer> ACTIVITY_ID;
    public static final StringAttribute<TrafficPoolItemEntity, String> REWARD_NAME;
    public static final NumericAttribute<TrafficPoolItemEntity, Integer> REWARD_VALUE;
    public static final NumericAttribute<TrafficPoolItemEntity, Integer> REWARD_STATUS;
    public static final StringAttribute<TrafficPoolItemEntity, String> ACQUIRE_TIME;
    public static final StringAttribute<TrafficPoolItemEntity, String> EXCHANGE_TIME;

    /**
     * Whole-type model, assigned last in the static block once all eight attributes are built. It
     * carries the factory and proxy provider that requery needs to make instances and reach their
     * proxies.
     */
    public static final Type<TrafficPoolItemEntity> $TYPE;

    static {
        // Every attribute follows the same recipe: a name and Java type, then a value accessor,
        // the accessor method name, a PropertyState accessor and the flags, then a build call.
        // LongProperty adds a primitive getLong/setLong pair next to the boxed get/set.
        AttributeBuilder<TrafficPoolItemEntity, Long> acquireLongTime = new AttributeBuilder<>("acquireLongTime", long.class);
        acquireLongTime.setProperty(new LongProperty<TrafficPoolItemEntity>() {
            @Override
            public Long get(TrafficPoolItemEntity object) {
                // Boxed read required by the generic Property interface. It never yields null
                // because the field is a primitive.
                return object.acquireLongTime;
            }

            @Override
            public long getLong(TrafficPoolItemEntity object) {
                return object.acquireLongTime;
            }

            @Override
            public void set(TrafficPoolItemEntity object, Long value) {
                // Unboxes into the primitive field, so passing a null Long throws
                // NullPointerException. setLong below is the boxing-free path.
                object.acquireLongTime = value;
            }

            @Override
            public void setLong(TrafficPoolItemEntity object, long value) {
                object.acquireLongTime = value;
            }
        });
        // Records the name of the public accessor for this attribute. Here that is the JavaBean
        // getter, whereas UserInfoEntity records bare fluent names.
        acquireLongTime.setPropertyName("getAcquireLongTime");
        // Accessor for the matching $acquireLongTime_state field, which gives the proxy
        // per-instance storage for this attribute's state.
        acquireLongTime.setPropertyState(new Property<TrafficPoolItemEntity, PropertyState>() {
            @Override
            public PropertyState get(TrafficPoolItemEntity object) {
                return object.$acquireLongTime_state;
            }

            @Override
            public void set(TrafficPoolItemEntity object, PropertyState value) {
                object.$acquireLongTime_state = value;
            }
        });
        // acquireLongTime is the type's single key; no other attribute calls setKey. Because it is
        // not generated, the value comes from the caller. An item never given one keeps the
        // primitive default 0, so two such items would both carry key 0.
        acquireLongTime.setKey(true);
        acquireLongTime.setGenerated(false);
        acquireLongTime.setReadOnly(false);
        acquireLongTime.setLazy(false);
        // Non-nullable, which agrees with a primitive field that cannot hold null.
        acquireLongTime.setNullable(false);
        acquireLongTime.setUnique(false);
        // buildNumeric produces the NumericAttribute type that the ACQUIRE_LONG_TIME declaration
        // expects.
        ACQUIRE_LONG_TIME = acquireLongTime.buildNumeric();

        // Same recipe as acquireLongTime, but with IntProperty and no setKey call, so rewardId is
        // an ordinary column. setUnique(false) lets the same id appear on many items.
        AttributeBuilder<TrafficPoolItemEntity, Integer> rewardId = new AttributeBuilder<>("rewardId", int.class);
        rewardId.setProperty(new IntProperty<TrafficPoolItemEntity>() {
            @Override
            public Integer get(TrafficPoolItemEntity object) {
                return object.rewardId;
            }

            @Override
            public int getInt(TrafficPoolItemEntity object) {
                return object.rewardId;
            }

            @Override
            public void set(TrafficPoolItemEntity object, Integer value) {
                object.rewardId = value;
            }

            @Override
            public void setInt(TrafficPoolItemEntity object, int value) {
                object.rewardId = value;
            }
        });
        rewardId.setPropertyName("getRewardId");
        rewardId.setPropertyState(new Property<TrafficPoolItemEntity, PropertyState>() {
            @Override
            public PropertyState get(TrafficPoolItemEntity object) {
                return object.$rewardId_state;
            }

            @Override
            public void set(TrafficPoolItemEntity object, PropertyState value) {
                object.$rewardId_state = value;
            }
        });
        rewardId.setGenerated(false);
        rewardId.setReadOnly(false);
        rewardId.setLazy(false);
        rewardId.setNullable(false);
        rewardId.setUnique(false);
        REWARD_ID = rewardId.buildNumeric();

        AttributeBuilder<TrafficPoolItemEntity, Integer> activityId = new AttributeBuilder<>("activityId", int.class);
        activityId.setProperty(new IntProperty<TrafficPoolItemEntity>() {
            @Override
            public Integer get(TrafficPoolItemEntity object) {
                return object.activityId;
            }

            @Override
            public int getInt(TrafficPoolItemEntity object) {
                return object.activityId;
            }

            @Override
            public void set(TrafficPoolItemEntity object, Integer value) {
                object.activityId = value;
            }

            @Override
            public void setInt(TrafficPoolItemEntity object, int value) {
                object.activityId = value;
            }
        });
        activityId.setPropertyName("getActivityId");
        activityId.setPropertyState(new Property<TrafficPoolItemEntity, PropertyState>() {
            @Override
            public PropertyState get(TrafficPoolItemEntity object) {
                return object.$activityId_state;
            }

            @Override
            public void set(TrafficPoolItemEntity object, PropertyState value) {
                object.$activityId_state = value;
            }
        });
        activityId.setGenerated(false);
        activityId.setReadOnly(false);
        activityId.setLazy(false);
        activityId.setNullable(false);
        activityId.setUnique(false);
        ACTIVITY_ID = activityId.buildNumeric();

        // String attributes use a plain Property because there is no primitive path. They are
        // finished with buildString to get a StringAttribute.
        AttributeBuilder<TrafficPoolItemEntity, String> rewardName = new AttributeBuilder<>("rewardName", String.class);
        rewardName.setProperty(new Property<TrafficPoolItemEntity, String>() {
            @Override
            public String get(TrafficPoolItemEntity object) {
                return object.rewardName;
            }

            @Override
            public void set(TrafficPoolItemEntity object, String value) {
                object.rewardName = value;
            }
        });
        rewardName.setPropertyName("getRewardName");
        rewardName.setPropertyState(new Property<TrafficPoolItemEntity, PropertyState>() {
            @Override
            public PropertyState get(TrafficPoolItemEntity object) {
                return object.$rewardName_state;
            }

            @Override
            public void set(TrafficPoolItemEntity object, PropertyState value) {
                object.$rewardName_state = value;
            }
        });
        rewardName.setGenerated(false);
        rewardName.setReadOnly(false);
        rewardName.setLazy(false);
        // rewardName is the first nullable attribute: unlike the int attributes, it may be stored
        // and read back as null.
        rewardName.setNullable(true);
        rewardName.setUnique(false);
        REWARD_NAME = rewardName.buildString();

        AttributeBuilder<TrafficPoolItemEntity, Integer> rewardValue = new AttributeBuilder<>("rewardValue", int.class);
        rewardValue.setProperty(new IntProperty<TrafficPoolItemEntity>() {
            @Override
            public Integer get(TrafficPoolItemEntity object) {
                return object.rewardValue;
            }

            @Override
            public int getInt(TrafficPoolItemEntity object) {
                return object.rewardValue;
            }

            @Override
            public void set(TrafficPoolItemEntity object, Integer value) {
                object.rewardValue = value;
            }

            @Override
            public void setInt(TrafficPoolItemEntity object, int value) {
                object.rewardValue = value;
            }
        });
        rewardValue.setPropertyName("getRewardValue");
        rewardValue.setPropertyState(new Property<TrafficPoolItemEntity, PropertyState>() {
            @Override
            public PropertyState get(TrafficPoolItemEntity object) {
                return object.$rewardValue_state;
            }

            @Override
            public void set(TrafficPoolItemEntity object, PropertyState value) {
                object.$rewardValue_state = value;
            }
        });
        rewardValue.setGenerated(false);
        rewardValue.setReadOnly(false);
        rewardValue.setLazy(false);
        rewardValue.setNullable(false);
        rewardValue.setUnique(false);
        REWARD_VALUE = rewardValue.buildNumeric();

        // A plain int with no range or allowed set enforced here. Any int, negatives included, is
        // stored as given.
        AttributeBuilder<TrafficPoolItemEntity, Integer> rewardStatus = new AttributeBuilder<>("rewardStatus", int.class);
        rewardStatus.setProperty(new IntProperty<TrafficPoolItemEntity>() {
            @Override
            public Integer get(TrafficPoolItemEntity object) {
                return object.rewardStatus;
            }

            @Override
            public int getInt(TrafficPoolItemEntity object) {
                return object.rewardStatus;
            }

            @Override
            public void set(TrafficPoolItemEntity object, Integer value) {
                object.rewardStatus = value;
            }

            @Override
            public void setInt(TrafficPoolItemEntity object, int value) {
                object.rewardStatus = value;
            }
        });
        rewardStatus.setPropertyName("getRewardStatus");
        rewardStatus.setPropertyState(new Property<TrafficPoolItemEntity, PropertyState>() {
            @Override
            public PropertyState get(TrafficPoolItemEntity object) {
                return object.$rewardStatus_state;
            }

            @Override
            public void set(TrafficPoolItemEntity object, PropertyState value) {
                object.$rewardStatus_state = value;
            }
        });
        rewardStatus.setGenerated(false);
        rewardStatus.setReadOnly(false);
        rewardStatus.setLazy(false);
        rewardStatus.setNullable(false);
        rewardStatus.setUnique(false);
        REWARD_STATUS = rewardStatus.buildNumeric();

        // A free-form nullable String, modelled separately from the numeric acquireLongTime key.
        AttributeBuilder<TrafficPoolItemEntity, String> acquireTime = new AttributeBuilder<>("acquireTime", String.class);
        acquireTime.setProperty(new Property<TrafficPoolItemEntity, String>() {
            @Override
            public String get(TrafficPoolItemEntity object) {
                return object.acquireTime;
            }

            @Override
            public void set(TrafficPoolItemEntity object, String value) {
                object.acquireTime = value;
            }
        });
        acquireTime.setPropertyName("getAcquireTime");
        acquireTime.setPropertyState(new Property<TrafficPoolItemEntity, PropertyState>() {
            @Override
            public PropertyState get(TrafficPoolItemEntity object) {
                return object.$acquireTime_state;
            }

            @Override
            public void set(TrafficPoolItemEntity object, PropertyState value) {
                object.$acquireTime_state = value;
            }
        });
        acquireTime.setGenerated(false);
        acquireTime.setReadOnly(false);
        acquireTime.setLazy(false);
        acquireTime.setNullable(true);
        acquireTime.setUnique(false);
        ACQUIRE_TIME = acquireTime.buildString();

        // Built like acquireTime: nullable, not unique and not a key. An item without an exchange
        // value therefore keeps null here.
        AttributeBuilder<TrafficPoolItemEntity, String> exchangeTime = new AttributeBuilder<>("exchangeTime", String.class);
        exchangeTime.setProperty(new Property<TrafficPoolItemEntity, String>() {
            @Override
            public String get(TrafficPoolItemEntity object) {
                return object.exchangeTime;
            }

            @Override
            public void set(TrafficPoolItemEntity object, String value) {
                object.exchangeTime = value;
            }
        });
        exchangeTime.setPropertyName("getExchangeTime");
        exchangeTime.setPropertyState(new Property<TrafficPoolItemEntity, PropertyState>() {
            @Override
            public PropertyState get(TrafficPoolItemEntity object) {
                return object.$exchangeTime_state;
            }

            @Override
            public void set(TrafficPoolItemEntity object, PropertyState value) {
                object.$exchangeTime_state = value;
            }
        });
        exchangeTime.setGenerated(false);
        exchangeTime.setReadOnly(false);
        exchangeTime.setLazy(false);
        exchangeTime.setNullable(true);
        exchangeTime.setUnique(false);
        EXCHANGE_TIME = exchangeTime.buildString();

        // Assembles the entity type under the name TrafficPoolItem. Setting the interface as base
        // type links TrafficPoolItem to this implementing class.
        TypeBuilder<TrafficPoolItemEntity> trafficPoolItem = new TypeBuilder<>(TrafficPoolItemEntity.class, "TrafficPoolItem");
        trafficPoolItem.setBaseType(TrafficPoolItem.class);
        // Cacheable, mutable, writable, stateful and not a view. Instances may be held in
        // requery's entity cache and carry per-attribute state through their proxies.
        trafficPoolItem.setCacheable(true);
        trafficPoolItem.setImmutable(false);
        trafficPoolItem.setReadOnly(false);
        trafficPoolItem.setStateless(false);
        trafficPoolItem.setView(false);
        // Factory requery calls to obtain blank instances, for example when turning a result row
        // into an object. Each call yields a new instance with its own proxy.
        trafficPoolItem.setFactory(new Supplier<TrafficPoolItemEntity>() {
            @Override
            public TrafficPoolItemEntity get() {
                return new TrafficPoolItemEntity();
            }
        });
        // Hands requery the instance's own $proxy, the same object the getters and setters use.
        // Library-side loads and accessor calls therefore share one state.
        trafficPoolItem.setProxyProvider(new Function<TrafficPoolItemEntity, EntityProxy<TrafficPoolItemEntity>>() {
            @Override
            public EntityProxy<TrafficPoolItemEntity> apply(TrafficPoolItemEntity target) {
                return target.$proxy;
            }
        });
        // Registers all eight attributes. The order differs from the declaration order, which does
        // not matter to the accessors because they refer to the constants directly.
        trafficPoolItem.addAttribute(ACQUIRE_LONG_TIME);
        trafficPoolItem.addAttribute(REWARD_ID);
        trafficPoolItem.addAttribute(EXCHANGE_TIME);
        trafficPoolItem.addAttribute(REWARD_STATUS);
        trafficPoolItem.addAttribute(ACQUIRE_TIME);
        trafficPoolItem.addAttribute(REWARD_NAME);
        trafficPoolItem.addAttribute(ACTIVITY_ID);
        trafficPoolItem.addAttribute(REWARD_VALUE);
        // Built last, so every attribute constant is already assigned when the type is assembled.
        // Every instance's proxy then reads this model.
        $TYPE = trafficPoolItem.build();
    }
}
