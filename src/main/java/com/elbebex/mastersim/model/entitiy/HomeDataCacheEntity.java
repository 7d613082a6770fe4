/*
 * Maps one cache record of nine columns onto requery's entity metadata so the library can read,
 * write and track it. The columns are a phone number, a servicer type, an active time, a combo
 * number and name, and base and applied flow and voice amounts. The static block first builds one
 * attribute per column, each carrying a value accessor and a state accessor that reach the private
 * fields. It then builds the entity type, whose factory creates instances and whose proxy provider
 * hands requery each instance's own proxy. The public getters, setters, equals, hashCode and
 * toString all work through that proxy using the attribute constants. The static block must finish
 * before any instance is made, because each instance builds its proxy from $TYPE.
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
 * Persisted form of HomeDataCache. Every getter and setter below goes through $proxy rather than
 * the plain fields. The fields are reached only through the accessor objects built in the static
 * block.
 */
public class HomeDataCacheEntity implements HomeDataCache {
    /**
     * These are the raw column values. The public setters never assign them directly; they are
     * changed only through the value accessors registered in the static block. A fresh instance
     * holds 0 in every numeric field and null in every String field.
     */
    private String phoneNumber;
    private int servicerType;
    /**
     * This is held as a primitive long, so it can never be null, and a fresh instance starts at 0.
     */
    private long activeTime;
    private String comboNo;
    private String comboName;
    private int baseFlow;
    private int baseVoice;
    private int applyFlow;
    private int applyVoice;

    /**
     * $proxy is built from $TYPE when an instance is constructed. No instance may be created
     * before the static block assigns $TYPE, or it would carry a null type.
     */
    private final transient EntityProxy<HomeDataCacheEntity> $proxy = new EntityProxy<>(this, $TYPE);
    /**
     * There is one state slot per column. Each is read and written only through the accessor
     * passed to setPropertyState for that column.
     */
    private PropertyState $activeTime_state;
    /**
     * Like the slot above, this starts null on a fresh instance until something stores a state
     * through its accessor.
     */
    private PropertyState $applyFlow_state;
    private PropertyState $applyVoice_state;
    private PropertyState $baseFlow_state;
    private PropertyState $baseVoice_state;
    private PropertyState $comboName_state;
    private PropertyState $comboNo_state;
    private PropertyState $phoneNumber_state;
    private PropertyState $servicerType_state;
    /**
     * Each attribute constant is the handle that a getter or setter passes to $proxy to choose a
     * column. Each one is final and is assigned exactly once in the static block.
     */
    public static final StringAttribute<HomeDataCacheEntity, String> PHONE_NUMBER;
    public static final io.requery.meta.NumericAttribute<HomeDataCacheEntity, Integer> SERVICER_TYPE;
    public static final io.requery.meta.NumericAttribute<HomeDataCacheEntity, Long> ACTIVE_TIME;
    public static final StringAttribute<HomeDataCacheEntity, String> COMBO_NO;
    public static final StringAttribute<HomeDataCacheEntity, String> COMBO_NAME;
    public static final io.requery.meta.NumericAttribute<HomeDataCacheEntity, Integer> BASE_FLOW;
    public static final io.requery.meta.NumericAttribute<HomeDataCacheEntity, Integer> BASE_VOICE;
    public static final io.requery.meta.NumericAttribute<HomeDataCacheEntity, Integer> APPLY_FLOW;
    public static final io.requery.meta.NumericAttribute<HomeDataCacheEntity, Integer> APPLY_VOICE;
    /**
     * $TYPE bundles the type name, the base interface, the flags, the factory, the proxy provider
     * and all nine attributes. It is assigned on the block's last step.
     */
    public static final Type<HomeDataCacheEntity> $TYPE;

