package com.pelmebex.sanguo.model.usrDefineGiftBag;

import com.pelmebex.lib.model.ModelDataSimple;

public class UserDefineGiftBagModelData extends ModelDataSimple {
}
