package com.pelmebex.sanguo.model.equipment;

import com.google.gson.annotations.SerializedName;
import com.pelmebex.lib.model.ModelDataSimple;

/**
 * The equipment the player owns.
 */
public class EquipmentModelData extends ModelDataSimple {

    public static final String EQUIPMENT_LIST = "el";

    @SerializedName(EQUIPMENT_LIST)
    private Equipment[] equipmentList;

    /**
     * @return the equipment with this id, or null when the player has none
     */
    public Equipment getEquipment(int id) {
        // A missing "el" leaves the array null, which reads as no equipment. With duplicate ids
        // the first match wins.
        if (equipmentList != null) {
            for (Equipment equipment : equipmentList) {
                if (equipment.getId() == id) {
                    return equipment;
                }
            }
        }
        return null;
    }
}
