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
 * Persisted form of HomeDataCache. Every getter and setter below goes through $proxy rather than
 * the plain fields. The fields are reached only through the accessor objects built in the static
 * block.
 */
public class HomeDataCacheEntity implements HomeDataCache {
    private String phoneNumber;
    private int servicerType;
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
    private final transient h_2<HomeDataCacheEntity> $proxy = new h_2<>(this, $TYPE);
    /**
     * There is one state slot per column. Each is read and written only through the accessor
     * passed to y0 for that column.
     */
    private x $activeTime_state;
    private x $applyFlow_state;
    private x $applyVoice_state;
    private x $baseFlow_state;
    private x $baseVoice_state;
    private x $comboName_state;
    private x $comboNo_state;
    private x $phoneNumber_state;
    private x $servicerType_state;
    public static final q<HomeDataCacheEntity, String> PHONE_NUMBER;
    public static final io.requery.meta.m<HomeDataCacheEntity, Integer> SERVICER_TYPE;
    public static final io.requery.meta.m<HomeDataCacheEntity, Long> ACTIVE_TIME;
    public static final q<HomeDataCacheEntity, String> COMBO_NO;
    public static final q<HomeDataCacheEntity, String> COMBO_NAME;
    public static final io.requery.meta.m<HomeDataCacheEntity, Integer> BASE_FLOW;
    public static final io.requery.meta.m<HomeDataCacheEntity, Integer> BASE_VOICE;
    public static final io.requery.meta.m<HomeDataCacheEntity, Integer> APPLY_FLOW;
    public static final io.requery.meta.m<HomeDataCacheEntity, Integer> APPLY_VOICE;
    public static final r<HomeDataCacheEntity> $TYPE;

    // Builds the attribute metadata for each column and registers them on the entity type.
    static {
        // Every column repeats the same steps: a value accessor, the getter name, a state
        // accessor, the flags, then the build call. Only phoneNumber passes true to t0.
        b_2 phoneNumberBuilder = new b_2<>("phoneNumber", String.class);
        phoneNumberBuilder.w0(new v<HomeDataCacheEntity, String>() {
            @Override
            public String get(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.phoneNumber;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, String str) {
                homeDataCacheEntity.phoneNumber = str;
            }
        });
        // This string matches the getter declared further down. Nothing here checks that, so keep
        // the two in step when renaming.
        phoneNumberBuilder.x0("getPhoneNumber");
        phoneNumberBuilder.y0(new v<HomeDataCacheEntity, x>() {
            @Override
            public x get(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.$phoneNumber_state;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, x state) {
                homeDataCacheEntity.$phoneNumber_state = state;
            }
        });
        phoneNumberBuilder.t0(true);
        phoneNumberBuilder.s0(false);
        phoneNumberBuilder.z0(false);
        phoneNumberBuilder.u0(false);
        // The three String columns pass true to v0, and every numeric column passes false.
        phoneNumberBuilder.v0(true);
        phoneNumberBuilder.A0(false);
        PHONE_NUMBER = phoneNumberBuilder.r0();

        // Primitive columns use Integer.TYPE and an accessor with getInt/setInt alongside the
        // boxed get/set. set(Integer) unboxes, so a null value throws NullPointerException.
        b_2 servicerTypeBuilder = new b_2<>("servicerType", Integer.TYPE);
        servicerTypeBuilder.w0(new m<HomeDataCacheEntity>() {
            @Override
            public Integer get(HomeDataCacheEntity homeDataCacheEntity) {
                return Integer.valueOf(homeDataCacheEntity.servicerType);
            }

            @Override
            public int getInt(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.servicerType;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, Integer num) {
                homeDataCacheEntity.servicerType = num.intValue();
            }

            @Override
            public void setInt(HomeDataCacheEntity homeDataCacheEntity, int i) {
                homeDataCacheEntity.servicerType = i;
            }
        });
        servicerTypeBuilder.x0("getServicerType");
        servicerTypeBuilder.y0(new v<HomeDataCacheEntity, x>() {
            @Override
            public x get(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.$servicerType_state;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, x state) {
                homeDataCacheEntity.$servicerType_state = state;
            }
        });
        servicerTypeBuilder.s0(false);
        servicerTypeBuilder.z0(false);
        servicerTypeBuilder.u0(false);
        servicerTypeBuilder.v0(false);
        servicerTypeBuilder.A0(false);
        // Numeric attributes are built with q0() and declared as io.requery.meta.m. The String
        // ones use r0() and are declared as q.
        SERVICER_TYPE = servicerTypeBuilder.q0();

        // activeTime is the only long column, so it uses Long.TYPE and an accessor with
        // getLong/setLong.
        b_2 activeTimeBuilder = new b_2<>("activeTime", Long.TYPE);
        activeTimeBuilder.w0(new n<HomeDataCacheEntity>() {
            @Override
            public Long get(HomeDataCacheEntity homeDataCacheEntity) {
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
                homeDataCacheEntity.activeTime = j;
            }
        });
        activeTimeBuilder.x0("getActiveTime");
        activeTimeBuilder.y0(new v<HomeDataCacheEntity, x>() {
            @Override
            public x get(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.$activeTime_state;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, x state) {
                homeDataCacheEntity.$activeTime_state = state;
            }
        });
        activeTimeBuilder.s0(false);
        activeTimeBuilder.z0(false);
        activeTimeBuilder.u0(false);
        activeTimeBuilder.v0(false);
        activeTimeBuilder.A0(false);
        ACTIVE_TIME = activeTimeBuilder.q0();

        b_2 comboNoBuilder = new b_2<>("comboNo", String.class);
        comboNoBuilder.w0(new v<HomeDataCacheEntity, String>() {
            @Override
            public String get(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.comboNo;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, String str) {
                homeDataCacheEntity.comboNo = str;
            }
        });
        comboNoBuilder.x0("getComboNo");
        comboNoBuilder.y0(new v<HomeDataCacheEntity, x>() {
            @Override
            public x get(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.$comboNo_state;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, x state) {
                homeDataCacheEntity.$comboNo_state = state;
            }
        });
        comboNoBuilder.s0(false);
        comboNoBuilder.z0(false);
        comboNoBuilder.u0(false);
        comboNoBuilder.v0(true);
        comboNoBuilder.A0(false);
        COMBO_NO = comboNoBuilder.r0();

        b_2 comboNameBuilder = new b_2<>("comboName", String.class);
        comboNameBuilder.w0(new v<HomeDataCacheEntity, String>() {
            @Override
            public String get(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.comboName;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, String str) {
                homeDataCacheEntity.comboName = str;
            }
        });
        comboNameBuilder.x0("getComboName");
        comboNameBuilder.y0(new v<HomeDataCacheEntity, x>() {
            @Override
            public x get(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.$comboName_state;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, x state) {
                homeDataCacheEntity.$comboName_state = state;
            }
        });
        comboNameBuilder.s0(false);
        comboNameBuilder.z0(false);
        comboNameBuilder.u0(false);
        comboNameBuilder.v0(true);
        comboNameBuilder.A0(false);
        COMBO_NAME = comboNameBuilder.r0();

        b_2 baseFlowBuilder = new b_2<>("baseFlow", Integer.TYPE);
        baseFlowBuilder.w0(new m<HomeDataCacheEntity>() {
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
                homeDataCacheEntity.baseFlow = num.intValue();
            }

            @Override
            public void setInt(HomeDataCacheEntity homeDataCacheEntity, int i) {
                homeDataCacheEntity.baseFlow = i;
            }
        });
        baseFlowBuilder.x0("getBaseFlow");
        baseFlowBuilder.y0(new v<HomeDataCacheEntity, x>() {
            @Override
            public x get(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.$baseFlow_state;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, x state) {
                homeDataCacheEntity.$baseFlow_state = state;
            }
        });
        baseFlowBuilder.s0(false);
        baseFlowBuilder.z0(false);
        baseFlowBuilder.u0(false);
        baseFlowBuilder.v0(false);
        baseFlowBuilder.A0(false);
        BASE_FLOW = baseFlowBuilder.q0();

