package com.pelmebex.sanguo.model.maincastle;

import com.pelmebex.lib.model.ModelDataSimple;

public class MainCastleModelData extends ModelDataSimple {
}
