/*
 * Adds nothing to ModelDataSimple: no fields, getters or logic of its own.
 */
package com.pelmebex.sanguo.model.crashBox;

import com.pelmebex.lib.model.ModelDataSimple;

public class CrashBoxPlayerInfoModelData extends ModelDataSimple {
}
