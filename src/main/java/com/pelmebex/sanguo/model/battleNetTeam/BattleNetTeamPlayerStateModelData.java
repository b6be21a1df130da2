/*
 * Adds nothing to ModelDataSimple; merges can set only its inherited fields.
 */
package com.pelmebex.sanguo.model.battleNetTeam;

import com.pelmebex.lib.model.ModelDataSimple;

public class BattleNetTeamPlayerStateModelData extends ModelDataSimple {
}
