/*
 * Maps one wallet record row onto plain Java fields through requery metadata. The static block
 * builds one attribute per column, each pairing a value accessor with a PropertyState accessor on
 * the private fields, and then gathers all eleven attributes into the entity type $TYPE. Every
 * instance owns an EntityProxy bound to $TYPE. Each public getter and setter passes the matching
 * attribute constant to that proxy, and the proxy reaches the fields only through the accessors
 * registered here. equals, hashCode and toString also delegate to the proxy, so identity and
 * printing follow the proxy rather than the raw fields.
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

public class WalletRecordEntity implements WalletRecord {

    /**
     * Attribute for the long key column. Its generic type is the boxed Long because generics
     * cannot take primitives, while the field itself stays a primitive long.
     */
    public static final io.requery.meta.NumericAttribute<WalletRecordEntity, Long> ID;
    /**
     * Descriptors for the three String columns. They are built with buildString, so they are typed
     * as StringAttribute instead of NumericAttribute.
     */
    public static final StringAttribute<WalletRecordEntity, String> NAME;
    public static final StringAttribute<WalletRecordEntity, String> MONTH_STR;
    public static final StringAttribute<WalletRecordEntity, String> FULL_DATE_STR;
    /**
     * Descriptors for the int columns, typed as Integer in the generics. The IntProperty accessors
     * behind them also offer unboxed getInt and setInt paths to the same field.
     */
    public static final io.requery.meta.NumericAttribute<WalletRecordEntity, Integer> COIN_AMT;
    public static final io.requery.meta.NumericAttribute<WalletRecordEntity, Integer> BALANCE_AMT;
    public static final io.requery.meta.NumericAttribute<WalletRecordEntity, Integer> MONTH_TOTAL_AMT;
    public static final io.requery.meta.NumericAttribute<WalletRecordEntity, Integer> ACQUIRE_YEAR;
    public static final io.requery.meta.NumericAttribute<WalletRecordEntity, Integer> ACQUIRE_MONTH;
    public static final io.requery.meta.NumericAttribute<WalletRecordEntity, Long> ACQUIRE_LONG_TIME;
    public static final io.requery.meta.NumericAttribute<WalletRecordEntity, Integer> VIEW_TYPE;
    /**
     * The finished entity type. It is assigned last in the static block, and every instance's
     * proxy is bound to it when the instance is created.
     */
    public static final Type<WalletRecordEntity> $TYPE;

    // Builds the attribute metadata of every column and registers them on the entity type
    static {
        // The id column is the only one given setKey(true). Like all the numeric columns it is
        // finished with buildNumeric, while the three String columns take setNullable(true) and are finished with buildString.
        // A new column should follow the pattern of its type.
        AttributeBuilder idBuilder = new AttributeBuilder<>("id", long.class);
        // LongProperty offers a boxed path (get/set) and a primitive path (getLong/setLong), and
        // both read or write the same id field. A null passed to set would fail on unboxing with a
        // NullPointerException, which matches the column being non-nullable.
        idBuilder.setProperty(new LongProperty<WalletRecordEntity>() {
            @Override
            public Long get(WalletRecordEntity object) {
                return object.id;
            }

            @Override
            public long getLong(WalletRecordEntity object) {
                return object.id;
            }

            @Override
            public void set(WalletRecordEntity object, Long value) {
                object.id = value;
            }

            @Override
            public void setLong(WalletRecordEntity object, long value) {
                object.id = value;
            }
        });
        // Names the getter that this attribute stands for. It must match the method name declared
        // below, for example getId for the id field.
        idBuilder.setPropertyName("getId");
        // Each column has its own PropertyState state field, read and written only through an accessor like
        // this one. Pointing it at another column's state field would mix up the two columns.
        idBuilder.setPropertyState(new Property<WalletRecordEntity, PropertyState>() {
            @Override
            public PropertyState get(WalletRecordEntity object) {
                return object.idState;
            }

            @Override
            public void set(WalletRecordEntity object, PropertyState value) {
                object.idState = value;
            }
        });
        // The key is flagged as not generated, so the row carries whatever value was written
        // through setId. A record that never had setId called keeps the long field default of 0.
        idBuilder.setKey(true);
        idBuilder.setGenerated(false);
        idBuilder.setReadOnly(false);
        idBuilder.setLazy(false);
        idBuilder.setNullable(false);
        idBuilder.setUnique(false);
        ID = idBuilder.buildNumeric();

        // String column whose accessors use plain Property rather than a primitive-specialised
        // one, because there is no unboxed form to offer.
        AttributeBuilder nameBuilder = new AttributeBuilder<>("name", String.class);
        nameBuilder.setProperty(new Property<WalletRecordEntity, String>() {
            @Override
            public String get(WalletRecordEntity object) {
                return object.name;
            }

            @Override
            public void set(WalletRecordEntity object, String value) {
                object.name = value;
            }
        });
        nameBuilder.setPropertyName("getName");
        nameBuilder.setPropertyState(new Property<WalletRecordEntity, PropertyState>() {
            @Override
            public PropertyState get(WalletRecordEntity object) {
                return object.nameState;
            }

            @Override
            public void set(WalletRecordEntity object, PropertyState value) {
                object.nameState = value;
            }
        });
        nameBuilder.setGenerated(false);
        nameBuilder.setReadOnly(false);
        nameBuilder.setLazy(false);
        // Allowed to be null because a String field can hold null, whereas the int and long
        // columns cannot, since their fields are primitives.
        nameBuilder.setNullable(true);
        nameBuilder.setUnique(false);
        NAME = nameBuilder.buildString();

        // Same shape as the name column: nullable String with a plain Property accessor and its
        // own monthStrState holder.
        AttributeBuilder monthStrBuilder = new AttributeBuilder<>("monthStr", String.class);
        monthStrBuilder.setProperty(new Property<WalletRecordEntity, String>() {
            @Override
            public String get(WalletRecordEntity object) {
                return object.monthStr;
            }

            @Override
            public void set(WalletRecordEntity object, String value) {
                object.monthStr = value;
            }
        });
        monthStrBuilder.setPropertyName("getMonthStr");
        monthStrBuilder.setPropertyState(new Property<WalletRecordEntity, PropertyState>() {
            @Override
            public PropertyState get(WalletRecordEntity object) {
                return object.monthStrState;
            }

            @Override
            public void set(WalletRecordEntity object, PropertyState value) {
                object.monthStrState = value;
            }
        });
        monthStrBuilder.setGenerated(false);
        monthStrBuilder.setReadOnly(false);
        monthStrBuilder.setLazy(false);
        monthStrBuilder.setNullable(true);
        monthStrBuilder.setUnique(false);
        MONTH_STR = monthStrBuilder.buildString();

        // Third nullable String column. Its accessors read and write fullDateStr and
        // fullDateStrState only.
        AttributeBuilder fullDateStrBuilder = new AttributeBuilder<>("fullDateStr", String.class);
        fullDateStrBuilder.setProperty(new Property<WalletRecordEntity, String>() {
            @Override
            public String get(WalletRecordEntity object) {
                return object.fullDateStr;
            }

            @Override
            public void set(WalletRecordEntity object, String value) {
                object.fullDateStr = value;
            }
        });
        fullDateStrBuilder.setPropertyName("getFullDateStr");
        fullDateStrBuilder.setPropertyState(new Property<WalletRecordEntity, PropertyState>() {
            @Override
            public PropertyState get(WalletRecordEntity object) {
                return object.fullDateStrState;
            }

            @Override
            public void set(WalletRecordEntity object, PropertyState value) {
                object.fullDateStrState = value;
            }
        });
        fullDateStrBuilder.setGenerated(false);
        fullDateStrBuilder.setReadOnly(false);
        fullDateStrBuilder.setLazy(false);
        fullDateStrBuilder.setNullable(true);
        fullDateStrBuilder.setUnique(false);
        FULL_DATE_STR = fullDateStrBuilder.buildString();

        // First int column. IntProperty lets the proxy move the value without boxing through
        // getInt/setInt, with boxed get/set available alongside.
        AttributeBuilder coinAmtBuilder = new AttributeBuilder<>("coinAmt", int.class);
        coinAmtBuilder.setProperty(new IntProperty<WalletRecordEntity>() {
            @Override
            public Integer get(WalletRecordEntity object) {
                return object.coinAmt;
            }

            @Override
            public int getInt(WalletRecordEntity object) {
                return object.coinAmt;
            }

            @Override
            public void set(WalletRecordEntity object, Integer value) {
                // Assigning an Integer to an int field unboxes it. A null value here throws a
                // NullPointerException, which is consistent with setNullable(false) below.
                object.coinAmt = value;
            }

            @Override
            public void setInt(WalletRecordEntity object, int value) {
                object.coinAmt = value;
            }
        });
        coinAmtBuilder.setPropertyName("getCoinAmt");
        coinAmtBuilder.setPropertyState(new Property<WalletRecordEntity, PropertyState>() {
            @Override
            public PropertyState get(WalletRecordEntity object) {
                return object.coinAmtState;
            }

            @Override
            public void set(WalletRecordEntity object, PropertyState value) {
                object.coinAmtState = value;
            }
        });
        coinAmtBuilder.setGenerated(false);
        coinAmtBuilder.setReadOnly(false);
        coinAmtBuilder.setLazy(false);
        coinAmtBuilder.setNullable(false);
        coinAmtBuilder.setUnique(false);
        COIN_AMT = coinAmtBuilder.buildNumeric();

        // Non-nullable int column built like coinAmt, touching only balanceAmt and
        // balanceAmtState.
        AttributeBuilder balanceAmtBuilder = new AttributeBuilder<>("balanceAmt", int.class);
        balanceAmtBuilder.setProperty(new IntProperty<WalletRecordEntity>() {
            @Override
            public Integer get(WalletRecordEntity object) {
                return object.balanceAmt;
            }

            @Override
            public int getInt(WalletRecordEntity object) {
                return object.balanceAmt;
            }

            @Override
            public void set(WalletRecordEntity object, Integer value) {
                object.balanceAmt = value;
            }

            @Override
            public void setInt(WalletRecordEntity object, int value) {
                object.balanceAmt = value;
            }
        });
        balanceAmtBuilder.setPropertyName("getBalanceAmt");
        balanceAmtBuilder.setPropertyState(new Property<WalletRecordEntity, PropertyState>() {
            @Override
            public PropertyState get(WalletRecordEntity object) {
                return object.balanceAmtState;
            }

            @Override
            public void set(WalletRecordEntity object, PropertyState value) {
                object.balanceAmtState = value;
            }
        });
        balanceAmtBuilder.setGenerated(false);
        balanceAmtBuilder.setReadOnly(false);
        balanceAmtBuilder.setLazy(false);
        balanceAmtBuilder.setNullable(false);
        balanceAmtBuilder.setUnique(false);
        BALANCE_AMT = balanceAmtBuilder.buildNumeric();

        // Non-nullable int column built like coinAmt, touching only monthTotalAmt and
        // monthTotalAmtState.
        AttributeBuilder monthTotalAmtBuilder = new AttributeBuilder<>("monthTotalAmt", int.class);
        monthTotalAmtBuilder.setProperty(new IntProperty<WalletRecordEntity>() {
            @Override
            public Integer get(WalletRecordEntity object) {
                return object.monthTotalAmt;
            }

            @Override
            public int getInt(WalletRecordEntity object) {
                return object.monthTotalAmt;
            }

            @Override
            public void set(WalletRecordEntity object, Integer value) {
                object.monthTotalAmt = value;
            }

            @Override
            public void setInt(WalletRecordEntity object, int value) {
                object.monthTotalAmt = value;
            }
        });
        monthTotalAmtBuilder.setPropertyName("getMonthTotalAmt");
        monthTotalAmtBuilder.setPropertyState(new Property<WalletRecordEntity, PropertyState>() {
            @Override
            public PropertyState get(WalletRecordEntity object) {
                return object.monthTotalAmtState;
            }

            @Override
            public void set(WalletRecordEntity object, PropertyState value) {
                object.monthTotalAmtState = value;
            }
        });
        monthTotalAmtBuilder.setGenerated(false);
        monthTotalAmtBuilder.setReadOnly(false);
        monthTotalAmtBuilder.setLazy(false);
        monthTotalAmtBuilder.setNullable(false);
        monthTotalAmtBuilder.setUnique(false);
        MONTH_TOTAL_AMT = monthTotalAmtBuilder.buildNumeric();

        // Non-nullable int column for acquireYear. Its accessors mirror those of the other int
        // columns exactly.
        AttributeBuilder acquireYearBuilder = new AttributeBuilder<>("acquireYear", int.class);
        acquireYearBuilder.setProperty(new IntProperty<WalletRecordEntity>() {
            @Override
            public Integer get(WalletRecordEntity object) {
                return object.acquireYear;
            }

            @Override
            public int getInt(WalletRecordEntity object) {
                return object.acquireYear;
            }

            @Override
            public void set(WalletRecordEntity object, Integer value) {
                object.acquireYear = value;
            }

            @Override
            public void setInt(WalletRecordEntity object, int value) {
                object.acquireYear = value;
            }
        });
        acquireYearBuilder.setPropertyName("getAcquireYear");
        acquireYearBuilder.setPropertyState(new Property<WalletRecordEntity, PropertyState>() {
            @Override
            public PropertyState get(WalletRecordEntity object) {
                return object.acquireYearState;
            }

            @Override
            public void set(WalletRecordEntity object, PropertyState value) {
                object.acquireYearState = value;
            }
        });
        acquireYearBuilder.setGenerated(false);
        acquireYearBuilder.setReadOnly(false);
        acquireYearBuilder.setLazy(false);
        acquireYearBuilder.setNullable(false);
        acquireYearBuilder.setUnique(false);
        ACQUIRE_YEAR = acquireYearBuilder.buildNumeric();

        // Non-nullable int column for acquireMonth, kept apart from acquireYear in both its value
        // field and its state field.
        AttributeBuilder acquireMonthBuilder = new AttributeBuilder<>("acquireMonth", int.class);
        acquireMonthBuilder.setProperty(new IntProperty<WalletRecordEntity>() {
            @Override
            public Integer get(WalletRecordEntity object) {
                return object.acquireMonth;
            }

            @Override
            public int getInt(WalletRecordEntity object) {
                return object.acquireMonth;
            }

            @Override
            public void set(WalletRecordEntity object, Integer value) {
                object.acquireMonth = value;
            }

            @Override
            public void setInt(WalletRecordEntity object, int value) {
                object.acquireMonth = value;
            }
        });
        acquireMonthBuilder.setPropertyName("getAcquireMonth");
        acquireMonthBuilder.setPropertyState(new Property<WalletRecordEntity, PropertyState>() {
            @Override
            public PropertyState get(WalletRecordEntity object) {
                return object.acquireMonthState;
            }

            @Override
            public void set(WalletRecordEntity object, PropertyState value) {
                object.acquireMonthState = value;
            }
        });
        acquireMonthBuilder.setGenerated(false);
        acquireMonthBuilder.setReadOnly(false);
        acquireMonthBuilder.setLazy(false);
        acquireMonthBuilder.setNullable(false);
        acquireMonthBuilder.setUnique(false);
        ACQUIRE_MONTH = acquireMonthBuilder.buildNumeric();

        // Second long column besides id. Like id it uses LongProperty with both boxed and
        // primitive paths, but it is not marked as a key.
        AttributeBuilder acquireLongTimeBuilder = new AttributeBuilder<>("acquireLongTime", long.class);
        acquireLongTimeBuilder.setProperty(new LongProperty<WalletRecordEntity>() {
            @Override
            public Long get(WalletRecordEntity object) {
                return object.acquireLongTime;
            }

            @Override
            public long getLong(WalletRecordEntity object) {
                return object.acquireLongTime;
            }

            @Override
            public void set(WalletRecordEntity object, Long value) {
                object.acquireLongTime = value;
            }

            @Override
            public void setLong(WalletRecordEntity object, long value) {
                object.acquireLongTime = value;
            }
        });
        acquireLongTimeBuilder.setPropertyName("getAcquireLongTime");
        acquireLongTimeBuilder.setPropertyState(new Property<WalletRecordEntity, PropertyState>() {
            @Override
            public PropertyState get(WalletRecordEntity object) {
                return object.acquireLongTimeState;
            }

            @Override
            public void set(WalletRecordEntity object, PropertyState value) {
                object.acquireLongTimeState = value;
            }
        });
        acquireLongTimeBuilder.setGenerated(false);
        acquireLongTimeBuilder.setReadOnly(false);
        acquireLongTimeBuilder.setLazy(false);
        acquireLongTimeBuilder.setNullable(false);
        acquireLongTimeBuilder.setUnique(false);
        ACQUIRE_LONG_TIME = acquireLongTimeBuilder.buildNumeric();

        // Last column built. It is a non-nullable int that, like every other column, is stored and
        // read with no range check.
        AttributeBuilder viewTypeBuilder = new AttributeBuilder<>("viewType", int.class);
        viewTypeBuilder.setProperty(new IntProperty<WalletRecordEntity>() {
            @Override
            public Integer get(WalletRecordEntity object) {
                return object.viewType;
            }

            @Override
            public int getInt(WalletRecordEntity object) {
                return object.viewType;
            }

            @Override
            public void set(WalletRecordEntity object, Integer value) {
                object.viewType = value;
            }

            @Override
            public void setInt(WalletRecordEntity object, int value) {
                object.viewType = value;
            }
        });
        viewTypeBuilder.setPropertyName("getViewType");
        viewTypeBuilder.setPropertyState(new Property<WalletRecordEntity, PropertyState>() {
            @Override
            public PropertyState get(WalletRecordEntity object) {
                return object.viewTypeState;
            }

            @Override
            public void set(WalletRecordEntity object, PropertyState value) {
                object.viewTypeState = value;
            }
        });
        viewTypeBuilder.setGenerated(false);
        viewTypeBuilder.setReadOnly(false);
        viewTypeBuilder.setLazy(false);
        viewTypeBuilder.setNullable(false);
        viewTypeBuilder.setUnique(false);
        VIEW_TYPE = viewTypeBuilder.buildNumeric();

        // Every attribute constant above must already be assigned before this point, because each
        // is passed to addAttribute(...) below. Java runs the static block from top to bottom, so moving this
        // section earlier would hand it null attributes.
        TypeBuilder typeBuilder = new TypeBuilder<>(WalletRecordEntity.class, "WalletRecord");
        // Ties the entity type to the WalletRecord interface that this class implements, under the
        // type name given to the TypeBuilder.
        typeBuilder.setBaseType(WalletRecord.class);
        // Marked cacheable, mutable and not stateless, so instances keep per-column state. That is
        // why every column has a PropertyState field and a state accessor.
        typeBuilder.setCacheable(true);
        typeBuilder.setImmutable(false);
        typeBuilder.setReadOnly(false);
        typeBuilder.setStateless(false);
        typeBuilder.setView(false);
        // Creates blank instances through the implicit no-arg constructor. Adding a constructor
        // with arguments and no explicit no-arg one would remove that constructor and stop this
        // line from compiling.
        typeBuilder.setFactory(new Supplier<WalletRecordEntity>() {
            @Override
            public WalletRecordEntity get() {
                return new WalletRecordEntity();
            }
        });
        // Returns the instance's own proxy field. The library and this class's getters and setters
        // therefore share one proxy per object instead of each making its own.
        typeBuilder.setProxyProvider(new Function<WalletRecordEntity, EntityProxy<WalletRecordEntity>>() {
            @Override
            public EntityProxy<WalletRecordEntity> apply(WalletRecordEntity object) {
                return object.proxy;
            }
        });
        // Attributes are added in the order the value fields are declared below, not in the order
        // they were built above. A column that is built but never added here is left out of $TYPE.
        typeBuilder.addAttribute(MONTH_STR);
        typeBuilder.addAttribute(MONTH_TOTAL_AMT);
        typeBuilder.addAttribute(ACQUIRE_LONG_TIME);
        typeBuilder.addAttribute(ACQUIRE_YEAR);
        typeBuilder.addAttribute(ACQUIRE_MONTH);
        typeBuilder.addAttribute(BALANCE_AMT);
        typeBuilder.addAttribute(ID);
        typeBuilder.addAttribute(FULL_DATE_STR);
        typeBuilder.addAttribute(VIEW_TYPE);
        typeBuilder.addAttribute(COIN_AMT);
        typeBuilder.addAttribute(NAME);
        // Freezes the type with its eleven attributes. From here on the metadata is complete, and
        // instances can be created with a bound proxy.
        $TYPE = typeBuilder.build();
    }



    /**
     * Binds the proxy to $TYPE when the instance is created. This is safe to read because class
     * initialisation, including the whole static block, finishes before any constructor runs.
     * Being transient, the proxy is skipped by Java serialisation.
     */
    private final transient EntityProxy<WalletRecordEntity> proxy = new EntityProxy<>(this, $TYPE);


    /**
     * Value fields are read and written only through the accessors above, never directly by the
     * getters below. They start at Java defaults: null for the Strings and 0 for the numbers.
     */
    private String monthStr;


    private int monthTotalAmt;


    private long acquireLongTime;


    private int acquireYear;


    private int acquireMonth;


    private int balanceAmt;


    /**
     * Key value. It stays 0 until setId is called, because the key is not generated.
     */
    private long id;


    private String fullDateStr;


    private int viewType;


    private int coinAmt;


    private String name;


    /**
     * State holders, one per column, in the same order as the value fields above. They are touched
     * only by the setPropertyState accessors in the static block.
     */
    private PropertyState monthStrState;


    private PropertyState monthTotalAmtState;


    private PropertyState acquireLongTimeState;


    private PropertyState acquireYearState;


    private PropertyState acquireMonthState;


    private PropertyState balanceAmtState;


    private PropertyState idState;


    private PropertyState fullDateStrState;


    private PropertyState viewTypeState;


    private PropertyState coinAmtState;


    private PropertyState nameState;




    /**
     * A null or any object that is not a WalletRecordEntity yields false through instanceof.
     * Otherwise the result is whatever EntityProxy.equals decides for the two proxies.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof WalletRecordEntity && ((WalletRecordEntity) o).proxy.equals(proxy);
    }

    /**
     * proxy.get returns a boxed Long that is unboxed into the long return value. A null coming
     * back from the proxy would throw a NullPointerException here.
     */
    @Override
    public long getAcquireLongTime() {
        return proxy.get(ACQUIRE_LONG_TIME);
    }

    /**
     * The write is routed through the proxy, and so through the LongProperty registered for this
     * column, rather than being assigned to the field directly.
     */
    public void setAcquireLongTime(long acquireLongTime) {
        proxy.set(ACQUIRE_LONG_TIME, acquireLongTime);
    }

    @Override
    public int getAcquireMonth() {
        // The Integer from the proxy is unboxed to int, the same pattern as the other int getters
        // below.
        return proxy.get(ACQUIRE_MONTH);
    }

    public void setAcquireMonth(int acquireMonth) {
        // Stored unchecked. Any int, including 0, negative numbers or values above 12, passes
        // straight through to the field.
        proxy.set(ACQUIRE_MONTH, acquireMonth);
    }

    @Override
    public int getAcquireYear() {
        return proxy.get(ACQUIRE_YEAR);
    }

    public void setAcquireYear(int acquireYear) {
        // Stored without validation, like every other setter in this class.
        proxy.set(ACQUIRE_YEAR, acquireYear);
    }

    @Override
    public int getBalanceAmt() {
        return proxy.get(BALANCE_AMT);
    }

    public void setBalanceAmt(int balanceAmt) {
        // The balance is passed through as given. Nothing here recomputes it from coinAmt or
        // monthTotalAmt.
        proxy.set(BALANCE_AMT, balanceAmt);
    }

    @Override
    public int getCoinAmt() {
        return proxy.get(COIN_AMT);
    }

    public void setCoinAmt(int coinAmt) {
        // Goes through the proxy and the IntProperty for coinAmt. A primitive int is boxed on the
        // way in.
        proxy.set(COIN_AMT, coinAmt);
    }

    @Override
    public String getFullDateStr() {
        // May return null because the column is nullable and the String field defaults to null.
        return proxy.get(FULL_DATE_STR);
    }

    public void setFullDateStr(String fullDateStr) {
        proxy.set(FULL_DATE_STR, fullDateStr);
    }

    @Override
    public long getId() {
        // Returns 0 for an instance whose key was never set.
        return proxy.get(ID);
    }

    public void setId(long id) {
        // Changing the id also changes what the proxy may treat as the key, so equals and hashCode
        // can give different results before and after this call.
        proxy.set(ID, id);
    }

    @Override
    public String getMonthStr() {
        // Nullable like the other String getters, so callers must handle null.
        return proxy.get(MONTH_STR);
    }

    public void setMonthStr(String monthStr) {
        proxy.set(MONTH_STR, monthStr);
    }

    @Override
    public int getMonthTotalAmt() {
        return proxy.get(MONTH_TOTAL_AMT);
    }

    public void setMonthTotalAmt(int monthTotalAmt) {
        // Stored as given. Nothing here keeps it in step with balanceAmt or coinAmt.
        proxy.set(MONTH_TOTAL_AMT, monthTotalAmt);
    }

    @Override
    public String getName() {
        // Returns null until a name has been set.
        return proxy.get(NAME);
    }

    public void setName(String name) {
        proxy.set(NAME, name);
    }

    @Override
    public int getViewType() {
        // Any int is accepted and returned as stored. This class gives its values no meaning.
        return proxy.get(VIEW_TYPE);
    }

    public void setViewType(int viewType) {
        proxy.set(VIEW_TYPE, viewType);
    }

    @Override
    public int hashCode() {
        // Delegates to the proxy so that hashCode stays consistent with equals, which also
        // compares proxies.
        return proxy.hashCode();
    }

    @Override
    public String toString() {
        // The printed form comes entirely from EntityProxy.toString, not from these fields
        // directly.
        return proxy.toString();
    }
}