    // Builds the attribute metadata for each column and registers them on the entity type.
    static {
        // Every column repeats the same steps: a value accessor, the getter name, a state
        // accessor, the flags, then the build call. Only phoneNumber passes true to setKey.
        AttributeBuilder phoneNumberBuilder = new AttributeBuilder<>("phoneNumber", String.class);
        // The value accessor reads and writes the field directly, not through the public getter or
        // setter, because those go through $proxy rather than the field.
        phoneNumberBuilder.setProperty(new Property<HomeDataCacheEntity, String>() {
            @Override
            public String get(HomeDataCacheEntity homeDataCacheEntity) {
                // This returns the field as it stands, which is null on a fresh instance.
                return homeDataCacheEntity.phoneNumber;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, String str) {
                // The value is stored unchanged, including null, with no trimming or validation.
                homeDataCacheEntity.phoneNumber = str;
            }
        });
        // This string matches the getter declared further down. Nothing here checks that, so keep
        // the two in step when renaming.
        phoneNumberBuilder.setPropertyName("getPhoneNumber");
        // The state accessor lets a PropertyState for this column be stored on the instance
        // itself, in $phoneNumber_state.
        phoneNumberBuilder.setPropertyState(new Property<HomeDataCacheEntity, PropertyState>() {
            @Override
            public PropertyState get(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.$phoneNumber_state;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, PropertyState state) {
                homeDataCacheEntity.$phoneNumber_state = state;
            }
        });
        // This makes phoneNumber the type's only key column. The other eight builders never call
        // setKey.
        phoneNumberBuilder.setKey(true);
        // Because the key is not generated, its value has to come from a caller through
        // setPhoneNumber.
        phoneNumberBuilder.setGenerated(false);
        phoneNumberBuilder.setReadOnly(false);
        phoneNumberBuilder.setLazy(false);
        // The three String columns pass true to setNullable, and every numeric column passes false.
        phoneNumberBuilder.setNullable(true);
        phoneNumberBuilder.setUnique(false);
        // buildString yields the StringAttribute type that PHONE_NUMBER is declared with.
        PHONE_NUMBER = phoneNumberBuilder.buildString();

        // Primitive columns use Integer.TYPE and an accessor with getInt/setInt alongside the
        // boxed get/set. set(Integer) unboxes, so a null value throws NullPointerException.
        AttributeBuilder servicerTypeBuilder = new AttributeBuilder<>("servicerType", Integer.TYPE);
        // IntProperty adds primitive getInt and setInt next to the boxed get and set. Both pairs
        // reach the same servicerType field.
        servicerTypeBuilder.setProperty(new IntProperty<HomeDataCacheEntity>() {
            @Override
            public Integer get(HomeDataCacheEntity homeDataCacheEntity) {
                // Boxing happens here; for example, a stored 3 comes back as Integer 3.
                return Integer.valueOf(homeDataCacheEntity.servicerType);
            }

            @Override
            public int getInt(HomeDataCacheEntity homeDataCacheEntity) {
                // This returns the primitive without boxing it.
                return homeDataCacheEntity.servicerType;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, Integer num) {
                homeDataCacheEntity.servicerType = num.intValue();
            }

            @Override
            public void setInt(HomeDataCacheEntity homeDataCacheEntity, int i) {
                // A primitive int cannot be null, so unlike set above this path cannot throw.
                homeDataCacheEntity.servicerType = i;
            }
        });
        servicerTypeBuilder.setPropertyName("getServicerType");
        servicerTypeBuilder.setPropertyState(new Property<HomeDataCacheEntity, PropertyState>() {
            @Override
            public PropertyState get(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.$servicerType_state;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, PropertyState state) {
                homeDataCacheEntity.$servicerType_state = state;
            }
        });
        // The flags match those for phoneNumber except that setKey is not called and nullable is
        // false.
        servicerTypeBuilder.setGenerated(false);
        servicerTypeBuilder.setReadOnly(false);
        servicerTypeBuilder.setLazy(false);
        // The false flag matches the primitive field, which cannot hold null; an unset value is 0,
        // not null.
        servicerTypeBuilder.setNullable(false);
        servicerTypeBuilder.setUnique(false);
        // Numeric attributes are built with buildNumeric() and declared as io.requery.meta.NumericAttribute. The String
        // ones use buildString() and are declared as StringAttribute.
        SERVICER_TYPE = servicerTypeBuilder.buildNumeric();

        // activeTime is the only long column, so it uses Long.TYPE and an accessor with
        // getLong/setLong.
        AttributeBuilder activeTimeBuilder = new AttributeBuilder<>("activeTime", Long.TYPE);
        // The accessor mirrors the int pattern with long types. The boxed set calls l.longValue(),
        // so a null Long throws NullPointerException just as the Integer setters do.
        activeTimeBuilder.setProperty(new LongProperty<HomeDataCacheEntity>() {
            @Override
            public Long get(HomeDataCacheEntity homeDataCacheEntity) {
                // For example, a stored 1500L is returned as Long 1500.
                return Long.valueOf(homeDataCacheEntity.activeTime);
            }

            @Override
            public long getLong(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.activeTime;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, Long l) {
                homeDataCacheEntity.activeTime = l.longValue();
            }

            @Override
            public void setLong(HomeDataCacheEntity homeDataCacheEntity, long j) {
                // This primitive path cannot fail on null.
                homeDataCacheEntity.activeTime = j;
            }
        });
        activeTimeBuilder.setPropertyName("getActiveTime");
        activeTimeBuilder.setPropertyState(new Property<HomeDataCacheEntity, PropertyState>() {
            @Override
            public PropertyState get(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.$activeTime_state;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, PropertyState state) {
                homeDataCacheEntity.$activeTime_state = state;
            }
        });
        activeTimeBuilder.setGenerated(false);
        activeTimeBuilder.setReadOnly(false);
        activeTimeBuilder.setLazy(false);
        // This is non-nullable for the same reason as the int columns: the field is a primitive
        // long.
        activeTimeBuilder.setNullable(false);
        activeTimeBuilder.setUnique(false);
        ACTIVE_TIME = activeTimeBuilder.buildNumeric();

        // comboNo follows the phoneNumber pattern without the setKey call, so it is a plain
        // nullable String column.
        AttributeBuilder comboNoBuilder = new AttributeBuilder<>("comboNo", String.class);
        comboNoBuilder.setProperty(new Property<HomeDataCacheEntity, String>() {
            @Override
            public String get(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.comboNo;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, String str) {
                // A null value is stored as given, which the nullable flag below permits.
                homeDataCacheEntity.comboNo = str;
            }
        });
        comboNoBuilder.setPropertyName("getComboNo");
        comboNoBuilder.setPropertyState(new Property<HomeDataCacheEntity, PropertyState>() {
            @Override
            public PropertyState get(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.$comboNo_state;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, PropertyState state) {
                homeDataCacheEntity.$comboNo_state = state;
            }
        });
        comboNoBuilder.setGenerated(false);
        comboNoBuilder.setReadOnly(false);
        comboNoBuilder.setLazy(false);
        comboNoBuilder.setNullable(true);
        comboNoBuilder.setUnique(false);
        COMBO_NO = comboNoBuilder.buildString();

        // comboName is built exactly like comboNo, differing only in the column name, field, state
        // slot and getter name.
        AttributeBuilder comboNameBuilder = new AttributeBuilder<>("comboName", String.class);
        comboNameBuilder.setProperty(new Property<HomeDataCacheEntity, String>() {
            @Override
            public String get(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.comboName;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, String str) {
                homeDataCacheEntity.comboName = str;
            }
        });
        comboNameBuilder.setPropertyName("getComboName");
        comboNameBuilder.setPropertyState(new Property<HomeDataCacheEntity, PropertyState>() {
            @Override
            public PropertyState get(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.$comboName_state;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, PropertyState state) {
                homeDataCacheEntity.$comboName_state = state;
            }
        });
        comboNameBuilder.setGenerated(false);
        comboNameBuilder.setReadOnly(false);
        comboNameBuilder.setLazy(false);
        comboNameBuilder.setNullable(true);
        comboNameBuilder.setUnique(false);
        // COMBO_NAME is the last String attribute. The four columns that follow are all int
        // columns.
        COMBO_NAME = comboNameBuilder.buildString();

        // baseFlow, baseVoice, applyFlow and applyVoice each repeat the servicerType pattern:
        // Integer.TYPE, an IntProperty, a state accessor, nullable false and buildNumeric.
        AttributeBuilder baseFlowBuilder = new AttributeBuilder<>("baseFlow", Integer.TYPE);
        baseFlowBuilder.setProperty(new IntProperty<HomeDataCacheEntity>() {
            @Override
            public Integer get(HomeDataCacheEntity homeDataCacheEntity) {
                return Integer.valueOf(homeDataCacheEntity.baseFlow);
            }

            @Override
            public int getInt(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.baseFlow;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, Integer num) {
                // A null Integer throws NullPointerException here before anything is stored.
                homeDataCacheEntity.baseFlow = num.intValue();
            }

            @Override
            public void setInt(HomeDataCacheEntity homeDataCacheEntity, int i) {
                homeDataCacheEntity.baseFlow = i;
            }
        });
        baseFlowBuilder.setPropertyName("getBaseFlow");
        baseFlowBuilder.setPropertyState(new Property<HomeDataCacheEntity, PropertyState>() {
            @Override
            public PropertyState get(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.$baseFlow_state;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, PropertyState state) {
                homeDataCacheEntity.$baseFlow_state = state;
            }
        });
        baseFlowBuilder.setGenerated(false);
        baseFlowBuilder.setReadOnly(false);
        baseFlowBuilder.setLazy(false);
        baseFlowBuilder.setNullable(false);
        baseFlowBuilder.setUnique(false);
        BASE_FLOW = baseFlowBuilder.buildNumeric();

        // This block is identical to the baseFlow one apart from the name, the field, the state
        // slot and the getter name.
        AttributeBuilder baseVoiceBuilder = new AttributeBuilder<>("baseVoice", Integer.TYPE);
        baseVoiceBuilder.setProperty(new IntProperty<HomeDataCacheEntity>() {
            @Override
            public Integer get(HomeDataCacheEntity homeDataCacheEntity) {
                return Integer.valueOf(homeDataCacheEntity.baseVoice);
            }

            @Override
            public int getInt(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.baseVoice;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, Integer num) {
                homeDataCacheEntity.baseVoice = num.intValue();
            }

            @Override
            public void setInt(HomeDataCacheEntity homeDataCacheEntity, int i) {
                homeDataCacheEntity.baseVoice = i;
            }
        });
        baseVoiceBuilder.setPropertyName("getBaseVoice");
        baseVoiceBuilder.setPropertyState(new Property<HomeDataCacheEntity, PropertyState>() {
            @Override
            public PropertyState get(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.$baseVoice_state;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, PropertyState state) {
                homeDataCacheEntity.$baseVoice_state = state;
            }
        });
        baseVoiceBuilder.setGenerated(false);
        baseVoiceBuilder.setReadOnly(false);
        baseVoiceBuilder.setLazy(false);
        baseVoiceBuilder.setNullable(false);
        baseVoiceBuilder.setUnique(false);
        BASE_VOICE = baseVoiceBuilder.buildNumeric();

        // applyFlow follows the same int pattern. Its attribute is the first one added to the type
        // further down.
        AttributeBuilder applyFlowBuilder = new AttributeBuilder<>("applyFlow", Integer.TYPE);
        applyFlowBuilder.setProperty(new IntProperty<HomeDataCacheEntity>() {
            @Override
            public Integer get(HomeDataCacheEntity homeDataCacheEntity) {
                return Integer.valueOf(homeDataCacheEntity.applyFlow);
            }

            @Override
            public int getInt(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.applyFlow;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, Integer num) {
                homeDataCacheEntity.applyFlow = num.intValue();
            }

            @Override
            public void setInt(HomeDataCacheEntity homeDataCacheEntity, int i) {
                homeDataCacheEntity.applyFlow = i;
            }
        });
        applyFlowBuilder.setPropertyName("getApplyFlow");
        applyFlowBuilder.setPropertyState(new Property<HomeDataCacheEntity, PropertyState>() {
            @Override
            public PropertyState get(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.$applyFlow_state;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, PropertyState state) {
                homeDataCacheEntity.$applyFlow_state = state;
            }
        });
        applyFlowBuilder.setGenerated(false);
        applyFlowBuilder.setReadOnly(false);
        applyFlowBuilder.setLazy(false);
        applyFlowBuilder.setNullable(false);
        applyFlowBuilder.setUnique(false);
        APPLY_FLOW = applyFlowBuilder.buildNumeric();

        // applyVoice is the last column built. APPLY_VOICE has to be assigned before the type
        // builder below reads it.
        AttributeBuilder applyVoiceBuilder = new AttributeBuilder<>("applyVoice", Integer.TYPE);
        applyVoiceBuilder.setProperty(new IntProperty<HomeDataCacheEntity>() {
            @Override
            public Integer get(HomeDataCacheEntity homeDataCacheEntity) {
                return Integer.valueOf(homeDataCacheEntity.applyVoice);
            }

            @Override
            public int getInt(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.applyVoice;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, Integer num) {
                homeDataCacheEntity.applyVoice = num.intValue();
            }

            @Override
            public void setInt(HomeDataCacheEntity homeDataCacheEntity, int i) {
                homeDataCacheEntity.applyVoice = i;
            }
        });
        applyVoiceBuilder.setPropertyName("getApplyVoice");
        applyVoiceBuilder.setPropertyState(new Property<HomeDataCacheEntity, PropertyState>() {
            @Override
            public PropertyState get(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.$applyVoice_state;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, PropertyState state) {
                homeDataCacheEntity.$applyVoice_state = state;
            }
        });
        applyVoiceBuilder.setGenerated(false);
        applyVoiceBuilder.setReadOnly(false);
        applyVoiceBuilder.setLazy(false);
        applyVoiceBuilder.setNullable(false);
        applyVoiceBuilder.setUnique(false);
        APPLY_VOICE = applyVoiceBuilder.buildNumeric();

        // The type is built after all nine attribute constants, because each addAttribute() call below reads
        // one of them and $TYPE is assigned from the finished builder.
        TypeBuilder typeBuilder = new TypeBuilder<>(HomeDataCacheEntity.class, "HomeDataCache");
        // This ties the type to the HomeDataCache interface that this class implements.
        typeBuilder.setBaseType(HomeDataCache.class);
        // Cacheable is on while immutable, read-only, stateless and view are all off. Instances
        // are therefore mutable, and the per-column PropertyState slots are in use.
        typeBuilder.setCacheable(true);
        typeBuilder.setImmutable(false);
        typeBuilder.setReadOnly(false);
        typeBuilder.setStateless(false);
        typeBuilder.setView(false);
        // This is the factory for fresh instances. Each instance gets its own $proxy from the
        // field initializer.
        typeBuilder.setFactory(new Supplier<HomeDataCacheEntity>() {
            @Override
            public HomeDataCacheEntity get() {
                // Each new instance starts with 0 in every numeric field, null in every String
                // field and null in every state slot.
                return new HomeDataCacheEntity();
            }
        });
        // Returns the instance's own proxy, the same object the getters and setters use.
        typeBuilder.setProxyProvider(new Function<HomeDataCacheEntity, EntityProxy<HomeDataCacheEntity>>() {
            @Override
            public EntityProxy<HomeDataCacheEntity> apply(HomeDataCacheEntity homeDataCacheEntity) {
                // This returns the field itself, so repeated calls for one instance yield the same
                // proxy object.
                return homeDataCacheEntity.$proxy;
            }
        });
        // Registration order differs from field declaration order. Nothing in this file depends on
        // either order.
        typeBuilder.addAttribute(APPLY_FLOW);
        typeBuilder.addAttribute(SERVICER_TYPE);
        typeBuilder.addAttribute(COMBO_NO);
        typeBuilder.addAttribute(COMBO_NAME);
        typeBuilder.addAttribute(BASE_VOICE);
        typeBuilder.addAttribute(APPLY_VOICE);
        typeBuilder.addAttribute(ACTIVE_TIME);
        typeBuilder.addAttribute(PHONE_NUMBER);
        typeBuilder.addAttribute(BASE_FLOW);
        // The built type is stored last. Once it is set, constructing instances is possible.
        $TYPE = typeBuilder.build();
    }

