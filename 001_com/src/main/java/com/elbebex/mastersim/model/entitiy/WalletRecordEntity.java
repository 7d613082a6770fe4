package com.elbebex.mastersim.model.entitiy;

import io.requery.meta.b_2;
import io.requery.meta.q;
import io.requery.meta.r;
import io.requery.meta.s;
import io.requery.n.h_2;
import io.requery.n.m;
import io.requery.n.n;
import io.requery.n.v;
import io.requery.n.x;
import io.requery.q.h.a;
import io.requery.q.h.c_2;

/**
 * Entity for the WalletRecord type. Its getters and setters never read or write the backing fields
 * themselves; each call passes the matching attribute constant to proxy. The fields are reached
 * directly only by the accessor objects built in the static block.
 */
public class WalletRecordEntity implements WalletRecord {

    public static final io.requery.meta.m<WalletRecordEntity, Long> ID;
    public static final q<WalletRecordEntity, String> NAME;
    public static final q<WalletRecordEntity, String> MONTH_STR;
    public static final q<WalletRecordEntity, String> FULL_DATE_STR;
    public static final io.requery.meta.m<WalletRecordEntity, Integer> COIN_AMT;
    public static final io.requery.meta.m<WalletRecordEntity, Integer> BALANCE_AMT;
    public static final io.requery.meta.m<WalletRecordEntity, Integer> MONTH_TOTAL_AMT;
    public static final io.requery.meta.m<WalletRecordEntity, Integer> ACQUIRE_YEAR;
    public static final io.requery.meta.m<WalletRecordEntity, Integer> ACQUIRE_MONTH;
    public static final io.requery.meta.m<WalletRecordEntity, Long> ACQUIRE_LONG_TIME;
    public static final io.requery.meta.m<WalletRecordEntity, Integer> VIEW_TYPE;
    public static final r<WalletRecordEntity> $TYPE;

