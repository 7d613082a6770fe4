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
 * Requery entity backing CashRewardItem, in the form the requery processor generates for its
 * siblings. taskId is the key.
 */
public class CashRewardItemEntity implements CashRewardItem {

    private String taskName;

    private String finishTime;

    private long finishLongTime;

    private String rechargeTime;

    private int rechargeType;

    private int rewardValue;

    private String taskImg;

    private int taskStatus;

    private String taskId;

    private String activityId;

    private PropertyState $activityId_state;
    private PropertyState $finishLongTime_state;
    private PropertyState $finishTime_state;
    private PropertyState $rechargeTime_state;
    private PropertyState $rechargeType_state;
    private PropertyState $rewardValue_state;
    private PropertyState $taskId_state;
    private PropertyState $taskImg_state;
    private PropertyState $taskName_state;
    private PropertyState $taskStatus_state;

    private final transient EntityProxy<CashRewardItemEntity> $proxy = new EntityProxy<>(this, $TYPE);

    public String getTaskName() {
        return $proxy.get(TASK_NAME);
    }

    public void setTaskName(String taskName) {
        $proxy.set(TASK_NAME, taskName);
    }

    public String getFinishTime() {
        return $proxy.get(FINISH_TIME);
    }

    public void setFinishTime(String finishTime) {
        $proxy.set(FINISH_TIME, finishTime);
    }

    public long getFinishLongTime() {
        return $proxy.get(FINISH_LONG_TIME);
    }

    public void setFinishLongTime(long finishLongTime) {
        $proxy.set(FINISH_LONG_TIME, finishLongTime);
    }

    public String getRechargeTime() {
        return $proxy.get(RECHARGE_TIME);
    }

    public void setRechargeTime(String rechargeTime) {
        $proxy.set(RECHARGE_TIME, rechargeTime);
    }

    public int getRechargeType() {
        return $proxy.get(RECHARGE_TYPE);
    }

    public void setRechargeType(int rechargeType) {
        $proxy.set(RECHARGE_TYPE, rechargeType);
    }

    public int getRewardValue() {
        return $proxy.get(REWARD_VALUE);
    }

    public void setRewardValue(int rewardValue) {
        $proxy.set(REWARD_VALUE, rewardValue);
    }

    public String getTaskImg() {
        return $proxy.get(TASK_IMG);
    }

    public void setTaskImg(String taskImg) {
        $proxy.set(TASK_IMG, taskImg);
    }

    public int getTaskStatus() {
        return $proxy.get(TASK_STATUS);
    }

    public void setTaskStatus(int taskStatus) {
        $proxy.set(TASK_STATUS, taskStatus);
    }

    public String getTaskId() {
        return $proxy.get(TASK_ID);
    }

    public void setTaskId(String taskId) {
        $proxy.set(TASK_ID, taskId);
    }

    public String getActivityId() {
        return $proxy.get(ACTIVITY_ID);
    }

    public void setActivityId(String activityId) {
        $proxy.set(ACTIVITY_ID, activityId);
    }

    @Override
    public String toString() {
        return $proxy.toString();
    }

