package com.pelmebex.sanguo.model.dailyWelfare;

import com.pelmebex.lib.model.ModelDataSimple;

public class DailyWelfareModelData extends ModelDataSimple {
}
