/*
 * Adds nothing to ModelDataSimple; merges can set only its inherited fields.
 */
package com.pelmebex.sanguo.model.arena;

import com.pelmebex.lib.model.ModelDataSimple;

public class CelebrityListModelData extends ModelDataSimple {
}
