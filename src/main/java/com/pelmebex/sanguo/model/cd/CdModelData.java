package com.pelmebex.sanguo.model.cd;

import com.pelmebex.lib.model.ModelDataSimple;

public class CdModelData extends ModelDataSimple {
}
