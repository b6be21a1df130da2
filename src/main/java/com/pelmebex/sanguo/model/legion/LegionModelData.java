package com.pelmebex.sanguo.model.legion;

import com.pelmebex.lib.model.ModelDataSimple;

public class LegionModelData extends ModelDataSimple {
}
