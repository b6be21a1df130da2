package com.pelmebex.sanguo.model.mcSubsystem;

import com.pelmebex.lib.model.ModelDataSimple;

public class McSubSystemModel extends ModelDataSimple {
}