        b_2 baseVoiceBuilder = new b_2<>("baseVoice", Integer.TYPE);
        baseVoiceBuilder.w0(new m<HomeDataCacheEntity>() {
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
        baseVoiceBuilder.x0("getBaseVoice");
        baseVoiceBuilder.y0(new v<HomeDataCacheEntity, x>() {
            @Override
            public x get(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.$baseVoice_state;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, x state) {
                homeDataCacheEntity.$baseVoice_state = state;
            }
        });
        baseVoiceBuilder.s0(false);
        baseVoiceBuilder.z0(false);
        baseVoiceBuilder.u0(false);
        baseVoiceBuilder.v0(false);
        baseVoiceBuilder.A0(false);
        BASE_VOICE = baseVoiceBuilder.q0();

        b_2 applyFlowBuilder = new b_2<>("applyFlow", Integer.TYPE);
        applyFlowBuilder.w0(new m<HomeDataCacheEntity>() {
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
        applyFlowBuilder.x0("getApplyFlow");
        applyFlowBuilder.y0(new v<HomeDataCacheEntity, x>() {
            @Override
            public x get(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.$applyFlow_state;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, x state) {
                homeDataCacheEntity.$applyFlow_state = state;
            }
        });
        applyFlowBuilder.s0(false);
        applyFlowBuilder.z0(false);
        applyFlowBuilder.u0(false);
        applyFlowBuilder.v0(false);
        applyFlowBuilder.A0(false);
        APPLY_FLOW = applyFlowBuilder.q0();

        b_2 applyVoiceBuilder = new b_2<>("applyVoice", Integer.TYPE);
        applyVoiceBuilder.w0(new m<HomeDataCacheEntity>() {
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
        applyVoiceBuilder.x0("getApplyVoice");
        applyVoiceBuilder.y0(new v<HomeDataCacheEntity, x>() {
            @Override
            public x get(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.$applyVoice_state;
            }

            @Override
            public void set(HomeDataCacheEntity homeDataCacheEntity, x state) {
                homeDataCacheEntity.$applyVoice_state = state;
            }
        });
        applyVoiceBuilder.s0(false);
        applyVoiceBuilder.z0(false);
        applyVoiceBuilder.u0(false);
        applyVoiceBuilder.v0(false);
        applyVoiceBuilder.A0(false);
        APPLY_VOICE = applyVoiceBuilder.q0();

        // The type is built after all nine attribute constants, because each a() call below reads
        // one of them and $TYPE is assigned from the finished builder.
        s typeBuilder = new s<>(HomeDataCacheEntity.class, "HomeDataCache");
        typeBuilder.f(HomeDataCache.class);
        typeBuilder.g(true);
        typeBuilder.i(false);
        typeBuilder.l(false);
        typeBuilder.n(false);
        typeBuilder.o(false);
        // This is the factory for fresh instances. Each instance gets its own $proxy from the
        // field initializer.
        typeBuilder.h(new c_2<HomeDataCacheEntity>() {
            @Override
            public HomeDataCacheEntity get() {
                return new HomeDataCacheEntity();
            }
        });
        // Returns the instance's own proxy, the same object the getters and setters use.
        typeBuilder.j(new a<HomeDataCacheEntity, h_2<HomeDataCacheEntity>>() {
            @Override
            public h_2<HomeDataCacheEntity> apply(HomeDataCacheEntity homeDataCacheEntity) {
                return homeDataCacheEntity.$proxy;
            }
        });
        // Registration order differs from field declaration order. Nothing in this file depends on
        // either order.
        typeBuilder.a(APPLY_FLOW);
        typeBuilder.a(SERVICER_TYPE);
        typeBuilder.a(COMBO_NO);
        typeBuilder.a(COMBO_NAME);
        typeBuilder.a(BASE_VOICE);
        typeBuilder.a(APPLY_VOICE);
        typeBuilder.a(ACTIVE_TIME);
        typeBuilder.a(PHONE_NUMBER);
        typeBuilder.a(BASE_FLOW);
        $TYPE = typeBuilder.c();
    }

    /**
     * Equality is proxy equality, not a field-by-field comparison. Null or any object that is not
     * a HomeDataCacheEntity compares unequal.
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof HomeDataCacheEntity) && ((HomeDataCacheEntity) obj).$proxy.equals(this.$proxy);
    }

    /**
     * The cast and unboxing throw NullPointerException if the proxy yields null for this numeric
     * column. The same holds for the other int getters.
     */
    @Override
    public long getActiveTime() {
        return ((Long) this.$proxy.o(ACTIVE_TIME)).longValue();
    }

    @Override
    public int getApplyFlow() {
        return ((Integer) this.$proxy.o(APPLY_FLOW)).intValue();
    }

    @Override
    public int getApplyVoice() {
        return ((Integer) this.$proxy.o(APPLY_VOICE)).intValue();
    }

    @Override
    public int getBaseFlow() {
        return ((Integer) this.$proxy.o(BASE_FLOW)).intValue();
    }

    /**
     * String getters do no unboxing, so they can return null.
     */
    @Override
    public String getComboName() {
        return (String) this.$proxy.o(COMBO_NAME);
    }

    @Override
    public String getComboNo() {
        return (String) this.$proxy.o(COMBO_NO);
    }

    @Override
    public String getPhoneNumber() {
        return (String) this.$proxy.o(PHONE_NUMBER);
    }

    @Override
    public int getServicerType() {
        return ((Integer) this.$proxy.o(SERVICER_TYPE)).intValue();
    }

    @Override
    public int getBaseVoice() {
        return ((Integer) this.$proxy.o(BASE_VOICE)).intValue();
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
        this.$proxy.D(ACTIVE_TIME, j);
    }

    public void setApplyFlow(int i) {
        this.$proxy.D(APPLY_FLOW, Integer.valueOf(i));
    }

    public void setApplyVoice(int i) {
        this.$proxy.D(APPLY_VOICE, Integer.valueOf(i));
    }

    public void setBaseFlow(int i) {
        this.$proxy.D(BASE_FLOW, Integer.valueOf(i));
    }

    public void setBaseVoice(int i) {
        this.$proxy.D(BASE_VOICE, Integer.valueOf(i));
    }

    public void setComboName(String str) {
        this.$proxy.D(COMBO_NAME, str);
    }

    public void setComboNo(String str) {
        this.$proxy.D(COMBO_NO, str);
    }

    public void setPhoneNumber(String str) {
        this.$proxy.D(PHONE_NUMBER, str);
    }

    public void setServicerType(int i) {
        this.$proxy.D(SERVICER_TYPE, Integer.valueOf(i));
    }

    @Override
    public String toString() {
        return this.$proxy.toString();
    }
}