    // Builds the attribute metadata of every column and registers them on the entity type
    static {
        // The id column is the only one given t0(true). Like all the numeric columns it is
        // finished with q0, while the three String columns take v0(true) and are finished with r0.
        // A new column should follow the pattern of its type.
        b_2 idBuilder = new b_2<>("id", long.class);
        // The long accessor offers boxed and primitive forms. getLong and setLong move the value
        // without boxing. The boxed set unboxes on assignment, so a null Long throws
        // NullPointerException instead of storing anything.
        idBuilder.w0(new n<WalletRecordEntity>() {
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
        idBuilder.x0("getId");
        // Each column has its own x state field, read and written only through an accessor like
        // this one. Pointing it at another column's state field would mix up the two columns.
        idBuilder.y0(new v<WalletRecordEntity, x>() {
            @Override
            public x get(WalletRecordEntity object) {
                return object.idState;
            }

            @Override
            public void set(WalletRecordEntity object, x value) {
                object.idState = value;
            }
        });
        idBuilder.t0(true);
        idBuilder.s0(false);
        idBuilder.z0(false);
        idBuilder.u0(false);
        idBuilder.v0(false);
        idBuilder.A0(false);
        ID = idBuilder.q0();

        b_2 nameBuilder = new b_2<>("name", String.class);
        // String columns use the plain generic accessor. Because the field is a reference type,
        // null can be stored and returned here.
        nameBuilder.w0(new v<WalletRecordEntity, String>() {
            @Override
            public String get(WalletRecordEntity object) {
                return object.name;
            }

            @Override
            public void set(WalletRecordEntity object, String value) {
                object.name = value;
            }
        });
        nameBuilder.x0("getName");
        nameBuilder.y0(new v<WalletRecordEntity, x>() {
            @Override
            public x get(WalletRecordEntity object) {
                return object.nameState;
            }

            @Override
            public void set(WalletRecordEntity object, x value) {
                object.nameState = value;
            }
        });
        nameBuilder.s0(false);
        nameBuilder.z0(false);
        nameBuilder.u0(false);
        nameBuilder.v0(true);
        nameBuilder.A0(false);
        NAME = nameBuilder.r0();

        b_2 monthStrBuilder = new b_2<>("monthStr", String.class);
        monthStrBuilder.w0(new v<WalletRecordEntity, String>() {
            @Override
            public String get(WalletRecordEntity object) {
                return object.monthStr;
            }

            @Override
            public void set(WalletRecordEntity object, String value) {
                object.monthStr = value;
            }
        });
        monthStrBuilder.x0("getMonthStr");
        monthStrBuilder.y0(new v<WalletRecordEntity, x>() {
            @Override
            public x get(WalletRecordEntity object) {
                return object.monthStrState;
            }

            @Override
            public void set(WalletRecordEntity object, x value) {
                object.monthStrState = value;
            }
        });
        monthStrBuilder.s0(false);
        monthStrBuilder.z0(false);
        monthStrBuilder.u0(false);
        monthStrBuilder.v0(true);
        monthStrBuilder.A0(false);
        MONTH_STR = monthStrBuilder.r0();

        b_2 fullDateStrBuilder = new b_2<>("fullDateStr", String.class);
        fullDateStrBuilder.w0(new v<WalletRecordEntity, String>() {
            @Override
            public String get(WalletRecordEntity object) {
                return object.fullDateStr;
            }

            @Override
            public void set(WalletRecordEntity object, String value) {
                object.fullDateStr = value;
            }
        });
        fullDateStrBuilder.x0("getFullDateStr");
        fullDateStrBuilder.y0(new v<WalletRecordEntity, x>() {
            @Override
            public x get(WalletRecordEntity object) {
                return object.fullDateStrState;
            }

            @Override
            public void set(WalletRecordEntity object, x value) {
                object.fullDateStrState = value;
            }
        });
        fullDateStrBuilder.s0(false);
        fullDateStrBuilder.z0(false);
        fullDateStrBuilder.u0(false);
        fullDateStrBuilder.v0(true);
        fullDateStrBuilder.A0(false);
        FULL_DATE_STR = fullDateStrBuilder.r0();

        b_2 coinAmtBuilder = new b_2<>("coinAmt", int.class);
        // Same boxed and primitive pairing as for id. Passing a null Integer to set throws
        // NullPointerException, because the int field cannot hold null.
        coinAmtBuilder.w0(new m<WalletRecordEntity>() {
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
                object.coinAmt = value;
            }

            @Override
            public void setInt(WalletRecordEntity object, int value) {
                object.coinAmt = value;
            }
        });
        coinAmtBuilder.x0("getCoinAmt");
        coinAmtBuilder.y0(new v<WalletRecordEntity, x>() {
            @Override
            public x get(WalletRecordEntity object) {
                return object.coinAmtState;
            }

            @Override
            public void set(WalletRecordEntity object, x value) {
                object.coinAmtState = value;
            }
        });
        coinAmtBuilder.s0(false);
        coinAmtBuilder.z0(false);
        coinAmtBuilder.u0(false);
        coinAmtBuilder.v0(false);
        coinAmtBuilder.A0(false);
        COIN_AMT = coinAmtBuilder.q0();

        b_2 balanceAmtBuilder = new b_2<>("balanceAmt", int.class);
        balanceAmtBuilder.w0(new m<WalletRecordEntity>() {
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
        balanceAmtBuilder.x0("getBalanceAmt");
        balanceAmtBuilder.y0(new v<WalletRecordEntity, x>() {
            @Override
            public x get(WalletRecordEntity object) {
                return object.balanceAmtState;
            }

            @Override
            public void set(WalletRecordEntity object, x value) {
                object.balanceAmtState = value;
            }
        });
        balanceAmtBuilder.s0(false);
        balanceAmtBuilder.z0(false);
        balanceAmtBuilder.u0(false);
        balanceAmtBuilder.v0(false);
        balanceAmtBuilder.A0(false);
        BALANCE_AMT = balanceAmtBuilder.q0();

        b_2 monthTotalAmtBuilder = new b_2<>("monthTotalAmt", int.class);
        monthTotalAmtBuilder.w0(new m<WalletRecordEntity>() {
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
        monthTotalAmtBuilder.x0("getMonthTotalAmt");
        monthTotalAmtBuilder.y0(new v<WalletRecordEntity, x>() {
            @Override
            public x get(WalletRecordEntity object) {
                return object.monthTotalAmtState;
            }

            @Override
            public void set(WalletRecordEntity object, x value) {
                object.monthTotalAmtState = value;
            }
        });
        monthTotalAmtBuilder.s0(false);
        monthTotalAmtBuilder.z0(false);
        monthTotalAmtBuilder.u0(false);
        monthTotalAmtBuilder.v0(false);
        monthTotalAmtBuilder.A0(false);
        MONTH_TOTAL_AMT = monthTotalAmtBuilder.q0();

        b_2 acquireYearBuilder = new b_2<>("acquireYear", int.class);
        acquireYearBuilder.w0(new m<WalletRecordEntity>() {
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
        acquireYearBuilder.x0("getAcquireYear");
        acquireYearBuilder.y0(new v<WalletRecordEntity, x>() {
            @Override
            public x get(WalletRecordEntity object) {
                return object.acquireYearState;
            }

            @Override
            public void set(WalletRecordEntity object, x value) {
                object.acquireYearState = value;
            }
        });
        acquireYearBuilder.s0(false);
        acquireYearBuilder.z0(false);
        acquireYearBuilder.u0(false);
        acquireYearBuilder.v0(false);
        acquireYearBuilder.A0(false);
        ACQUIRE_YEAR = acquireYearBuilder.q0();

        b_2 acquireMonthBuilder = new b_2<>("acquireMonth", int.class);
        acquireMonthBuilder.w0(new m<WalletRecordEntity>() {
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
        acquireMonthBuilder.x0("getAcquireMonth");
        acquireMonthBuilder.y0(new v<WalletRecordEntity, x>() {
            @Override
            public x get(WalletRecordEntity object) {
                return object.acquireMonthState;
            }

            @Override
            public void set(WalletRecordEntity object, x value) {
                object.acquireMonthState = value;
            }
        });
        acquireMonthBuilder.s0(false);
        acquireMonthBuilder.z0(false);
        acquireMonthBuilder.u0(false);
        acquireMonthBuilder.v0(false);
        acquireMonthBuilder.A0(false);
        ACQUIRE_MONTH = acquireMonthBuilder.q0();

        b_2 acquireLongTimeBuilder = new b_2<>("acquireLongTime", long.class);
        acquireLongTimeBuilder.w0(new n<WalletRecordEntity>() {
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
        acquireLongTimeBuilder.x0("getAcquireLongTime");
        acquireLongTimeBuilder.y0(new v<WalletRecordEntity, x>() {
            @Override
            public x get(WalletRecordEntity object) {
                return object.acquireLongTimeState;
            }

            @Override
            public void set(WalletRecordEntity object, x value) {
                object.acquireLongTimeState = value;
            }
        });
        acquireLongTimeBuilder.s0(false);
        acquireLongTimeBuilder.z0(false);
        acquireLongTimeBuilder.u0(false);
        acquireLongTimeBuilder.v0(false);
        acquireLongTimeBuilder.A0(false);
        ACQUIRE_LONG_TIME = acquireLongTimeBuilder.q0();

        b_2 viewTypeBuilder = new b_2<>("viewType", int.class);
        viewTypeBuilder.w0(new m<WalletRecordEntity>() {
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
        viewTypeBuilder.x0("getViewType");
        viewTypeBuilder.y0(new v<WalletRecordEntity, x>() {
            @Override
            public x get(WalletRecordEntity object) {
                return object.viewTypeState;
            }

            @Override
            public void set(WalletRecordEntity object, x value) {
                object.viewTypeState = value;
            }
        });
        viewTypeBuilder.s0(false);
        viewTypeBuilder.z0(false);
        viewTypeBuilder.u0(false);
        viewTypeBuilder.v0(false);
        viewTypeBuilder.A0(false);
        VIEW_TYPE = viewTypeBuilder.q0();

        // Every attribute constant above must already be assigned before this point, because each
        // is passed to a(...) below. Java runs the static block from top to bottom, so moving this
        // section earlier would hand it null attributes.
        s typeBuilder = new s<>(WalletRecordEntity.class, "WalletRecord");
        typeBuilder.f(WalletRecord.class);
        typeBuilder.g(true);
        typeBuilder.i(false);
        typeBuilder.l(false);
        typeBuilder.n(false);
        typeBuilder.o(false);
        // The factory builds instances through the implicit no-argument constructor. That
        // constructor must stay available, and it must keep the instance field initialisers, so
        // that every new object gets its proxy.
        typeBuilder.h(new c_2<WalletRecordEntity>() {
            @Override
            public WalletRecordEntity get() {
                return new WalletRecordEntity();
            }
        });
        // Maps an entity to the proxy it owns. That is the same object its own getters, setters,
        // equals and hashCode use.
        typeBuilder.j(new a<WalletRecordEntity, h_2<WalletRecordEntity>>() {
            @Override
            public h_2<WalletRecordEntity> apply(WalletRecordEntity object) {
                return object.proxy;
            }
        });
        // Each of the eleven attribute constants is registered exactly once. A column built above
        // but left out here would not be part of $TYPE.
        typeBuilder.a(MONTH_STR);
        typeBuilder.a(MONTH_TOTAL_AMT);
        typeBuilder.a(ACQUIRE_LONG_TIME);
        typeBuilder.a(ACQUIRE_YEAR);
        typeBuilder.a(ACQUIRE_MONTH);
        typeBuilder.a(BALANCE_AMT);
        typeBuilder.a(ID);
        typeBuilder.a(FULL_DATE_STR);
        typeBuilder.a(VIEW_TYPE);
        typeBuilder.a(COIN_AMT);
        typeBuilder.a(NAME);
        $TYPE = typeBuilder.c();
    }



    /**
     * One proxy per instance, built against $TYPE. The static block has completed before any
     * instance exists, so $TYPE is never null here. The field is transient, so default Java
     * serialization leaves it out.
     */
    private final transient h_2<WalletRecordEntity> proxy = new h_2<>(this, $TYPE);


    private String monthStr;


    private int monthTotalAmt;


    private long acquireLongTime;


    private int acquireYear;


    private int acquireMonth;


    private int balanceAmt;


    private long id;


    private String fullDateStr;


    private int viewType;


    private int coinAmt;


    private String name;


    /**
     * State holders, one per column, in the same order as the value fields above. They are touched
     * only by the y0 accessors in the static block.
     */
    private x monthStrState;


    private x monthTotalAmtState;


    private x acquireLongTimeState;


    private x acquireYearState;


    private x acquireMonthState;


    private x balanceAmtState;


    private x idState;


    private x fullDateStrState;


    private x viewTypeState;


    private x coinAmtState;


    private x nameState;




    /**
     * Equality is decided by the two proxies, not by comparing fields here. An instance of any
     * other WalletRecord implementation is never equal to this one, because of the instanceof
     * check.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof WalletRecordEntity && ((WalletRecordEntity) o).proxy.equals(proxy);
    }

    /**
     * Every getter and setter below names the attribute constant of its own column. Pairing a
     * method with the wrong constant would read or write another column.
     */
    @Override
    public long getAcquireLongTime() {
        return proxy.o(ACQUIRE_LONG_TIME);
    }

    public void setAcquireLongTime(long acquireLongTime) {
        proxy.D(ACQUIRE_LONG_TIME, acquireLongTime);
    }

    @Override
    public int getAcquireMonth() {
        return proxy.o(ACQUIRE_MONTH);
    }

    public void setAcquireMonth(int acquireMonth) {
        proxy.D(ACQUIRE_MONTH, acquireMonth);
    }

    @Override
    public int getAcquireYear() {
        return proxy.o(ACQUIRE_YEAR);
    }

    public void setAcquireYear(int acquireYear) {
        proxy.D(ACQUIRE_YEAR, acquireYear);
    }

    @Override
    public int getBalanceAmt() {
        return proxy.o(BALANCE_AMT);
    }

    public void setBalanceAmt(int balanceAmt) {
        proxy.D(BALANCE_AMT, balanceAmt);
    }

    @Override
    public int getCoinAmt() {
        return proxy.o(COIN_AMT);
    }

    public void setCoinAmt(int coinAmt) {
        proxy.D(COIN_AMT, coinAmt);
    }

    @Override
    public String getFullDateStr() {
        return proxy.o(FULL_DATE_STR);
    }

    public void setFullDateStr(String fullDateStr) {
        proxy.D(FULL_DATE_STR, fullDateStr);
    }

    @Override
    public long getId() {
        return proxy.o(ID);
    }

    public void setId(long id) {
        proxy.D(ID, id);
    }

    @Override
    public String getMonthStr() {
        return proxy.o(MONTH_STR);
    }

    public void setMonthStr(String monthStr) {
        proxy.D(MONTH_STR, monthStr);
    }

    @Override
    public int getMonthTotalAmt() {
        return proxy.o(MONTH_TOTAL_AMT);
    }

    public void setMonthTotalAmt(int monthTotalAmt) {
        proxy.D(MONTH_TOTAL_AMT, monthTotalAmt);
    }

    @Override
    public String getName() {
        return proxy.o(NAME);
    }

    public void setName(String name) {
        proxy.D(NAME, name);
    }

    @Override
    public int getViewType() {
        return proxy.o(VIEW_TYPE);
    }

    public void setViewType(int viewType) {
        proxy.D(VIEW_TYPE, viewType);
    }

    /**
     * Delegates to proxy just as equals does, which keeps the two consistent: objects that are
     * equal through their proxies hash alike.
     */
    @Override
    public int hashCode() {
        return proxy.hashCode();
    }

    /**
     * Output comes entirely from proxy; no field is formatted here.
     */
    @Override
    public String toString() {
        return proxy.toString();
    }
}
