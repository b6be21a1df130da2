/*
 * Defines the callback the quick-hunt controller uses to hand parsed server data to the view.
 */
package com.pelmebex.sanguo.view.sevenStarHuntingLife;

import com.pelmebex.sanguo.model.sevenStarHuntingLife.SevenStarHuntingLifeModelData;
import com.pelmebex.sanguo.view.IGameViewBase;

public interface IHuntineLifeQuick extends IGameViewBase {

    public void init(SevenStarHuntingLifeModelData huntingData);
}
