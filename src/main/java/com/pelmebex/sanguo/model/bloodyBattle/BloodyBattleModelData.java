/*
 * Adds nothing to ModelDataSimple; merges can set only its inherited fields.
 */
package com.pelmebex.sanguo.model.bloodyBattle;

import com.pelmebex.lib.model.ModelDataSimple;

public class BloodyBattleModelData extends ModelDataSimple {
}
