package com.pelmebex.sanguo.model.chargeRankling;

import com.pelmebex.lib.model.ModelDataSimple;

public class ChargeRanklingModelData extends ModelDataSimple {
}