    @Override
    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    public boolean equals(Object o) {
        return o instanceof CashRewardItemEntity &&
                ((CashRewardItemEntity) o).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    public static final StringAttribute<CashRewardItemEntity, String> TASK_NAME;
    public static final StringAttribute<CashRewardItemEntity, String> FINISH_TIME;
    public static final NumericAttribute<CashRewardItemEntity, Long> FINISH_LONG_TIME;
    public static final StringAttribute<CashRewardItemEntity, String> RECHARGE_TIME;
    public static final NumericAttribute<CashRewardItemEntity, Integer> RECHARGE_TYPE;
    public static final NumericAttribute<CashRewardItemEntity, Integer> REWARD_VALUE;
    public static final StringAttribute<CashRewardItemEntity, String> TASK_IMG;
    public static final NumericAttribute<CashRewardItemEntity, Integer> TASK_STATUS;
    public static final StringAttribute<CashRewardItemEntity, String> TASK_ID;
    public static final StringAttribute<CashRewardItemEntity, String> ACTIVITY_ID;

    public static final Type<CashRewardItemEntity> $TYPE;

    static {
        AttributeBuilder<CashRewardItemEntity, String> taskName = new AttributeBuilder<>("taskName", String.class);
        taskName.setProperty(new Property<CashRewardItemEntity, String>() {
            @Override
            public String get(CashRewardItemEntity object) {
                return object.taskName;
            }

            @Override
            public void set(CashRewardItemEntity object, String value) {
                object.taskName = value;
            }
        });
        taskName.setPropertyName("getTaskName");
        taskName.setPropertyState(new Property<CashRewardItemEntity, PropertyState>() {
            @Override
            public PropertyState get(CashRewardItemEntity object) {
                return object.$taskName_state;
            }

            @Override
            public void set(CashRewardItemEntity object, PropertyState value) {
                object.$taskName_state = value;
            }
        });
        taskName.setGenerated(false);
        taskName.setReadOnly(false);
        taskName.setLazy(false);
        taskName.setNullable(true);
        taskName.setUnique(false);
        TASK_NAME = taskName.buildString();

        AttributeBuilder<CashRewardItemEntity, String> finishTime = new AttributeBuilder<>("finishTime", String.class);
        finishTime.setProperty(new Property<CashRewardItemEntity, String>() {
            @Override
            public String get(CashRewardItemEntity object) {
                return object.finishTime;
            }

            @Override
            public void set(CashRewardItemEntity object, String value) {
                object.finishTime = value;
            }
        });
        finishTime.setPropertyName("getFinishTime");
        finishTime.setPropertyState(new Property<CashRewardItemEntity, PropertyState>() {
            @Override
            public PropertyState get(CashRewardItemEntity object) {
                return object.$finishTime_state;
            }

            @Override
            public void set(CashRewardItemEntity object, PropertyState value) {
                object.$finishTime_state = value;
            }
        });
        finishTime.setGenerated(false);
        finishTime.setReadOnly(false);
        finishTime.setLazy(false);
        finishTime.setNullable(true);
        finishTime.setUnique(false);
        FINISH_TIME = finishTime.buildString();

        AttributeBuilder<CashRewardItemEntity, Long> finishLongTime = new AttributeBuilder<>("finishLongTime", long.class);
        finishLongTime.setProperty(new LongProperty<CashRewardItemEntity>() {
            @Override
            public Long get(CashRewardItemEntity object) {
                return object.finishLongTime;
            }

            @Override
            public long getLong(CashRewardItemEntity object) {
                return object.finishLongTime;
            }

            @Override
            public void set(CashRewardItemEntity object, Long value) {
                object.finishLongTime = value;
            }

            @Override
            public void setLong(CashRewardItemEntity object, long value) {
                object.finishLongTime = value;
            }
        });
        finishLongTime.setPropertyName("getFinishLongTime");
        finishLongTime.setPropertyState(new Property<CashRewardItemEntity, PropertyState>() {
            @Override
            public PropertyState get(CashRewardItemEntity object) {
                return object.$finishLongTime_state;
            }

            @Override
            public void set(CashRewardItemEntity object, PropertyState value) {
                object.$finishLongTime_state = value;
            }
        });
        finishLongTime.setGenerated(false);
        finishLongTime.setReadOnly(false);
        finishLongTime.setLazy(false);
        finishLongTime.setNullable(false);
        finishLongTime.setUnique(false);
        FINISH_LONG_TIME = finishLongTime.buildNumeric();

        AttributeBuilder<CashRewardItemEntity, String> rechargeTime = new AttributeBuilder<>("rechargeTime", String.class);
        rechargeTime.setProperty(new Property<CashRewardItemEntity, String>() {
            @Override
            public String get(CashRewardItemEntity object) {
                return object.rechargeTime;
            }

            @Override
            public void set(CashRewardItemEntity object, String value) {
                object.rechargeTime = value;
            }
        });
        rechargeTime.setPropertyName("getRechargeTime");
        rechargeTime.setPropertyState(new Property<CashRewardItemEntity, PropertyState>() {
            @Override
            public PropertyState get(CashRewardItemEntity object) {
                return object.$rechargeTime_state;
            }

            @Override
            public void set(CashRewardItemEntity object, PropertyState value) {
                object.$rechargeTime_state = value;
            }
        });
        rechargeTime.setGenerated(false);
        rechargeTime.setReadOnly(false);
        rechargeTime.setLazy(false);
        rechargeTime.setNullable(true);
        rechargeTime.setUnique(false);
        RECHARGE_TIME = rechargeTime.buildString();

        AttributeBuilder<CashRewardItemEntity, Integer> rechargeType = new AttributeBuilder<>("rechargeType", int.class);
        rechargeType.setProperty(new IntProperty<CashRewardItemEntity>() {
            @Override
            public Integer get(CashRewardItemEntity object) {
                return object.rechargeType;
            }

            @Override
            public int getInt(CashRewardItemEntity object) {
                return object.rechargeType;
            }

            @Override
            public void set(CashRewardItemEntity object, Integer value) {
                object.rechargeType = value;
            }

            @Override
            public void setInt(CashRewardItemEntity object, int value) {
                object.rechargeType = value;
            }
        });
        rechargeType.setPropertyName("getRechargeType");
        rechargeType.setPropertyState(new Property<CashRewardItemEntity, PropertyState>() {
            @Override
            public PropertyState get(CashRewardItemEntity object) {
                return object.$rechargeType_state;
            }

            @Override
            public void set(CashRewardItemEntity object, PropertyState value) {
                object.$rechargeType_state = value;
            }
        });
        rechargeType.setGenerated(false);
        rechargeType.setReadOnly(false);
        rechargeType.setLazy(false);
        rechargeType.setNullable(false);
        rechargeType.setUnique(false);
        RECHARGE_TYPE = rechargeType.buildNumeric();

        AttributeBuilder<CashRewardItemEntity, Integer> rewardValue = new AttributeBuilder<>("rewardValue", int.class);
        rewardValue.setProperty(new IntProperty<CashRewardItemEntity>() {
            @Override
            public Integer get(CashRewardItemEntity object) {
                return object.rewardValue;
            }

            @Override
            public int getInt(CashRewardItemEntity object) {
                return object.rewardValue;
            }

            @Override
            public void set(CashRewardItemEntity object, Integer value) {
                object.rewardValue = value;
            }

            @Override
            public void setInt(CashRewardItemEntity object, int value) {
                object.rewardValue = value;
            }
        });
        rewardValue.setPropertyName("getRewardValue");
        rewardValue.setPropertyState(new Property<CashRewardItemEntity, PropertyState>() {
            @Override
            public PropertyState get(CashRewardItemEntity object) {
                return object.$rewardValue_state;
            }

            @Override
            public void set(CashRewardItemEntity object, PropertyState value) {
                object.$rewardValue_state = value;
            }
        });
        rewardValue.setGenerated(false);
        rewardValue.setReadOnly(false);
        rewardValue.setLazy(false);
        rewardValue.setNullable(false);
        rewardValue.setUnique(false);
        REWARD_VALUE = rewardValue.buildNumeric();

        AttributeBuilder<CashRewardItemEntity, String> taskImg = new AttributeBuilder<>("taskImg", String.class);
        taskImg.setProperty(new Property<CashRewardItemEntity, String>() {
            @Override
            public String get(CashRewardItemEntity object) {
                return object.taskImg;
            }

            @Override
            public void set(CashRewardItemEntity object, String value) {
                object.taskImg = value;
            }
        });
        taskImg.setPropertyName("getTaskImg");
        taskImg.setPropertyState(new Property<CashRewardItemEntity, PropertyState>() {
            @Override
            public PropertyState get(CashRewardItemEntity object) {
                return object.$taskImg_state;
            }

            @Override
            public void set(CashRewardItemEntity object, PropertyState value) {
                object.$taskImg_state = value;
            }
        });
        taskImg.setGenerated(false);
        taskImg.setReadOnly(false);
        taskImg.setLazy(false);
        taskImg.setNullable(true);
        taskImg.setUnique(false);
        TASK_IMG = taskImg.buildString();

        AttributeBuilder<CashRewardItemEntity, Integer> taskStatus = new AttributeBuilder<>("taskStatus", int.class);
        taskStatus.setProperty(new IntProperty<CashRewardItemEntity>() {
            @Override
            public Integer get(CashRewardItemEntity object) {
                return object.taskStatus;
            }

            @Override
            public int getInt(CashRewardItemEntity object) {
                return object.taskStatus;
            }

            @Override
            public void set(CashRewardItemEntity object, Integer value) {
                object.taskStatus = value;
            }

            @Override
            public void setInt(CashRewardItemEntity object, int value) {
                object.taskStatus = value;
            }
        });
        taskStatus.setPropertyName("getTaskStatus");
        taskStatus.setPropertyState(new Property<CashRewardItemEntity, PropertyState>() {
            @Override
            public PropertyState get(CashRewardItemEntity object) {
                return object.$taskStatus_state;
            }

            @Override
            public void set(CashRewardItemEntity object, PropertyState value) {
                object.$taskStatus_state = value;
            }
        });
        taskStatus.setGenerated(false);
        taskStatus.setReadOnly(false);
        taskStatus.setLazy(false);
        taskStatus.setNullable(false);
        taskStatus.setUnique(false);
        TASK_STATUS = taskStatus.buildNumeric();

        AttributeBuilder<CashRewardItemEntity, String> taskId = new AttributeBuilder<>("taskId", String.class);
        taskId.setProperty(new Property<CashRewardItemEntity, String>() {
            @Override
            public String get(CashRewardItemEntity object) {
                return object.taskId;
            }

            @Override
            public void set(CashRewardItemEntity object, String value) {
                object.taskId = value;
            }
        });
        taskId.setPropertyName("getTaskId");
        taskId.setPropertyState(new Property<CashRewardItemEntity, PropertyState>() {
            @Override
            public PropertyState get(CashRewardItemEntity object) {
                return object.$taskId_state;
            }

            @Override
            public void set(CashRewardItemEntity object, PropertyState value) {
                object.$taskId_state = value;
            }
        });
        taskId.setKey(true);
        taskId.setGenerated(false);
        taskId.setReadOnly(false);
        taskId.setLazy(false);
        taskId.setNullable(false);
        taskId.setUnique(false);
        TASK_ID = taskId.buildString();

        AttributeBuilder<CashRewardItemEntity, String> activityId = new AttributeBuilder<>("activityId", String.class);
        activityId.setProperty(new Property<CashRewardItemEntity, String>() {
            @Override
            public String get(CashRewardItemEntity object) {
                return object.activityId;
            }

            @Override
            public void set(CashRewardItemEntity object, String value) {
                object.activityId = value;
            }
        });
        activityId.setPropertyName("getActivityId");
        activityId.setPropertyState(new Property<CashRewardItemEntity, PropertyState>() {
            @Override
            public PropertyState get(CashRewardItemEntity object) {
                return object.$activityId_state;
            }

            @Override
            public void set(CashRewardItemEntity object, PropertyState value) {
                object.$activityId_state = value;
            }
        });
        activityId.setGenerated(false);
        activityId.setReadOnly(false);
        activityId.setLazy(false);
        activityId.setNullable(true);
        activityId.setUnique(false);
        ACTIVITY_ID = activityId.buildString();

        TypeBuilder<CashRewardItemEntity> cashRewardItem = new TypeBuilder<>(CashRewardItemEntity.class, "CashRewardItem");
        cashRewardItem.setBaseType(CashRewardItem.class);
        cashRewardItem.setCacheable(true);
        cashRewardItem.setImmutable(false);
        cashRewardItem.setReadOnly(false);
        cashRewardItem.setStateless(false);
        cashRewardItem.setView(false);
        cashRewardItem.setFactory(new Supplier<CashRewardItemEntity>() {
            @Override
            public CashRewardItemEntity get() {
                return new CashRewardItemEntity();
            }
        });
        cashRewardItem.setProxyProvider(new Function<CashRewardItemEntity, EntityProxy<CashRewardItemEntity>>() {
            @Override
            public EntityProxy<CashRewardItemEntity> apply(CashRewardItemEntity target) {
                return target.$proxy;
            }
        });
        cashRewardItem.addAttribute(TASK_NAME);
        cashRewardItem.addAttribute(FINISH_TIME);
        cashRewardItem.addAttribute(FINISH_LONG_TIME);
        cashRewardItem.addAttribute(RECHARGE_TIME);
        cashRewardItem.addAttribute(RECHARGE_TYPE);
        cashRewardItem.addAttribute(REWARD_VALUE);
        cashRewardItem.addAttribute(TASK_IMG);
        cashRewardItem.addAttribute(TASK_STATUS);
        cashRewardItem.addAttribute(TASK_ID);
        cashRewardItem.addAttribute(ACTIVITY_ID);
        $TYPE = cashRewardItem.build();
    }
}
