package com.pelmebex.sanguo.model.quest;

import com.pelmebex.lib.model.ModelDataSimple;

/**
 * Declares no fields of its own. Any content comes through ModelDataSimple.
 */
public class DailyQuestModelData extends ModelDataSimple {
}
