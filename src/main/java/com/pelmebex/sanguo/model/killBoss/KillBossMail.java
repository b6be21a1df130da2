package com.pelmebex.sanguo.model.killBoss;

import com.pelmebex.lib.model.ModelDataSimple;

/**
 * What a boss kill mail carries.
 */
public class KillBossMail extends ModelDataSimple {
}
