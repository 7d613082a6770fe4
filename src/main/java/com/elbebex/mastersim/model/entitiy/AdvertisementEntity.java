/*
 * Models one advertisement record for the requery persistence library as fifteen values: twelve
 * strings, an int, a long and a boolean. A read or write starts at a public getter or setter and
 * goes to the instance's EntityProxy with a static attribute constant. It reaches the field
 * through the value Property built into that constant, while a second Property on the same
 * constant keeps a PropertyState slot beside each value. The static $TYPE collects all fifteen
 * attributes, a factory for new instances and a hook that returns each instance's proxy. Java's
 * rule that statics initialize in textual order, before any constructor runs, is what lets these
 * declarations refer to one another, so their order matters.
 */
package com.elbebex.mastersim.model.entitiy;

import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.BooleanProperty;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.LongProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Supplier;

/**
 * Each stored value lives in a private field, but the public getters and setters reach it only
 * through $proxy with a static attribute constant. The fields themselves are touched only by the
 * accessor objects registered on those constants.
 */
public class AdvertisementEntity implements Advertisement {

    /**
     * The backing fields have no initializers. Before any value is stored, strings are null,
     * showIndex and authId are 0 and read is false.
     */
    private int showIndex;
    /**
     * Backs PICTURE_URL, the one attribute built with setKey(true), so this string is the value
     * the type marks as its key.
     */
    private String pictureUrl;

    /**
     * Backs TITLE and stays null until a value is stored through setTitle or through the TITLE
     * accessor.
     */
    private String title;

    /**
     * Backs CAMPAIGN_ID, a plain nullable string with neither a key nor a unique flag on its
     * attribute.
     */
    private String campaignId;

    /**
     * Backs REDIRECTION, a nullable string with no format check anywhere in this class.
     */
    private String redirection;

    /**
     * Backs ARG_MOBILE and is kept as text that no code here parses.
     */
    private String argMobile;

    /**
     * Backs LOGIN; held as a String, and nothing in this class converts it to another type.
     */
    private String login;

    /**
     * Backs SHARABLE, also kept as text, so any test on its content has to be done on the string
     * itself.
     */
    private String sharable;

    /**
     * Stored as a String, so no arithmetic or range check happens on it here; code wanting a
     * number must parse it and handle both null and non-numeric text.
     */
    private String taskCount;

    /**
     * Times are kept as strings, and this class neither parses them nor checks that startTime
     * comes before endTime.
     */
    private String startTime;

    /**
     * Tied to startTime only by name; nothing here compares or validates the two.
     */
    private String endTime;

    /**
     * Backs TASK_FINISHED_URL, a nullable string that gets no URL check.
     */
    private String taskFinishedUrl;

    /**
     * Primitive, so it can never hold null; READ is declared non-nullable to match, and its boxed
     * set throws on null.
     */
    private boolean read;

    /**
     * Primitive long behind AUTH_ID, 0 until set; despite the Id in its name, AUTH_ID is not the
     * key attribute, PICTURE_URL is.
     */
    private long authId;

    /**
     * Backs PARTNER_ID, the last attribute declared, although $TYPE registers it fourteenth of
     * fifteen.
     */
    private String partnerId;

    /**
     * Equality is handed to $proxy, so two instances compare however their proxies do, not by
     * fields read here. Any object that is not an AdvertisementEntity, including null, is unequal.
     */
    @Override
    public boolean equals(Object o) {
        // The && short-circuits, so the cast runs only after instanceof has passed; an instance of
        // a subclass also passes instanceof and is compared by proxy the same way.
        return o instanceof AdvertisementEntity && ((AdvertisementEntity) o).$proxy.equals(this.$proxy);
    }

    /**
     * Every getter passes its own attribute constant to $proxy. Pairing a getter with another
     * attribute's constant of the same type, such as TITLE and LOGIN, still compiles but returns
     * the other column's value.
     */
    @Override
    public String getArgMobile() {
        return $proxy.get(ARG_MOBILE);
    }

