/*
 * View contract for the evolution screen; setGenInfo gets the general id that
 * WineEvolutionController reads from message -8201.
 */
package com.pelmebex.sanguo.view.wineShops;

import com.pelmebex.sanguo.view.IGameViewBase;

public interface IWineEvolution extends IGameViewBase{
    void setGenInfo(int genId);
}
