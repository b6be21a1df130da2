/*
 * Adds nothing to ModelDataSimple: no fields, getters or logic of its own.
 */
package com.pelmebex.sanguo.model.exam;

import com.pelmebex.lib.model.ModelDataSimple;

public class ExamModelData extends ModelDataSimple {
}