    @Override
    public long getAuthId() {
        // AUTH_ID's value type is Long, so the value from $proxy is unboxed to the primitive long
        // on return.
        return $proxy.get(AUTH_ID);
    }

    @Override
    public String getCampaignId() {
        // The result may be null, since CAMPAIGN_ID is declared nullable and its accessor stores
        // whatever it is given.
        return $proxy.get(CAMPAIGN_ID);
    }

    @Override
    public String getEndTime() {
        return $proxy.get(END_TIME);
    }

    @Override
    public String getLogin() {
        return $proxy.get(LOGIN);
    }

    @Override
    public String getPartnerId() {
        return $proxy.get(PARTNER_ID);
    }

    @Override
    public String getPictureUrl() {
        // Because PICTURE_URL is the key attribute, this returns the entity's key value, null
        // before one is set.
        return $proxy.get(PICTURE_URL);
    }

    @Override
    public String getRedirection() {
        return $proxy.get(REDIRECTION);
    }

    @Override
    public String getSharable() {
        return $proxy.get(SHARABLE);
    }

    @Override
    public int getShowIndex() {
        // SHOW_INDEX carries Integer, so the value from $proxy is unboxed here to int.
        return $proxy.get(SHOW_INDEX);
    }

    @Override
    public String getStartTime() {
        return $proxy.get(START_TIME);
    }

    @Override
    public String getTaskCount() {
        // Returns the stored text unparsed, null included.
        return $proxy.get(TASK_COUNT);
    }

    @Override
    public String getTaskFinishedUrl() {
        return $proxy.get(TASK_FINISHED_URL);
    }

    @Override
    public String getTitle() {
        return $proxy.get(TITLE);
    }

    /**
     * Uses the same $proxy as equals, so equal entities keep equal hash codes; change the two
     * together.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    /**
     * The getter name here must agree with the "isRead" literal given to READ.
     */
    @Override
    public boolean isRead() {
        // READ's value type is Boolean, and the result is unboxed to the primitive return type.
        return $proxy.get(READ);
    }

    /**
     * Each setter writes through $proxy with its attribute constant rather than assigning the
     * field directly.
     */
    public void setArgMobile(String argMobile) {
        $proxy.set(ARG_MOBILE, argMobile);
    }

    /**
     * The parameter is named id but the call writes AUTH_ID; the long is boxed to Long for the
     * generic $proxy.set call.
     */
    public void setAuthId(long id) {
        $proxy.set(AUTH_ID, id);
    }

    /**
     * Null is accepted, because the accessor behind CAMPAIGN_ID assigns any String it gets and the
     * attribute is declared nullable.
     */
    public void setCampaignId(String campaignId) {
        $proxy.set(CAMPAIGN_ID, campaignId);
    }

    public void setEndTime(String endTime) {
        $proxy.set(END_TIME, endTime);
    }

    public void setLogin(String login) {
        $proxy.set(LOGIN, login);
    }

    public void setPartnerId(String partnerId) {
        $proxy.set(PARTNER_ID, partnerId);
    }

    public void setPictureUrl(String pictureUrl) {
        $proxy.set(PICTURE_URL, pictureUrl);
    }

    /**
     * The boolean is boxed to Boolean for $proxy.set, so this path cannot pass null to the boxed
     * accessor.
     */
    public void setRead(boolean read) {
        $proxy.set(READ, read);
    }

    public void setRedirection(String redirection) {
        $proxy.set(REDIRECTION, redirection);
    }

    public void setSharable(String sharable) {
        $proxy.set(SHARABLE, sharable);
    }

    /**
     * The int is boxed to Integer for the generic $proxy.set call.
     */
    public void setShowIndex(int showIndex) {
        $proxy.set(SHOW_INDEX, showIndex);
    }

    public void setStartTime(String startTime) {
        $proxy.set(START_TIME, startTime);
    }

    public void setTaskCount(String taskCount) {
        $proxy.set(TASK_COUNT, taskCount);
    }

