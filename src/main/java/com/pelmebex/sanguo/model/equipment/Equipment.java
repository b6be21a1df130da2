package com.pelmebex.sanguo.model.equipment;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;
import com.pelmebex.sanguo.rawdata.EquipmentRawDataMgr;
import com.pelmebex.sanguo.rawdata.common.EquipmentRaw;

/**
 * One equipment the player owns.
 */
public class Equipment extends ModelDataSimple {

    /**
     * These keys are public so other code can name the same JSON fields. Each must match the
     * server's key.
     */
    public static final String ID = "id";
    public static final String RAW_ID = "rid";
    public static final String LEVEL = "lv";
    public static final String MOUNT_LEVEL = "ml";
    public static final String REFINE_ATTS = "ra";
    public static final String ADD_SOLDIER = "as";

    @SerializedName(ID)
    private int id;

    @SerializedName(RAW_ID)
    private int rawId;

    @SerializedName(LEVEL)
    private int level;

    /** Level of the gem mounted on it, 0 when none is. */
    @SerializedName(MOUNT_LEVEL)
    private int mountLevel;

    /** Refine attributes as pairs of {attribute index, value}. */
    @SerializedName(REFINE_ATTS)
    private int[][] refineAtts;

    /** Troops added by reinforcing. */
    @SerializedName(ADD_SOLDIER)
    private int addSoldier;

    /**
     * Marked transient so Gson neither reads nor writes it. It is filled by getEquipmentRaw.
     */
    private transient EquipmentRaw equipmentRaw;

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public int getMountLevel() {
        return mountLevel;
    }

    /**
     * Null when the reply has no "ra". The array itself is returned, not a copy.
     */
    public int[][] getAllRefineAtts() {
        return refineAtts;
    }

    public int getAddSoldier() {
        return addSoldier;
    }

    public EquipmentRaw getEquipmentRaw() {
        // The lookup is cached after the first hit. A null result is looked up again on each call.
        if (equipmentRaw == null) {
            equipmentRaw = EquipmentRawDataMgr.getInstance().getData(rawId);
        }
        return equipmentRaw;
    }

    /**
     * The main attribute at a level: the raw base value plus the raw growth for each level above
     * 1. Example: base 100, growth 12, level 5 gives 148.
     */
    public int getMainAttributeValue(int level) {
        EquipmentRaw raw = getEquipmentRaw();
        // Level 1 gives the bare base value, and a level below 1 subtracts growth. The raw entry
        // for rawId must exist here.
        return raw.getMainAttribute() + raw.getMainAttributeGrowth() * (level - 1);
    }
}
