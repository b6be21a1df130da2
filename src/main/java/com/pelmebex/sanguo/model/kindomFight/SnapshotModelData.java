/*
 * Adds nothing to ModelDataSimple: no fields, getters or logic of its own.
 */
package com.pelmebex.sanguo.model.kindomFight;

import com.pelmebex.lib.model.ModelDataSimple;

public class SnapshotModelData extends ModelDataSimple {
}
