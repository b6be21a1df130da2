/*
 * Adds nothing to ModelDataSimple; merges can set only its inherited fields.
 */
package com.pelmebex.sanguo.model.battleNet;

import com.pelmebex.lib.model.ModelDataSimple;

public class BattleNetPromotionModelData extends ModelDataSimple {
}
