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
 * Entity backing InviteRewardItem. Each attribute gets a static descriptor whose accessor reads
 * and writes the private field directly, while the public getters and setters go through $proxy.
 * No public setter exists for id, so id is written only through the ID accessor.
 */
public class InviteRewardItemEntity implements InviteRewardItem {
    /**
     * ID is the only attribute that calls t0(true), and the only one passing true to s0 and z0.
     * Every other attribute passes false there.
     */
    public static final io.requery.meta.m<InviteRewardItemEntity, Integer> ID = new b_2<InviteRewardItemEntity, Integer>("id", int.class)
            .w0(new m<InviteRewardItemEntity>() {
                public Integer get(InviteRewardItemEntity object) {
                    return object.id;
                }

                @Override
                public int getInt(InviteRewardItemEntity object) {
                    return object.id;
                }

                // Assigning an Integer to the int field unboxes it, so a null value throws
                // NullPointerException here.
                public void set(InviteRewardItemEntity object, Integer value) {
                    object.id = value;
                }

                public void setInt(InviteRewardItemEntity object, int value) {
                    object.id = value;
                }
            })
            .x0("getId")
            .y0(new v<InviteRewardItemEntity, x>() {
                @Override
                public x get(InviteRewardItemEntity entity) {
                    return entity.$id_state;
                }

                @Override
                public void set(InviteRewardItemEntity entity, x value) {
                    entity.$id_state = value;
                }
            })
            .t0(true).s0(true).z0(true).u0(false).v0(false).A0(false).q0();

    /**
     * The field is a String, so null is stored as given. A fresh entity holds null here until a
     * value is set.
     */
    public static final q<InviteRewardItemEntity, String> ACTIVITY_ID = new b_2<InviteRewardItemEntity, String>("activityId", String.class)
            .w0(new v<InviteRewardItemEntity, String>() {
                @Override
                public String get(InviteRewardItemEntity entity) {
                    return entity.activityId;
                }

                @Override
                public void set(InviteRewardItemEntity entity, String value) {
                    entity.activityId = value;
                }
            })
            .x0("getActivityId")
            .y0(new v<InviteRewardItemEntity, x>() {
                @Override
                public x get(InviteRewardItemEntity entity) {
                    return entity.$activityId_state;
                }

                @Override
                public void set(InviteRewardItemEntity entity, x value) {
                    entity.$activityId_state = value;
                }
            })
            .s0(false).z0(false).u0(false).v0(true).A0(false).r0();

    public static final q<InviteRewardItemEntity, String> UNION_ID = new b_2<InviteRewardItemEntity, String>("unionId", String.class)
            .w0(new v<InviteRewardItemEntity, String>() {
                @Override
                public String get(InviteRewardItemEntity entity) {
                    return entity.unionId;
                }

                @Override
                public void set(InviteRewardItemEntity entity, String value) {
                    entity.unionId = value;
                }
            })
            .x0("getUnionId")
            .y0(new v<InviteRewardItemEntity, x>() {
                @Override
                public x get(InviteRewardItemEntity entity) {
                    return entity.$unionId_state;
                }

                @Override
                public void set(InviteRewardItemEntity entity, x value) {
                    entity.$unionId_state = value;
                }
            })
            .s0(false).z0(false).u0(false).v0(true).A0(false).r0();

    /**
     * A long field, so a fresh entity reads 0 here until a value is set, never null.
     */
    public static final io.requery.meta.m<InviteRewardItemEntity, Long> APPRENTICE_ID = new b_2<InviteRewardItemEntity, Long>("apprenticeId", long.class)
            .w0(new n<InviteRewardItemEntity>() {
                public Long get(InviteRewardItemEntity object) {
                    return object.apprenticeId;
                }

                @Override
                public long getLong(InviteRewardItemEntity object) {
                    return object.apprenticeId;
                }

                // A null Long unboxes into the long field and throws NullPointerException.
                public void set(InviteRewardItemEntity object, Long value) {
                    object.apprenticeId = value;
                }

                public void setLong(InviteRewardItemEntity object, long value) {
                    object.apprenticeId = value;
                }
            })
            .x0("getApprenticeId")
            .y0(new v<InviteRewardItemEntity, x>() {
                @Override
                public x get(InviteRewardItemEntity entity) {
                    return entity.$apprenticeId_state;
                }

                @Override
                public void set(InviteRewardItemEntity entity, x value) {
                    entity.$apprenticeId_state = value;
                }
            })
            .s0(false).z0(false).u0(false).v0(false).A0(false).q0();

