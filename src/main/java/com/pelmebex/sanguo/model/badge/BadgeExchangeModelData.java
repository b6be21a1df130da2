/*
 * Adds nothing to ModelDataSimple; merges can set only its inherited fields.
 */
package com.pelmebex.sanguo.model.badge;

import com.pelmebex.lib.model.ModelDataSimple;

public class BadgeExchangeModelData extends ModelDataSimple {
}