    /**
     * Equality is proxy equality, not a field-by-field comparison. Null or any object that is not
     * a HomeDataCacheEntity compares unequal.
     */
    @Override
    public boolean equals(Object obj) {
        // The instanceof test runs first, so the cast that follows can never throw
        // ClassCastException.
        return (obj instanceof HomeDataCacheEntity) && ((HomeDataCacheEntity) obj).$proxy.equals(this.$proxy);
    }

    /**
     * The cast and unboxing throw NullPointerException if the proxy yields null for this numeric
     * column. The same holds for the other int getters.
     */
    @Override
    public long getActiveTime() {
        // $proxy.get returns the value typed by the attribute. The cast must match it: Long for
        // ACTIVE_TIME and Integer for the int columns.
        return ((Long) this.$proxy.get(ACTIVE_TIME)).longValue();
    }

    @Override
    public int getApplyFlow() {
        // This reads through the APPLY_FLOW attribute rather than the applyFlow field, so the
        // value comes by way of the proxy.
        return ((Integer) this.$proxy.get(APPLY_FLOW)).intValue();
    }

    @Override
    public int getApplyVoice() {
        return ((Integer) this.$proxy.get(APPLY_VOICE)).intValue();
    }

    @Override
    public int getBaseFlow() {
        // This works like getApplyFlow, but for the BASE_FLOW attribute.
        return ((Integer) this.$proxy.get(BASE_FLOW)).intValue();
    }