    public void setTaskFinishedUrl(String taskFinishedUrl) {
        $proxy.set(TASK_FINISHED_URL, taskFinishedUrl);
    }

    public void setTitle(String title) {
        $proxy.set(TITLE, title);
    }

    @Override
    public String toString() {
        // The text comes from EntityProxy rather than from fields read here, so its format is
        // decided there, not in this class.
        return $proxy.toString();
    }

    /**
     * Built per instance from the static $TYPE. Static initialization finishes before any
     * constructor runs, so $TYPE is already assigned here even though it is declared further down.
     * The field is transient, so Java serialization leaves it out.
     */
    private final transient EntityProxy<AdvertisementEntity> $proxy = new EntityProxy<>(this, $TYPE);
    /**
     * Attribute for pictureUrl. The first accessor reads and writes the plain field, and the
     * second holds the PropertyState value kept in $pictureUrl_state. setPropertyName names the getter as a string literal,
     * which does not follow a method rename. This is the only attribute here that also calls
     * setKey(true).
     */
    public static final StringAttribute<AdvertisementEntity, String> PICTURE_URL = new AttributeBuilder<AdvertisementEntity, String>("pictureUrl", String.class)
            .setProperty(new Property<AdvertisementEntity, String>() {
                @Override
                public String get(AdvertisementEntity element) {
                    // The anonymous class is nested in AdvertisementEntity, so it can read the
                    // private field of whichever instance is passed in, not only one tied to it.
                    return element.pictureUrl;
                }

                @Override
                public void set(AdvertisementEntity element, String value) {
                    // Plain assignment with no null or format check; nullability is only declared
                    // further down the builder chain.
                    element.pictureUrl = value;
                }
            })
            .setPropertyName("getPictureUrl")
            .setPropertyState(new Property<AdvertisementEntity, PropertyState>() {
                @Override
                public PropertyState get(AdvertisementEntity element) {
                    // Returns null until some state is stored, since $pictureUrl_state has no
                    // initializer.
                    return element.$pictureUrl_state;
                }

                @Override
                public void set(AdvertisementEntity element, PropertyState value) {
                    // Overwrites the slot without any check, null included.
                    element.$pictureUrl_state = value;
                }
            })
            .setKey(true)
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    /**
     * One state slot per attribute, read and written only by that attribute's second accessor.
     */
    private PropertyState $pictureUrl_state;
    /**
     * Same chain as PICTURE_URL but without setKey. The remaining string attributes below follow this
     * form, each with setNullable(true) and ending in buildString.
     */
    public static final StringAttribute<AdvertisementEntity, String> TITLE = new AttributeBuilder<AdvertisementEntity, String>("title", String.class)
            .setProperty(new Property<AdvertisementEntity, String>() {
                @Override
                public String get(AdvertisementEntity element) {
                    // Adding a column by copying this block means renaming the field, the state
                    // slot, the name literal and the getter literal together, because the compiler
                    // checks the field references but not the two literals.
                    return element.title;
                }

                @Override
                public void set(AdvertisementEntity element, String value) {
                    element.title = value;
                }
            })
            .setPropertyName("getTitle")
            .setPropertyState(new Property<AdvertisementEntity, PropertyState>() {
                @Override
                public PropertyState get(AdvertisementEntity element) {
                    // Reads $title_state, never another attribute's slot; two attributes sharing a
                    // slot would overwrite each other's state.
                    return element.$title_state;
                }

                @Override
                public void set(AdvertisementEntity element, PropertyState value) {
                    element.$title_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    /**
     * Like every state slot, it starts null for each new instance and is touched only from the
     * TITLE chain.
     */
    private PropertyState $title_state;
    /**
     * The literal "campaignId" is the attribute name and matches the field name; the field
     * reference inside the accessor is compiler-checked, but the literal is not.
     */
    public static final StringAttribute<AdvertisementEntity, String> CAMPAIGN_ID = new AttributeBuilder<AdvertisementEntity, String>("campaignId", String.class)
            .setProperty(new Property<AdvertisementEntity, String>() {
                @Override
                public String get(AdvertisementEntity element) {
                    return element.campaignId;
                }

                @Override
                public void set(AdvertisementEntity element, String value) {
                    element.campaignId = value;
                }
            })
            .setPropertyName("getCampaignId")
            .setPropertyState(new Property<AdvertisementEntity, PropertyState>() {
                @Override
                public PropertyState get(AdvertisementEntity element) {
                    return element.$campaignId_state;
                }

                @Override
                public void set(AdvertisementEntity element, PropertyState value) {
                    element.$campaignId_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    private PropertyState $campaignId_state;
    /**
     * Declared before ARG_MOBILE and LOGIN but registered in $TYPE at a different position; the
     * addAttribute order does not follow declaration order.
     */
    public static final StringAttribute<AdvertisementEntity, String> REDIRECTION = new AttributeBuilder<AdvertisementEntity, String>("redirection", String.class)
            .setProperty(new Property<AdvertisementEntity, String>() {
                @Override
                public String get(AdvertisementEntity element) {
                    return element.redirection;
                }

                @Override
                public void set(AdvertisementEntity element, String value) {
                    element.redirection = value;
                }
            })
            .setPropertyName("getRedirection")
            .setPropertyState(new Property<AdvertisementEntity, PropertyState>() {
                @Override
                public PropertyState get(AdvertisementEntity element) {
                    return element.$redirection_state;
                }

                @Override
                public void set(AdvertisementEntity element, PropertyState value) {
                    element.$redirection_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    private PropertyState $redirection_state;
    /**
     * The "getArgMobile" literal below must match the getter declared above; renaming that method
     * would not update it.
     */
    public static final StringAttribute<AdvertisementEntity, String> ARG_MOBILE = new AttributeBuilder<AdvertisementEntity, String>("argMobile", String.class)
            .setProperty(new Property<AdvertisementEntity, String>() {
                @Override
                public String get(AdvertisementEntity element) {
                    return element.argMobile;
                }

                @Override
                public void set(AdvertisementEntity element, String value) {
                    element.argMobile = value;
                }
            })
            .setPropertyName("getArgMobile")
            .setPropertyState(new Property<AdvertisementEntity, PropertyState>() {
                @Override
                public PropertyState get(AdvertisementEntity element) {
                    return element.$argMobile_state;
                }

                @Override
                public void set(AdvertisementEntity element, PropertyState value) {
                    element.$argMobile_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    private PropertyState $argMobile_state;
    /**
     * Built with setUnique(false), as every attribute here is, so no attribute in this type is
     * declared unique.
     */
    public static final StringAttribute<AdvertisementEntity, String> LOGIN = new AttributeBuilder<AdvertisementEntity, String>("login", String.class)
            .setProperty(new Property<AdvertisementEntity, String>() {
                @Override
                public String get(AdvertisementEntity element) {
                    return element.login;
                }

                @Override
                public void set(AdvertisementEntity element, String value) {
                    element.login = value;
                }
            })
            .setPropertyName("getLogin")
            .setPropertyState(new Property<AdvertisementEntity, PropertyState>() {
                @Override
                public PropertyState get(AdvertisementEntity element) {
                    return element.$login_state;
                }

                @Override
                public void set(AdvertisementEntity element, PropertyState value) {
                    element.$login_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    private PropertyState $login_state;
    /**
     * Built with setLazy(false), as every attribute in this class is, so none is declared lazy.
     */
    public static final StringAttribute<AdvertisementEntity, String> SHARABLE = new AttributeBuilder<AdvertisementEntity, String>("sharable", String.class)
            .setProperty(new Property<AdvertisementEntity, String>() {
                @Override
                public String get(AdvertisementEntity element) {
                    return element.sharable;
                }

                @Override
                public void set(AdvertisementEntity element, String value) {
                    element.sharable = value;
                }
            })
            .setPropertyName("getSharable")
            .setPropertyState(new Property<AdvertisementEntity, PropertyState>() {
                @Override
                public PropertyState get(AdvertisementEntity element) {
                    return element.$sharable_state;
                }

                @Override
                public void set(AdvertisementEntity element, PropertyState value) {
                    element.$sharable_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    private PropertyState $sharable_state;
    /**
     * Built with buildString, so query conditions on it compare text, where "10" orders before
     * "9".
     */
    public static final StringAttribute<AdvertisementEntity, String> TASK_COUNT = new AttributeBuilder<AdvertisementEntity, String>("taskCount", String.class)
            .setProperty(new Property<AdvertisementEntity, String>() {
                @Override
                public String get(AdvertisementEntity element) {
                    return element.taskCount;
                }

                @Override
                public void set(AdvertisementEntity element, String value) {
                    element.taskCount = value;
                }
            })
            .setPropertyName("getTaskCount")
            .setPropertyState(new Property<AdvertisementEntity, PropertyState>() {
                @Override
                public PropertyState get(AdvertisementEntity element) {
                    return element.$taskCount_state;
                }

                @Override
                public void set(AdvertisementEntity element, PropertyState value) {
                    element.$taskCount_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    private PropertyState $taskCount_state;
    /**
     * Also text, so ordering by it follows string comparison and agrees with time order only when
     * every value uses one fixed-width format.
     */
    public static final StringAttribute<AdvertisementEntity, String> START_TIME = new AttributeBuilder<AdvertisementEntity, String>("startTime", String.class)
            .setProperty(new Property<AdvertisementEntity, String>() {
                @Override
                public String get(AdvertisementEntity element) {
                    return element.startTime;
                }

                @Override
                public void set(AdvertisementEntity element, String value) {
                    element.startTime = value;
                }
            })
            .setPropertyName("getStartTime")
            .setPropertyState(new Property<AdvertisementEntity, PropertyState>() {
                @Override
                public PropertyState get(AdvertisementEntity element) {
                    return element.$startTime_state;
                }

                @Override
                public void set(AdvertisementEntity element, PropertyState value) {
                    element.$startTime_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    private PropertyState $startTime_state;
    /**
     * Like all the attributes here it passes false to setGenerated, so no value, the key included,
     * is marked as produced by the store.
     */
    public static final StringAttribute<AdvertisementEntity, String> END_TIME = new AttributeBuilder<AdvertisementEntity, String>("endTime", String.class)
            .setProperty(new Property<AdvertisementEntity, String>() {
                @Override
                public String get(AdvertisementEntity element) {
                    return element.endTime;
                }

                @Override
                public void set(AdvertisementEntity element, String value) {
                    element.endTime = value;
                }
            })
            .setPropertyName("getEndTime")
            .setPropertyState(new Property<AdvertisementEntity, PropertyState>() {
                @Override
                public PropertyState get(AdvertisementEntity element) {
                    return element.$endTime_state;
                }

                @Override
                public void set(AdvertisementEntity element, PropertyState value) {
                    element.$endTime_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    private PropertyState $endTime_state;
    /**
     * Declared with int.class and the IntProperty accessor, which adds getInt and setInt beside the boxed
     * get and set. Unlike the string attributes it passes false to setNullable and ends with buildNumeric, as AUTH_ID
     * does.
     */
    public static final io.requery.meta.NumericAttribute<AdvertisementEntity, Integer> SHOW_INDEX = new AttributeBuilder<AdvertisementEntity, Integer>("showIndex", int.class)
            .setProperty(new IntProperty<AdvertisementEntity>() {
                @Override
                public Integer get(AdvertisementEntity element) {
                    // Boxes the int, so this get never returns null; before any write it returns
                    // 0.
                    return element.showIndex;
                }

                @Override
                public int getInt(AdvertisementEntity element) {
                    // Primitive read of the same field that the boxed get reads, with no boxing
                    // step.
                    return element.showIndex;
                }

                // Unboxes value, so a null Integer throws NullPointerException; setInt can never
                // receive null.
                @Override
                public void set(AdvertisementEntity element, Integer value) {
                    element.showIndex = value;
                }

                @Override
                public void setInt(AdvertisementEntity element, int value) {
                    // Both set paths write the one showIndex field, so they cannot disagree.
                    element.showIndex = value;
                }
            })
            .setPropertyName("getShowIndex")
            .setPropertyState(new Property<AdvertisementEntity, PropertyState>() {
                @Override
                public PropertyState get(AdvertisementEntity element) {
                    // Like the other state slots, it is null until the SHOW_INDEX state accessor
                    // stores a value.
                    return element.$showIndex_state;
                }

                @Override
                public void set(AdvertisementEntity element, PropertyState value) {
                    element.$showIndex_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .buildNumeric();

    private PropertyState $showIndex_state;
    /**
     * Declared after SHOW_INDEX but registered first in $TYPE.
     */
    public static final StringAttribute<AdvertisementEntity, String> TASK_FINISHED_URL = new AttributeBuilder<AdvertisementEntity, String>("taskFinishedUrl", String.class)
            .setProperty(new Property<AdvertisementEntity, String>() {
                @Override
                public String get(AdvertisementEntity element) {
                    return element.taskFinishedUrl;
                }

                @Override
                public void set(AdvertisementEntity element, String value) {
                    element.taskFinishedUrl = value;
                }
            })
            .setPropertyName("getTaskFinishedUrl")
            .setPropertyState(new Property<AdvertisementEntity, PropertyState>() {
                @Override
                public PropertyState get(AdvertisementEntity element) {
                    return element.$taskFinishedUrl_state;
                }

                @Override
                public void set(AdvertisementEntity element, PropertyState value) {
                    element.$taskFinishedUrl_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    private PropertyState $taskFinishedUrl_state;
    /**
     * Boolean counterpart. The BooleanProperty accessor adds getBoolean and setBoolean, the getter literal is
     * "isRead", and the chain ends with build.
     */
    public static final QueryAttribute<AdvertisementEntity, Boolean> READ = new AttributeBuilder<AdvertisementEntity, Boolean>("read", boolean.class)
            .setProperty(new BooleanProperty<AdvertisementEntity>() {
                @Override
                public Boolean get(AdvertisementEntity element) {
                    // Boxes the field, so the result is false rather than null before any write.
                    return element.read;
                }

                @Override
                public boolean getBoolean(AdvertisementEntity element) {
                    // Primitive read of the same field, with no boxing.
                    return element.read;
                }

                // Assigning a null Boolean to the primitive field throws NullPointerException.
                @Override
                public void set(AdvertisementEntity element, Boolean value) {
                    element.read = value;
                }

                @Override
                public void setBoolean(AdvertisementEntity element, boolean value) {
                    // The primitive path, which never meets a null.
                    element.read = value;
                }
            })
            .setPropertyName("isRead")
            .setPropertyState(new Property<AdvertisementEntity, PropertyState>() {
                @Override
                public PropertyState get(AdvertisementEntity element) {
                    return element.$read_state;
                }

                @Override
                public void set(AdvertisementEntity element, PropertyState value) {
                    element.$read_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();

    private PropertyState $read_state;
    /**
     * Long counterpart using the LongProperty accessor, with the same setNullable(false) and buildNumeric ending as SHOW_INDEX.
     */
    public static final io.requery.meta.NumericAttribute<AdvertisementEntity, Long> AUTH_ID = new AttributeBuilder<AdvertisementEntity, Long>("authId", long.class)
            .setProperty(new LongProperty<AdvertisementEntity>() {
                @Override
                public Long get(AdvertisementEntity element) {
                    // Boxes the field, giving 0L rather than null before any write.
                    return element.authId;
                }

                @Override
                public long getLong(AdvertisementEntity element) {
                    // Primitive read of the same authId field.
                    return element.authId;
                }

                // A null Long throws NullPointerException when unboxed into the primitive field.
                @Override
                public void set(AdvertisementEntity element, Long value) {
                    element.authId = value;
                }

                @Override
                public void setLong(AdvertisementEntity element, long value) {
                    // The primitive path writes the same field as the boxed set, without any
                    // unboxing.
                    element.authId = value;
                }
            })
            .setPropertyName("getAuthId")
            .setPropertyState(new Property<AdvertisementEntity, PropertyState>() {
                @Override
                public PropertyState get(AdvertisementEntity element) {
                    return element.$authId_state;
                }

                @Override
                public void set(AdvertisementEntity element, PropertyState value) {
                    element.$authId_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .buildNumeric();

    private PropertyState $authId_state;
    /**
     * As the last attribute declared, PARTNER_ID is already initialized when $TYPE below it reads
     * it.
     */
    public static final StringAttribute<AdvertisementEntity, String> PARTNER_ID = new AttributeBuilder<AdvertisementEntity, String>("partnerId", String.class)
            .setProperty(new Property<AdvertisementEntity, String>() {
                @Override
                public String get(AdvertisementEntity element) {
                    return element.partnerId;
                }

                @Override
                public void set(AdvertisementEntity element, String value) {
                    element.partnerId = value;
                }
            })
            .setPropertyName("getPartnerId")
            .setPropertyState(new Property<AdvertisementEntity, PropertyState>() {
                @Override
                public PropertyState get(AdvertisementEntity element) {
                    // Returns the PARTNER_ID slot, null until set, like the other state getters.
                    return element.$partnerId_state;
                }

                @Override
                public void set(AdvertisementEntity element, PropertyState value) {
                    element.$partnerId_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    /**
     * Being an instance field, it is not affected by the static ordering that governs $TYPE, and
     * it starts null in every new instance.
     */
    private PropertyState $partnerId_state;
	/**
	 * Must stay below every attribute constant. Static fields initialize in textual order, so
	 * moving this above them would pass null to addAttribute(...). The type is registered under the name
	 * "Advertisement" together with the Advertisement interface.
	 */
	public static final Type<AdvertisementEntity> $TYPE = new TypeBuilder<>(AdvertisementEntity.class, "Advertisement")
        .setBaseType(Advertisement.class)
        .setCacheable(true)
        .setImmutable(false)
        .setReadOnly(false)
        .setStateless(false)
        .setView(false)
        .setFactory(new Supplier<AdvertisementEntity>() {
            // Factory for new instances that relies on the implicit no-argument constructor.
            // Adding any other constructor means a no-argument one must then be declared, or this
            // stops compiling.
            @Override
            public AdvertisementEntity get() {
                // Each call builds a new instance, and the $proxy initializer runs during that
                // construction, so the returned object already has its proxy.
                return new AdvertisementEntity();
            }
        })
        .setProxyProvider(new io.requery.util.function.Function<AdvertisementEntity, EntityProxy<AdvertisementEntity>>() {
            // Gives code that holds only $TYPE access to an entity's private $proxy.
            @Override
            public EntityProxy<AdvertisementEntity> apply(AdvertisementEntity entity) {
                // Returns the field itself, so the proxy handed out is the same object that equals
                // and hashCode use.
                return entity.$proxy;
            }
        })
        .addAttribute(TASK_FINISHED_URL)
        .addAttribute(PICTURE_URL)
        .addAttribute(CAMPAIGN_ID)
        .addAttribute(START_TIME)
        .addAttribute(REDIRECTION)
        .addAttribute(TASK_COUNT)
        .addAttribute(SHARABLE)
        .addAttribute(READ)
        .addAttribute(AUTH_ID)
        .addAttribute(END_TIME)
        .addAttribute(ARG_MOBILE)
        .addAttribute(TITLE)
        .addAttribute(LOGIN)
        .addAttribute(PARTNER_ID)
        .addAttribute(SHOW_INDEX)
        .build();
}
