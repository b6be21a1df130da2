/*
 * Adds nothing to ModelDataSimple: no fields, getters or logic of its own.
 */
package com.pelmebex.sanguo.model.passGateKillGeneral;

import com.pelmebex.lib.model.ModelDataSimple;

public class PassGateKillGeneralStrategyModelData extends ModelDataSimple {
}