    /**
     * String getters do no unboxing, so they can return null.
     */
    @Override
    public String getComboName() {
        return (String) this.$proxy.get(COMBO_NAME);
    }

    @Override
    public String getComboNo() {
        return (String) this.$proxy.get(COMBO_NO);
    }

    @Override
    public String getPhoneNumber() {
        // This reads the key column. A fresh instance's phoneNumber field starts null.
        return (String) this.$proxy.get(PHONE_NUMBER);
    }

    @Override
    public int getServicerType() {
        // A fresh instance's servicerType field is 0 until setServicerType or setInt assigns it.
        return ((Integer) this.$proxy.get(SERVICER_TYPE)).intValue();
    }

    @Override
    public int getBaseVoice() {
        return ((Integer) this.$proxy.get(BASE_VOICE)).intValue();
    }

    /**
     * Delegates to $proxy just as equals does. Change both together so equal objects keep equal
     * hash codes.
     */
    @Override
    public int hashCode() {
        return this.$proxy.hashCode();
    }

    /**
     * Passes the long straight through, while the int setters box with Integer.valueOf first.
     */
    public void setActiveTime(long j) {
        // The value passes through unchanged. For example, 1500 is stored in activeTime by way of
        // the ACTIVE_TIME attribute.
        this.$proxy.set(ACTIVE_TIME, j);
    }