    public static final io.requery.meta.m<InviteRewardItemEntity, Long> MASTER_ID = new b_2<InviteRewardItemEntity, Long>("masterId", long.class)
            .w0(new n<InviteRewardItemEntity>() {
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
            .x0("getMasterId")
            .y0(new v<InviteRewardItemEntity, x>() {
                @Override
                public x get(InviteRewardItemEntity entity) {
                    return entity.$masterId_state;
                }

                @Override
                public void set(InviteRewardItemEntity entity, x value) {
                    entity.$masterId_state = value;
                }
            })
            .s0(false).z0(false).u0(false).v0(false).A0(false).q0();

    /**
     * Uses the same configuration as the other String attributes (v0(true), r0()). It is stored as
     * text, with no format check in this class.
     */
    public static final q<InviteRewardItemEntity, String> PHONE_NUMBER = new b_2<InviteRewardItemEntity, String>("phoneNumber", String.class)
            .w0(new v<InviteRewardItemEntity, String>() {
                @Override
                public String get(InviteRewardItemEntity entity) {
                    return entity.phoneNumber;
                }

                @Override
                public void set(InviteRewardItemEntity entity, String value) {
                    entity.phoneNumber = value;
                }
            })
            .x0("getPhoneNumber")
            .y0(new v<InviteRewardItemEntity, x>() {
                @Override
                public x get(InviteRewardItemEntity entity) {
                    return entity.$phoneNumber_state;
                }

                @Override
                public void set(InviteRewardItemEntity entity, x value) {
                    entity.$phoneNumber_state = value;
                }
            })
            .s0(false).z0(false).u0(false).v0(true).A0(false).r0();

    public static final io.requery.meta.m<InviteRewardItemEntity, Integer> REWARD_AMOUNT = new b_2<InviteRewardItemEntity, Integer>("rewardAmount", int.class)
            .w0(new m<InviteRewardItemEntity>() {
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
            .x0("getRewardAmount")
            .y0(new v<InviteRewardItemEntity, x>() {
                @Override
                public x get(InviteRewardItemEntity entity) {
                    return entity.$rewardAmount_state;
                }

                @Override
                public void set(InviteRewardItemEntity entity, x value) {
                    entity.$rewardAmount_state = value;
                }
            })
            .s0(false).z0(false).u0(false).v0(false).A0(false).q0();

    public static final io.requery.meta.m<InviteRewardItemEntity, Integer> ACTIVITY_STATUS = new b_2<InviteRewardItemEntity, Integer>("activityStatus", int.class)
            .w0(new m<InviteRewardItemEntity>() {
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
            .x0("getActivityStatus")
            .y0(new v<InviteRewardItemEntity, x>() {
                @Override
                public x get(InviteRewardItemEntity entity) {
                    return entity.$activityStatus_state;
                }

                @Override
                public void set(InviteRewardItemEntity entity, x value) {
                    entity.$activityStatus_state = value;
                }
            })
            .s0(false).z0(false).u0(false).v0(false).A0(false).q0();

    /**
     * The time values are kept as Strings, except sortTimeLong. This class parses and compares
     * none of them.
     */
    public static final q<InviteRewardItemEntity, String> APPLY_TIME = new b_2<InviteRewardItemEntity, String>("applyTime", String.class)
            .w0(new v<InviteRewardItemEntity, String>() {
                @Override
                public String get(InviteRewardItemEntity entity) {
                    return entity.applyTime;
                }

                @Override
                public void set(InviteRewardItemEntity entity, String value) {
                    entity.applyTime = value;
                }
            })
            .x0("getApplyTime")
            .y0(new v<InviteRewardItemEntity, x>() {
                @Override
                public x get(InviteRewardItemEntity entity) {
                    return entity.$applyTime_state;
                }

                @Override
                public void set(InviteRewardItemEntity entity, x value) {
                    entity.$applyTime_state = value;
                }
            })
            .s0(false).z0(false).u0(false).v0(true).A0(false).r0();

    /**
     * The one time value held as a number. Any ordering by number would have to use this field,
     * not the String times.
     */
    public static final io.requery.meta.m<InviteRewardItemEntity, Long> SORT_TIME_LONG = new b_2<InviteRewardItemEntity, Long>("sortTimeLong", long.class)
            .w0(new n<InviteRewardItemEntity>() {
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
            .x0("getSortTimeLong")
            .y0(new v<InviteRewardItemEntity, x>() {
                @Override
                public x get(InviteRewardItemEntity entity) {
                    return entity.$sortTimeLong_state;
                }

                @Override
                public void set(InviteRewardItemEntity entity, x value) {
                    entity.$sortTimeLong_state = value;
                }
            })
            .s0(false).z0(false).u0(false).v0(false).A0(false).q0();

    public static final q<InviteRewardItemEntity, String> FIRST_RECHARGE_TIME = new b_2<InviteRewardItemEntity, String>("firstRechargeTime", String.class)
            .w0(new v<InviteRewardItemEntity, String>() {
                @Override
                public String get(InviteRewardItemEntity entity) {
                    return entity.firstRechargeTime;
                }

                @Override
                public void set(InviteRewardItemEntity entity, String value) {
                    entity.firstRechargeTime = value;
                }
            })
            .x0("getFirstRechargeTime")
            .y0(new v<InviteRewardItemEntity, x>() {
                @Override
                public x get(InviteRewardItemEntity entity) {
                    return entity.$firstRechargeTime_state;
                }

                @Override
                public void set(InviteRewardItemEntity entity, x value) {
                    entity.$firstRechargeTime_state = value;
                }
            })
            .s0(false).z0(false).u0(false).v0(true).A0(false).r0();

    public static final q<InviteRewardItemEntity, String> RECEIVE_TIME = new b_2<InviteRewardItemEntity, String>("receiveTime", String.class)
            .w0(new v<InviteRewardItemEntity, String>() {
                @Override
                public String get(InviteRewardItemEntity entity) {
                    return entity.receiveTime;
                }

                @Override
                public void set(InviteRewardItemEntity entity, String value) {
                    entity.receiveTime = value;
                }
            })
            .x0("getReceiveTime")
            .y0(new v<InviteRewardItemEntity, x>() {
                @Override
                public x get(InviteRewardItemEntity entity) {
                    return entity.$receiveTime_state;
                }

                @Override
                public void set(InviteRewardItemEntity entity, x value) {
                    entity.$receiveTime_state = value;
                }
            })
            .s0(false).z0(false).u0(false).v0(true).A0(false).r0();
    /**
     * Must stay below every attribute constant. Static fields initialise in textual order, so a
     * constant declared after this line would still be null when passed to a(...). The chain lists
     * all twelve attributes in an order unrelated to declaration order. A new attribute needs both
     * a constant above and an a(...) entry here.
     */
    public static final r<InviteRewardItemEntity> $TYPE = new s<>(InviteRewardItemEntity.class, "InviteRewardItem")
            .f(InviteRewardItem.class).g(true).i(false).l(false).n(false).o(false).h(new c_2<InviteRewardItemEntity>() {
                // Relies on the implicit public no-argument constructor. Adding a constructor with
                // parameters would remove it and break this factory.
                @Override
                public InviteRewardItemEntity get() {
                    return new InviteRewardItemEntity();
                }
            }).j(new a<InviteRewardItemEntity, h_2<InviteRewardItemEntity>>() {
                // Hands out the entity's own per-instance $proxy.
                @Override
                public h_2<InviteRewardItemEntity> apply(InviteRewardItemEntity invite_reward_item) {
                    return invite_reward_item.$proxy;
                }
            }).a(UNION_ID).a(REWARD_AMOUNT).a(MASTER_ID).a(ACTIVITY_STATUS).a(RECEIVE_TIME).a(ID).a(APPRENTICE_ID).a(ACTIVITY_ID).a(PHONE_NUMBER).a(SORT_TIME_LONG).a(FIRST_RECHARGE_TIME).a(APPLY_TIME).c();
    /**
     * Until set, the int fields hold 0, the long fields 0L and the String fields null.
     */
    private int id;
    private String activityId;
    private String unionId;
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
     * One proxy per entity, created with $TYPE, which is already initialised because static fields
     * run before any instance exists. Being transient, it is excluded from Java serialisation, and
     * being final, it is never replaced.
     */
    private final transient h_2<InviteRewardItemEntity> $proxy = new h_2<>(this, $TYPE);
    /**
     * These fields are read and written only by the y0 accessors above.
     */
    private x $id_state;
    private x $activityId_state;
    private x $unionId_state;
    private x $apprenticeId_state;
    private x $masterId_state;
    private x $phoneNumber_state;
    private x $rewardAmount_state;
    private x $activityStatus_state;
    private x $applyTime_state;
    private x $sortTimeLong_state;
    private x $firstRechargeTime_state;
    private x $receiveTime_state;

    /**
     * @see InviteRewardItem#getId()
     */
    @Override
    public int getId() {
        // The value comes from $proxy, not straight from the field. If it comes back null,
        // unboxing to int throws NullPointerException.
        return $proxy.o(ID);
    }

    /**
     * @see InviteRewardItem#getActivityId()
     */
    @Override
    public String getActivityId() {
        return $proxy.o(ACTIVITY_ID);
    }

    /**
     * Setter for {@link InviteRewardItem#getActivityId()}.
     */
    public void setActivityId(String activityId) {
        // Every setter writes through $proxy.D with the attribute descriptor. None of them assigns
        // the field directly.
        $proxy.D(ACTIVITY_ID, activityId);
    }

    /**
     * @see InviteRewardItem#getUnionId()
     */
    @Override
    public String getUnionId() {
        return $proxy.o(UNION_ID);
    }

    /**
     * @see InviteRewardItem#getApprenticeId()
     */
    @Override
    public long getApprenticeId() {
        return $proxy.o(APPRENTICE_ID);
    }

    /**
     * Setter for {@link InviteRewardItem#getApprenticeId()}.
     */
    public void setApprenticeId(long apprenticeId) {
        // The primitive is boxed to Long for the call, so null cannot reach this attribute by this
        // path.
        $proxy.D(APPRENTICE_ID, apprenticeId);
    }

    /**
     * @see InviteRewardItem#getMasterId()
     */
    @Override
    public long getMasterId() {
        return $proxy.o(MASTER_ID);
    }

    /**
     * Setter for {@link InviteRewardItem#getMasterId()}.
     */
    public void setMasterId(long masterId) {
        $proxy.D(MASTER_ID, masterId);
    }

    /**
     * @see InviteRewardItem#getPhoneNumber()
     */
    @Override
    public String getPhoneNumber() {
        return $proxy.o(PHONE_NUMBER);
    }

    /**
     * Setter for {@link InviteRewardItem#getPhoneNumber()}.
     */
    public void setPhoneNumber(String phoneNumber) {
        $proxy.D(PHONE_NUMBER, phoneNumber);
    }

    /**
     * @see InviteRewardItem#getRewardAmount()
     */
    @Override
    public int getRewardAmount() {
        return $proxy.o(REWARD_AMOUNT);
    }

    /**
     * Setter for {@link InviteRewardItem#getRewardAmount()}.
     */
    public void setRewardAmount(int rewardAmount) {
        $proxy.D(REWARD_AMOUNT, rewardAmount);
    }

    /**
     * @see InviteRewardItem#getActivityStatus()
     */
    @Override
    public int getActivityStatus() {
        return $proxy.o(ACTIVITY_STATUS);
    }

    /**
     * Setter for {@link InviteRewardItem#getActivityStatus()}.
     */
    public void setActivityStatus(int activityStatus) {
        $proxy.D(ACTIVITY_STATUS, activityStatus);
    }

    /**
     * @see InviteRewardItem#getApplyTime()
     */
    @Override
    public String getApplyTime() {
        return $proxy.o(APPLY_TIME);
    }

    /**
     * Setter for {@link InviteRewardItem#getApplyTime()}.
     */
    public void setApplyTime(String applyTime) {
        $proxy.D(APPLY_TIME, applyTime);
    }

    /**
     * @see InviteRewardItem#getSortTimeLong()
     */
    @Override
    public long getSortTimeLong() {
        return $proxy.o(SORT_TIME_LONG);
    }

    /**
     * Setter for {@link InviteRewardItem#getSortTimeLong()}.
     */
    public void setSortTimeLong(long sortTimeLong) {
        $proxy.D(SORT_TIME_LONG, sortTimeLong);
    }

    /**
     * @see InviteRewardItem#getFirstRechargeTime()
     */
    @Override
    public String getFirstRechargeTime() {
        return $proxy.o(FIRST_RECHARGE_TIME);
    }

    /**
     * Setter for {@link InviteRewardItem#getFirstRechargeTime()}.
     */
    public void setFirstRechargeTime(String firstRechargeTime) {
        $proxy.D(FIRST_RECHARGE_TIME, firstRechargeTime);
    }

    /**
     * @see InviteRewardItem#getReceiveTime()
     */
    @Override
    public String getReceiveTime() {
        return $proxy.o(RECEIVE_TIME);
    }

    /**
     * Setter for {@link InviteRewardItem#getReceiveTime()}.
     */
    public void setReceiveTime(String receiveTime) {
        $proxy.D(RECEIVE_TIME, receiveTime);
    }

    /**
     * Setter for {@link InviteRewardItem#getUnionId()}.
     */
    public void setUnionId(String unionId) {
        // Routes through $proxy like the other setters, even though it is declared last.
        $proxy.D(UNION_ID, unionId);
    }

    @Override
    public boolean equals(Object obj) {
        // Two entities are equal only when their proxies are equal. Because instanceof is false
        // for null, equals(null) returns false.
        return obj instanceof InviteRewardItemEntity && ((InviteRewardItemEntity) obj).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        // Delegates to $proxy just as equals does, which keeps equal entities on equal hash codes.
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        // The text comes entirely from $proxy, and no field is formatted here.
        return $proxy.toString();
    }
}
