/*
 * Adds nothing to ModelDataSimple; merges can set only its inherited fields.
 */
package com.pelmebex.sanguo.model.business;

import com.pelmebex.lib.model.ModelDataSimple;

public class BusinessModelData extends ModelDataSimple {
}