    public void setApplyFlow(int i) {
        // Integer.valueOf boxes the argument; for example, 10 becomes Integer 10, which the
        // IntProperty set then unboxes back into applyFlow.
        this.$proxy.set(APPLY_FLOW, Integer.valueOf(i));
    }

    public void setApplyVoice(int i) {
        this.$proxy.set(APPLY_VOICE, Integer.valueOf(i));
    }

    public void setBaseFlow(int i) {
        // This boxes like setApplyFlow. A primitive argument can never be null, so the
        // NullPointerException path in the accessor's set cannot be reached from here.
        this.$proxy.set(BASE_FLOW, Integer.valueOf(i));
    }

    public void setBaseVoice(int i) {
        this.$proxy.set(BASE_VOICE, Integer.valueOf(i));
    }

    public void setComboName(String str) {
        // Null is accepted here, since COMBO_NAME was built with nullable true.
        this.$proxy.set(COMBO_NAME, str);
    }

    public void setComboNo(String str) {
        // Null is accepted here as well, matching the nullable flag on COMBO_NO.
        this.$proxy.set(COMBO_NO, str);
    }

    public void setPhoneNumber(String str) {
        // This changes the only key column of the instance.
        this.$proxy.set(PHONE_NUMBER, str);
    }

    public void setServicerType(int i) {
        // This boxes its argument the same way as the other int setters.
        this.$proxy.set(SERVICER_TYPE, Integer.valueOf(i));
    }

    @Override
    public String toString() {
        // The text comes entirely from EntityProxy.toString; nothing here formats the nine fields.
        return this.$proxy.toString();
    }
}
